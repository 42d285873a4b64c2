package com.pelvelix.newprint.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the inbox on the support host (notice/*): notices for everyone (announcements,
 * system messages) and for one user (ticket replies), each with a read flag per user. The page
 * and summary beans read the list from the envelope's data.
 */
public final class NoticeArea implements StandInServer.Area {

    private final AtomicLong nextId = new AtomicLong(1);
    /** Each notice: id, type, bizType, bizId, title, content, userId (null: everyone), createTime. */
    private final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();
    /** Read notice ids per user id. */
    private final Map<String, java.util.Set<Long>> read = new java.util.concurrent.ConcurrentHashMap<>();

    NoticeArea() {
        add(null, "announcement", "N16", 0, "Welcome", "Thank you for using the app.");
        add(null, "system", "N16", 0, "Printer tips", "Keep the print head clean for sharp prints.");
    }

    /** Posts a notice to one user (userId) or to everyone (null). */
    public void add(String userId, String type, String bizType, long bizId, String title, String content) {
        Map<String, Object> n = new HashMap<>();
        n.put("id", nextId.getAndIncrement());
        n.put("type", type);
        n.put("bizType", bizType);
        n.put("bizId", bizId);
        n.put("title", title);
        n.put("content", content);
        n.put("userId", userId);
        n.put("targetType", userId == null ? "all" : "user");
        n.put("extraJson", "{}");
        n.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        notices.add(0, n);
    }

    private List<Map<String, Object>> visible(String userId, String type) {
        java.util.Set<Long> readIds = read.getOrDefault(String.valueOf(userId), java.util.Collections.emptySet());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            Object owner = n.get("userId");
            if ((owner == null || owner.equals(userId)) && (type == null || type.isEmpty() || type.equals(n.get("type")))) {
                Map<String, Object> copy = new HashMap<>(n);
                copy.put("isRead", readIds.contains((Long) n.get("id")) ? 1 : 0);
                list.add(copy);
            }
        }
        return list;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "notice/list", request -> {
            List<Map<String, Object>> all = visible(request.query("userId"), request.query("type"));
            int size = Math.max(1, request.queryInt("pageSize", 20));
            int from = Math.min(all.size(), (Math.max(1, request.queryInt("pageNum", 1)) - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        server.route("GET", "notice/summary", request -> {
            Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
            for (Map<String, Object> n : visible(request.query("userId"), null)) {
                Map<String, Object> c = byType.get((String) n.get("type"));
                if (c == null) {
                    c = new HashMap<>();
                    c.put("type", n.get("type"));
                    c.put("bizType", n.get("bizType"));
                    c.put("unreadCount", 0);
                    c.put("latestTitle", n.get("title"));
                    c.put("latestContent", n.get("content"));
                    c.put("latestTime", n.get("createTime"));
                    c.put("extraJson", "{}");
                    byType.put((String) n.get("type"), c);
                }
                if ((Integer) n.get("isRead") == 0) {
                    c.put("unreadCount", (Integer) c.get("unreadCount") + 1);
                }
            }
            return new ArrayList<>(byType.values());
        });
        server.route("POST", "notice/read", request -> {
            String userId = request.query("userId");
            long id = Long.parseLong(request.query("noticeId"));
            read.computeIfAbsent(String.valueOf(userId), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(id);
            return null;
        });
        server.route("POST", "notice/readAll", request -> {
            String userId = request.query("userId");
            java.util.Set<Long> ids = read.computeIfAbsent(String.valueOf(userId), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            for (Map<String, Object> n : visible(userId, request.query("type"))) {
                ids.add((Long) n.get("id"));
            }
            return null;
        });
    }
}
