/*
 * Serves the booking, department and doctor endpoints from in-memory lists that the constructor
 * loads once from the seed and that later calls change in place. Each handler is registered on the
 * server by path and receives a Req. It reads parameters through need, str, has and num and the
 * caller through user, and either returns an object for the server to send or throws Fail with a
 * code and message. Booking and cancelling move a slot's left_num down and up and add or flip a
 * Record, so slot counts, records and follows are shared state across requests. The constructor
 * copies server.family and server.news as they are at that moment, so the server has to set both
 * before building this class.
 */
package com.soltebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.stubserver.FamilyEndpoints.Member;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Booking: register/branch, register/doctor, register/source, register/create, register/query,
 * register/cancel, schedule/range, schedule/query; departments and doctors: dept/query,
 * dept/search, dept/show, expert/show, expert/news, expert/my, expert/search, expert/attention,
 * expert/inattention. Seeded from data/appointment.json: "branches" (branch_name, groups of
 * departments, each department id, dept_name, intro, news labels), "doctors" (expert_id, dept_id,
 * name, titles, time, summary, content, news labels), "follows" (uid -> followed expert ids),
 * "slots" (the time slots of a half-day, 1 am and 2 pm: start, end, total), "schedules" (id,
 * target = an expert_id or, for the general clinic, a dept_id, day = days after today, half, fee,
 * left per slot) and "records" (bookings, date or day). A news label (label_id, name) is a news
 * category of data/news.json. A booking takes one slot of a schedule for a family member of the
 * caller; cancelling gives it back. A booked record whose date has passed reads as expired (2).
 */
public class AppointmentEndpoints {

    /**
     * A news category tag; cards() serializes all of its fields as they are and adds a fixed
     * branch of "0".
     */
    public static class Label {
        public String label_id, name, icon;
    }

    /**
     * Used at two levels: a Branch's groups are Depts whose depts list holds the real departments.
     * departments() flattens only that one level, so only the inner Depts can be booked, searched,
     * shown or looked up by id.
     */
    public static class Dept {
        public String id, dept_name, intro;
        public List<Dept> depts;
        public List<Label> news = new ArrayList<>();
    }

    /**
     * Each entry of groups is a group-level Dept, and its depts are the bookable departments.
     */
    public static class Branch {
        public String branch_name;
        public List<Dept> groups;
    }

    /**
     * detail, create and expertShow dereference branchOf(dept_id) directly, so dept_id has to name
     * a department that departments() returns.
     */
    public static class Doctor {
        public String expert_id, dept_id, name, title, teach_title, avatar, time, summary, content;
        public List<Label> news = new ArrayList<>();
    }

    /**
     * Built by the constructor: total_num comes from the seed's slot times and left_num from the
     * schedule's left array. create lowers left_num and cancel raises it.
     */
    public static class Slot {
        public String start_time, end_time;
        public int total_num, left_num;
    }

    /**
     * date is filled in at startup from day. half (1 or 2) is the key into the seed's slots, and
     * left needs one count per slot of that half.
     */
    public static class Schedule {
        public String id, target, fee, date;
        public int day, half;
        public int[] left;
        public List<Slot> slots = new ArrayList<>();
    }

    /**
     * Seeded records may carry day instead of date, and may lack schedule_id; cancelling such a
     * record gives no slot back.
     */
    public static class Record {
        public String register_id, branch_name, dept_name, doctor_name, patient_name, date, start_time, end_time, schedule_id;
        public int uid, day, register_status;
    }

    /**
     * slots is keyed by the half as a string ("1" or "2"); each entry holds start, end and total
     * as strings.
     */
    static class Seed {
        List<Branch> branches;
        List<Doctor> doctors;
        Map<String, List<String>> follows;
        Map<String, List<List<String>>> slots;
        List<Schedule> schedules;
        List<Record> records;
    }

    final List<Branch> branches;
    final List<Doctor> doctors;
    final List<Schedule> schedules;
    public final List<Record> records;
    /** The expert ids each user follows. */
    public final Map<Integer, Set<String>> follows = new HashMap<>();
    /** The news of data/news.json, newest first. */
    private final NewsEndpoints news;
    private final FamilyEndpoints family;
    /**
     * Starts one past the highest seeded register_id; for example, seeds "3" and "7" make the next
     * booking "8".
     */
    private int nextRecord = 1;

    /**
     * family is read first. The loops below expand the schedules, date the records and convert the
     * follows before any handler is registered.
     */
    AppointmentEndpoints(HospitalServer server) {
        family = server.family;
        Seed seed = server.data("appointment.json", Seed.class);
        branches = seed.branches;
        doctors = seed.doctors;
        schedules = seed.schedules;
        records = seed.records;
        // Dates are fixed from the day the server starts, while status() compares against the
        // current date on every call.
        LocalDate today = LocalDate.now();
        for (Schedule s : schedules) {
            // LocalDate.toString gives year-month-day with zero padding, so the plain string
            // comparisons used later order dates correctly.
            s.date = today.plusDays(s.day).toString();
            // An absent half key leaves times null and fails at times.size().
            List<List<String>> times = seed.slots.get(String.valueOf(s.half));
            for (int i = 0; i < times.size(); i++) {
                Slot slot = new Slot();
                slot.start_time = times.get(i).get(0);
                slot.end_time = times.get(i).get(1);
                slot.total_num = Integer.parseInt(times.get(i).get(2));
                // left[i] pairs the i-th seeded time with this schedule's remaining count; a
                // shorter left array throws here.
                slot.left_num = s.left[i];
                s.slots.add(slot);
            }
        }
        for (Record r : records) {
            if (r.date == null) r.date = today.plusDays(r.day).toString();
            // register_id has to be numeric, or parseInt throws while the server starts.
            nextRecord = Math.max(nextRecord, Integer.parseInt(r.register_id) + 1);
        }
        for (Map.Entry<String, List<String>> e : seed.follows.entrySet()) {
            // Uid keys become ints, and a LinkedHashSet keeps the seed order for expert/my while
            // dropping duplicate ids.
            follows.put(Integer.parseInt(e.getKey()), new LinkedHashSet<>(e.getValue()));
        }
        news = server.news;
        server.on("dept/query", this::deptQuery);
        server.on("dept/search", this::deptSearch);
        server.on("dept/show", this::deptShow);
        server.on("expert/show", this::expertShow);
        server.on("expert/news", this::expertNews);
        server.on("expert/my", this::myExperts);
        server.on("expert/search", this::expertSearch);
        server.on("expert/attention", this::attention);
        server.on("expert/inattention", this::inattention);
        server.on("register/branch", this::branches);
        server.on("register/doctor", this::doctors);
        server.on("register/source", this::sources);
        server.on("register/create", this::create);
        server.on("register/query", this::query);
        server.on("register/cancel", this::cancel);
        server.on("schedule/range", this::range);
        server.on("schedule/query", this::scheduleQuery);
    }

    /** The bookable departments of a branch: the departments of its groups. */
    static List<Dept> departments(Branch b) {
        List<Dept> list = new ArrayList<>();
        for (Dept g : b.groups) list.addAll(g.depts);
        return list;
    }

    /**
     * First branch holding the department, or null when none does; callers other than expertShow
     * and detail do not check for null.
     */
    Branch branchOf(String deptId) {
        for (Branch b : branches) {
            for (Dept d : departments(b)) if (d.id.equals(deptId)) return b;
        }
        return null;
    }

    /**
     * Returns null for an unknown id; only deptShow checks for that.
     */
    Dept dept(String deptId) {
        for (Branch b : branches) {
            for (Dept d : departments(b)) if (d.id.equals(deptId)) return d;
        }
        return null;
    }

    Doctor doctor(String expertId) {
        for (Doctor d : doctors) if (d.expert_id.equals(expertId)) return d;
        return null;
    }

    /**
     * Unlike dept and doctor, an unknown id here becomes Fail 30101 rather than null.
     */
    private Schedule schedule(String id) throws Fail {
        for (Schedule s : schedules) if (s.id.equals(id)) return s;
        throw new Fail(30101, "排班不存在");
    }

    /** The department a schedule belongs to: the doctor's, or the target itself (general clinic). */
    private String deptIdOf(Schedule s) {
        Doctor d = doctor(s.target);
        return d != null ? d.dept_id : s.target;
    }

    /**
     * Flattens each branch to its bookable departments, sending the id under both id and dept_id;
     * deptQuery keeps the groups instead.
     */
    private Object branches(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Branch b : branches) {
            JsonObject o = new JsonObject();
            o.addProperty("branch_name", b.branch_name);
            List<JsonObject> depts = new ArrayList<>();
            for (Dept d : departments(b)) {
                JsonObject dept = new JsonObject();
                dept.addProperty("id", d.id);
                dept.addProperty("dept_id", d.id);
                dept.addProperty("dept_name", d.dept_name);
                depts.add(dept);
            }
            o.add("depts", HospitalServer.GSON.toJsonTree(depts));
            list.add(o);
        }
        return list;
    }

    /**
     * A null or blank date matches every schedule; otherwise the trimmed date has to equal the
     * schedule's date exactly.
     */
    private boolean on(Schedule s, String date) {
        return date == null || date.trim().isEmpty() || s.date.equals(date.trim());
    }

    /** The department's experts (those with a schedule on the date, when one is given) and its general clinic half-days. */
    private Object doctors(Req r) throws Fail {
        String deptId = r.need("dept_id"), date = r.str("date");
        List<JsonObject> experts = new ArrayList<>(), normal = new ArrayList<>();
        for (Doctor d : doctors) {
            if (!d.dept_id.equals(deptId)) continue;
            boolean scheduled = false;
            // Scans every schedule without stopping early; |= keeps true once any schedule
            // matches.
            for (Schedule s : schedules) scheduled |= s.target.equals(d.expert_id) && on(s, date);
            if (scheduled || !r.has("date")) experts.add(brief(d));
        }
        for (Schedule s : schedules) {
            if (!s.target.equals(deptId) || !on(s, date)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", s.date);
            o.addProperty("half", s.half);
            o.addProperty("dept_id", deptId);
            o.addProperty("dept_name", dept(deptId).dept_name);
            normal.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("experts", HospitalServer.GSON.toJsonTree(experts));
        result.add("normal", HospitalServer.GSON.toJsonTree(normal));
        return result;
    }

    /** A doctor as lists show it (id is the expert id too). */
    static JsonObject brief(Doctor d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.expert_id);
        o.addProperty("expert_id", d.expert_id);
        o.addProperty("name", d.name);
        o.addProperty("title", d.title);
        o.addProperty("avatar", d.avatar);
        return o;
    }

    /**
     * A general-clinic schedule has no doctor, so doctor_name falls back to the fixed
     * general-clinic name.
     */
    private JsonObject detail(Schedule s) {
        Doctor d = doctor(s.target);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("date", s.date);
        o.addProperty("branch_name", branchOf(deptIdOf(s)).branch_name);
        o.addProperty("dept_name", dept(deptIdOf(s)).dept_name);
        o.addProperty("doctor_name", d != null ? d.name : "普通门诊");
        o.addProperty("registry_fee", s.fee);
        return o;
    }

    /** The schedules of an expert or a department, one entry per day with its am and pm lists. */
    private Object scheduleQuery(Req r) throws Fail {
        String id = r.need("id");
        Map<String, JsonObject> days = new LinkedHashMap<>();
        List<Schedule> mine = new ArrayList<>();
        for (Schedule s : schedules) if (s.target.equals(id)) mine.add(s);
        // The sort is stable, so same-day schedules keep seed order, and the LinkedHashMap then
        // emits days in ascending date order.
        mine.sort((a, b) -> a.date.compareTo(b.date));
        for (Schedule s : mine) {
            JsonObject day = days.computeIfAbsent(s.date, k -> {
                JsonObject o = new JsonObject();
                o.add("am", new JsonArray());
                o.add("pm", new JsonArray());
                return o;
            });
            // Half 1 goes to am, and any other half goes to pm.
            day.getAsJsonArray(s.half == 1 ? "am" : "pm").add(detail(s));
        }
        return new ArrayList<>(days.values());
    }

    /** The first and last bookable day. */
    private Object range(Req r) {
        String start = null, end = null;
        for (Schedule s : schedules) {
            if (start == null || s.date.compareTo(start) < 0) start = s.date;
            if (end == null || s.date.compareTo(end) > 0) end = s.date;
        }
        JsonObject o = new JsonObject();
        o.addProperty("start_time", start);
        o.addProperty("end_time", end);
        return o;
    }

    /** The slots of a schedule; a type (1 am, 2 pm) that is not the schedule's half gives none. */
    private Object sources(Req r) throws Fail {
        Schedule s = schedule(r.need("schedule_id"));
        List<JsonObject> list = new ArrayList<>();
        if (r.has("type") && !r.str("type").trim().equals(String.valueOf(s.half))) return list;
        for (Slot slot : s.slots) {
            JsonObject o = new JsonObject();
            o.addProperty("start_time", slot.start_time);
            o.addProperty("end_time", slot.end_time);
            // Counts are sent as strings, not numbers.
            o.addProperty("total_num", String.valueOf(slot.total_num));
            o.addProperty("left_num", String.valueOf(slot.left_num));
            list.add(o);
        }
        return list;
    }

    /**
     * Both start and end have to match; otherwise Fail 30102.
     */
    private Slot slot(Schedule s, String start, String end) throws Fail {
        for (Slot slot : s.slots) {
            if (slot.start_time.equals(start) && slot.end_time.equals(end)) return slot;
        }
        throw new Fail(30102, "号源不存在");
    }

    /**
     * user() runs first, so an unauthenticated call fails before any lookup. Then come the
     * schedule (30101), the patient through family.owned and the slot (30102). The count check
     * (30103) precedes the decrement, so left_num never drops below zero. The call returns no
     * data.
     */
    private Object create(Req r) throws Fail {
        User u = r.user();
        Schedule s = schedule(r.need("schedule_id"));
        Member patient = family.owned(r);
        Slot slot = slot(s, r.need("start_time"), r.need("end_time"));
        if (slot.left_num <= 0) throw new Fail(30103, "该时段号源已约满");
        slot.left_num--;
        Doctor d = doctor(s.target);
        Record rec = new Record();
        // Post-increment: the record takes the current number, and the counter moves on.
        rec.register_id = String.valueOf(nextRecord++);
        rec.uid = u.uid;
        rec.schedule_id = s.id;
        rec.branch_name = branchOf(deptIdOf(s)).branch_name;
        rec.dept_name = dept(deptIdOf(s)).dept_name;
        rec.doctor_name = d != null ? d.name : "普通门诊";
        rec.patient_name = patient.name;
        rec.date = s.date;
        rec.start_time = slot.start_time;
        rec.end_time = slot.end_time;
        rec.register_status = 1;
        records.add(rec);
        return null;
    }

    /** 0 cancelled, 1 booked, 2 expired (booked for a day that has passed). */
    static int status(Record rec) {
        return rec.register_status == 1 && rec.date.compareTo(LocalDate.now().toString()) < 0 ? 2 : rec.register_status;
    }

    /** The caller's bookings by branch, newest first, under every branch (an empty result where there are none). */
    private Object query(Req r) throws Fail {
        User u = r.user();
        Map<String, List<JsonObject>> byBranch = new LinkedHashMap<>();
        for (Branch b : branches) byBranch.put(b.branch_name, new ArrayList<>());
        // Walking records from the end lists the most recently added booking first within each
        // branch.
        for (int i = records.size() - 1; i >= 0; i--) {
            Record rec = records.get(i);
            if (rec.uid != u.uid) continue;
            JsonObject o = HospitalServer.GSON.toJsonTree(rec).getAsJsonObject();
            // Drops the internal fields and replaces the stored status with the computed one.
            o.remove("uid");
            o.remove("day");
            o.remove("schedule_id");
            o.addProperty("register_status", status(rec));
            byBranch.computeIfAbsent(rec.branch_name, k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byBranch.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("branch_name", e.getKey());
            o.add("result", HospitalServer.GSON.toJsonTree(e.getValue()));
            list.add(o);
        }
        return list;
    }

    /**
     * A record owned by another user is skipped, so it gives 30104 just like a missing id. Only
     * status 1 can be cancelled: a cancelled or expired record gives 30105.
     */
    private Object cancel(Req r) throws Fail {
        User u = r.user();
        String id = r.need("register_id");
        for (Record rec : records) {
            if (!rec.register_id.equals(id) || rec.uid != u.uid) continue;
            if (status(rec) != 1) throw new Fail(30105, "该预约不能取消");
            rec.register_status = 0;
            // Records seeded without a schedule_id are cancelled without giving back a slot.
            if (rec.schedule_id != null) slot(schedule(rec.schedule_id), rec.start_time, rec.end_time).left_num++;
            return null;
        }
        throw new Fail(30104, "预约记录不存在");
    }

    /** The slot of a schedule that starts at a time (for tests reading the server's state). */
    public Slot slot(String scheduleId, String start) throws Fail {
        for (Slot slot : schedule(scheduleId).slots) if (slot.start_time.equals(start)) return slot;
        throw new Fail(30102, "号源不存在");
    }

    // ---- departments ----

    private static JsonObject idName(Dept d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("dept_name", d.dept_name);
        return o;
    }

    /** The branches with their groups of departments. */
    private Object deptQuery(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Branch b : branches) {
            JsonArray groups = new JsonArray();
            for (Dept g : b.groups) {
                JsonObject group = idName(g);
                JsonArray depts = new JsonArray();
                for (Dept d : g.depts) depts.add(idName(d));
                group.add("depts", depts);
                groups.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("branch_name", b.branch_name);
            o.add("depts", groups);
            list.add(o);
        }
        return list;
    }

    /** The departments whose name holds the key, by branch; 40001 when none does. */
    private Object deptSearch(Req r) throws Fail {
        String key = r.need("key");
        List<JsonObject> list = new ArrayList<>();
        for (Branch b : branches) {
            JsonArray result = new JsonArray();
            for (Dept d : departments(b)) if (d.dept_name.contains(key)) result.add(idName(d));
            if (result.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", b.branch_name);
            o.add("result", result);
            list.add(o);
        }
        if (list.isEmpty()) throw new Fail(40001, "没有找到相关科室");
        return list;
    }

    /** One card per news label: its name and its newest news (at most limit, 0 = all). */
    private JsonArray cards(List<Label> labels, int limit) {
        JsonArray cards = new JsonArray();
        for (Label l : labels) {
            JsonArray items = new JsonArray();
            for (JsonObject n : news.news) {
                if (n.get("category").getAsString().equals(l.label_id) && (limit == 0 || items.size() < limit)) items.add(NewsEndpoints.brief(n));
            }
            JsonObject card = HospitalServer.GSON.toJsonTree(l).getAsJsonObject();
            card.addProperty("branch", "0");
            card.add("news", items);
            cards.add(card);
        }
        return cards;
    }

    /** A department's page: intro, doctors and the three newest news of each of its labels. */
    private Object deptShow(Req r) throws Fail {
        Dept d = dept(r.need("id"));
        if (d == null) throw new Fail(40002, "科室不存在");
        JsonObject o = idName(d);
        o.addProperty("intro", d.intro);
        JsonArray experts = new JsonArray();
        for (Doctor doc : doctors) if (doc.dept_id.equals(d.id)) experts.add(brief(doc));
        o.add("experts", experts);
        o.add("news", cards(d.news, 3));
        return o;
    }

    // ---- doctors ----

    private Doctor expert(String id) throws Fail {
        Doctor d = doctor(id);
        if (d == null) throw new Fail(40003, "专家不存在");
        return d;
    }

    /**
     * Stores an empty set for an unseen uid, so even read-only calls such as expertShow add an
     * entry to follows.
     */
    private Set<String> followed(int uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** A doctor's page; attention is 1 when the user named by uid follows the doctor. */
    private Object expertShow(Req r) throws Fail {
        Doctor d = expert(r.need("id"));
        JsonObject o = HospitalServer.GSON.toJsonTree(d).getAsJsonObject();
        o.remove("news");
        o.remove("dept_id");
        o.addProperty("id", d.expert_id);
        o.addProperty("hospital_name", branchOf(d.dept_id).branch_name);
        o.addProperty("attention", followed(r.num("uid", 0)).contains(d.expert_id) ? 1 : 0);
        return o;
    }

    private Object expertNews(Req r) throws Fail {
        return cards(expert(r.need("id")).news, 0);
    }

    /**
     * Lists doctors in follow order. attention stores only ids that expert() found, so a null
     * doctor here can only come from the seeded follows.
     */
    private Object myExperts(Req r) throws Fail {
        List<JsonObject> list = new ArrayList<>();
        for (String id : followed(r.user().uid)) list.add(brief(doctor(id)));
        return list;
    }

    /**
     * Substring match on the name; no hit gives an empty list rather than a Fail.
     */
    private Object expertSearch(Req r) throws Fail {
        String key = r.need("key");
        List<JsonObject> list = new ArrayList<>();
        for (Doctor d : doctors) if (d.name.contains(key)) list.add(brief(d));
        return list;
    }

    /**
     * The caller is checked first, then the doctor (40003), then whether the doctor is already
     * followed (30091).
     */
    private Object attention(Req r) throws Fail {
        Set<String> mine = followed(r.user().uid);
        Doctor d = expert(r.need("oid"));
        if (!mine.add(d.expert_id)) throw new Fail(30091, "已关注该专家");
        return null;
    }

    /**
     * Removes the raw oid without looking the doctor up, so an unknown id gives 30093 rather than
     * 40003.
     */
    private Object inattention(Req r) throws Fail {
        if (!followed(r.user().uid).remove(r.need("oid"))) throw new Fail(30093, "未关注该专家");
        return null;
    }
}
