package app.device.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.callback.CallbackAdapter;
import app.permission.PrinterManager;

import com.evrivia.sdk_new.device.PrinterHelper;

/**
 * Keeps a home screen's printer card current while that screen shows a connected printer: reads
 * the battery level at once and then every 30 s, and hands it to batteryListener (through
 * CallbackAdapter kind 8, which also logs failures here).
 */
public final class PrinterConnector {
    private static final String TAG = "PrinterConnector";
    private static final long BATTERY_INTERVAL_MS = 30_000L;

    public final Object owner;
    public BatteryProgressListener batteryListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable batteryTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (PrinterManager.getInstance().isConnected()) {
                PrinterHelper.getInstance().getBatteryLuck(new CallbackAdapter(PrinterConnector.this, 8));
            }
            handler.postDelayed(this, BATTERY_INTERVAL_MS);
        }
    };

    public PrinterConnector(Object owner) {
        this.owner = owner;
    }

    /** Starts the battery reads; a second start while running changes nothing. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(batteryTask);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(batteryTask);
    }

    public void connect() {
        start();
    }

    public void disconnect() {
        stop();
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
