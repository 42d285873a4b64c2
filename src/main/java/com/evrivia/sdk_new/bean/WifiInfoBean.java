package com.evrivia.sdk_new.bean;

import java.util.List;

/**
 * Holds a list of WiFi network names, kept as the given list reference and null until set.
 */
public class WifiInfoBean {
    // wifi名称列表
    private List<String> SSID;

    public List<String> getSSID() {
        return SSID;
    }

    public void setSSID(List<String> SSID) {
        this.SSID = SSID;
    }
}
