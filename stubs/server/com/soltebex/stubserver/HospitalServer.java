package com.soltebex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltebex.txutils.util.CodecUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the hospital API server (base path /v3/), run in the same JVM as the app.
 * It speaks the app's own protocol: every call (GET or POST) arrives as
 * {@code <path>?json=<CodecUtils.encrypt(json of all parameters + app_type, hospital, token)>}
 * and is answered with HTTP 200 and {@code CodecUtils.encrypt({"errcode":N,"errmsg":"..","data":..})}
 * (0 ok, 20004 token expired or invalid, 30041 no more pages). State lives in memory, seeded at
 * start from the files in {@code System.getProperty("stub.data", "stubs/server/data")}; the data
 * files may write {@code ${files}} for the URL of their files/ folder, served under /files/.
 * Endpoints are registered by the *Endpoints classes with {@link #on}.
 */
public class HospitalServer {

    /** Handles one endpoint: returns the data of the answer (null for none) or throws a Fail. */
    public interface Endpoint {
        Object handle(Req req) throws Fail;
    }

    /** A refused call: errcode and errmsg of the answer. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the errcode envelope (token/refresh). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** The decoded parameters of one call. */
    public class Req {
        public final Map<String, String> params;

        Req(Map<String, String> params) {
            this.params = params;
        }

        /** The value, or null when absent. */
        public String str(String key) {
            return params.get(key);
        }

        public boolean has(String key) {
            String v = params.get(key);
            return v != null && !v.trim().isEmpty();
        }

        /** A non-empty value, or errcode 10001. */
        public String need(String key) throws Fail {
            if (!has(key)) throw new Fail(10001, "缺少参数：" + key);
            return params.get(key).trim();
        }

        public int num(String key, int def) {
            try {
                return has(key) ? Integer.parseInt(params.get(key).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user the token belongs to, or errcode 20004. */
        public UserEndpoints.User user() throws Fail {
            UserEndpoints.User u = users.byToken(str("token"));
            if (u == null) throw new Fail(20004, "登录已过期，请重新登录");
            return u;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final File dataDir = new File(System.getProperty("stub.data", "stubs/server/data"));
    public final UserEndpoints users;
    public final SmsEndpoints sms;
    public final FamilyEndpoints family;
    final NewsEndpoints news;
    public final PersonEndpoints person;
    public final SettingEndpoints settings;
    public final AppointmentEndpoints appointment;
    public final QuestEndpoints quests;

    private HospitalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v3/", this::api);
        http.createContext("/files/", this::file);
        sms = new SmsEndpoints(this);
        users = new UserEndpoints(this);
        family = new FamilyEndpoints(this);
        news = new NewsEndpoints(this);
        new MessageEndpoints(this);
        person = new PersonEndpoints(this);
        settings = new SettingEndpoints(this);
        appointment = new AppointmentEndpoints(this);
        new FeeEndpoints(this);
        new HospitalEndpoints(this);
        new ReportEndpoints(this);
        new ToolsEndpoints(this);
        quests = new QuestEndpoints(this);
        new StepEndpoints(this);
        http.start();
    }

    public static HospitalServer start() throws IOException {
        return start(0);
    }

    public static HospitalServer start(int port) throws IOException {
        return new HospitalServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v3/";
    }

    /** Base URL of the upload service (the app's tx.uploadUrl setting). */
    public String uploadUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** URL of the files/ folder of the data. */
    private String filesUrl() {
        return "http://127.0.0.1:" + port() + "/files/";
    }

    /** The SMS texts "sent" to a phone, oldest first (the SMS gateway stand-in). */
    public synchronized List<SmsEndpoints.Sms> sentSms(String phone) {
        return sms.sentTo(phone);
    }

    /** Registers the handler of a path under /v3/, e.g. "user/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * Registers a handler that reads and answers the exchange itself, in its own format: uploads,
     * another site's pages (the medicine price site).
     */
    void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** Reads a data file, with ${files} replaced by the files URL. */
    public <T> T data(String name, Type type) {
        try {
            String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
            return GSON.fromJson(text.replace("${files}", filesUrl()), type);
        } catch (IOException e) {
            throw new IllegalStateException("stub data " + name + " unreadable", e);
        }
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/v3/".length());
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(ex, 404, "no such endpoint: " + path);
            return;
        }
        Object answer;
        try {
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                Object data = endpoint.handle(new Req(params));
                answer = data instanceof Raw ? ((Raw) data).body : envelope(0, "成功", data);
            }
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "server error: " + e);
            return;
        }
        send(ex, 200, CodecUtils.encrypt(GSON.toJson(answer)));
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** The members of the encoded json parameter. */
    private static Map<String, String> params(String query) throws Fail {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        try {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0 || !"json".equals(pair.substring(0, eq))) continue;
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                JsonElement json = JsonParser.parseString(CodecUtils.decrypt(value));
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } catch (RuntimeException | IOException e) {
            throw new Fail(10002, "请求参数格式错误");
        }
        return params;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !f.isFile()) {
            send(ex, 404, "no such file: " + name);
            return;
        }
        send(ex, 200, null, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers a JSON text, for the handlers outside /v3 that are not encoded. */
    static void json(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the bytes; a null type sends no Content-Type. */
    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HospitalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
