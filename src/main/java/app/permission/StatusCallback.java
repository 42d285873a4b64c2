/*
 * Adapter from the status listener to a ResultCallback. onStatus reduces the flags to one code and
 * passes it on as a success, while onSuccess and onFail forward unchanged. A null delegate
 * silently drops every call.
 */
package app.permission;

import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.ResultCallback;

/**
 * Maps the flags of {@link PrinterStatusData} to a single status code
 * (-1 none, 0 no paper, 1 open, 2 overheat, 3 low power, 7 discarding) and
 * passes results and failures on to the wrapped {@link ResultCallback}.
 */
public final class StatusCallback implements PrinterStatusListener, ResultCallback {
    public final int kind;
    public final ResultCallback delegate;

    public StatusCallback(int kind, ResultCallback delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // app.permission.PrinterStatusListener
    public void onStatus(PrinterStatusData data) {
        // Checks run in rising priority, and each later match overwrites the code. Discarding
        // beats overheat, overheat beats open, open beats no paper, and no paper beats low power;
        // for example, no paper with the lid open gives 1.
        int error = 3;
        // Starts at 3 and falls back to -1 when power is not low.
        if (data.getIsLackElec() != 1) {
            error = -1;
        }
        if (data.getIsLackPaper() == 1) {
            error = 0;
        }
        if (data.getIsOpen() == 1) {
            error = 1;
        }
        if (data.getIsOverheat() == 1) {
            error = 2;
        }
        if (data.getIsDiscarding() == 1) {
            error = 7;
        }
        ResultCallback resultCallback = this.delegate;
        if (resultCallback != null) {
            resultCallback.onSuccess(Integer.valueOf(error));
        }
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onFail() {
        // Both kinds forward the failure identically; kind changes no behaviour anywhere in this
        // class.
        switch (this.kind) {
            case 0: {
                ResultCallback resultCallback = this.delegate;
                if (resultCallback != null) {
                    resultCallback.onFail();
                    break;
                }
                break;
            }
            default: {
                ResultCallback resultCallback2 = this.delegate;
                if (resultCallback2 != null) {
                    resultCallback2.onFail();
                    break;
                }
                break;
            }
        }
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public void onSuccess(Object data) {
        // The result must be an Integer, or this cast throws.
        Integer value = (Integer) data;
        ResultCallback resultCallback = this.delegate;
        if (resultCallback != null) {
            resultCallback.onSuccess(value);
        }
    }
}
