package com.soltebex.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The upload service (avatar, feedback and circle pictures), apart from the API: a multipart POST
 * to {@code /pu/upload.php} stores each file part in memory, served back under {@code /uploads/}.
 * It answers plain JSON, as the app's FileTransfer reads it: {@code {"success":true,"img":url}}
 * for one file, {@code {"success":true,"result":[urls]}} for {@code act=multi} or {@code file[]}
 * parts. The app finds it through its {@code tx.uploadUrl} setting ({@link HospitalServer#uploadUrl}).
 */
public class UploadEndpoints {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, byte[]> files = new LinkedHashMap<>();

    UploadEndpoints(HospitalServer server) {
        server.context("/pu/upload.php", this::upload);
        server.context("/uploads/", this::file);
    }

    /** The names of the stored files, oldest first. */
    public synchronized List<String> names() {
        return new ArrayList<>(files.keySet());
    }

    public synchronized byte[] get(String name) {
        return files.get(name);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!"POST".equals(ex.getRequestMethod()) || !boundary.find()) {
            send(ex, 400, "{\"success\":false,\"msg\":\"multipart upload expected\"}");
            return;
        }
        // ISO-8859-1 keeps every byte as one char, so file bodies survive the split unchanged
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        boolean multi = false;
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/";
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end), content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (!name.find()) continue;
            if (!filename.find()) {
                multi |= "act".equals(name.group(1)) && "multi".equals(content);
                continue;
            }
            multi |= name.group(1).endsWith("[]");
            synchronized (this) {
                String stored = (files.size() + 1) + "_" + filename.group(1).replaceAll("[^\\w.-]", "_");
                files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                urls.add(host + stored);
            }
        }
        if (urls.isEmpty()) {
            send(ex, 200, "{\"success\":false,\"msg\":\"no file\"}");
        } else if (multi) {
            send(ex, 200, "{\"success\":true,\"result\":" + HospitalServer.GSON.toJson(urls) + "}");
        } else {
            send(ex, 200, "{\"success\":true,\"img\":" + HospitalServer.GSON.toJson(urls.get(0)) + "}");
        }
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] bytes = get(ex.getRequestURI().getPath().substring("/uploads/".length()));
        if (bytes == null) {
            send(ex, 404, "no such file");
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
