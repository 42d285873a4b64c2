/*
 * Turns a float value change into a width or height update on PaperSizeParamView, depending on the
 * mode fixed at construction.
 */
package com.pelvelix.newprint.print.newparam.item;

import canvas.ValueChangeListener;

public final class PaperSizeValueListener implements ValueChangeListener {
    public final int mode;
    public final PaperSizeParamView paperSizeParamView;

    public PaperSizeValueListener(PaperSizeParamView paperSizeParamView, int mode) {
        this.mode = mode;
        this.paperSizeParamView = paperSizeParamView;
    }

    @Override // canvas.ValueChangeListener
    public final void onValueChanged(float f) {
        // Mode 0 means width and any other mode means height, so 58.5 with mode 1 reaches
        // onPaperHeightChanged as 58.5.
        switch (this.mode) {
            case 0:
                PaperSizeParamView.onPaperWidthChanged(this.paperSizeParamView, f);
                return;
            default:
                PaperSizeParamView.onPaperHeightChanged(this.paperSizeParamView, f);
                return;
        }
    }
}
