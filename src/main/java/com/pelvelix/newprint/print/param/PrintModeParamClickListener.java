/*
 * Dispatches a click to one of three PrintModeParamView handlers, chosen by action.
 */
package com.pelvelix.newprint.print.param;

import android.view.View;

public final class PrintModeParamClickListener implements View.OnClickListener {
    public final int action;
    public final PrintModeParamView target;

    public PrintModeParamClickListener(PrintModeParamView target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            PrintModeParamView.handleGrayModeClick(this.target, view);
        } else if (i != 1) {
            PrintModeParamView.handleTextModeClick(this.target, view);
        } else {
            PrintModeParamView.handleImageModeClick(this.target, view);
        }
    }
}
