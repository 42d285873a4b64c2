package app.permission;

/** State of the auto-connect retry loop driven by {@link ControllerHandler}. */
public final class AutoConnectState {

    /**
     * Retry interval in milliseconds, the same as the 5000 ms delay in ControllerHandler.
     */
    public static final int RETRY_PERIOD = 5000;

    public static final String TAG = "AutoConnectController";

    public boolean connectEnabled;
    public boolean disabled;
    public ControllerHandler handler;
}
