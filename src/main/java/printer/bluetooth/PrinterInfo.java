package printer.bluetooth;

import com.evrivia.sdk_new.callback.DeviceForbiddenListener;

import java.util.Timer;

/**
 * Holds the current printer's identity (sn, version and model are filled in
 * by {@link CountDownResultCallback}) and connection state.
 */
public final class PrinterInfo {
    public Timer heartbeatTimer;
    public DeviceForbiddenListener device;
    public String sn;
    public String version;
    public String model;
    public boolean connected;
    /**
     * Zero on a new instance; this class neither increments nor resets it.
     */
    public int retryCount;
}
