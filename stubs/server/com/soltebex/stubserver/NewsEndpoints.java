package com.soltebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;

import java.util.ArrayList;
import java.util.List;

/**
 * News and their labels: news/query, news/top, news/show, label/category.
 * data/news.json holds "labels" (id, name, category, parent, branch: a label with parent P is
 * listed by label/category?category=P, and its own category is the one news/query filters on)
 * and "news" (news_id, category, tag "3" = video, top, title, summary, time, author,
 * url, img [{src, ref}], json {thumb, id, attachs [{title, href}]}, content, branch 0 = all).
 * Lists run newest first and carry no content; max_id bounds a page (exclusive), and an empty
 * page after max_id answers 30041.
 */
public class NewsEndpoints {

    static final int PAGE_SIZE = 20;

    private final List<JsonObject> labels = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();

    NewsEndpoints(HospitalServer server) {
        JsonObject seed = server.data("news.json", JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("labels")) labels.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        news.sort((a, b) -> id(b) - id(a));
        server.on("news/query", this::list);
        server.on("news/top", this::top);
        server.on("news/show", this::show);
        server.on("label/category", this::labels);
    }

    private static int id(JsonObject n) {
        return n.get("news_id").getAsInt();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The value matches when the parameter is absent or empty, or equals the field. */
    private static boolean match(Req r, String param, JsonObject o, String field) {
        return !r.has(param) || r.str(param).trim().equals(text(o, field));
    }

    /** Branch 0 (or none) belongs to all branches. */
    private static boolean inBranch(Req r, JsonObject o) {
        return !r.has("branch") || text(o, "branch").matches("0?") || match(r, "branch", o, "branch");
    }

    static JsonObject brief(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("content");
        return o;
    }

    private Object list(Req r) throws Fail {
        int max = r.num("max_id", Integer.MAX_VALUE), count = r.num("item_count", PAGE_SIZE);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject n : news) {
            if (page.size() >= count) break;
            if (id(n) < max && match(r, "category", n, "category") && inBranch(r, n)) page.add(brief(n));
        }
        if (page.isEmpty() && r.has("max_id")) throw new Fail(30041, "没有更多数据了");
        return page;
    }

    private Object top(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news) {
            if (n.has("top") && n.get("top").getAsBoolean() && match(r, "category", n, "category")) list.add(brief(n));
        }
        return list;
    }

    private Object show(Req r) throws Fail {
        String id = r.need("news_id");
        for (JsonObject n : news) {
            if (text(n, "news_id").equals(id)) {
                JsonObject result = new JsonObject();
                result.add("news", n.deepCopy());
                return result;
            }
        }
        throw new Fail(40004, "该资讯不存在或已删除");
    }

    /** The labels under a parent (the category parameter; none = the top level), each with its sub labels. */
    private Object labels(Req r) {
        String parent = r.has("category") ? r.str("category").trim() : "0";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : labels) {
            if (!text(l, "parent").equals(parent) || !inBranch(r, l)) continue;
            JsonObject o = l.deepCopy();
            JsonArray sub = new JsonArray();
            for (JsonObject s : labels) {
                if (text(s, "parent").equals(text(l, "id"))) sub.add(s.deepCopy());
            }
            if (sub.size() > 0) o.add("sub", sub);
            list.add(o);
        }
        return list;
    }
}
