package com.soltebex.stubserver;

import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SMS verification codes: {@code sms/send} (phone, type) sends a new 6-digit code, valid 10
 * minutes; {@code sms/verify} (phone, code, type) checks one. Types as the app sends them: "1" register (phone not registered yet), "2" reset
 * password (registered), "4" bind a new phone (not registered to anyone), "5" verify the bound
 * phone (registered). user/create, user/find_password and user/phone use up codes of type 1, 2, 4,
 * sms/verify codes of type 5.
 * The codes go to an in-memory gateway that tests read with {@link HospitalServer#sentSms}.
 */
public class SmsEndpoints {

    public static class Sms {
        public final String phone, code;

        Sms(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    static final long CODE_LIFE = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HospitalServer server;
    private final List<Sms> gateway = new ArrayList<>();
    /** phone + "/" + type -> live code, and when it runs out. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> expiry = new HashMap<>();

    SmsEndpoints(HospitalServer server) {
        this.server = server;
        server.on("sms/send", this::send);
        server.on("sms/verify", this::verify);
    }

    static boolean isPhone(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }

    List<Sms> sentTo(String phone) {
        List<Sms> list = new ArrayList<>();
        for (Sms s : gateway) {
            if (s.phone.equals(phone)) list.add(s);
        }
        return list;
    }

    /** Checks and uses up the live code of phone and type. */
    void check(String phone, String type, String code) throws Fail {
        String key = phone + "/" + type;
        if (code == null || code.trim().isEmpty()) throw new Fail(10001, "请输入验证码");
        if (!codes.containsKey(key)) throw new Fail(20007, "请先获取验证码");
        if (expiry.get(key) < System.currentTimeMillis()) throw new Fail(20008, "验证码已过期，请重新获取");
        if (!codes.get(key).equals(code.trim())) throw new Fail(20007, "验证码错误");
        codes.remove(key);
        expiry.remove(key);
    }

    /** Checks and uses up a code; a code of type 5 must be for the caller's own phone. */
    private Object verify(Req r) throws Fail {
        String phone = r.need("phone"), type = r.need("type");
        if ("5".equals(type) && !phone.equals(r.user().phone)) throw new Fail(20013, "不是当前账号绑定的手机号");
        check(phone, type, r.str("code"));
        return null;
    }

    private Object send(Req r) throws Fail {
        String phone = r.need("phone"), type = r.need("type");
        if (!isPhone(phone)) throw new Fail(20012, "手机号码格式不正确");
        boolean registered = server.users.byName(phone) != null;
        if (registered && ("1".equals(type) || "4".equals(type))) throw new Fail(20006, "该手机号已注册");
        if (!registered && ("2".equals(type) || "5".equals(type))) throw new Fail(20001, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        expiry.put(phone + "/" + type, System.currentTimeMillis() + CODE_LIFE);
        gateway.add(new Sms(phone, code));
        return null;
    }
}
