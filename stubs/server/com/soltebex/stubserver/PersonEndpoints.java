package com.soltebex.stubserver;

import com.google.gson.reflect.TypeToken;
import com.soltebex.stubserver.FamilyEndpoints.Member;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The person part of the profile and the medical cards: user/nickname, user/real_name (real name
 * and resident ID number; the user's own family member follows), code/query (the user's personal
 * code, drawn as a QR code by the app), card/query (pid), card/create (pid, number, card_name),
 * card/destroy (id). Cards belong to a family member of the caller; each member's card_count
 * follows them. Seeded from data/person_cards.json (uid, holder = the member's card number,
 * card_name, number, branch_name).
 */
public class PersonEndpoints {

    public static class Card {
        public int id, pid;
        public String card_name, number, branch_name;
        transient int uid;
    }

    private static class Seed {
        int uid;
        String holder, card_name, number, branch_name;
    }

    static final String BRANCH = "示范诊所";
    private static final Random RANDOM = new Random();

    private final HospitalServer server;
    private final List<Card> cards = new ArrayList<>();
    private final Map<Integer, String> codes = new HashMap<>();
    private int nextId = 1;

    PersonEndpoints(HospitalServer server) {
        this.server = server;
        List<Seed> seed = server.data("person_cards.json", new TypeToken<List<Seed>>() {}.getType());
        for (Seed s : seed) {
            for (Member m : server.family.of(s.uid)) {
                if (!m.card_number.equalsIgnoreCase(s.holder)) continue;
                Card c = new Card();
                c.card_name = s.card_name;
                c.number = s.number;
                c.branch_name = s.branch_name;
                add(m, c);
            }
        }
        server.on("user/nickname", this::nickname);
        server.on("user/real_name", this::realName);
        server.on("code/query", this::code);
        server.on("card/query", this::query);
        server.on("card/create", this::create);
        server.on("card/destroy", this::destroy);
    }

    /** The cards of a family member (tests read them). */
    public List<Card> cardsOf(int pid) {
        synchronized (server) {
            List<Card> list = new ArrayList<>();
            for (Card c : cards) {
                if (c.pid == pid) list.add(c);
            }
            return list;
        }
    }

    /** The personal code issued to a user, or null before the first code/query. */
    public String codeOf(int uid) {
        synchronized (server) {
            return codes.get(uid);
        }
    }

    private void add(Member m, Card c) {
        c.id = nextId++;
        c.pid = m.pid;
        c.uid = m.uid;
        cards.add(c);
        m.card_count++;
    }

    private Object nickname(Req r) throws Fail {
        User u = r.user();
        u.nick_name = r.need("nick_name");
        return u.view();
    }

    private Object realName(Req r) throws Fail {
        User u = r.user();
        String card = r.need("card_number"), name = r.need("name");
        if (!FamilyEndpoints.isIdNumber(card)) throw new Fail(20009, "身份证号码不正确");
        u.name = name;
        u.card_type = "身份证";
        u.card_number = card.toLowerCase();
        u.gender = String.valueOf(FamilyEndpoints.genderOf(card));
        server.family.syncSelf(u);
        return u.view();
    }

    /** One code per user, issued the first time it is asked for. */
    private Object code(Req r) throws Fail {
        User u = r.user();
        if (!codes.containsKey(u.uid)) {
            codes.put(u.uid, String.format("TX%d%06d", u.uid, RANDOM.nextInt(1000000)));
        }
        Map<String, String> data = new HashMap<>();
        data.put("code", codes.get(u.uid));
        return data;
    }

    private Object query(Req r) throws Fail {
        return cardsOf(server.family.owned(r).pid);
    }

    private Object create(Req r) throws Fail {
        Member m = server.family.owned(r);
        Card c = new Card();
        c.number = r.need("number");
        c.card_name = r.need("card_name");
        c.branch_name = BRANCH;
        for (Card x : cards) {
            if (x.pid == m.pid && x.card_name.equals(c.card_name) && x.number.equals(c.number)) {
                throw new Fail(30095, "该就诊卡已添加");
            }
        }
        add(m, c);
        return null;
    }

    private Object destroy(Req r) throws Fail {
        int uid = r.user().uid, id = r.num("id", -1);
        for (Card c : cards) {
            if (c.id == id && c.uid == uid) {
                cards.remove(c);
                for (Member m : server.family.of(uid)) {
                    if (m.pid == c.pid) m.card_count--;
                }
                return null;
            }
        }
        throw new Fail(30096, "就诊卡不存在");
    }
}
