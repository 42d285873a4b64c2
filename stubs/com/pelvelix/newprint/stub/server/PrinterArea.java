package com.pelvelix.newprint.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server: the printer models the app knows (printing/printer_model_list,
 * printer_model_info by Bluetooth name, printing/v1/machine by category) and the firmware released
 * for them (public/firmware, the file under stand-in/firmware).
 */
public final class PrinterArea implements StandInServer.Area {

    final List<Map<String, Object>> models = new CopyOnWriteArrayList<>();
    /** Bluetooth name prefix -> the newest firmware released for it (version, notes, image). */
    final Map<String, Object[]> firmware = new ConcurrentHashMap<>();

    /** Releases a firmware image for the printers whose Bluetooth name starts with prefix. */
    public void release(String bluetoothPrefix, String version, String notes, byte[] image) {
        firmware.put(bluetoothPrefix, new Object[]{version, notes, image});
    }

    PrinterArea() {
        // One model of each main category: roll, A4, label, tattoo, each with the paper it takes
        // (types and sizes in mm, as the print and editor screens read them).
        Map<String, Object> roll = Map.of("supportPaperTypes", List.of("roll"), "paperWidthSize", "48");
        addModel(1, "P1", 1, "P1", roll);
        addModel(2, "A4", 2, "A4", Map.of("supportPaperTypes", List.of("a4_single"), "a4PageSize", "210*297"));
        addModel(3, "L1", 5, "L1", Map.of("supportPaperTypes", List.of("normal_label"), "labelPaperSize", "50*30,40*30"));
        addModel(4, "T1", 4, "T1", Map.of("supportPaperTypes", List.of("tattoo"), "tattooPaperSize", "210*297",
                "tattooCanvasSize", "210*297"));
        // the stand-in printer (stubs/printer/standin) names itself T210_xxxx
        addModel(5, "T210", 1, "T210_", roll);
        // and one of each other category a home handles: half-inch label, sheet label, A4 and
        // tattoo (A49), AI Wi-Fi (AI50), and the water printer, whose home goes by its paper type
        addModel(6, "Y12", 3, "Y12_", Map.of("supportPaperTypes", List.of("normal_label"), "labelPaperSize", "30*12"));
        addModel(7, "D400", 6, "D400_", Map.of("supportPaperTypes", List.of("normal_label"), "labelPaperSize", "100*150"));
        addModel(8, "A49", 7, "APA49_", Map.of("supportPaperTypes", List.of("a4_single", "tattoo"), "a4PageSize", "210*297",
                "tattooPaperSize", "210*297", "tattooCanvasSize", "210*297"));
        // no SDK model bears the AI50's name: the app drives it as a custom printer, whose name
        // prefix and paper width come from a model marked customPrinter (applyCustomProperties)
        Map<String, Object> ai50 = addModel(9, "AI50", 8, "AI50_", roll);
        ai50.put("customPrinter", 1);
        ai50.put("property", Map.of("paperWidthSize", List.of(48)));
        addModel(10, "C50", 1, "LPC50_", Map.of("supportPaperTypes", List.of("water_printer"), "paperWidthSize", "48"))
                .put("menuConfig", Map.of("support_change_paper_type", true, "default_paper_type", "water_printer"));
    }

    Map<String, Object> addModel(int id, String name, int category, String bluetoothPrefix, Map<String, Object> paperConfig) {
        Map<String, Object> model = new HashMap<>();
        model.put("id", id);
        model.put("name", name);
        model.put("model", name);
        model.put("printerCategorys", category);
        model.put("status", 0);
        model.put("bluetoothList", List.of(bluetoothPrefix));
        model.put("types", new ArrayList<>());
        model.put("paperConfig", paperConfig);
        models.add(model);
        return model;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "printing/printer_model_list", request -> models);
        server.route("GET", "printing/printer_model_info", request -> {
            String name = request.query("bluetoothName");
            for (Map<String, Object> model : models) {
                for (Object prefix : (List<?>) model.get("bluetoothList")) {
                    if (name != null && name.startsWith(String.valueOf(prefix))) {
                        return model;
                    }
                }
            }
            throw new StandInServer.ApiError(404, "unknown printer " + name);
        });
        // The newest release for the printer's name; no release answers no data (it is up to date).
        server.route("GET", "public/firmware", request -> {
            String name = request.query("bluetooth_name");
            for (Map.Entry<String, Object[]> release : firmware.entrySet()) {
                if (name != null && name.startsWith(release.getKey())) {
                    Object[] r = release.getValue();
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("version", r[0]);
                    answer.put("lang_content", r[1]);
                    answer.put("media", Map.of("files", "http://" + request.header("Host")
                            + "/stand-in/firmware/" + release.getKey() + r[0] + ".bin"));
                    return answer;
                }
            }
            return null;
        });
        server.route("GET", "stand-in/firmware/{file}", request -> {
            String file = request.path("file");
            for (Map.Entry<String, Object[]> release : firmware.entrySet()) {
                if (file.equals(release.getKey() + release.getValue()[0] + ".bin")) {
                    byte[] image = (byte[]) release.getValue()[2];
                    return StandInServer.Raw.bytes(image, "application/octet-stream");
                }
            }
            throw new StandInServer.ApiError(404, "no firmware " + file);
        });
        server.route("GET", "printing/v1/machine", request -> {
            String category = request.query("printerCategorys");
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> model : models) {
                if (category == null || category.equals(String.valueOf(model.get("printerCategorys")))) {
                    result.add(model);
                }
            }
            return result;
        });
    }
}
