package com.soltebex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app itself: app/info (app_code: the hospital's name, logo and contacts), app/version (the
 * latest version: version_code, version_name, url, description) and app/feedback (suggestion of
 * at most 200 characters, uid, name, phone, imgs joined with '|'), kept in order of arrival.
 * Seeded from data/setting.json ("apps", "version").
 */
public class SettingEndpoints {

    static final int MAX_FEEDBACK = 200;

    private final HospitalServer server;
    private final List<JsonObject> apps = new ArrayList<>();
    /** The latest version the server offers; tests may raise it. */
    public JsonObject version;
    private final List<Map<String, String>> feedbacks = new ArrayList<>();

    SettingEndpoints(HospitalServer server) {
        this.server = server;
        JsonObject seed = server.data("setting.json", JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("apps")) apps.add(e.getAsJsonObject());
        version = seed.getAsJsonObject("version");
        server.on("app/info", this::info);
        server.on("app/version", r -> version);
        server.on("app/feedback", this::feedback);
    }

    /** The feedback received so far, oldest first. */
    public List<Map<String, String>> feedbacks() {
        synchronized (server) {
            return new ArrayList<>(feedbacks);
        }
    }

    private Object info(Req r) throws Fail {
        String code = r.need("app_code");
        for (JsonObject app : apps) {
            if (code.equals(app.get("app_code").getAsString())) return app;
        }
        throw new Fail(40004, "应用不存在");
    }

    private Object feedback(Req r) throws Fail {
        String suggestion = r.need("suggestion");
        if (suggestion.length() > MAX_FEEDBACK) throw new Fail(10003, "反馈内容不能超过" + MAX_FEEDBACK + "字");
        Map<String, String> f = new LinkedHashMap<>();
        for (String key : new String[]{"uid", "name", "phone", "suggestion", "imgs", "version_code"}) {
            if (r.has(key)) f.put(key, r.str(key).trim());
        }
        feedbacks.add(f);
        return null;
    }
}
