package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the support host (Api.TICKET_URL): tickets (ticket/*) with their message threads.
 * Support answers each new ticket and each user message with a reply in the thread, which also
 * lands in the user's inbox as a form notice. Status: 1 received, 2 in progress, 3 completed,
 * 4 closed.
 */
public final class TicketArea implements StandInServer.Area {

    private final NoticeArea notices;
    private final AtomicLong nextTicket = new AtomicLong(1);
    private final AtomicLong nextMessage = new AtomicLong(1);
    private final Map<Long, Map<String, Object>> tickets = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> threads = new ConcurrentHashMap<>();
    /** Media the app uploads for tickets (app/oss/upload), served back by name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The help questions the user guide's FAQ page lists (public/qa): problem and answer. */
    final List<Map<String, Object>> faq = new java.util.concurrent.CopyOnWriteArrayList<>();

    TicketArea(NoticeArea notices) {
        this.notices = notices;
        addFaq("The printer does not connect", "Turn Bluetooth on and keep the printer within a few metres.");
        addFaq("The print is faint", "Raise the density in the print settings.");
    }

    void addFaq(String problem, String answer) {
        Map<String, Object> item = new HashMap<>();
        item.put("problem", problem);
        item.put("answer", answer);
        faq.add(item);
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> urls(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String u : joined.split(",")) {
                if (!u.trim().isEmpty()) {
                    list.add(u.trim());
                }
            }
        }
        return list;
    }

    private Map<String, Object> ticket(Request request) throws StandInServer.ApiError {
        Map<String, Object> ticket;
        try {
            ticket = tickets.get(Long.parseLong(request.path("id")));
        } catch (NumberFormatException e) {
            ticket = null;
        }
        if (ticket == null) {
            throw new StandInServer.ApiError(404, "no such ticket");
        }
        return ticket;
    }

    private Map<String, Object> addMessage(long ticketId, String sender, String content, String mediaUrls, String mediaType) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", nextMessage.getAndIncrement());
        m.put("ticketId", ticketId);
        m.put("senderType", sender);
        m.put("content", content);
        m.put("mediaType", mediaType == null ? "none" : mediaType);
        m.put("mediaUrls", mediaUrls == null ? "" : mediaUrls);
        m.put("mediaUrlList", urls(mediaUrls));
        m.put("createTime", now());
        m.put("agentName", "user".equals(sender) ? "" : "Support");
        threads.computeIfAbsent(ticketId, k -> new ArrayList<>()).add(m);
        Map<String, Object> ticket = tickets.get(ticketId);
        ticket.put("lastReplyBy", sender);
        ticket.put("lastReplyTime", m.get("createTime"));
        return m;
    }

    /** Support answers in the thread; the ticket moves on to in progress and the user is told. */
    public void reply(long ticketId, String content) {
        Map<String, Object> ticket = tickets.get(ticketId);
        if (ticket == null) {
            return;
        }
        addMessage(ticketId, "agent", content, null, null);
        if ("1".equals(ticket.get("status"))) {
            ticket.put("status", "2");
        }
        ticket.put("handlingDetails", content);
        ticket.put("responseTime", now());
        ticket.put("unread", true);
        notices.add((String) ticket.get("userId"), "form", "N01", ticketId,
                "Ticket " + ticket.get("ticketNumber"), content);
    }

    private Map<String, Object> withThread(Map<String, Object> ticket) {
        Map<String, Object> copy = new HashMap<>(ticket);
        copy.put("messages", threads.getOrDefault((Long) ticket.get("id"), new ArrayList<>()));
        return copy;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "public/qa", request -> faq);
        // The answer is the stored file's URL.
        server.route("POST", "app/oss/upload", request -> {
            String name = "media" + files.size() + "-" + System.nanoTime();
            files.put(name, AiArea.filePart(request.body()));
            return "http://" + request.header("Host") + "/stand-in/ticket-files/" + name;
        });
        server.route("GET", "stand-in/ticket-files/{name}", request -> {
            byte[] data = files.get(request.path("name"));
            if (data == null) {
                throw new StandInServer.ApiError(404, "no such file");
            }
            return (StandInServer.Raw) exchange -> {
                exchange.sendResponseHeaders(200, data.length);
                try (java.io.OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            };
        });
        server.route("POST", "ticket/create", request -> {
            JsonElement json = request.json();
            if (json == null || !json.isJsonObject()) {
                throw new StandInServer.ApiError(400, "ticket required");
            }
            JsonObject body = json.getAsJsonObject();
            String problem = str(body, "problemDescription");
            if (problem == null || problem.trim().isEmpty()) {
                throw new StandInServer.ApiError(400, "problem description required");
            }
            long id = nextTicket.getAndIncrement();
            Map<String, Object> t = new HashMap<>();
            t.put("id", id);
            t.put("ticketNumber", String.format(java.util.Locale.US, "T%08d", id));
            for (String key : new String[]{"userId", "userFrom", "userIdentifier", "userEmail", "userAvatar",
                    "bluetoothName", "firmwareVersion", "sn", "source", "problemImages"}) {
                t.put(key, str(body, key));
            }
            t.put("problemDescription", problem);
            t.put("problemImageList", urls(str(body, "problemImages")));
            t.put("responseImageList", new ArrayList<>());
            t.put("applyTime", now());
            t.put("status", "1");
            t.put("unread", false);
            tickets.put(id, t);
            threads.put(id, new ArrayList<>());
            reply(id, "We have received your ticket and will get back to you soon.");
            return withThread(t);
        });
        // Registered before ticket/{id} so that "user" is not read as an id.
        server.route("GET", "ticket/user", request -> {
            String userId = request.query("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : tickets.values()) {
                if (userId != null && userId.equals(t.get("userId"))) {
                    list.add(withThread(t));
                }
            }
            list.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
            return list;
        });
        server.route("POST", "ticket/update", request -> {
            JsonElement json = request.json();
            JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            Map<String, Object> t;
            try {
                t = tickets.get(Long.parseLong(String.valueOf(str(body, "id"))));
            } catch (NumberFormatException e) {
                t = null;
            }
            if (t == null) {
                throw new StandInServer.ApiError(404, "no such ticket");
            }
            if (str(body, "status") != null) {
                t.put("status", str(body, "status"));
            }
            return null;
        });
        server.route("GET", "ticket/{id}/messages", request -> {
            Map<String, Object> t = ticket(request);
            t.put("unread", false);
            return threads.getOrDefault((Long) t.get("id"), new ArrayList<>());
        });
        server.route("POST", "ticket/{id}/message", request -> {
            Map<String, Object> t = ticket(request);
            if ("3".equals(t.get("status")) || "4".equals(t.get("status"))) {
                throw new StandInServer.ApiError(400, "ticket is closed");
            }
            JsonElement json = request.json();
            JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            long id = (Long) t.get("id");
            Map<String, Object> m = addMessage(id, str(body, "senderType") == null ? "user" : str(body, "senderType"),
                    str(body, "content"), str(body, "mediaUrls"), str(body, "mediaType"));
            reply(id, "Thank you, support has read your message.");
            return m;
        });
        server.route("GET", "ticket/{id}", request -> withThread(ticket(request)));
    }
}
