package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: the study and AI-assistant areas. Mistake notebooks and their
 * mistakes (mistake/*), the assistant's history (app/ai/create/save-history, app/history/*), the
 * Wi-Fi AI printer's pictures and history (luckypod/aiPrinter/*), and the AI services: OCR
 * structure, image clean-up (thirdParty/image/fix), anime portrait, speech to text and the two
 * answer streams (server-sent events). The AI answers are plain stand-ins computed from the
 * request; OCR structure reads the picture's lines with Tesseract (TextReader); speech
 * recognition answers the text the run sets in newprint.asr.text.
 */
public final class AiArea implements StandInServer.Area {

    final Map<String, Map<String, Object>> notebooks = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> mistakes = new ConcurrentHashMap<>();
    final List<Map<String, Object>> history = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> printHistory = new CopyOnWriteArrayList<>();
    /** Uploaded or drawn pictures served back by file name. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);

    @Override
    public void register(StandInServer server) {
        server.route("GET", "mistake/notebook/list", r -> {
            signedIn(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> book : notebooks.values()) {
                Map<String, Object> copy = new HashMap<>(book);
                copy.put("topicCount", String.valueOf(count(book.get("id"))));
                list.add(copy);
            }
            return list;
        });
        server.route("POST", "mistake/notebookadd", r -> {
            signedIn(r);
            Map<String, Object> book = new HashMap<>();
            book.put("id", String.valueOf(ids.getAndIncrement()));
            book.put("name", text(r.json(), "name", "Notebook"));
            book.put("cover", text(r.json(), "cover", ""));
            book.put("type", text(r.json(), "type", "0"));
            book.put("topicCount", "0");
            notebooks.put((String) book.get("id"), book);
            return book;
        });
        server.route("DELETE", "mistake/notebookdel", r -> {
            signedIn(r);
            notebooks.remove(r.query("id"));
            mistakes.values().removeIf(m -> String.valueOf(r.query("id")).equals(m.get("wrongTopicNotebookId")));
            return null;
        });
        server.route("GET", "mistake/topic/list", r -> {
            signedIn(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : mistakes.values()) {
                if (matches(m, "wrongTopicNotebookId", r.query("wrongTopicNotebookId"))
                        && matches(m, "masteryExtent", r.query("masteryExtent"))
                        && matches(m, "mistakeSource", r.query("mistakeSource"))
                        && matches(m, "grade", r.query("grade"))) {
                    list.add(m);
                }
            }
            return list;
        });
        server.route("POST", "mistake/topicAdd", r -> {
            signedIn(r);
            Map<String, Object> m = fields(r.json());
            m.put("id", String.valueOf(ids.getAndIncrement()));
            m.put("createTime", now());
            labelNames(m);
            mistakes.put((String) m.get("id"), m);
            return null;
        });
        server.route("PUT", "mistake/topicupdate", r -> {
            signedIn(r);
            Map<String, Object> update = fields(r.json());
            Map<String, Object> m = mistakes.get(String.valueOf(update.get("id")));
            if (m == null) {
                throw new StandInServer.ApiError(404, "no such mistake");
            }
            m.putAll(update);
            labelNames(m);
            return null;
        });
        server.route("POST", "mistake/topicdel", r -> {
            signedIn(r);
            JsonElement body = r.json();
            String id = text(body, "id", text(body, "ids", ""));
            for (String one : id.split(",")) {
                mistakes.remove(one.trim());
            }
            return null;
        });
        server.route("GET", "mistake/grades", r -> grades());
        server.route("GET", "mistake/pas", r -> labels());
        server.route("GET", "mistake/integration", r -> {
            Map<String, Object> all = labels();
            all.put("grade", grades());
            all.put("notebook", new ArrayList<>(notebooks.values()));
            return all;
        });

        // The answers of the AI services, drawn or written from what was sent.
        // Each line Tesseract reads on the picture is a text block of its own: its box, and the
        // line's text with the four corners of where it stands (top-left, top-right,
        // bottom-right, bottom-left), in the picture's pixels.
        server.route("POST", "thirdParty/ocr/structure", r -> {
            signedIn(r);
            List<TextReader.Line> lines;
            try {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(filePart(r.body())));
                if (picture == null) {
                    throw new StandInServer.ApiError(400, "not a picture");
                }
                int width = picture.getWidth();
                int height = picture.getHeight();
                lines = TextReader.lines(picture.getRGB(0, 0, width, height, null, 0, width), width, height);
            } catch (IOException e) {
                throw new StandInServer.ApiError(500, e.getMessage());
            }
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (TextReader.Line line : lines) {
                Map<String, Object> res = new HashMap<>();
                res.put("text", line.text);
                res.put("text_region", List.of(List.of(line.left, line.top), List.of(line.right, line.top),
                        List.of(line.right, line.bottom), List.of(line.left, line.bottom)));
                Map<String, Object> entry = new HashMap<>();
                entry.put("type", "text");
                entry.put("bbox", List.of(line.left, line.top, line.right, line.bottom));
                entry.put("res", List.of(res));
                blocks.add(entry);
            }
            return blocks;
        });
        // The cleaned picture is the uploaded one: the stand-in removes nothing.
        server.route("POST", "thirdParty/image/fix", r -> StandInServer.Raw.bytes(filePart(r.body()), "image/jpeg"));
        server.route("POST", "thirdParty/image/anime", r -> {
            signedIn(r);
            Map<String, Object> answer = new HashMap<>();
            answer.put("anime_img", Base64.getEncoder().encodeToString(TattooArea.png(filePart(r.body()).length, 256, 256)));
            return answer;
        });
        server.route("POST", "thirdParty/asr", r -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("text", System.getProperty("newprint.asr.text", ""));
            return answer;
        });
        // A picture the app uploads (a mistake's page, a photographed question): kept and answered
        // by the URL it is served at.
        server.route("POST", "aik-system/app/file/upload", r -> {
            signedIn(r);
            return store(r, filePart(r.body()));
        });
        server.route("POST", "app/oss/upload", r -> {
            signedIn(r);
            return store(r, filePart(r.body()));
        });
        server.route("GET", "stand-in/files/{name}", r -> {
            byte[] data = files.get(r.path("name"));
            if (data == null) {
                throw new StandInServer.ApiError(404, "no such file");
            }
            return StandInServer.Raw.bytes(data, "image/png");
        });
        server.route("POST", "app/ai/create/stream-text", r -> stream(r, lastQuestion(r.json())));
        server.route("POST", "app/ai/create/stream-takeAPhotoAndAnswerTheQuestion",
                r -> stream(r, text(r.json(), "content", "")));

        server.route("POST", "app/ai/create/save-history", r -> {
            signedIn(r);
            JsonElement body = r.json();
            Map<String, Object> row = new HashMap<>();
            row.put("id", String.valueOf(ids.getAndIncrement()));
            row.put("type", Integer.parseInt(text(body, "type", "0")));
            row.put("userMassage", text(body, "userMessage", ""));
            // The app sends the answer row's text (what it streamed) as requestId; that is the answer kept.
            row.put("systemMassage", text(body, "requestId", ""));
            row.put("createTime", now());
            history.add(0, row);
            return null;
        });
        server.route("GET", "app/history/listByType", r -> {
            signedIn(r);
            String type = r.query("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : history) {
                if (type == null || type.equals(String.valueOf(row.get("type")))) {
                    rows.add(row);
                }
            }
            return page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 20));
        });
        server.route("DELETE", "app/history/delete/{id}", r -> {
            signedIn(r);
            history.removeIf(row -> r.path("id").equals(row.get("id")));
            return null;
        });
        server.route("POST", "app/history/report", r -> null);

        server.route("POST", "luckypod/aiPrinter/testImagePrint", r -> {
            signedIn(r);
            String prompt = String.valueOf(r.query("prompt"));
            byte[] png = TattooArea.png(prompt.hashCode(), 384, 384);
            String base64 = Base64.getEncoder().encodeToString(png);
            Map<String, Object> answer = new HashMap<>();
            answer.put("style", r.query("style"));
            answer.put("imageUrl", store(r, png));
            answer.put("imageDataBase64", base64);
            answer.put("printDataBase64", base64);
            Map<String, Object> row = new HashMap<>();
            row.put("id", ids.getAndIncrement());
            row.put("sn", r.query("sn"));
            row.put("printDataBase64", base64);
            row.put("createdTime", now());
            row.put("printType", "aiImage");
            row.put("translatedPrompt", prompt);
            row.put("style", r.query("style"));
            printHistory.add(0, row);
            return answer;
        });
        server.route("GET", "luckypod/aiPrinter/printHistory", r -> {
            signedIn(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : printHistory) {
                if (matches(row, "sn", r.query("sn"))) {
                    rows.add(row);
                }
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("rows", page(rows, r.queryInt("pageNum", 1), r.queryInt("pageSize", 20)));
            return answer;
        });
        server.route("DELETE", "luckypod/aiPrinter/batchDeletePrintHistory", r -> {
            signedIn(r);
            List<String> gone = List.of(String.valueOf(r.query("ids")).split(","));
            printHistory.removeIf(row -> gone.contains(String.valueOf(row.get("id"))));
            return "ok";
        });
    }

    /**
     * The answer as server-sent events: a one-line stand-in answer in markdown (a data line holds no
     * line break), cut only inside words because the app trims each data line, each piece flushed
     * on its own so the app reads it while it streams; the end of the body ends the answer. An
     * empty question is refused with HTTP 400 (the app's error path).
     */
    private StandInServer.Raw stream(Request r, String question) throws StandInServer.ApiError {
        signedIn(r);
        String answer = "**Answer:** you asked *" + question.trim().replaceAll("\\s+", " ") + "*; the stand-in's formula is $x^2$.";
        return exchange -> {
            if (question.trim().isEmpty()) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                int from = 0;
                for (int i = 1; i <= answer.length(); i++) {
                    boolean cut = i == answer.length() || (i - from >= 6
                            && !Character.isWhitespace(answer.charAt(i - 1)) && !Character.isWhitespace(answer.charAt(i)));
                    if (cut) {
                        out.write(("event:message\ndata:" + answer.substring(from, i) + "\n\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        from = i;
                    }
                }
            }
        };
    }

    /** The newest "user" turn of the chat history the app sends (messages: [{content, role}]). */
    private static String lastQuestion(JsonElement body) {
        String question = "";
        JsonElement messages = body != null && body.isJsonObject() ? body.getAsJsonObject().get("messages") : null;
        if (messages != null && messages.isJsonArray()) {
            for (JsonElement m : messages.getAsJsonArray()) {
                if ("user".equals(text(m, "role", ""))) {
                    question = text(m, "content", "");
                }
            }
        }
        return question;
    }

    /** Keeps a picture and answers the URL it is served at. */
    private String store(Request r, byte[] png) {
        String name = "ai" + ids.getAndIncrement() + ".png";
        files.put(name, png);
        return "http://" + r.header("Host") + "/stand-in/files/" + name;
    }

    /** The bytes of the first file part of a multipart body (the whole body if there is none). */
    static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=");
        if (name < 0) {
            return body;
        }
        int start = text.indexOf("\r\n\r\n", name) + 4;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The file name the first file part of a multipart body was sent under (null if there is none). */
    static String fileName(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=\"");
        if (name < 0) {
            return null;
        }
        name += "filename=\"".length();
        return new String(text.substring(name, text.indexOf('"', name)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private int count(Object notebookId) {
        int n = 0;
        for (Map<String, Object> m : mistakes.values()) {
            if (String.valueOf(notebookId).equals(String.valueOf(m.get("wrongTopicNotebookId")))) {
                n++;
            }
        }
        return n;
    }

    /** An empty filter, or "0" (the app's "all" in the mistake filters), matches every row. */
    private static boolean matches(Map<String, Object> row, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(String.valueOf(row.get(key)));
    }

    private static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())));
    }

    private static Map<String, Object> fields(JsonElement body) {
        Map<String, Object> m = new HashMap<>();
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return m;
    }

    private static String text(JsonElement body, String key, String def) {
        if (body == null || !body.isJsonObject()) {
            return def;
        }
        JsonObject o = body.getAsJsonObject();
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull()) {
            return def;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The names the list shows for a mistake's grade, mastery and source ids ("" for an unknown id). */
    @SuppressWarnings("unchecked")
    private static void labelNames(Map<String, Object> m) {
        Map<String, Object> labels = labels();
        m.put("gradeName", name(grades(), "gradeName", m.get("grade")));
        m.put("proficiencyLevel", name((List<Map<String, Object>>) labels.get("proficiency"), "proficiencyLevel", m.get("masteryExtent")));
        m.put("errorSource", name((List<Map<String, Object>>) labels.get("errorSource"), "errorSource", m.get("mistakeSource")));
    }

    private static Object name(List<Map<String, Object>> table, String key, Object id) {
        for (Map<String, Object> row : table) {
            if (row.get("id").equals(String.valueOf(id))) {
                return row.get(key);
            }
        }
        return "";
    }

    private static List<Map<String, Object>> grades() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = {"Grade 1", "Grade 2", "Grade 3", "Grade 4", "Grade 5", "Grade 6"};
        for (int i = 0; i < names.length; i++) {
            list.add(Map.of("id", String.valueOf(i + 1), "gradeName", names[i]));
        }
        return list;
    }

    private static Map<String, Object> labels() {
        Map<String, Object> m = new HashMap<>();
        m.put("errorSource", List.of(Map.of("id", "1", "errorSource", "Homework"),
                Map.of("id", "2", "errorSource", "Exam")));
        m.put("proficiency", List.of(Map.of("id", "1", "proficiencyLevel", "Not mastered"),
                Map.of("id", "2", "proficiencyLevel", "Mastered")));
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void signedIn(Request request) throws StandInServer.ApiError {
        if (request.token() == null) {
            throw new StandInServer.ApiError(401, "not signed in");
        }
    }
}
