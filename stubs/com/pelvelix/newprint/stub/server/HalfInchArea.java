package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server: the half-inch label area. Published templates by type
 * (public/getAppHalfInchTemplateType, getAppHalfInchTemplateList), the gap label categories
 * (getAppHalfInchGapTemplateCategory), and each user's own saved labels (halfInchUserTemplate
 * list, queryById, add, edit, delete), kept per account while the server runs. Saved labels want a
 * signed-in user (a bearer token).
 */
public final class HalfInchArea implements StandInServer.Area {

    private static final String ROOT = "aik-aik/aik/app/";

    private final AccountArea accounts;
    /** Template types (id, name, image). */
    final List<Map<String, Object>> types = new CopyOnWriteArrayList<>();
    /** Published templates by type id. */
    final Map<String, List<Map<String, Object>>> templates = new ConcurrentHashMap<>();
    /** Gap label category groups (id, name, icon, children). */
    final List<Map<String, Object>> gapCategories = new CopyOnWriteArrayList<>();
    /** Saved labels by account id, in the order they were added. */
    public final Map<Long, List<JsonObject>> saved = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);

    HalfInchArea(AccountArea accounts) {
        this.accounts = accounts;
        addType("Blank", new int[][]{{40, 14}, {30, 14}, {50, 14}});
        Map<String, Object> group = entry("Gap labels");
        List<Map<String, Object>> children = new ArrayList<>();
        children.add(entry("Storage"));
        children.add(entry("Kitchen"));
        group.put("children", children);
        gapCategories.add(group);
    }

    private Map<String, Object> entry(String name) {
        Map<String, Object> e = new HashMap<>();
        e.put("id", String.valueOf(ids.getAndIncrement()));
        e.put("name", name);
        e.put("icon", "");
        return e;
    }

    /** A type with one empty template (one blank page) per size, given as {width, height} mm. */
    private void addType(String name, int[][] sizes) {
        Map<String, Object> type = entry(name);
        type.put("image", "");
        types.add(type);
        List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
        for (int[] mm : sizes) {
            Map<String, Object> scene = new HashMap<>();
            scene.put("name", name + " " + mm[0] + "x" + mm[1]);
            scene.put("scale", "1");
            scene.put("mm", new int[]{mm[0], mm[1]});
            scene.put("stickers", new ArrayList<>());
            List<Object> pages = new ArrayList<>();
            pages.add(scene);
            Map<String, Object> content = new HashMap<>();
            content.put("list", pages);
            Map<String, Object> template = new HashMap<>();
            template.put("id", String.valueOf(ids.getAndIncrement()));
            template.put("name", scene.get("name"));
            template.put("coverImage", "");
            template.put("content", content);
            list.add(template);
        }
        templates.put(String.valueOf(type.get("id")), list);
    }

    private List<JsonObject> savedOf(Request request) throws StandInServer.ApiError {
        return saved.computeIfAbsent(accounts.account(request).id, k -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, String id) throws StandInServer.ApiError {
        for (JsonObject item : list) {
            if (item.has("id") && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        throw new StandInServer.ApiError(404, "no such label: " + id);
    }

    private static int typeOf(JsonObject item) {
        JsonElement type = item.get("type");
        return type == null || type.isJsonNull() ? 0 : type.getAsInt();
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", ROOT + "public/getAppHalfInchTemplateType", request -> types);
        server.route("GET", ROOT + "public/getAppHalfInchTemplateList", request -> {
            List<Map<String, Object>> list = templates.get(String.valueOf(request.query("templateTypeId")));
            return list == null ? new ArrayList<>() : list;
        });
        server.route("GET", ROOT + "public/getAppHalfInchGapTemplateCategory", request -> gapCategories);

        server.route("GET", ROOT + "halfInchUserTemplate/list", request -> {
            int type = request.queryInt("type", 0);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject item : savedOf(request)) {
                if (typeOf(item) == type) {
                    result.add(item);
                }
            }
            return result;
        });
        server.route("GET", ROOT + "halfInchUserTemplate/queryById",
                request -> find(savedOf(request), request.query("id")));
        server.route("POST", ROOT + "halfInchUserTemplate/add", request -> {
            List<JsonObject> list = savedOf(request);
            JsonObject item = request.json().getAsJsonObject();
            item.addProperty("id", String.valueOf(ids.getAndIncrement()));
            item.addProperty("createTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            list.add(item);
            return null;
        });
        server.route("POST", ROOT + "halfInchUserTemplate/edit", request -> {
            List<JsonObject> list = savedOf(request);
            JsonObject item = request.json().getAsJsonObject();
            JsonElement id = item.get("id");
            if (id == null || id.isJsonNull()) {
                throw new StandInServer.ApiError(400, "id is required");
            }
            JsonObject old = find(list, id.getAsString());
            // The label is replaced whole, keeping when it was first saved.
            if (old.has("createTime")) {
                item.add("createTime", old.get("createTime"));
            }
            list.set(list.indexOf(old), item);
            return item.get("id").getAsString();
        });
        server.route("DELETE", ROOT + "halfInchUserTemplate/delete", request -> {
            List<JsonObject> list = savedOf(request);
            list.remove(find(list, request.query("id")));
            return "";
        });
    }
}
