/*
 * Draws an outline, dashed by default, inset inside a sticker rect by four paddings. The caller
 * sets the outer rect with setStickerRect. Padding can be given in pixels, or through setPaddingMM
 * in millimetres converted using the rect's height and the sticker size. draw, getDashRect and
 * getCropSizePx all work on the rect shrunk by the paddings.
 */
package com.dorvivia.sticker.panel.action;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;

public class StickerRectDrawHelper {
    public static final int SHAPE_ROUND_RECT = 0;
    public static final int SHAPE_OVAL = 1;

    private final Paint paint;
    private final RectF stickerRect;
    private float paddingStart;
    private float paddingTop;
    private float paddingEnd;
    private float paddingBottom;
    private float corner;
    private int[] stickerSize;
    private int shape = SHAPE_ROUND_RECT;

    /**
     * Defaults are 30 px padding on every side, square corners, and a 1 px gray stroke dashed 24
     * on and 24 off.
     */
    public StickerRectDrawHelper() {
        paint = new Paint();
        stickerRect = new RectF();
        paddingStart = 30;
        paddingTop = 30;
        paddingEnd = 30;
        paddingBottom = 30;

        corner = 0;
        stickerSize = null;
        shape = SHAPE_ROUND_RECT;


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        paint.setPathEffect(new DashPathEffect(new float[]{24, 24}, 0));
    }

    public float[] getPadding() {
        return new float[]{paddingStart, paddingTop, paddingEnd, paddingBottom};
    }

    /**
     * Ignored unless exactly four values arrive, in the order start, top, end, bottom.
     */
    public void setPadding(float... padding) {
        if (padding != null && padding.length == 4) {
            this.paddingStart = padding[0];
            this.paddingTop = padding[1];
            this.paddingEnd = padding[2];
            this.paddingBottom = padding[3];
        }
    }

    public void setPathEffect(PathEffect effect) {
        paint.setPathEffect(effect);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setCorner(float corner) {
        this.corner = corner;
    }

    public void setStickerRect(RectF rect) {
        // Copies the values, so later changes to the passed rect do not move the outline.
        stickerRect.set(rect);
    }

    public void draw(Canvas canvas) {
        RectF rect = getDashRect();
        if (shape == SHAPE_ROUND_RECT) {
            canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, corner, corner, paint);
        } else {
            canvas.drawOval(rect, paint);
        }
    }

    /**
     * A new rect is built on each call; paddings wider than the rect give a rect whose left lies
     * past its right.
     */
    public RectF getDashRect() {
        return new RectF(stickerRect.left + paddingStart, stickerRect.top + paddingTop,
                stickerRect.right - paddingEnd, stickerRect.bottom - paddingBottom);
    }

    public void setStickerSize(int[] size) {
        stickerSize = size;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public float[] getCropSizePx() {
        return new float[]{stickerRect.width() - paddingStart - paddingEnd, stickerRect.height() - paddingTop - paddingBottom};
    }

    public void setPaddingMM(float paddingMM[]) {
        if (stickerRect.isEmpty()) return;
        if (stickerSize == null || stickerSize.length < 2) return;
        // Pixels per mm come from the height and are truncated: a 480 px tall rect for a 60 mm
        // tall sticker gives 8, so 2 mm of padding becomes 16 px.
        int mm2px = (int) (stickerRect.height() / stickerSize[1]);
        if (paddingMM != null) {
            // Reads four entries; the conversion needs both a non-empty rect and a sticker size
            // set first.
            setPadding(paddingMM[0] * mm2px, paddingMM[1] * mm2px, paddingMM[2] * mm2px, paddingMM[3] * mm2px);
        }
    }
}
