/*
 * Holds a bitmap and hands it to one of two static bitmap callbacks of
 * PrintContinuousLabelActivity, chosen by the action code, whenever the runnable is executed.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

public final class ContinuousLabelBitmapRunnable implements Runnable {
    // Selects which bitmap callback of the activity this instance runs.
    public final int action;
    public final Bitmap bitmap;
    public final PrintContinuousLabelActivity activity;

    public ContinuousLabelBitmapRunnable(PrintContinuousLabelActivity activity, Bitmap bitmap, int action) {
        this.action = action;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Only 0 selects the background callback; every other value, including negatives, applies
        // the bitmap to the logo.
        switch (this.action) {
            case 0:
                PrintContinuousLabelActivity.applyBackgroundBitmap(this.activity, this.bitmap);
                return;
            default:
                PrintContinuousLabelActivity.applyPreviewBitmapToLogo(this.activity, this.bitmap);
                return;
        }
    }
}
