package printer.bluetooth;

import android.util.Log;

import com.evrivia.sdk_new.callback.ILogFilter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log sink for the bluetooth package. When {@code BtConfig.debugEnabled} is
 * set, messages go to {@code Log.d} and, if a filter is registered, are also
 * passed to it with a "MM-dd HH:mm:ss :: " prefix. Lazy singleton.
 */
public final class BtLogger {

    public static volatile BtLogger instance;
    public ILogFilter filter;

    public static BtLogger getInstance() {
        // Double-checked locking; the volatile field means other threads only see a fully built
        // logger.
        if (instance == null) {
            synchronized (BtLogger.class) {
                if (instance == null) {
                    instance = new BtLogger();
                }
            }
        }
        return instance;
    }

    public static void log(String message) {
        BtLogger logger = getInstance();
        if (!BtConfig.debugEnabled) return;
        // A null message is logged as an empty line.
        if (message == null) {
            message = "";
        }
        Log.d("BtClient", message);
        if (logger.filter != null) {
            // The timestamp prefix is built only when a filter is registered.
            String line = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()) + " :: " + message;
            logger.filter.onLog(line);
        }
    }
}
