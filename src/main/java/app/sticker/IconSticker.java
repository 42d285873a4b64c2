/*
 * Implements a control icon, drawn as a bitmap sticker, that forwards touch down, move and up
 * events to the listener it was built with. The constructor applies a blue fill through
 * setPaintStyle, which also clears enabled. copy duplicates the bitmap, matrix, touch point,
 * radius, visibility, paint and control flags into a fresh instance.
 */
package app.sticker;

import app.sticker.view.StickerActionListener;
import app.touch.StickerController;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * Control icon of a sticker that forwards its touch events to a listener.
 */
public final class IconSticker extends DrawableSticker implements StickerActionListener {

    /**
     * Default iconRadius for new icons.
     */
    public static final float DEFAULT_ICON_RADIUS = 30f;
    public static final float DEFAULT_ICON_EXTRA_RADIUS = 10f;

    public final int iconType;
    public float iconRadius = DEFAULT_ICON_RADIUS;
    /**
     * Last touch coordinates; copy carries them over.
     */
    public float touchX;
    public float touchY;
    public boolean iconVisible = true;
    public final StickerActionListener actionListener;
    
    public final Paint borderPaint = new Paint();

    public IconSticker(Drawable drawable, int iconType, StickerActionListener listener) {
        super(drawable);
        this.iconType = iconType;
        this.actionListener = listener;
        // Because this goes through setPaintStyle, every new icon also starts with enabled false,
        // so undo recording is off from construction.
        setPaintStyle(Color.BLUE, 2f, Paint.Style.FILL);
    }
    
    @Override
    public final IconSticker copy() {
        Drawable drawable = this.drawable;
        BitmapDrawable copiedDrawable;
        if (drawable == null) {
            copiedDrawable = null;
        } else {
            // The drawable must be a BitmapDrawable, or this cast throws ClassCastException. The
            // bitmap is copied as mutable, so the two icons share no pixels.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            copiedDrawable = new BitmapDrawable(bitmap.copy(bitmap.getConfig(), true));
        }
        IconSticker sticker = new IconSticker(copiedDrawable, iconType, actionListener);
        sticker.setMatrix(matrix, false);
        sticker.touchX = touchX;
        sticker.touchY = touchY;
        sticker.iconRadius = iconRadius;
        sticker.iconVisible = iconVisible;
        sticker.setPaintStyle(borderPaint.getColor(), borderPaint.getStrokeWidth(), borderPaint.getStyle());
        sticker.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        sticker.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        return sticker;
    }
    
    /**
     * Sets the paint's color, stroke width and style, and turns off undo recording.
     */
    public final void setPaintStyle(int color, float strokeWidth, Paint.Style style) {
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);

        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(style);

        enabled = false;
    }
    
    @Override
    public final void onTouchDown(StickerController controller, IconSticker iconSticker, MotionEvent event) {
        // Events are dropped when no listener was given. The icon passed in is forwarded, not this
        // instance.
        if (null != actionListener) {
            actionListener.onTouchDown(controller, iconSticker, event);
        }
    }

    @Override
    public final void onTouchMove(StickerController controller, IconSticker iconSticker, MotionEvent event) {
        if (null != actionListener) {
            actionListener.onTouchMove(controller, iconSticker, event);
        }
    }

    @Override
    public final void onTouchUp(StickerController controller, IconSticker iconSticker, MotionEvent event) {
        if (null != actionListener) {
            actionListener.onTouchUp(controller, iconSticker, event);
        }
    }
}
