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
 * (on the test classpath) standing in for the font CDN; the user guide's how-to list
 * (public/article2) and its printer manual (public/manualsListForApp, a one-page PDF).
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
        server.route("GET", "public/article2", request -> {
            List<Map<String, Object>> guides = new ArrayList<>();
            String[] steps = {"Connect the printer", "Load the paper", "Print from the app"};
            for (int i = 0; i < steps.length; i++) {
                Map<String, Object> guide = new HashMap<>();
                guide.put("id", i + 1);
                guide.put("instruct", steps[i]);
                guide.put("type", request.query("type"));
                guide.put("cover", "");
                guide.put("video", "");
                guides.add(guide);
            }
            return guides;
        });
        server.route("GET", "public/manualsListForApp", request -> {
            Map<String, Object> manual = new HashMap<>();
            manual.put("name", request.query("model") + " manual");
            manual.put("url", "http://" + request.header("Host") + "/stand-in/manual.pdf");
            return List.of(manual);
        });
        server.route("GET", "stand-in/manual.pdf", request -> StandInServer.Raw.bytes(manualPdf(), "application/pdf"));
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

    /** A one-page PDF reading "Printer manual", its cross-reference table counted out. */
    static byte[] manualPdf() {
        String text = "BT /F1 36 Tf 60 700 Td (Printer manual) Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}
