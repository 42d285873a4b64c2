package com.pelvelix.newprint.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server: published content, the banners (public/banner) and the articles
 * (public/article: agreements, privacy policy, help pages), kept in lists the server can extend;
 * and the text fonts (public/text_font) with their files, a font of Robolectric's native runtime
 * (on the test classpath) standing in for the font CDN.
 */
public final class ContentArea implements StandInServer.Area {

    final List<Map<String, Object>> articles = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();

    ContentArea() {
        // The agreements the app links to (AppConfig's article ids).
        addArticle(15, "Privacy policy", "<p>Privacy policy</p>");
        addArticle(17, "User service agreement", "<p>User service agreement</p>");
        addArticle(18, "Recharge agreement", "<p>Recharge agreement</p>");
    }

    /** The font the list offers for every language: id, name and its file on the classpath. */
    static final int FONT_ID = 101;
    static final String FONT_FILE = "fonts/DancingScript-Regular.ttf";

    void addArticle(int id, String title, String content) {
        Map<String, Object> article = new HashMap<>();
        article.put("id", id);
        article.put("name", title);
        article.put("title", title);
        article.put("content", content);
        article.put("webview", "");
        articles.add(article);
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "public/article", request -> {
            String id = request.query("id");
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> article : articles) {
                if (id == null || id.isEmpty() || id.equals(String.valueOf(article.get("id")))) {
                    result.add(article);
                }
            }
            return result;
        });
        server.route("GET", "public/banner", request -> {
            int page = Math.max(1, request.queryInt("page", 1));
            int perPage = Math.max(1, request.queryInt("per_page", 20));
            String type = request.query("type");
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> banner : banners) {
                if (type == null || type.equals(String.valueOf(banner.get("type")))) {
                    matching.add(banner);
                }
            }
            int from = Math.min(matching.size(), (page - 1) * perPage);
            return matching.subList(from, Math.min(matching.size(), from + perPage));
        });
        server.route("GET", "public/text_font", request -> {
            Map<String, Object> font = new HashMap<>();
            font.put("id", FONT_ID);
            font.put("name", "Dancing Script");
            font.put("media", Map.of("cover", "", "files", "http://" + request.header("Host") + "/stand-in/fonts/" + FONT_ID + ".ttf"));
            return request.queryInt("page", 1) == 1 ? List.of(font) : List.of();
        });
        server.route("GET", "stand-in/fonts/{file}", request -> {
            if (!request.path("file").equals(FONT_ID + ".ttf")) {
                throw new StandInServer.ApiError(404, "no such font");
            }
            try (InputStream in = ContentArea.class.getClassLoader().getResourceAsStream(FONT_FILE)) {
                if (in == null) {
                    throw new StandInServer.ApiError(404, "no " + FONT_FILE + " on the classpath");
                }
                return StandInServer.Raw.bytes(in.readAllBytes(), "font/ttf");
            } catch (IOException e) {
                throw new StandInServer.ApiError(500, e.getMessage());
            }
        });
    }
}
