/*
 * Routes one read reply to one of six static result handlers on HanyinNormalDevice, chosen by an
 * integer code fixed at construction, so this single class can stand in for several read
 * listeners. Each instance holds the device and ResultCallback that the chosen handler receives
 * along with the raw bytes.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;

public final class HanyinDeviceReadCallback implements ReadDataCallback {
    public final int code;
    public final HanyinNormalDevice device;
    public final ResultCallback callback;

    public HanyinDeviceReadCallback(HanyinNormalDevice device, ResultCallback callback, int code) {
        this.code = code;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final void onReadData(byte[] data) {
        // Codes 0 to 4 each have their own handler; any other value, negatives included, falls
        // through to consumeReadResult.
        switch (this.code) {
            case 0:
                HanyinNormalDevice.handleReadResult(this.device, this.callback, data);
                return;
            case 1:
                HanyinNormalDevice.parseReadResult(this.device, this.callback, data);
                return;
            case 2:
                HanyinNormalDevice.processReadResult(this.device, this.callback, data);
                return;
            case 3:
                HanyinNormalDevice.deliverReadResult(this.device, this.callback, data);
                return;
            case 4:
                HanyinNormalDevice.applyReadResult(this.device, this.callback, data);
                return;
            default:
                HanyinNormalDevice.consumeReadResult(this.device, this.callback, data);
        }
    }
}
