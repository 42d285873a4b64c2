package printer.bluetooth;

/**
 * Static flags of the bluetooth package. {@code debugEnabled} gates the
 * output of {@link BtLogger#log}.
 */
public abstract class BtConfig {
    public static boolean enabled;
    public static boolean debugEnabled;
    /**
     * Shared by the whole package; null until something assigns it.
     */
    public static String sn;
}
