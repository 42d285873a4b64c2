package app.device.callbacks;

/** The printer's Bluetooth name as the screens show it. */
public final class DeviceNameFormatter {
    private DeviceNameFormatter() {}

    /** A missing name shows as empty; a name keeps its model prefix and serial suffix. */
    public static String format(String name) {
        return name == null ? "" : name.trim();
    }
}
