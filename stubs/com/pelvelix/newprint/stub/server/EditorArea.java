package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Stand-in for the app's server: the label editor's area. Each signed-in user's cloud documents
 * (printing/cloud_doucument list, detail, add, edit, copy, delete) and folders (printing/folder
 * list, add, rename, delete, sort), kept per account while the server runs; the published lists
 * the editor, template and material screens read (public/template, template_list, material,
 * v1/material_list, printing/paper, printing/pdf, printing/sticker), which a run or a test fills
 * through the public lists here; and the uploads, served back under stand-in/uploads/: the
 * editor's pictures (common/upload/file_qiniu) and the documents to print turned into PDFs
 * (common/upload/document_to_pdf, by LibreOffice for any kind but a PDF).
 */
public final class EditorArea implements StandInServer.Area {

    private final AccountArea accounts;
    private final AtomicInteger ids = new AtomicInteger(1);
    /** Cloud documents and folders by account id, in the order they were added (or sorted). */
    public final Map<Long, List<JsonObject>> documents = new ConcurrentHashMap<>();
    final Map<Long, List<JsonObject>> folders = new ConcurrentHashMap<>();
    /** Published lists: template categories by type, templates by category id, and the rest by type. */
    public final Map<Integer, List<Map<String, Object>>> templateCategories = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> templates = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> materialLabels = new CopyOnWriteArrayList<>();
    public final Map<Integer, List<Map<String, Object>>> materials = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> papers = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> pdfs = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> stickers = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    EditorArea(AccountArea accounts) {
        this.accounts = accounts;
    }

    private List<JsonObject> of(Map<Long, List<JsonObject>> store, Request request) throws StandInServer.ApiError {
        return store.computeIfAbsent(accounts.account(request).id, k -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, String id) throws StandInServer.ApiError {
        for (JsonObject item : list) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        throw new StandInServer.ApiError(404, "no such item: " + id);
    }

    private static <T> List<T> listOf(Map<Integer, List<T>> map, int key) {
        List<T> list = map.get(key);
        return list == null ? new ArrayList<>() : list;
    }

    /** One page of a list, page counted from 1 (no page asked: the whole list). */
    private static <T> List<T> page(List<T> list, Request request) {
        int page = request.queryInt("page", 0);
        int perPage = request.queryInt("per_page", 0);
        if (page <= 0 || perPage <= 0) {
            return list;
        }
        int from = Math.min((page - 1) * perPage, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + perPage, list.size())));
    }

    /** Copies the fields a document's body carries (scene, name, folder_id) onto it. */
    private static void apply(JsonObject document, JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            return;
        }
        for (String key : new String[]{"scene", "name", "folder_id"}) {
            JsonElement value = body.getAsJsonObject().get(key);
            if (value != null && !value.isJsonNull()) {
                document.add(key, value);
            }
        }
        document.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    private JsonObject newDocument() {
        JsonObject document = new JsonObject();
        document.addProperty("id", ids.getAndIncrement());
        document.addProperty("folder_id", 0);
        document.addProperty("create_time", System.currentTimeMillis() / 1000);
        return document;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "printing/cloud_doucument", request -> {
            String name = request.query("name");
            String folder = request.query("folder_id");
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject document : of(documents, request)) {
                if (folder != null && !folder.equals(document.get("folder_id").getAsString())) {
                    continue;
                }
                if (name != null && !(document.has("name") && document.get("name").getAsString().contains(name))) {
                    continue;
                }
                result.add(document);
            }
            return page(result, request);
        });
        server.route("GET", "printing/cloud_doucument/{id}", request -> find(of(documents, request), request.path("id")));
        server.route("POST", "printing/cloud_doucument", request -> {
            JsonObject document = newDocument();
            apply(document, request.json());
            of(documents, request).add(document);
            return document;
        });
        server.route("PUT", "printing/cloud_doucument/{id}", request -> {
            apply(find(of(documents, request), request.path("id")), request.json());
            return null;
        });
        server.route("DELETE", "printing/cloud_doucument/{id}", request -> {
            List<JsonObject> list = of(documents, request);
            list.remove(find(list, request.path("id")));
            return null;
        });
        server.route("POST", "printing/cloud_doucument_copy", request -> {
            List<JsonObject> list = of(documents, request);
            JsonObject copy = find(list, request.query("cloud_doucument_id")).deepCopy();
            JsonObject fresh = newDocument();
            copy.add("id", fresh.get("id"));
            copy.add("create_time", fresh.get("create_time"));
            if (request.query("name") != null) {
                copy.addProperty("name", request.query("name"));
            }
            list.add(copy);
            return null;
        });

        server.route("GET", "printing/folder", request -> of(folders, request));
        server.route("POST", "printing/folder", request -> {
            JsonObject folder = new JsonObject();
            folder.addProperty("id", ids.getAndIncrement());
            JsonElement body = request.json();
            JsonElement name = body != null && body.isJsonObject() ? body.getAsJsonObject().get("name") : null;
            folder.addProperty("name", name == null || name.isJsonNull() ? "" : name.getAsString());
            of(folders, request).add(folder);
            return null;
        });
        server.route("PUT", "printing/folder/{id}", request -> {
            // The new name comes as a form field.
            String name = form(request).get("name");
            find(of(folders, request), request.path("id")).addProperty("name", name == null ? "" : name);
            return null;
        });
        server.route("DELETE", "printing/folder/{id}", request -> {
            List<JsonObject> list = of(folders, request);
            list.remove(find(list, request.path("id")));
            // The folder's documents go back to the top level.
            for (JsonObject document : of(documents, request)) {
                if (document.get("folder_id").getAsString().equals(request.path("id"))) {
                    document.addProperty("folder_id", 0);
                }
            }
            return null;
        });
        server.route("POST", "printing/folder/sort", request -> {
            List<JsonObject> list = of(folders, request);
            List<JsonObject> sorted = new ArrayList<>();
            String ids = request.query("ids");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    sorted.add(find(list, id.trim()));
                }
            }
            // Folders the order leaves out keep their place after the sorted ones.
            for (JsonObject folder : list) {
                if (!sorted.contains(folder)) {
                    sorted.add(folder);
                }
            }
            list.clear();
            list.addAll(sorted);
            return null;
        });

        server.route("GET", "public/template", request -> listOf(templateCategories, request.queryInt("type", 0)));
        server.route("GET", "public/template_list", request -> {
            int category = request.queryInt("template_id", -1);
            String name = request.query("name");
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<Integer, List<Map<String, Object>>> entry : templates.entrySet()) {
                for (Map<String, Object> template : entry.getValue()) {
                    if (category >= 0 && entry.getKey() != category) {
                        continue;
                    }
                    if (name != null && !String.valueOf(template.get("name")).contains(name)) {
                        continue;
                    }
                    result.add(template);
                }
            }
            return page(result, request);
        });
        server.route("GET", "public/material", request -> materialLabels);
        server.route("GET", "public/v1/material_list",
                request -> page(listOf(materials, request.queryInt("materialId", 0)), request));
        server.route("GET", "printing/paper", request -> listOf(papers, request.queryInt("type", 0)));
        server.route("GET", "printing/pdf", request -> listOf(pdfs, request.queryInt("type", 0)));
        server.route("GET", "printing/sticker", request -> listOf(stickers, request.queryInt("type", 0)));

        server.route("POST", "common/upload/file_qiniu", request -> {
            String name = "upload" + ids.getAndIncrement() + ".png";
            uploads.put(name, AiArea.filePart(request.body()));
            Map<String, Object> answer = new HashMap<>();
            answer.put("url", "http://" + request.header("Host") + "/stand-in/uploads/" + name);
            answer.put("file", name);
            return answer;
        });
        // A PDF is kept as it came; any other file LibreOffice turns into one (toPdf), and one it
        // can't convert gets an error answer.
        server.route("POST", "common/upload/document_to_pdf", request -> {
            byte[] file = AiArea.filePart(request.body());
            if (!new String(file, 0, Math.min(5, file.length), java.nio.charset.StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                file = toPdf(AiArea.fileName(request.body()), file);
            }
            String name = "document" + ids.getAndIncrement() + ".pdf";
            uploads.put(name, file);
            Map<String, Object> answer = new HashMap<>();
            answer.put("url", "http://" + request.header("Host") + "/stand-in/uploads/" + name);
            answer.put("name", name);
            return answer;
        });
        server.route("GET", "stand-in/uploads/{name}", request -> {
            byte[] data = uploads.get(request.path("name"));
            if (data == null) {
                throw new StandInServer.ApiError(404, "no such file");
            }
            return StandInServer.Raw.bytes(data, "application/octet-stream");
        });
    }

    /**
     * The file as a PDF, by LibreOffice's soffice (Debian's libreoffice-*-nogui), from a temp folder
     * where it stands under the name it was uploaded with (its extension tells soffice the kind),
     * with a profile of its own there so that parallel runs don't share one.
     */
    private static byte[] toPdf(String name, byte[] file) throws StandInServer.ApiError {
        Path dir = null;
        try {
            dir = Files.createTempDirectory("document_to_pdf");
            Path source = dir.resolve(new File(name == null ? "document" : name).getName());
            Files.write(source, file);
            Process soffice = new ProcessBuilder("soffice", "-env:UserInstallation=" + dir.resolve("profile").toUri(),
                    "--headless", "--convert-to", "pdf", "--outdir", dir.toString(), source.toString())
                    .redirectErrorStream(true).redirectOutput(dir.resolve("soffice.log").toFile()).start();
            // within the app's 60 s read timeout, so that a stuck conversion still gets its answer
            if (!soffice.waitFor(50, TimeUnit.SECONDS)) {
                soffice.destroyForcibly();
            }
            String base = source.getFileName().toString();
            Path pdf = dir.resolve((base.contains(".") ? base.substring(0, base.lastIndexOf('.')) : base) + ".pdf");
            if (!Files.exists(pdf)) {
                throw new StandInServer.ApiError(415, "this file could not be converted to PDF");
            }
            return Files.readAllBytes(pdf);
        } catch (IOException | InterruptedException e) {
            throw new StandInServer.ApiError(500, "conversion to PDF failed: " + e.getMessage());
        } finally {
            if (dir != null) {
                try (Stream<Path> files = Files.walk(dir)) {
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                } catch (IOException ignored) {
                    // a temp folder left behind harms nothing
                }
            }
        }
    }

    /** The fields of a form-encoded body. */
    private static Map<String, String> form(Request request) {
        Map<String, String> fields = new HashMap<>();
        String body = new String(request.body(), java.nio.charset.StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
