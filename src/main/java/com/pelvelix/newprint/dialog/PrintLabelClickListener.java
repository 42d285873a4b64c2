/*
 * Handles clicks in PrintLabelDialog. Mode 0 flips the binding's check view. Any other mode reads
 * the check state, passes it to PrintLabelActivity.onLabelPaperGuideResult for the callback's
 * activity, then closes the dialog.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import com.pelvelix.newprint.print.LabelPaperGuideCallback;
import com.pelvelix.newprint.print.PrintLabelActivity;

public final class PrintLabelClickListener implements View.OnClickListener {
    public final int mode;
    public final PrintLabelDialog host;

    public PrintLabelClickListener(PrintLabelDialog printLabelDialog, int i) {
        this.mode = i;
        this.host = printLabelDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: toggles the check box, otherwise: reports its state and closes
        switch (this.mode) {
            case 0: {
                PrintLabelDialog host = this.host;
                // The toggle writes back the opposite of the current state, so a checked box
                // becomes unchecked and the reverse.
                boolean checked = host.getBinding().checkView.checked;
                host.getBinding().checkView.setCheck(!checked);
                return;
            }
            default: {
                PrintLabelDialog host = this.host;
                // The state is read before dismissing. Without a callback nothing is reported and
                // the dialog only closes.
                boolean checked = host.getBinding().checkView.checked;
                LabelPaperGuideCallback callback = host.callback;
                if (callback != null) {
                    PrintLabelActivity.onLabelPaperGuideResult(callback.activity, checked);
                }
                host.dismiss();
                return;
            }
        }
    }
}
