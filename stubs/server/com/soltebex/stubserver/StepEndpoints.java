package com.soltebex.stubserver;

import com.google.gson.reflect.TypeToken;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps: step/rank (a day's records by steps, page / page_size (20), 30041 past the last page; the
 * asking user's record of the day as self (order 0 without one), the first as champion),
 * step/week (a user's seven days up to date, oldest first, "0" for a day without a record),
 * step/love_me (who liked a record of the asking user, newest first; none for no record) and step/cover (the asking
 * user's cover picture). Dates are yyyy-MM-dd, today unless given. The days' steps of each user are
 * seeded from data/steps.json (seven days, the last one today; a day of 0 has no record; people who
 * are no app users carry their name and pictures there). A record's likes are the likes of
 * category 5 with the record's id made by operate/create (QuestEndpoints).
 */
public class StepEndpoints {

    /** One user's steps of a day. */
    public static class Record {
        public int id, uid, step;
        public String date;
    }

    /** A seeded walker: the uid, the last seven days' steps, and for people who are no app users their name and pictures. */
    static class Walker {
        int uid;
        String name, avatar, background;
        List<Integer> steps;
    }

    static final int LIKE_CATEGORY = 5;

    private final HospitalServer server;
    public final List<Record> records = new ArrayList<>();
    private final Map<Integer, Walker> walkers = new HashMap<>();
    /** Cover pictures by uid. */
    private final Map<Integer, String> covers = new HashMap<>();

    StepEndpoints(HospitalServer server) {
        this.server = server;
        List<Walker> seed = server.data("steps.json", new TypeToken<List<Walker>>() {}.getType());
        for (Walker w : seed) {
            walkers.put(w.uid, w);
            covers.put(w.uid, w.background);
            for (int i = 0; i < w.steps.size(); i++) {
                if (w.steps.get(i) == 0) continue;
                Record r = new Record();
                r.id = records.size() + 1;
                r.uid = w.uid;
                r.step = w.steps.get(i);
                r.date = day(i - w.steps.size() + 1, today());
                records.add(r);
            }
        }
        server.on("step/rank", this::rank);
        server.on("step/week", this::week);
        server.on("step/love_me", this::loveMe);
        server.on("step/cover", this::cover);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The date some days after (before, when negative) a yyyy-MM-dd date. */
    private static String day(int offset, String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
        c.add(Calendar.DAY_OF_MONTH, offset);
        return format.format(c.getTime());
    }

    private String date(Req r) throws Fail {
        String date = r.has("date") ? r.str("date").trim() : today();
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail(10002, "日期格式不正确");
        return date;
    }

    private Record record(int uid, String date) {
        for (Record r : records) if (r.uid == uid && r.date.equals(date)) return r;
        return null;
    }

    /** Name, avatar and cover of a uid: an app user's nick name and avatar, else the seed's. */
    private Map<String, Object> person(int uid) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("uid", String.valueOf(uid));
        User u = server.users.byUid(uid);
        Walker w = walkers.get(uid);
        p.put("name", u != null ? u.nick_name : w != null ? w.name : null);
        p.put("avatar", u != null ? u.avatar : w != null ? w.avatar : null);
        p.put("background", covers.get(uid));
        return p;
    }

    /** A record with its steps, its likes and the asking user's like. */
    private Map<String, Object> row(Record r, int asker) {
        Map<String, Object> row = person(r.uid);
        row.put("id", r.id);
        row.put("step", String.valueOf(r.step));
        row.putAll(server.quests.likesOf(LIKE_CATEGORY, r.id, asker));
        return row;
    }

    private Object rank(Req r) throws Fail {
        User me = r.user();
        String date = date(r);
        int size = Math.max(1, r.num("page_size", 20)), page = r.num("page", 1);
        List<Record> day = new ArrayList<>();
        for (Record x : records) if (x.date.equals(date)) day.add(x);
        day.sort((a, b) -> a.step != b.step ? b.step - a.step : a.id - b.id);
        int pageCount = (day.size() + size - 1) / size;
        if (page < 1 || page > Math.max(1, pageCount)) throw new Fail(30041, "没有更多数据了");
        List<Object> rank = new ArrayList<>();
        for (Record x : day.subList((page - 1) * size, Math.min(day.size(), page * size))) rank.add(row(x, me.uid));
        Record mine = record(me.uid, date);
        Map<String, Object> self = mine != null ? row(mine, me.uid) : person(me.uid);
        self.put("order", mine != null ? day.indexOf(mine) + 1 : 0);
        if (mine == null) self.put("step", "0");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("current_page", page);
        result.put("page_count", pageCount);
        result.put("self", self);
        result.put("champion", day.isEmpty() ? new LinkedHashMap<>() : person(day.get(0).uid));
        result.put("rank", rank);
        return result;
    }

    private Object week(Req r) throws Fail {
        r.user();
        int uid = r.num("uid", 0);
        String end = date(r);
        List<Map<String, String>> week = new ArrayList<>();
        for (int i = -6; i <= 0; i++) {
            String day = day(i, end);
            Record x = record(uid, day);
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("date", day);
            bean.put("step", x == null ? "0" : String.valueOf(x.step));
            week.add(bean);
        }
        return week;
    }

    private Object loveMe(Req r) throws Fail {
        User me = r.user();
        int id = r.num("id", 0);
        Record mine = null;
        for (Record x : records) if (x.id == id) mine = x;
        if (mine != null && mine.uid != me.uid) throw new Fail(40003, "只能查看自己的点赞");
        List<Object> likers = new ArrayList<>();
        for (QuestEndpoints.Like l : server.quests.likes) {
            if (l.category != LIKE_CATEGORY || l.oid != id) continue;
            User u = server.users.byUid(l.uid);
            Map<String, Object> liker = new LinkedHashMap<>();
            liker.put("user_name", u.nick_name);
            liker.put("avatar", u.avatar);
            liker.put("create_time", l.create_time);
            likers.add(0, liker);
        }
        return likers;
    }

    private Object cover(Req r) throws Fail {
        covers.put(r.user().uid, r.need("background"));
        return null;
    }
}
