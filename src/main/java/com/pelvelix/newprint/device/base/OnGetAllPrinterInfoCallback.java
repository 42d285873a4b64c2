/*
 * Receives printer details one field per method, with separate start and finish hooks; battery
 * level arrives as a String, density and speed as ints.
 */
package com.pelvelix.newprint.device.base;

public interface OnGetAllPrinterInfoCallback {

    void onStart();

    void onShutTime(int shutTime);

    void onVersion(String version);

    void onSn(String sn);

    void onModel(String model);

    void onBattery(String level);

    void onDensity(int density);

    void onSpeed(int speed);

    void onMac(String mac);

    void onName(String name);

    void onFinish();
}
