package com.soltebex.stubserver;

import com.soltebex.stubserver.FamilyEndpoints.Member;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The patients' reports, kept per card number and patient name (data/reports.json):
 * doctor_order/my (the user's own orders; type 1 valid, 2 temporary, 3 long-term, 4 all),
 * check/query and check/show (lab tests, a test's items), physical_check/query (the check list
 * when it carries cardNo, the physical exams of the user's family when it carries pid: the app
 * sends both on this one path), physical_check/show, medicine/query (the samples of the user's
 * family) and medicine/show (one sample). A check or lab test list asked by card number needs the
 * patient's name too; asked without a name, the number is the report's own number.
 */
public class ReportEndpoints {

    public static class Order {
        public String card_number, date, doctor, category, type;
        public List<Map<String, String>> desc;
    }

    public static class Check {
        public String card_number, patient_name, reportNo, reportName, applyDate, executDate, reportDate,
                regNo, operPartName, examResult, examDes;
    }

    public static class Examine {
        public String card_number, patient_name, reportNo, testCategName, executDate, doctorName;
        public List<Map<String, String>> items;
    }

    public static class Physical {
        public Map<String, String> title;
        public List<Map<String, Object>> report;
    }

    public static class Medicine {
        public String card_number, sample_no, time;
        public List<Map<String, String>> result;
    }

    private static class Seed {
        List<Order> orders;
        List<Check> checks;
        List<Examine> examines;
        List<Physical> physicals;
        List<Medicine> medicines;
    }

    private final Seed seed;
    private final FamilyEndpoints family;

    ReportEndpoints(HospitalServer server) {
        seed = server.data("reports.json", Seed.class);
        family = server.family;
        server.on("doctor_order/my", this::orders);
        server.on("check/query", this::examines);
        server.on("check/show", this::examineItems);
        server.on("physical_check/query", r -> r.params.containsKey("cardNo") ? checks(r) : physicals(r));
        server.on("physical_check/show", this::physical);
        server.on("medicine/query", this::medicines);
        server.on("medicine/show", this::medicine);
    }

    private Object orders(Req r) throws Fail {
        User u = r.user();
        String type = r.str("type");
        List<Order> list = new ArrayList<>();
        for (Order o : seed.orders) {
            boolean shown = "1".equals(type) ? "1".equals(o.type) : "2".equals(type) ? "0".equals(o.category)
                    : "3".equals(type) ? "1".equals(o.category) : "4".equals(type);
            if (shown && o.card_number.equals(u.card_number)) list.add(o);
        }
        return list;
    }

    /** By card number and name, or by the report's own number when no name is given. */
    private static boolean asked(Req r, String card, String name, String reportNo) throws Fail {
        String number = r.need("cardNo");
        return r.has("patientName") ? number.equals(card) && r.str("patientName").trim().equals(name)
                : number.equals(reportNo);
    }

    private Object checks(Req r) throws Fail {
        List<Check> list = new ArrayList<>();
        for (Check c : seed.checks) {
            if (asked(r, c.card_number, c.patient_name, c.reportNo)) list.add(c);
        }
        return list;
    }

    private Object examines(Req r) throws Fail {
        List<Map<String, String>> list = new ArrayList<>();
        for (Examine e : seed.examines) {
            if (!asked(r, e.card_number, e.patient_name, e.reportNo)) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("reportNo", e.reportNo);
            row.put("testCategName", e.testCategName);
            row.put("executDate", e.executDate);
            row.put("doctorName", e.doctorName);
            list.add(row);
        }
        return list;
    }

    private Object examineItems(Req r) throws Fail {
        String number = r.need("reportNo");
        for (Examine e : seed.examines) {
            if (e.reportNo.equals(number)) return e.items;
        }
        return null;
    }

    /** The card numbers of the user's family members, or of the one member with the given pid. */
    private Set<String> cards(Req r) throws Fail {
        Set<String> cards = new HashSet<>();
        for (Member m : family.of(r.user().uid)) {
            if (!r.has("pid") || r.str("pid").trim().equals(String.valueOf(m.pid))) cards.add(m.card_number);
        }
        if (cards.isEmpty()) throw new Fail(30094, "就诊人不存在");
        return cards;
    }

    private Object physicals(Req r) throws Fail {
        Set<String> cards = cards(r);
        List<Map<String, String>> list = new ArrayList<>();
        for (Physical p : seed.physicals) {
            if (!cards.contains(p.title.get("card_number"))) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("check_number", p.title.get("check_number"));
            row.put("name", p.title.get("name"));
            row.put("check_date", p.title.get("check_date"));
            list.add(row);
        }
        return list;
    }

    /** The report with this number (and date, when given); an empty report when there is none. */
    private Object physical(Req r) throws Fail {
        String number = r.need("check_number");
        for (Physical p : seed.physicals) {
            if (p.title.get("check_number").equals(number)
                    && (!r.has("check_date") || p.title.get("check_date").equals(r.str("check_date").trim()))) {
                return p;
            }
        }
        return new Physical();
    }

    private Object medicines(Req r) throws Fail {
        Set<String> cards = cards(r);
        List<Medicine> list = new ArrayList<>();
        for (Medicine m : seed.medicines) {
            if (cards.contains(m.card_number)) list.add(m);
        }
        return list;
    }

    private Object medicine(Req r) throws Fail {
        String number = r.need("sample_no");
        List<Medicine> list = new ArrayList<>();
        for (Medicine m : seed.medicines) {
            if (m.sample_no.equals(number)) list.add(m);
        }
        return list;
    }
}
