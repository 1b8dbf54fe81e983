package com.soltebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;
import com.soltebex.stubserver.UserEndpoints.User;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The patients' circle: quest/query (newest first, since_id / max_id exclusive, 30041 past the
 * last page), quest/show (a post with its replies and their sub-replies), quest/create,
 * quest/reply (a reply, or a sub-reply under parent_id addressed to at_id); likes
 * operate/create (oid, category: 2 post, 4 reply or sub-reply, 5 step record (StepEndpoints);
 * answers the like's id and keeps its time) and operate/cancel (id), one like per user and
 * target, counted into love / is_loved / loved_id for the uid asked about. Seeded from data/quests.json (posts with their replies and sub-replies).
 * Also the upload service: a multipart POST to /pu/upload.php (the app's tx.uploadUrl setting)
 * stores each file part, answers {"success":true,"result":[urls]} (act=multi or file[] parts) or
 * {"success":true,"img":url} (one file: the avatar) and serves them under /uploads/.
 */
public class QuestEndpoints {

    public static class Img {
        public String url;
        public int width, height;
    }

    /** What a post, a reply and a sub-reply have in common. */
    public static class Post {
        public int id, uid;
        public String user_name, avatar, content, create_time;
        public List<Img> imgs = new ArrayList<>();
    }

    public static class Sub extends Post {
        public int at_uid, browse;
        public String at_name;
    }

    public static class Reply extends Post {
        public List<Sub> sub = new ArrayList<>();
    }

    public static class Quest extends Post {
        public int category;
        public String title;
        public List<Reply> replies = new ArrayList<>();
    }

    public static class Like {
        public int id, uid, category, oid;
        public String create_time;
    }

    static final int PAGE_SIZE = 20;
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    private final HospitalServer server;
    /** Newest first. */
    public final List<Quest> quests;
    public final List<Like> likes = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextQuest = 1, nextReply = 1, nextLike = 1;

    QuestEndpoints(HospitalServer server) {
        this.server = server;
        quests = server.data("quests.json", new com.google.gson.reflect.TypeToken<List<Quest>>() {}.getType());
        for (Quest q : quests) {
            nextQuest = Math.max(nextQuest, q.id + 1);
            for (Reply r : q.replies) {
                nextReply = Math.max(nextReply, r.id + 1);
                for (Sub s : r.sub) nextReply = Math.max(nextReply, s.id + 1);
            }
        }
        quests.sort((a, b) -> b.id - a.id);
        server.on("quest/query", this::query);
        server.on("quest/show", this::show);
        server.on("quest/create", this::create);
        server.on("quest/reply", this::reply);
        server.on("operate/create", this::like);
        server.on("operate/cancel", this::unlike);
        server.context("/pu/upload.php", this::upload);
        server.context("/uploads/", this::file);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Like likeOf(int uid, int category, int oid) {
        for (Like l : likes) if (l.uid == uid && l.category == category && l.oid == oid) return l;
        return null;
    }

    /** The like count of an object and the asking user's like: love, is_loved, loved_id. */
    Map<String, Integer> likesOf(int category, int oid, int uid) {
        int love = 0;
        for (Like l : likes) if (l.category == category && l.oid == oid) love++;
        Like mine = likeOf(uid, category, oid);
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("love", love);
        answer.put("is_loved", mine == null ? 0 : 1);
        answer.put("loved_id", mine == null ? 0 : mine.id);
        return answer;
    }

    /** The object as json with its like count and the asking user's like. */
    private JsonObject liked(Object o, int category, int oid, int uid) {
        JsonObject json = HospitalServer.GSON.toJsonTree(o).getAsJsonObject();
        for (Map.Entry<String, Integer> e : likesOf(category, oid, uid).entrySet()) json.addProperty(e.getKey(), e.getValue());
        return json;
    }

    private JsonObject brief(Quest q, int uid) {
        JsonObject json = liked(q, 2, q.id, uid);
        json.remove("replies");
        json.addProperty("comment", q.replies.size());
        return json;
    }

    private JsonObject detail(Quest q, int uid) {
        JsonArray replies = new JsonArray();
        for (Reply r : q.replies) {
            JsonObject reply = liked(r, 4, r.id, uid);
            JsonArray subs = new JsonArray();
            for (Sub s : r.sub) subs.add(liked(s, 4, s.id, uid));
            reply.add("sub", subs);
            replies.add(reply);
        }
        JsonObject json = new JsonObject();
        json.add("quest", brief(q, uid));
        json.add("replies", replies);
        return json;
    }

    private Quest quest(String id) throws Fail {
        for (Quest q : quests) if (String.valueOf(q.id).equals(id)) return q;
        throw new Fail(40004, "该帖子不存在或已删除");
    }

    private Object query(Req r) throws Fail {
        int uid = r.num("uid", 0), since = r.num("since_id", 0), max = r.num("max_id", Integer.MAX_VALUE);
        List<JsonObject> page = new ArrayList<>();
        for (Quest q : quests) {
            if (page.size() >= PAGE_SIZE) break;
            if (q.id > since && q.id < max && (!r.has("category") || r.num("category", 0) == q.category)) page.add(brief(q, uid));
        }
        if (page.isEmpty() && r.has("max_id")) throw new Fail(30041, "没有更多数据了");
        return page;
    }

    private Object show(Req r) throws Fail {
        return detail(quest(r.need("id")), r.num("uid", 0));
    }

    private Object create(Req r) throws Fail {
        User u = r.user();
        Quest q = new Quest();
        fill(q, u, r.need("content"), r.str("imgs"));
        q.id = nextQuest++;
        q.category = r.num("category", 2);
        q.title = r.str("title");
        quests.add(0, q);
        return null;
    }

    private Object reply(Req r) throws Fail {
        User u = r.user();
        Quest q = quest(r.need("id"));
        String content = r.need("content");
        if (r.has("parent_id")) {
            String parentId = r.need("parent_id");
            Reply parent = null;
            for (Reply p : q.replies) if (String.valueOf(p.id).equals(parentId)) parent = p;
            if (parent == null) throw new Fail(40004, "该回复不存在或已删除");
            Sub s = new Sub();
            s.at_uid = r.num("at_id", 0);
            s.at_name = nameOf(s.at_uid);
            fill(s, u, content, r.str("imgs"));
            s.id = nextReply++;
            parent.sub.add(s);
        } else {
            Reply reply = new Reply();
            fill(reply, u, content, r.str("imgs"));
            reply.id = nextReply++;
            q.replies.add(reply);
        }
        return detail(q, u.uid);
    }

    /** Sets author, content, time and pictures of a new post, reply or sub-reply. */
    private void fill(Post p, User u, String content, String imgs) {
        p.uid = u.uid;
        p.user_name = u.nick_name;
        p.avatar = u.avatar;
        p.content = content;
        p.create_time = now();
        p.imgs = imgs(imgs);
    }

    /** The nick name of a user, or the name under which the uid wrote in the circle. */
    private String nameOf(int uid) {
        User u = server.users.byUid(uid);
        if (u != null) return u.nick_name;
        for (Quest q : quests) {
            if (q.uid == uid) return q.user_name;
            for (Reply r : q.replies) if (r.uid == uid) return r.user_name;
        }
        return "";
    }

    /** The pictures of "url|url", sized from the uploads when they are ours. */
    private List<Img> imgs(String urls) {
        List<Img> list = new ArrayList<>();
        if (urls == null || urls.trim().isEmpty()) return list;
        for (String url : urls.split("\\|")) {
            Img img = new Img();
            img.url = url;
            byte[] bytes = uploaded(url.substring(url.lastIndexOf('/') + 1));
            try {
                BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
                if (image != null) {
                    img.width = image.getWidth();
                    img.height = image.getHeight();
                }
            } catch (IOException ignored) {
                // not a picture: no size
            }
            list.add(img);
        }
        return list;
    }

    private Object like(Req r) throws Fail {
        User u = r.user();
        int category = r.num("category", 0), oid = Integer.parseInt(r.need("oid"));
        if (likeOf(u.uid, category, oid) != null) throw new Fail(40009, "已经赞过了");
        Like l = new Like();
        l.id = nextLike++;
        l.uid = u.uid;
        l.category = category;
        l.oid = oid;
        l.create_time = now();
        likes.add(l);
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("id", l.id);
        return answer;
    }

    private Object unlike(Req r) throws Fail {
        User u = r.user();
        String id = r.need("id");
        for (Like l : likes) {
            if (String.valueOf(l.id).equals(id) && l.uid == u.uid) {
                likes.remove(l);
                return null;
            }
        }
        throw new Fail(40004, "没有这个赞");
    }

    /** A stored upload by its name, or null. */
    public synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (!"POST".equals(ex.getRequestMethod()) || !boundary.find()) {
            HospitalServer.json(ex, 400, "{\"success\":false,\"msg\":\"multipart upload expected\"}");
            return;
        }
        // ISO-8859-1 keeps every byte as one char, so the file bodies survive the split
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/";
        List<String> urls = new ArrayList<>();
        boolean multi = false;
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
                String stored = (uploads.size() + 1) + "_" + filename.group(1).replaceAll("[^\\w.-]", "_");
                uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                urls.add(base + stored);
            }
        }
        HospitalServer.json(ex, 200, urls.isEmpty() ? "{\"success\":false,\"msg\":\"no file\"}"
                : multi ? "{\"success\":true,\"result\":" + HospitalServer.GSON.toJson(urls) + "}"
                : "{\"success\":true,\"img\":" + HospitalServer.GSON.toJson(urls.get(0)) + "}");
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] bytes = uploaded(ex.getRequestURI().getPath().substring("/uploads/".length()));
        if (bytes == null) {
            HospitalServer.json(ex, 404, "no such file");
            return;
        }
        HospitalServer.send(ex, 200, null, bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
