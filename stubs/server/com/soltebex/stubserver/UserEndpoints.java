package com.soltebex.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Raw;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.txutils.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts and sessions: user/create, user/login, token/refresh, token/revoke, user/find_password,
 * user/password, user/avatar, user/phone, user/bind, user/unbind. Passwords are kept and compared
 * as the app sends them (already encrypted by its EncryptUtils); data/users.json holds them as
 * typed, so they are encrypted once when loaded.
 */
public class UserEndpoints {

    public static class User {
        public int uid;
        public String user_name, password, name, nick_name, phone, avatar, gender, card_type, card_number;
        /** Third-party accounts bound to the user: source -> union_id. */
        public Map<String, String> accounts = new LinkedHashMap<>();

        /** The TxUser the app reads: everything but the password and the bound accounts. */
        JsonObject view() {
            JsonObject o = HospitalServer.GSON.toJsonTree(this).getAsJsonObject();
            o.remove("password");
            o.remove("accounts");
            return o;
        }
    }

    /** Tokens live this long; an expired token can still be refreshed, a revoked one cannot. */
    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HospitalServer server;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokenUser = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private int nextUid = 10001;

    UserEndpoints(HospitalServer server) {
        this.server = server;
        List<User> seed = server.data("users.json", new TypeToken<List<User>>() {}.getType());
        for (User u : seed) {
            u.password = EncryptUtils.encrypt(u.password);
            if (u.accounts == null) u.accounts = new LinkedHashMap<>();
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, u.uid + 1);
        }
        server.on("user/create", this::create);
        server.on("user/login", this::login);
        server.on("token/refresh", this::refresh);
        server.on("token/revoke", this::revoke);
        server.on("user/find_password", this::findPassword);
        server.on("user/password", this::password);
        server.on("user/avatar", this::avatar);
        server.on("user/phone", this::phone);
        server.on("user/bind", this::bind);
        server.on("user/unbind", this::unbind);
    }

    public List<User> all() {
        synchronized (server) {
            return new ArrayList<>(users.values());
        }
    }

    /** The user of a live (issued, not revoked, not expired) token, or null. */
    public User byToken(String token) {
        synchronized (server) {
            Long expiry = token == null ? null : tokenExpiry.get(token);
            return expiry == null || expiry < System.currentTimeMillis() ? null : users.get(tokenUser.get(token));
        }
    }

    /** The user of a uid, or null. */
    public User byUid(int uid) {
        synchronized (server) {
            return users.get(uid);
        }
    }

    /** The user whose user name or phone this is, or null. */
    public User byName(String name) {
        synchronized (server) {
            for (User u : users.values()) {
                if (name.equals(u.user_name) || name.equals(u.phone)) return u;
            }
            return null;
        }
    }

    /** Lets a token run out now (as if its time had passed), so the app has to refresh it. */
    public void expireToken(String token) {
        synchronized (server) {
            if (tokenExpiry.containsKey(token)) tokenExpiry.put(token, 0L);
        }
    }

    private String issueToken(User u) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokenUser.put(token, u.uid);
        tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFE);
        return token;
    }

    private Object create(Req r) throws Fail {
        String name = r.need("user_name"), password = r.need("password"), phone = r.need("phone");
        if (!password.equals(r.str("repassword"))) throw new Fail(20003, "两次输入的密码不一致");
        if (!SmsEndpoints.isPhone(phone)) throw new Fail(20012, "手机号码格式不正确");
        if (byName(name) != null || byName(phone) != null) throw new Fail(20006, "该手机号已注册");
        server.sms.check(phone, "1", r.str("code"));
        User u = new User();
        u.uid = nextUid++;
        u.user_name = name;
        u.password = password;
        u.phone = phone;
        users.put(u.uid, u);
        server.family.syncSelf(u);
        return null;
    }

    /** Password login; a third-party login (type 100) never comes, as the ShareSDK stand-in signs nobody in. */
    private Object login(Req r) throws Fail {
        User u = byName(r.need("user_name"));
        if (u == null) throw new Fail(20001, "用户不存在");
        if (!u.password.equals(r.need("password"))) throw new Fail(20002, "密码错误");
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, String> auth = new LinkedHashMap<>();
        auth.put("token", issueToken(u));
        result.put("user", u.view());
        result.put("auth", auth);
        return result;
    }

    /** Answers a plain {token} (UserApi.refreshToken reads a TokenResult, not the envelope). */
    private Object refresh(Req r) throws Fail {
        String old = r.str("token");
        Integer uid = old == null ? null : tokenUser.get(old);
        if (uid == null) throw new Fail(20005, "登录信息无效，请重新登录");
        tokenUser.remove(old);
        tokenExpiry.remove(old);
        Map<String, String> token = new HashMap<>();
        token.put("token", issueToken(users.get(uid)));
        return new Raw(token);
    }

    private Object revoke(Req r) {
        String token = r.str("token");
        if (token != null) {
            tokenUser.remove(token);
            tokenExpiry.remove(token);
        }
        return null;
    }

    private Object findPassword(Req r) throws Fail {
        String phone = r.need("phone"), password = r.need("password");
        User u = byName(phone);
        if (u == null) throw new Fail(20001, "该手机号未注册");
        server.sms.check(phone, "2", r.str("code"));
        u.password = password;
        return null;
    }

    private Object password(Req r) throws Fail {
        User u = r.user();
        if (!u.password.equals(r.need("old_password"))) throw new Fail(20002, "原密码错误");
        String password = r.need("password");
        if (!password.equals(r.str("repassword"))) throw new Fail(20003, "两次输入的密码不一致");
        u.password = password;
        return null;
    }

    private Object avatar(Req r) throws Fail {
        User u = r.user();
        u.avatar = r.need("avatar");
        return u.view();
    }

    /** Binds a new phone; it also becomes the login name when the old phone was. */
    private Object phone(Req r) throws Fail {
        User u = r.user();
        String phone = r.need("phone");
        if (!SmsEndpoints.isPhone(phone)) throw new Fail(20012, "手机号码格式不正确");
        User other = byName(phone);
        if (other != null && other != u) throw new Fail(20006, "该手机号已被其他账号绑定");
        server.sms.check(phone, "4", r.str("code"));
        if (u.user_name.equals(u.phone)) u.user_name = phone;
        u.phone = phone;
        server.family.syncSelf(u);
        return u.view();
    }

    private Object bind(Req r) throws Fail {
        User u = r.user();
        String source = r.need("source"), union = r.need("union_id");
        for (User x : users.values()) {
            if (x != u && union.equals(x.accounts.get(source))) throw new Fail(20010, "该账号已绑定其他用户");
        }
        u.accounts.put(source, union);
        return null;
    }

    private Object unbind(Req r) throws Fail {
        User u = r.user();
        String source = r.need("source");
        if (!r.need("union_id").equals(u.accounts.get(source))) throw new Fail(20011, "未绑定该账号");
        u.accounts.remove(source);
        return null;
    }
}
