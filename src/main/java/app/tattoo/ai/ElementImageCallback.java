/*
 * Binds one canvas element to the editor. execute2 resets that element's scale through the frame,
 * and onResult shows a new bitmap on it. A null bitmap changes nothing, while a null element still
 * causes the frame to redraw.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;

import canvas.ImageCanvas;

import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;

public final class ElementImageCallback implements TattooStateListener, OnBitmapResultListener {
    public final TattooEditLabelNewActivity activity;
    public final ImageCanvas element;
    public ElementImageCallback(TattooEditLabelNewActivity a, ImageCanvas e) {
        activity = a;
        element = e;
    }

    @Override
    public void execute2() {
        activity.frameImage.setScaleTo1Matrix(element);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        TattooEditLabelNewActivity a = activity;
        a.getClass();
        if (bitmap != null) {
            if (element != null) {
                element.imageView.setImage(bitmap);
            }
            a.frameImage.invalidate();
        }
    }
}
