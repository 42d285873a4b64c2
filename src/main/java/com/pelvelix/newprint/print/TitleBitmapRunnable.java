/*
 * Holds a bitmap and passes it to one of four static bitmap setters of PrintTitleActivity, for the
 * title preview, background, sticker preview or logo, selected by a final action code.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

public final class TitleBitmapRunnable implements Runnable {
    // Selects which bitmap callback of the activity this instance runs.
    public final int action;
    public final Bitmap bitmap;
    public final PrintTitleActivity activity;

    public TitleBitmapRunnable(PrintTitleActivity activity, Bitmap bitmap, int action) {
        this.action = action;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Codes 0 to 2 are matched exactly; 3 and any other value apply the bitmap as the logo.
        switch (this.action) {
            case 0:
                PrintTitleActivity.setTitlePreviewBitmap(this.activity, this.bitmap);
                return;
            case 1:
                PrintTitleActivity.setBackgroundBitmap(this.activity, this.bitmap);
                return;
            case 2:
                PrintTitleActivity.setStickerPreviewBitmap(this.activity, this.bitmap);
                return;
            default:
                PrintTitleActivity.applyLogoBitmap(this.activity, this.bitmap);
                return;
        }
    }
}
