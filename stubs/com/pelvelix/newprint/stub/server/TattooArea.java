package com.pelvelix.newprint.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's server: the tattoo, mini-tattoo and water-printer template lists
 * (printing/tattoo, printing/tattoomini, printing/waterprinter) and the AI image endpoints
 * (app/ai/create/dashscope/*, app/ai/create/draw with its textToImageResult poll, ai-draw-style).
 * AI generation is a plain stand-in: each answer is a PNG drawn from the request body (a pattern
 * seeded by its text), served by a small image host of this area, so the app can show and download
 * it like a remote picture. The AI endpoints want a signed-in user (a bearer token) and charge
 * each picture to the account's credits (RechargeArea: the day's free uses, then stars).
 */
public final class TattooArea implements StandInServer.Area {

    /** Template groups by list: tattoo, tattoomini, waterprinter. */
    final Map<String, List<Map<String, Object>>> templates = new ConcurrentHashMap<>();
    /** Generated pictures by file name. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** draw tasks: task id to result url. */
    final Map<String, String> drawTasks = new ConcurrentHashMap<>();
    final List<Map<String, Object>> drawStyles = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private HttpServer imageHost;

    TattooArea() {
        String[] lists = {"tattoo", "tattoomini", "waterprinter"};
        for (String list : lists) {
            List<Map<String, Object>> groups = new CopyOnWriteArrayList<>();
            groups.add(group(list + " classics", list + " rose", list + " anchor"));
            templates.put(list, groups);
        }
        drawStyles.add(style("Line art", "line_art"));
        drawStyles.add(style("Old school", "old_school"));
        drawStyles.add(style("Watercolour", "watercolor"));
    }

    private static Map<String, Object> style(String label, String value) {
        Map<String, Object> s = new HashMap<>();
        s.put("label", label);
        s.put("value", value);
        return s;
    }

    private Map<String, Object> group(String name, String... templateNames) {
        Map<String, Object> g = new HashMap<>();
        g.put("id", ids.getAndIncrement());
        g.put("name", name);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String t : templateNames) {
            Map<String, Object> template = new HashMap<>();
            template.put("id", ids.getAndIncrement());
            template.put("name", t);
            String url = picture(t, 200, 200);
            Map<String, Object> media = new HashMap<>();
            media.put("cover", url);
            media.put("min_cover", url);
            media.put("files", url);
            media.put("imageWidth", 200);
            media.put("imageHeight", 200);
            template.put("media", media);
            labels.add(template);
        }
        g.put("paperlabel", labels);
        return g;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "printing/tattoo", request -> templates.get("tattoo"));
        server.route("GET", "printing/tattoomini", request -> templates.get("tattoomini"));
        server.route("GET", "printing/waterprinter", request -> templates.get("waterprinter"));
        server.route("GET", "app/ai/create/ai-draw-style", request -> drawStyles);
        server.route("POST", "app/ai/create/dashscope/{kind}", request -> {
            charge(request, FEATURES.getOrDefault(request.path("kind"), "text_to_image"));
            Map<String, Object> result = new HashMap<>();
            result.put("image", picture(request.path("kind") + body(request), 512, 512));
            result.put("status_code", 200);
            return result;
        });
        server.route("POST", "app/ai/create/draw", request -> {
            charge(request, "doodle");
            String taskId = "task-" + ids.getAndIncrement();
            drawTasks.put(taskId, picture("draw" + body(request), 512, 512));
            Map<String, Object> result = new HashMap<>();
            result.put("taskId", taskId);
            result.put("status", "PENDING");
            Map<String, Object> output = new HashMap<>();
            output.put("task_id", taskId);
            output.put("task_status", "PENDING");
            result.put("output", output);
            return result;
        });
        server.route("GET", "app/ai/create/textToImageResult", request -> {
            String taskId = request.query("taskId");
            String url = taskId == null ? null : drawTasks.get(taskId);
            Map<String, Object> output = new HashMap<>();
            output.put("task_id", taskId);
            List<Map<String, Object>> results = new ArrayList<>();
            if (url != null) {
                Map<String, Object> r = new HashMap<>();
                r.put("url", url);
                results.add(r);
            }
            output.put("task_status", url != null ? "SUCCEEDED" : "UNKNOWN");
            output.put("results", results);
            Map<String, Object> result = new HashMap<>();
            result.put("taskId", taskId);
            result.put("status", output.get("task_status"));
            result.put("output", output);
            return result;
        });
    }

    /** The credit feature each AI endpoint uses. */
    private static final Map<String, String> FEATURES = Map.of(
            "wan27-image-edit", "cutout", "qwen-text-to-image", "text_to_image",
            "wanx-doodle", "line_art", "qwen-sketch-to-image", "sketch_to_image");

    /** A signed-in user pays a picture: from the day's free uses, else from the stars. */
    private static void charge(Request request, String feature) throws StandInServer.ApiError {
        String token = request.token();
        if (token == null || token.isEmpty()) {
            throw new StandInServer.ApiError(401, "please sign in");
        }
        StandInServer.RECHARGE.chargeAi(StandInServer.ACCOUNTS.account(request).id, feature);
    }

    private static String body(Request request) {
        byte[] body = request.body();
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    /** Draws a picture seeded by text, stores it on the image host and returns its URL. */
    synchronized String picture(String seed, int width, int height) {
        String name = "img" + ids.getAndIncrement() + ".png";
        images.put(name, png(seed.hashCode(), width, height));
        return imageHostUrl() + name;
    }

    private synchronized String imageHostUrl() {
        if (imageHost == null) {
            try {
                imageHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("image host cannot listen", e);
            }
            imageHost.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                byte[] png = images.get(path.substring(path.lastIndexOf('/') + 1));
                if (png == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            });
            imageHost.start();
        }
        return "http://127.0.0.1:" + imageHost.getAddress().getPort() + "/ai/";
    }

    /** Black rings and rays on white, their spacing and count taken from the seed. */
    static byte[] png(int seed, int width, int height) {
        int rings = 6 + Math.floorMod(seed, 10);
        int rays = 3 + Math.floorMod(seed >> 8, 9);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double cx = width / 2.0, cy = height / 2.0, max = Math.min(cx, cy);
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                double dx = x - cx, dy = y - cy;
                double r = Math.sqrt(dx * dx + dy * dy) / max;
                double a = (Math.atan2(dy, dx) / (2 * Math.PI) + 1) * rays;
                boolean ink = r < 1 && (((int) (r * rings * 2)) % 2 == 0 || (a - Math.floor(a)) < 0.08);
                int v = ink ? 0 : 255;
                raw.write(v);
                raw.write(v);
                raw.write(v);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
