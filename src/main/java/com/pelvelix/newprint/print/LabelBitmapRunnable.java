/*
 * Holds a bitmap and delivers it to one of two static preview setters of PrintLabelActivity when
 * the runnable is executed.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

public final class LabelBitmapRunnable implements Runnable {
    // Selects which bitmap callback of the activity this instance runs.
    public final int action;
    public final Bitmap bitmap;
    public final PrintLabelActivity activity;

    public LabelBitmapRunnable(PrintLabelActivity activity, Bitmap bitmap, int action) {
        this.action = action;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Anything other than 0 takes the default branch, so a caller wanting
        // invokeSetPreviewBitmapWithPanel must pass exactly 0.
        switch (this.action) {
            case 0:
                PrintLabelActivity.invokeSetPreviewBitmapWithPanel(this.activity, this.bitmap);
                return;
            default:
                PrintLabelActivity.invokeSetPreviewBitmapOnUi(this.activity, this.bitmap);
                return;
        }
    }
}
