package com.evrivia.sdk_new.bean;

/**
 * Holds the result of picking a WiFi network: its name, its signal strength and whether it
 * connected.
 */
public class WifiResultBean {
    //wifi信号强度
    private String RSSI;
    //选中的wifi名称
    private String SSID;
    //是否连接上wifi
    private String STA;

    public String getRSSI() {
        return RSSI;
    }

    public String getSSID() {
        return SSID;
    }

    /**
     * The connection state is text rather than a boolean, so callers must compare the string
     * themselves and handle null.
     */
    public String getSTA() {
        return STA;
    }

    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setSTA(String STA) {
        this.STA = STA;
    }
}
