package com.pelvelix.newprint.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server: app configuration (public/appConfig/{key}, each key a JSON
 * object the server keeps and can change) and the app version check (public/version).
 */
public final class ConfigArea implements StandInServer.Area {

    /** Config objects by key; put() replaces one while the server runs. */
    final Map<String, JsonElement> configs = new ConcurrentHashMap<>();

    /** The newest app version the server offers. */
    volatile int latestVersionNum = 707;
    volatile String latestVersion = "2.7.24";

    ConfigArea() {
        put("auto_connect_printer_config", "{\"enable\":1,\"default_printer_distance\":1.0,\"distance\":1.0}");
        put("printer_overheat", "{\"print_count\":20,\"duration\":600,\"wait_time\":60,\"sn_range_list\":[]}");
        put("uploadConfig", "{\"pdf\":52428800,\"ppt\":52428800,\"txt\":52428800,\"word\":52428800,\"excel\":52428800,\"hwp\":52428800}");
        put("animeMaxSize", "{\"max_size\":1024}");
        put("ai_menu_config", "{\"bluetooth_list\":[]}");
        put("a4_text_to_image_menu_config", "{\"bluetooth_list\":[]}");
        put("ai_text_to_image_proportion", "{\"list\":[{\"code\":\"1:1\",\"value\":\"1:1\"},{\"code\":\"3:4\",\"value\":\"3:4\"}]}");
        String styles = "{\"list\":[{\"label\":\"Line art\",\"path\":\"\",\"promptPrefix\":\"line art\",\"tag\":\"line\"}]}";
        put("ai_text_to_image_style", styles);
        put("ai_text_to_image_style_ai", styles);
        put("ai_text_to_image_style_a4", styles);
        put("ai_text_to_image_style_two_inches", styles);
        put("paper_legend_config", "{\"paperLegendConfig\":[],\"specialDevicePapers\":[]}");
        put("d80_print_tattoo_config", "{}");
    }

    void put(String key, String json) {
        configs.put(key, JsonParser.parseString(json));
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "public/appConfig/{key}", request -> {
            JsonElement config = configs.get(request.path("key"));
            if (config == null) {
                throw new StandInServer.ApiError(404, "no config " + request.path("key"));
            }
            return config;
        });
        server.route("GET", "public/version", request -> {
            Map<String, Object> info = new java.util.HashMap<>();
            info.put("version", latestVersion);
            info.put("versionNum", latestVersionNum);
            info.put("isForceUpdate", 0);
            info.put("content", "");
            info.put("info", "");
            info.put("url", "");
            return info;
        });
    }
}
