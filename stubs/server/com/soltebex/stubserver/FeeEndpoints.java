package com.soltebex.stubserver;

import com.google.gson.JsonObject;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The hospital's outpatient visits and stays, found by card number and patient name: clinic/query
 * (visits, newest first), clinic/show (a visit's prescriptions and fees by ghxh), sheet/query (stays),
 * sheet/show (a stay's cost lines between two days, yyyy-MM-dd, with their sum) and sheet/dates (a
 * stay's sum per day). A user reaches only the records of his family's members (family/query).
 * A cost line's amount zje is its price times its count. Seeded from data/fee.json.
 */
public class FeeEndpoints {

    static class Visit {
        int ghxh;
        String cardNo, hzxm, ysmc, ksmc, ghrq, zdmc;
        List<JsonObject> cflist, feelist;
    }

    static class Line {
        String zxrq, ypmc, ypgg, ypdw, ypdj, ypsl, zje;
    }

    static class Stay {
        String blh, mzh, sfzh, hzxm, yymc, cyzdmc, doctorName, bqmc, ryrq, cqrq, cyrq;
        List<Line> details;
    }

    private static class Seed {
        List<Visit> visits;
        List<Stay> stays;
    }

    private final HospitalServer server;
    private final Seed seed;

    FeeEndpoints(HospitalServer server) {
        this.server = server;
        seed = server.data("fee.json", Seed.class);
        seed.visits.sort((a, b) -> b.ghrq.compareTo(a.ghrq));
        for (Stay s : seed.stays) {
            for (Line l : s.details) {
                l.zje = new BigDecimal(l.ypdj).multiply(new BigDecimal(l.ypsl)).setScale(2).toPlainString();
            }
        }
        server.on("clinic/query", this::visits);
        server.on("clinic/show", this::visit);
        server.on("sheet/query", this::stays);
        server.on("sheet/show", this::stayLines);
        server.on("sheet/dates", this::stayDays);
    }

    /** The card must be one of the user's family members'. */
    private void own(Req r, String card) throws Fail {
        for (FamilyEndpoints.Member m : server.family.of(r.user().uid)) {
            if (m.card_number.equalsIgnoreCase(card)) return;
        }
        throw new Fail(30094, "就诊人不存在");
    }

    private Object visits(Req r) throws Fail {
        String card = r.need("cardNo"), name = r.need("patientName");
        own(r, card);
        List<JsonObject> list = new ArrayList<>();
        for (Visit v : seed.visits) {
            if (v.cardNo.equalsIgnoreCase(card) && v.hzxm.equals(name)) {
                JsonObject o = HospitalServer.GSON.toJsonTree(v).getAsJsonObject();
                o.remove("cflist");
                o.remove("feelist");
                list.add(o);
            }
        }
        return list;
    }

    private Object visit(Req r) throws Fail {
        int ghxh = r.num("ghxh", -1);
        for (Visit v : seed.visits) {
            if (v.ghxh == ghxh) {
                own(r, v.cardNo);
                JsonObject o = new JsonObject();
                o.add("cflist", HospitalServer.GSON.toJsonTree(v.cflist));
                o.add("feelist", HospitalServer.GSON.toJsonTree(v.feelist));
                return o;
            }
        }
        throw new Fail(30111, "就诊记录不存在");
    }

    private Object stays(Req r) throws Fail {
        String card = r.need("cardNo"), name = r.need("patientName");
        own(r, card);
        List<JsonObject> list = new ArrayList<>();
        for (Stay s : seed.stays) {
            if (s.mzh.equalsIgnoreCase(card) && s.hzxm.equals(name)) {
                JsonObject o = HospitalServer.GSON.toJsonTree(s).getAsJsonObject();
                o.remove("details");
                list.add(o);
            }
        }
        return list;
    }

    private Stay stay(Req r) throws Fail {
        String blh = r.need("patientId");
        for (Stay s : seed.stays) {
            if (s.blh.equals(blh)) {
                own(r, s.mzh);
                return s;
            }
        }
        throw new Fail(30112, "住院记录不存在");
    }

    private static LocalDate day(Req r, String key, String def) throws Fail {
        try {
            return LocalDate.parse(r.has(key) ? r.str(key).trim() : def);
        } catch (DateTimeParseException e) {
            throw new Fail(10002, "日期格式不正确");
        }
    }

    /** The stay's lines from startDate to endDate (default: the whole stay). */
    private List<Line> lines(Req r, Stay s) throws Fail {
        LocalDate from = day(r, "startDate", s.ryrq), to = day(r, "endDate", s.cyrq);
        List<Line> list = new ArrayList<>();
        for (Line l : s.details) {
            LocalDate d = LocalDate.parse(l.zxrq);
            if (!d.isBefore(from) && !d.isAfter(to)) list.add(l);
        }
        return list;
    }

    private static String sum(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : lines) sum = sum.add(new BigDecimal(l.zje));
        return sum.toPlainString();
    }

    private Object stayLines(Req r) throws Fail {
        List<Line> list = lines(r, stay(r));
        JsonObject o = new JsonObject();
        o.addProperty("sumZje", sum(list));
        o.add("list", HospitalServer.GSON.toJsonTree(list));
        return o;
    }

    private Object stayDays(Req r) throws Fail {
        List<Line> list = lines(r, stay(r));
        Map<String, List<Line>> days = new TreeMap<>();
        for (Line l : list) days.computeIfAbsent(l.zxrq, k -> new ArrayList<>()).add(l);
        JsonObject map = new JsonObject();
        for (Map.Entry<String, List<Line>> e : days.entrySet()) map.addProperty(e.getKey(), sum(e.getValue()));
        JsonObject o = new JsonObject();
        o.add("map", map);
        o.addProperty("sumZje", sum(list));
        return o;
    }
}
