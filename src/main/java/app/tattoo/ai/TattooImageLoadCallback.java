/*
 * Receives a loaded bitmap for one canvas item, sets it on that item's image view and redraws the
 * frame, ignoring a null bitmap; execute2 resets the same item to a scale-1 matrix.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;

import canvas.ImageCanvas;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;

public final class TattooImageLoadCallback implements OnBitmapResultListener, TattooStateListener {
    public final ImageCanvas frame;
    public final TattooEditPageActivity page;

    public TattooImageLoadCallback(TattooEditPageActivity p, ImageCanvas c) {
        page = p;
        frame = c;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        TattooEditPageActivity p = page;

        if (bitmap == null) {
            return;
        }

        // With no item the frame is still redrawn.
        if (frame != null) {
            frame.imageView.setImage(bitmap);
        }
        p.frameImage.invalidate();
    }

    @Override
    public void execute2() {
        page.frameImage.setScaleTo1Matrix(frame);
    }
}
