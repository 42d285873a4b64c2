package app.device.callbacks;

import com.evrivia.sdk_new.device.PrinterHelper;

import printer.bluetooth.BtLogger;
import printer.bluetooth.CountDownResultCallback;
import printer.bluetooth.PrinterInfo;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The connected printer's heartbeat (every 30 s, PrinterHelper$1): it asks SN, version and model
 * again and checks that the model the firmware reports is one the SDK drives. A printer that
 * answers with a model no known printer has (a clone under a known Bluetooth name) is forbidden:
 * the listener is told once (the app warns and disconnects). Unanswered checks are only counted,
 * since a busy printer may skip a beat.
 */
public final class ForbiddenCheckTask extends TimerTask {

    public final PrinterInfo info;
    public final int kind;

    public ForbiddenCheckTask(PrinterInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        PrinterHelper helper = PrinterHelper.getInstance();
        if (!helper.isConnectedLuck()) {
            cancel();
            return;
        }
        CountDownLatch latch = new CountDownLatch(3);
        helper.printerSNLuck(new CountDownResultCallback(info, latch, 0));
        helper.printerVersionLuck(new CountDownResultCallback(info, latch, 1));
        helper.printerModelLuck(new CountDownResultCallback(info, latch, 2));
        try {
            if (!latch.await(10, TimeUnit.SECONDS) || info.model == null || info.model.isEmpty()) {
                info.retryCount++;
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        info.retryCount = 0;
        if (!helper.isAvailableLocalDevice(info.model)) {
            BtLogger.log("forbidden device, model " + info.model);
            cancel();
            if (info.device != null) {
                info.device.onDeviceForbidden();
            }
            return;
        }
        info.connected = true;
    }
}
