package com.soltebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tools' data: price/medicine, price/service_types, price/service, triage/symptom,
 * triage/symptom_detail, the call station's patient/queue, and the medicine price site's page
 * /androidapi/medic_prices.jsp (another site: plain query parameters, a bare JSON array answer).
 * data/tools.json holds "medicines" (the price site's rows; tid is the type, matched against the
 * mtid and the comma list mtids of a category, or mtid -1 with a name in cpm), "medical_prices",
 * "service_types", "service_prices" (lbname is the type's name), "symptoms" (symptom_id,
 * symptom_name, part, gender "1"/"0" or none for both, details [..]) and "queue". The call station's
 * patient/queue is, like the price site, called with plain parameters (no json codec) and answered
 * with a bare JSON array.
 */
public class ToolsEndpoints {

    private final JsonObject seed;

    ToolsEndpoints(HospitalServer server) {
        seed = server.data("tools.json", JsonObject.class);
        server.on("price/medicine", r -> filter("medical_prices", "ypmc", r.str("name"), null, null));
        server.on("price/service_types", r -> seed.get("service_types"));
        server.on("price/service", r -> filter("service_prices", "name", r.str("name"), "lbname", r.need("type")));
        server.on("triage/symptom", this::symptoms);
        server.on("triage/symptom_detail", this::details);
        server.context("/v3/patient/queue", ex -> HospitalServer.json(ex, 200, seed.get("queue").toString()));
        server.context("/androidapi/medic_prices.jsp", this::medicinePrices);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Rows whose field holds the name (any row for an empty name) and whose key equals value. */
    private JsonArray filter(String list, String field, String name, String key, String value) {
        String part = name == null ? "" : name.trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, field).contains(part) && (key == null || text(o, key).equals(value))) out.add(o);
        }
        return out;
    }

    private JsonArray symptoms(Req r) throws Fail {
        String part = r.need("part");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("symptoms")) {
            JsonObject s = e.getAsJsonObject();
            if (part.equals(text(s, "part")) && (!s.has("gender") || text(s, "gender").equals(r.str("gender")))) {
                JsonObject brief = new JsonObject();
                brief.add("symptom_id", s.get("symptom_id"));
                brief.add("symptom_name", s.get("symptom_name"));
                out.add(brief);
            }
        }
        return out;
    }

    private JsonArray details(Req r) throws Fail {
        String id = r.need("symptom_id");
        for (JsonElement e : seed.getAsJsonArray("symptoms")) {
            if (id.equals(text(e.getAsJsonObject(), "symptom_id"))) return e.getAsJsonObject().getAsJsonArray("details");
        }
        return new JsonArray();
    }

    /** The price site: medicines of a category (mtid, mtids) or, with mtid -1, by name (cpm). */
    private void medicinePrices(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String mtid = p.getOrDefault("mtid", "");
        String cpm = p.getOrDefault("cpm", "").trim();
        List<String> mtids = Arrays.asList(p.getOrDefault("mtids", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("medicines")) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = "-1".equals(mtid)
                    ? !cpm.isEmpty() && (text(m, "cpm").contains(cpm) || text(m, "zwtym").contains(cpm))
                    : text(m, "tid").equals(mtid) || mtids.contains(text(m, "tid"));
            if (hit) out.add(m);
        }
        HospitalServer.json(ex, 200, out.toString());
    }
}
