package app.imagepick;

import android.content.Context;

import com.pelvelix.newprint.image.view.ImageEditDialog;

import app.scan2.ImageHomeEditCallbacks;

/**
 * The mirror sheet of the image screen: ImageEditDialog's buttons, each flip handed to the
 * screen's callback as scale factors (-1 flips an axis). The screen's filter run (FilterTask)
 * only flips, so the quarter-turn button changes nothing here.
 */
public final class ImagePickDialog extends ImageEditDialog implements ImageEditDialog.Callback {
    public final int requestCode;
    public ImageHomeEditCallbacks callback;

    public ImagePickDialog(Context context, int requestCode) {
        super(context);
        this.requestCode = requestCode;
        setCallback(this);
    }

    @Override
    public void onRatation(float degrees) {
    }

    @Override
    public void onMriror(float lr, float tb) {
        if (callback != null) {
            callback.rotate(lr, tb);
        }
    }
}
