package com.pelvelix.newprint.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Stand-in for the app's server: one request as a route handler sees it (path segments, query
 * values, the bearer token and the JSON body).
 */
public final class Request {
    private final HttpExchange exchange;
    private final Matcher matcher;
    private final Map<String, String> query = new HashMap<>();
    private final Gson gson;
    private byte[] body;

    Request(HttpExchange exchange, Matcher matcher, Gson gson) {
        this.exchange = exchange;
        this.matcher = matcher;
        this.gson = gson;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A {name} segment of the route's path. */
    public String path(String name) {
        return matcher.group(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int def) {
        String v = query.get(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    public byte[] body() {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    public JsonElement json() {
        String text = new String(body(), StandardCharsets.UTF_8);
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    public <T> T json(Class<T> type) {
        return gson.fromJson(new String(body(), StandardCharsets.UTF_8), type);
    }
}
