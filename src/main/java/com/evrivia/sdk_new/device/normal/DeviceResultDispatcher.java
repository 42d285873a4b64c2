/*
 * Runnable that hands its stored callback to a result-delivery routine chosen by type: type 0 goes
 * to LuckP_D1X.deliverResult, and any other value goes to LuckP_L1X.deliverResult.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;

public final class DeviceResultDispatcher implements Runnable {
    public final int type;
    public final ResultCallback callback;

    public DeviceResultDispatcher(int type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                LuckP_D1X.deliverResult(callback);
                return;
            default:
                LuckP_L1X.deliverResult(callback);
                return;
        }
    }
}
