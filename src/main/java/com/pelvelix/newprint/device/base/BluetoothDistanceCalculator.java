package com.pelvelix.newprint.device.base;

public class BluetoothDistanceCalculator {
    private static final double A = -60; // RSSI at 1 meter
    private static final double N = 2.7; // signal attenuation factor

    public static double calculateDistance(int rssi) {
        // Log-distance model: rssi -60 gives 1 m, and rssi -87 gives 10 m.
        return Math.pow(10, (A - rssi) / (10 * N));
    }
}
