/*
 * Routes one read reply to one of eight handlers chosen by an integer code fixed at construction.
 * Codes 0 to 3 go to static reply handlers on HanyinNormalDevice, and 4 to 6 go to the battery,
 * printer-status and shut-time readers on BaseNormalDevice. Only the ResultCallback travels with
 * the data; no device instance is held.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public final class NormalDeviceReadCallback implements ReadDataCallback {
    public final int code;
    public final ResultCallback callback;

    public NormalDeviceReadCallback(int code, ResultCallback callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void onReadData(byte[] data) {
        switch (this.code) {
            case 0:
                HanyinNormalDevice.handleReply(this.callback, data);
                return;
            case 1:
                HanyinNormalDevice.parseReply(this.callback, data);
                return;
            case 2:
                HanyinNormalDevice.processReply(this.callback, data);
                return;
            case 3:
                HanyinNormalDevice.deliverReply(this.callback, data);
                return;
            case 4:
                BaseNormalDevice.invokeGetBattery(this.callback, data);
                return;
            case 5:
                BaseNormalDevice.invokePrinterStatus(this.callback, data);
                return;
            case 6:
                BaseNormalDevice.invokeGetShutTime(this.callback, data);
                return;
            // Any code above 6, or any negative code, ends up here and is handled as a speed
            // reading.
            default:
                BaseNormalDevice.invokeGetSpeed(this.callback, data);
        }
    }
}
