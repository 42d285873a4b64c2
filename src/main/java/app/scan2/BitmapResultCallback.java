/*
 * Receives a filter task's two bitmaps for the image editing screen reached through the owning
 * ImageHomeEditCallbacks, closes the loading dialog and shows the new bitmap; the action code
 * decides whether the activity's base bitmap is swapped first.
 */
package app.scan2;

import android.graphics.Bitmap;

import app.image.filter.FilterListener;
import com.pelvelix.newprint.image.ImageHomeActivity;

public final class BitmapResultCallback implements FilterListener {
    public final int actionId;
    public final ImageHomeEditCallbacks owner;

    public BitmapResultCallback(ImageHomeEditCallbacks owner, int action) {
        this.actionId = action;
        this.owner = owner;
    }

    @Override
    public final void onFilterDone(Bitmap oldBitmap, Bitmap newBitmap) {
        switch (actionId) {
            case 0: {
                ImageHomeActivity activity = owner.activity;
                activity.dismissLoadingDialog();
                activity.showResultBitmap(newBitmap);
                break;
            }
            // Any code but 0, such as the 1 used by rotate, releases the activity's current bitmap
            // and makes the first argument its base, so later filters start from it.
            default: {
                ImageHomeActivity activity = owner.activity;
                activity.dismissLoadingDialog();
                activity.releaseBitmap();
                activity.bitmap = oldBitmap;
                activity.showResultBitmap(newBitmap);
                break;
            }
        }
    }
}
