/*
 * Holds three settings: an int enable and two doubles, default_printer_distance and distance. All
 * read 0 until set, and none is checked for range.
 */
package com.dorvivia.api.bean;

public class AutoConnectPrinterConfig {

    /**
     * An int rather than a boolean, so any integer may be stored.
     */
    private int enable;
    private double default_printer_distance;
    private double distance;

    public double getDefault_printer_distance() {
        return default_printer_distance;
    }

    public double getDistance() {
        return distance;
    }

    public int getEnable() {
        return enable;
    }

    public void setDefault_printer_distance(double default_printer_distance) {
        this.default_printer_distance = default_printer_distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
