package com.pelvelix.newprint.print.param;

import app.imageview.ProgressTextCallback;
import app.tattoo.ai.TattooStateListener;

import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.ResultSingleCallback;

import app.imageview.TextFormatter;
import app.permission.OptionChangeListener;
import app.permission.RefreshListener;
import printer.bluetooth.BtLogger;

/**
 * Reply sink of the paper-switch commands a parameter view sends (kind 6: MT81H feed in / out).
 * The switch needs no answer from the printer; a missing one is only logged. As a seek bar's
 * label formatter (kinds 21 to 23: the tattoo adjust bars) it shows the value itself. Kinds 7 and
 * 8 take the density and speed replies, which are only logged when the printer refused them.
 */
public final class ParamSwitchAdapter implements ResultSingleCallback<LJData>, TextFormatter,
        OptionChangeListener, RefreshListener, ProgressTextCallback, TattooStateListener {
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

    @Override
    public String format(int index) {
        return String.valueOf(index);
    }

    @Override
    public void onOptionChanged(int key, boolean value) {
        if (!value) {
            BtLogger.log("param switch " + kind + ": option " + key + " not applied");
        }
    }

    @Override
    public void onRefresh() {
        BtLogger.log("param switch " + kind + ": applied");
    }

    /** As an AutoSeekBar's label (the graffiti stroke, filter and pen size bars): the value itself. */
    @Override
    public String getProgressText(int progress) {
        return format(progress);
    }

    /** As the step after a tattoo frame is laid out (kinds 11 to 15): nothing follows. */
    @Override
    public void execute2() {
    }
}
