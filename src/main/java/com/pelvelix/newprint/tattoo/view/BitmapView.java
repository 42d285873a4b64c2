/*
 * An abstract ViewGroup that paints one bitmap at its top-left corner and positions no children.
 * Subclasses size themselves in adjustToImageSize, which setImage calls with the height first and
 * then the width.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

public abstract class BitmapView extends ViewGroup {

    public Bitmap bitmap;
    public String content;

    public BitmapView(Context context) {
      super(context);
    }

    public BitmapView(Context context, Bitmap bitmap, String content) {
        super(context);
        this.bitmap = bitmap;
        this.content = content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // ViewGroup calls onDraw only after setWillNotDraw(false), which this class does not call.
        super.onDraw(canvas);
        if (bitmap != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }


    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap throws here, and neither setter invalidates, so a redraw needs its own
        // call.
        adjustToImageSize(bitmap.getHeight(), bitmap.getWidth());
    }

    public abstract void adjustToImageSize(int height, int width);
}
