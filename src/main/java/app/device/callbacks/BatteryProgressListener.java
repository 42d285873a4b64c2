package app.device.callbacks;

/**
 * Receives the printer's battery level (percent) read by PrinterConnector.
 */
public interface BatteryProgressListener {
    void onBatteryProgress(int progress);
}
