/*
 * Sends a click on the label paper guide either to its check toggle or to its confirm action. The
 * choice depends on the mode passed in when the listener is built.
 */
package com.pelvelix.newprint.print.dialog;

import android.view.View;

public final class LabelPaperGuideClickListener implements View.OnClickListener {
    public final LabelPaperGuideDialog dialog;
    public final int mode;

    public LabelPaperGuideClickListener(LabelPaperGuideDialog labelPaperGuideDialog, int mode) {
        this.mode = mode;
        this.dialog = labelPaperGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 toggles the check; any other value confirms.
        switch (this.mode) {
            case 0:
                this.dialog.toggleCheckOnClick();
                return;
            default:
                this.dialog.confirmOnClick();
                return;
        }
    }
}
