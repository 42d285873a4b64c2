/*
 * Computes and paints the sticker's printable area inside a panel by turning a sticker size in
 * millimetres into pixels, using a pixels-per-mm factor derived from dpi and a scale. setPanelSize
 * supplies the panel rect and padding and triggers the first calculation. After that, changes to
 * size, dpi or scale recompute the rect only once a panel size has been set. Each calculation
 * passes the rect and size to the optional Callback, flagging the first one after setPanelSize.
 * draw fills the rect with the drawable if one is set, otherwise with the paint as a rounded rect
 * or an oval.
 */
package com.dorvivia.sticker.panel.action;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class StickerCropRectHelper {
    public static final int SHAPE_ROUND_RECT = 0;
    public static final int SHAPE_OVAL = 1;

    private final Paint paint;
    private final RectF stickerRect;
    private final RectF stickerPanelRect;
    private int corner;
    private Drawable drawable;

    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int paddingBottom;

    /**
     * True from setPanelSize until the next calculation finishes, so the callback's isInit flag
     * marks the first rect after a panel size change.
     */
    private boolean isInit = false;
    /**
     * Ratio between the pixels of the drawn rect and the sticker's mm-to-pixel size; the
     * calculation sets it while autoScale is on, otherwise it stays as given to setScale.
     */
    private float scale = 0;
    private boolean autoScale = true;
    private boolean isInitPanelSize = false;
    private int dpi = 203;
    /**
     * Whole pixels per mm; it is not derived from dpi until setDpi or the two-argument
     * setStickerSize runs.
     */
    private int mmToPx = 8;
    private int shape = SHAPE_ROUND_RECT;
    private boolean mIsWidthMatchParent = false;
    private int[] stickerSize;

    /**
     * The array is stored as passed; index 0 is the width and index 1 the height in mm. A white
     * fill is the default when no drawable is set.
     */
    public StickerCropRectHelper(int[] stikcerSize) {
        this.stickerSize = stikcerSize;
        paint = new Paint();
        stickerRect = new RectF();
        stickerPanelRect = new RectF();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setPanelSize(RectF rect, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        isInit = true;
        isInitPanelSize = true;
        stickerPanelRect.set(rect);
        // setPadding always recalculates, so the first rect is computed here while isInit is still
        // true.
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public void setPadding(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        calcuateStickerCropRect();
    }

    public void setStickerSize(int[] sizes) {
        this.stickerSize = sizes;
        if (isInitPanelSize) {
            calcuateStickerCropRect();
        }
    }

    public void setStickerSize(int[] sizes, int dpi) {
        this.stickerSize = sizes;
        this.dpi = dpi;
        // Truncated like setDpi: 300 dpi gives 11.81, stored as 11 px per mm.
        mmToPx = (int) (dpi / 25.4f);
        if (isInitPanelSize) {
            calcuateStickerCropRect();
        }
    }

    public void draw(Canvas canvas) {
        if (drawable != null) {
            // The drawable is laid out at the origin and the canvas is shifted to the rect's
            // corner; save and restore undo the shift for later drawing.
            drawable.setBounds(0, 0, (int) stickerRect.width(), (int) stickerRect.height());
            canvas.save();
            canvas.translate(stickerRect.left, stickerRect.top);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            if (shape == SHAPE_ROUND_RECT) {
                canvas.drawRoundRect(stickerRect, (float) corner, (float) corner, paint);
            } else {
                canvas.drawOval(stickerRect, paint);
            }
        }
    }

    public RectF getStickerRect() {
        return stickerRect;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    /**
     * In width-match mode the rect fills the panel width between the paddings and takes its height
     * from the sticker's aspect ratio. Otherwise the sticker is scaled to fit both padded
     * dimensions. Either way the rect is centred horizontally in panel coordinates and starts at
     * paddingTop.
     */
    public synchronized void calcuateStickerCropRect() {
        if (mIsWidthMatchParent) {
            float w = stickerSize[0] * mmToPx;
            float h = stickerSize[1] * mmToPx;
            float width = stickerPanelRect.width() - paddingStart - paddingEnd;
            scale = width / w;
            // Centred within the full panel width rather than starting at paddingStart; e.g. a 400
            // px panel with side paddings of 20 and 40 gives width 340 and left 30.
            stickerRect.left = (stickerPanelRect.width() - width) / 2f;
            stickerRect.right = stickerRect.left + width;
            stickerRect.top = paddingTop;
            stickerRect.bottom = stickerRect.top + ((h / w) * width);
        } else {
            if (autoScale) {
                // Example: a 400x300 panel with 10 px padding on every side and a 50x30 mm sticker
                // at 8 px/mm gives min(380/400, 280/240) = 0.95, so the rect is 380x228 with left
                // 10.
                scale = Math.min(
                        (stickerPanelRect.width() - paddingStart - paddingEnd) / (stickerSize[0] * mmToPx),
                        (stickerPanelRect.height() - paddingTop - paddingBottom) / (stickerSize[1] * mmToPx));
            }

            float width = stickerSize[0] * mmToPx * scale;
            float height = stickerSize[1] * mmToPx * scale;

            if (stickerPanelRect.width() > width) {
                stickerRect.left = (stickerPanelRect.width() - width) / 2f;
            } else {
                stickerRect.left = (stickerPanelRect.width() - width) / 2f;
            }
            stickerRect.right = stickerRect.left + width;

            stickerRect.top = paddingTop;
            stickerRect.bottom = stickerRect.top + height;
        }

        if (callback != null) {
            callback.onStickerCropRect(isInit, stickerRect, this.stickerSize);
        }
        isInit = false;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Passing 0 goes back to fitting the panel; any other value fixes the scale, which only
        // the non-width-match branch uses.
        autoScale = scale == 0;
        if (isInitPanelSize) {
            calcuateStickerCropRect();
        }
    }

    public boolean isInit() {
        // Returns true once a calculation has run since the last setPanelSize, and also before
        // setPanelSize was ever called.
        return !isInit;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
        // Truncated to int: 203 dpi / 25.4 = 7.99 gives 7 px per mm. This setter and
        // setStickerSize with a dpi recompute mmToPx.
        mmToPx = (int) (dpi / 25.4f);
        if (isInitPanelSize) {
            calcuateStickerCropRect();
        }
    }

    public int getMmToPx() {
        return mmToPx;
    }

    /**
     * Takes effect on the next calculation, because this setter does not recalculate.
     */
    public void setIsWidthMatchParent(boolean isWidthMatchParent) {
        mIsWidthMatchParent = isWidthMatchParent;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public boolean isWidthMatchParent() {
        return mIsWidthMatchParent;
    }

    /**
     * Receives the helper's own rect object, which later calculations overwrite in place.
     */
    public interface Callback {
        void onStickerCropRect(boolean isInit, RectF cropRect, int[] sticker_size);
    }
}
