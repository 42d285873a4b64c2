/*
 * Forwards clicks from two buttons of the paper type chooser to its static handlers. The handler
 * is picked by the mode fixed at construction.
 */
package com.pelvelix.newprint.print.dialog;

import android.view.View;

public final class ChoosePaperTypeClickListener implements View.OnClickListener {
    public final ChoosePaperTypeDialog dialog;
    public final int mode;

    public ChoosePaperTypeClickListener(ChoosePaperTypeDialog choosePaperTypeDialog, int mode) {
        this.mode = mode;
        this.dialog = choosePaperTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 reaches the first-button handler; every other value goes to the second.
        switch (this.mode) {
            case 0:
                ChoosePaperTypeDialog.handleFirstButtonClick(this.dialog, view);
                return;
            default:
                ChoosePaperTypeDialog.handleSecondButtonClick(this.dialog, view);
                return;
        }
    }
}
