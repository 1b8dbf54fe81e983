package com.soltebex.stubserver;

import com.google.gson.reflect.TypeToken;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's family members (patients): family/query, family/create, family/modify, family/destroy.
 * The user is a member too (myself=0, kept in step with the profile; the others have myself=1, as
 * the app's AppointDetailsActivity preselects myself==0) and cannot be deleted; at most 5 members.
 * Seeded from data/family.json (uid, name, card_type, card_number, phone); card_count is kept by
 * PersonEndpoints.
 */
public class FamilyEndpoints {

    public static class Member {
        public int pid, uid, gender = -1, card_count, myself = 1;
        public String name, phone, card_type, card_number;
    }

    static final int MAX_MEMBERS = 5;

    private final List<Member> members = new ArrayList<>();
    private int nextPid = 1;

    FamilyEndpoints(HospitalServer server) {
        for (User u : server.users.all()) syncSelf(u);
        List<Member> seed = server.data("family.json", new TypeToken<List<Member>>() {}.getType());
        for (Member m : seed) {
            m.pid = nextPid++;
            m.gender = genderOf(m.card_number);
            members.add(m);
        }
        server.on("family/query", this::query);
        server.on("family/create", this::create);
        server.on("family/modify", this::modify);
        server.on("family/destroy", this::destroy);
    }

    /** The members of a user, the user first. */
    List<Member> of(int uid) {
        List<Member> list = new ArrayList<>();
        for (Member m : members) {
            if (m.uid == uid) list.add(m.myself == 0 ? 0 : list.size(), m);
        }
        return list;
    }

    /** Creates or updates the user's own member from the profile. */
    void syncSelf(User u) {
        Member self = null;
        for (Member m : members) {
            if (m.uid == u.uid && m.myself == 0) self = m;
        }
        if (self == null) {
            self = new Member();
            self.pid = nextPid++;
            self.uid = u.uid;
            self.myself = 0;
            members.add(self);
        }
        self.name = u.name != null ? u.name : u.nick_name != null ? u.nick_name : u.user_name;
        self.phone = u.phone;
        self.card_type = u.card_type;
        self.card_number = u.card_number != null ? u.card_number : "";
        self.gender = u.gender != null && u.gender.matches("[01]") ? Integer.parseInt(u.gender) : genderOf(u.card_number);
    }

    private static boolean isIdType(String type) {
        return type == null || type.isEmpty() || "1".equals(type) || type.contains("身份证");
    }

    /** An 18-character resident ID number with a right check character (GB 11643). */
    static boolean isIdNumber(String s) {
        if (s == null || !s.trim().matches("\\d{17}[\\dxX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.trim().charAt(17));
    }

    /** 1 man, 0 woman (the 17th digit of an ID number), -1 unknown. */
    static int genderOf(String card) {
        return isIdNumber(card) ? (card.charAt(16) - '0') % 2 : -1;
    }

    /** The caller's member named by the pid parameter, or 30094. */
    Member owned(Req r) throws Fail {
        User u = r.user();
        String pid = r.need("pid");
        for (Member m : members) {
            if (m.uid == u.uid && String.valueOf(m.pid).equals(pid)) return m;
        }
        throw new Fail(30094, "就诊人不存在");
    }

    private Object query(Req r) throws Fail {
        return of(r.user().uid);
    }

    private Object create(Req r) throws Fail {
        User u = r.user();
        String name = r.need("name"), card = r.need("card_number").toLowerCase(), type = r.str("card_type");
        if (isIdType(type) && !isIdNumber(card)) throw new Fail(20009, "身份证号码不正确");
        if (r.has("phone") && !SmsEndpoints.isPhone(r.str("phone"))) throw new Fail(20012, "手机号码格式不正确");
        List<Member> mine = of(u.uid);
        for (Member m : mine) {
            if (card.equalsIgnoreCase(m.card_number)) throw new Fail(30091, "该就诊人已添加");
        }
        if (mine.size() >= MAX_MEMBERS) throw new Fail(30092, "最多只能添加" + MAX_MEMBERS + "个就诊人");
        Member m = new Member();
        m.pid = nextPid++;
        m.uid = u.uid;
        m.name = name;
        m.card_type = type;
        m.card_number = card;
        m.phone = r.has("phone") ? r.str("phone").trim() : null;
        m.gender = genderOf(card);
        members.add(m);
        return null;
    }

    private Object modify(Req r) throws Fail {
        Member m = owned(r);
        String phone = r.need("phone");
        if (!SmsEndpoints.isPhone(phone)) throw new Fail(20012, "手机号码格式不正确");
        m.phone = phone;
        return null;
    }

    private Object destroy(Req r) throws Fail {
        Member m = owned(r);
        if (m.myself == 0) throw new Fail(30093, "不能删除本人");
        members.remove(m);
        return null;
    }
}
