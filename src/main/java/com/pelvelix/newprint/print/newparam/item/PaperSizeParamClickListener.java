/*
 * Sends a click on a paper-size row to one of two static PaperSizeParamView handlers, chosen by
 * the mode given at construction.
 */
package com.pelvelix.newprint.print.newparam.item;

import android.view.View;

public final class PaperSizeParamClickListener implements View.OnClickListener {
    public final int mode;
    public final PaperSizeParamView paperSizeParamView;

    public PaperSizeParamClickListener(PaperSizeParamView paperSizeParamView, int mode) {
        this.mode = mode;
        this.paperSizeParamView = paperSizeParamView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 goes to autoHeightClick; every other mode, for example 1, goes to initViewClick,
        // and the clicked view is passed through unchanged.
        switch (this.mode) {
            case 0:
                PaperSizeParamView.autoHeightClick(this.paperSizeParamView, view);
                return;
            default:
                PaperSizeParamView.initViewClick(this.paperSizeParamView, view);
                return;
        }
    }
}
