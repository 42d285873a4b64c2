package com.pelvelix.newprint.print.param;

import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.ResultSingleCallback;

import app.imageview.PrintModeCallback2;
import app.tattoo.ai.TattooStateListener;
import printer.bluetooth.BtLogger;

/**
 * Reply sink of the paper-switch commands a parameter view sends (kind 6: MT81H feed in / out).
 * The switch needs no answer from the printer; a missing one is only logged.
 */
public final class ParamSwitchAdapter implements ResultSingleCallback<LJData>, PrintModeCallback2, TattooStateListener {
    public final int kind;

    public ParamSwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(LJData result) {
        if (result == null) {
            BtLogger.log("param switch " + kind + ": no reply");
        }
    }

    /** As the label of a seek bar (kinds 1, 21 to 25: stroke, adjust, filter, pen size): the plain value. */
    @Override
    public String getProgressText(int progress) {
        return String.valueOf(progress);
    }

    /** As the step after a tattoo frame is laid out (kind 12 and the like): nothing follows. */
    @Override
    public void execute2() {
    }
}
