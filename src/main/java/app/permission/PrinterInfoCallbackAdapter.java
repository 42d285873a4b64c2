package app.permission;

import app.codec.PrintUtils;

import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.PrinterHelper;

import java.util.List;

/**
 * Forwards the printer info reported by the SDK to a
 * {@link PrinterInfoListener}, storing sn and version on
 * {@link PrinterManager#connectInfo}. When the reported density or speed
 * differs from the default, the default is written back to the printer.
 */
public final class PrinterInfoCallbackAdapter implements ResultCallback,
        OnPrinterInfoCallback {
    public final PrinterManager controller;
    public final PrinterInfoListener listener;

    public PrinterInfoCallbackAdapter(PrinterManager controller, PrinterInfoListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Passed on unchanged; only density, speed, sn and version get extra handling.
     */
    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onBattery(String value) {
        listener.onBattery(value);
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onDensity(int value) {
        // The listener always gets the default index, not the reported density; a mismatch also
        // writes the default back to the printer.
        int defaultDensityIndex = PrintUtils.getDefaultDensityIndex();
        List<Integer> densityList = PrinterHelper.getInstance().getDensityList();
        // index of the reported density, or the middle entry if it is not listed
        int index = densityList.size() / 2;
        // With list [1, 2, 3] and a reported 5, the index stays 1; an empty list gives 0.
        for (int i = 0; i < densityList.size(); i++) {
            // Comparing Integer with int unboxes, so values compare numerically; a null entry
            // throws.
            if (densityList.get(i) == value) {
                index = i;
                break;
            }
        }
        if (index != defaultDensityIndex) {
            PrinterManager.setDensity(defaultDensityIndex, null);
        }
        listener.onDensity(defaultDensityIndex);
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public void onFail() {
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onFinish() {
        listener.onFinish();
    }

    /**
     * MAC and name reports are not forwarded.
     */
    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onMac(String value) {
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onModel(String value) {
        listener.onModel(value);
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onName(String value) {
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onShutTime(int value) {
        listener.onShutTime(value);
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onSn(String value) {
        // The serial number is kept in connectInfo.alias.
        controller.connectInfo.alias = value;
        listener.onSn(value);
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public void onStart() {
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public void onSuccess(Object speed) {
        // Speed arrives here as an Integer; as with density, the listener gets the default index
        // and the printer is reset when they differ.
        int defaultSpeedIndex = PrintUtils.getDefaultSpeedIndex();
        int speedIndex = PrintUtils.getSpeedIndex(((Integer) speed).intValue());
        if (speedIndex != defaultSpeedIndex) {
            PrinterManager.setSpeed(defaultSpeedIndex, null);
        }
        listener.onSpeed(defaultSpeedIndex);
    }

    @Override // com.evrivia.sdk_new.callback.OnPrinterInfoCallback
    public void onVersion(String value) {
        // The version is kept in connectInfo.extraInfo.
        controller.connectInfo.extraInfo = value;
        listener.onVersion(value);
    }
}
