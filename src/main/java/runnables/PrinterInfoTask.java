package runnables;

import app.evmevel.TaskRunnable;
import app.permission.PrinterManager;

import com.pelvelix.newprint.home.HomeActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs off the main thread after a printer connects: waits (at most 5 s) for the serial number,
 * firmware version and model queries HomeActivity started, then asks the server on the main
 * thread whether newer firmware exists (TaskRunnable type 5). An answer that has not arrived is
 * sent as null.
 */
public final class PrinterInfoTask implements Runnable {
    public final HomeActivity activity;
    public final int kind;
    public final CountDownLatch latch;
    /** Filled by the queries: serial number at 0, firmware version at 1, model at 2. */
    public final Object[] printerInfo;

    public PrinterInfoTask(HomeActivity activity, int kind, CountDownLatch latch, Object[] printerInfo) {
        this.activity = activity;
        this.kind = kind;
        this.latch = latch;
        this.printerInfo = printerInfo;
    }

    @Override
    public void run() {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        String bluetoothName = PrinterManager.getInstance().connectInfo.name;
        // TaskRunnable type 5 hands arg2..arg5 to getFirmware as name, sn, model, version.
        activity.runOnUiThread(new TaskRunnable(activity, bluetoothName, printerInfo[0], printerInfo[2], printerInfo[1], 5));
    }
}
