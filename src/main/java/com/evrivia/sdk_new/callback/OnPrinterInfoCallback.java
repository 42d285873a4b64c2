package com.evrivia.sdk_new.callback;

/** Answers of the printer information queries, then onFinish once all answered or timed out. */
public interface OnPrinterInfoCallback {
    default void onStart() {}

    default void onVersion(String ver) {}

    default void onSn(String sn) {}

    default void onMac(String mac) {}

    default void onName(String name) {}

    default void onModel(String model) {}

    default void onBattery(String battery) {}

    default void onShutTime(int shutTime) {}

    default void onDensity(int density) {}

    default void onFinish() {}
}
