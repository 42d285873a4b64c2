/*
 * BitmapView bound to one ImageCanvas. When the base view reports the displayed image size, it
 * rewrites the owner's bounds rect and its size-dependent corner handles.
 */
package canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.pelvelix.newprint.tattoo.view.BitmapView;

public final class ImageCanvasView extends BitmapView {

    public final ImageCanvas owner;

    public ImageCanvasView(ImageCanvas owner, Context context, Bitmap bitmap) {
        super(context);
        this.owner = owner;
        this.bitmap = bitmap;
        content = "";
    }

    @Override
    public final void adjustToImageSize(int h, int w) {
        if (h < 0) h = 0;
        if (w < 0) w = 0;
        RectF rect = new RectF(0f, 0f, w, h);
        owner.rect = rect;

        int hs = ImageCanvas.handleSize;
        owner.rectTopRight = new RectF(w - hs, -hs, w + hs, hs);
        owner.rectBottomRight = new RectF(w - hs, h - hs, w + hs, h + hs);
        owner.rectBottomLeft = new RectF(-hs, h - hs, hs, h + hs);
    }

}
