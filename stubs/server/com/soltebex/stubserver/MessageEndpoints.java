package com.soltebex.stubserver;

import com.soltebex.stubserver.HospitalServer.Fail;
import com.soltebex.stubserver.HospitalServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A logged-in user's messages, grouped by agent (message type): message/agents lists every agent
 * with the user's unread count and latest message; message/query lists the user's messages of
 * one agent (agent_id), newest first, and marks them read. Seeded from
 * data/messages.json: "agents" (id, name, icon) and "messages" (id, uid, agent_id, title,
 * content, create_time, oid, read). Agent 6 rows point at a booking (oid), agent 7 at a circle post.
 */
public class MessageEndpoints {

    public static class Agent {
        public int id;
        public String name, icon;
    }

    public static class Message {
        public int id, uid, agent_id, oid;
        public String title, content, create_time;
        public boolean read;
    }

    private static class Seed {
        List<Agent> agents;
        List<Message> messages;
    }

    private final List<Agent> agents;
    private final List<Message> messages;

    MessageEndpoints(HospitalServer server) {
        Seed seed = server.data("messages.json", Seed.class);
        agents = seed.agents;
        messages = seed.messages;
        messages.sort((a, b) -> a.create_time.equals(b.create_time) ? b.id - a.id : b.create_time.compareTo(a.create_time));
        server.on("message/agents", this::agents);
        server.on("message/query", this::query);
    }

    private Object agents(Req r) throws Fail {
        int uid = r.user().uid;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Agent a : agents) {
            int unread = 0;
            Message latest = null;
            for (Message m : messages) {
                if (m.uid != uid || m.agent_id != a.id) continue;
                if (latest == null) latest = m;
                if (!m.read) unread++;
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", a.id);
            o.put("name", a.name);
            o.put("icon", a.icon);
            o.put("msg_count", unread);
            o.put("latest_message", latest == null ? "" : latest.content);
            o.put("create_time", latest == null ? "" : latest.create_time);
            list.add(o);
        }
        return list;
    }

    private Object query(Req r) throws Fail {
        int uid = r.user().uid, agent = r.num("agent_id", -1);
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.uid == uid && m.agent_id == agent) {
                m.read = true;
                list.add(m);
            }
        }
        return list;
    }
}
