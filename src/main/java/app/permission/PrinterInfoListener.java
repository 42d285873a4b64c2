/*
 * Receives the printer fields that PrinterInfoCallbackAdapter forwards. Density and speed arrive
 * as default indexes, not as the values read from the printer.
 */
package app.permission;

/** Receives printer info fields. */
public interface PrinterInfoListener {
    void onBattery(String batteryLevel);

    void onDensity(int density);

    void onFinish();

    void onModel(String model);

    void onShutTime(int timeoutSeconds);

    void onSn(String sn);

    void onSpeed(int speed);

    void onVersion(String version);
}
