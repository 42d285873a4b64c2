/*
 * Routes a click on the printing popup either to its dismiss action or to its pause toggle. The
 * route depends on the mode given when the listener was created.
 */
package com.pelvelix.newprint.print.dialog;

import android.view.View;

public final class PrintingPopClickListener implements View.OnClickListener {
    public final PrintingPopDialog dialog;
    public final int mode;

    public PrintingPopClickListener(PrintingPopDialog printingPopDialog, int mode) {
        this.mode = mode;
        this.dialog = printingPopDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 dismisses; every other mode toggles pause.
        switch (this.mode) {
            case 0:
                this.dialog.dismissOnClick();
                return;
            default:
                this.dialog.togglePauseOnClick();
                return;
        }
    }
}
