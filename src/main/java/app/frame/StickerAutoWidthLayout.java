/*
 * Lays out a grid at fixed density whose width follows columns. Each column or row spans 8 cells
 * of density pixels, so one unit is 24. contentRect is columns*24 by rows*24 starting at originX,
 * originY. innerRect is contentRect inset by the padding counts in the same units. updateLayout
 * also enforces at least 10 columns and reports contentRect to listener.
 */
package app.frame;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;


public final class StickerAutoWidthLayout {
    public final float density = 3.0f;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final RectF contentRect = new RectF();
    public final RectF innerRect = new RectF();
    public final RectF borderRect = new RectF();
    public boolean dirty = true;
    public StickerBoundsCallback listener;
    public final Paint paint;
    public Drawable drawable;
    public int radius;
    public int columns = 15;
    public int rows = 15;
    public int originX = 0;
    public int originY = 0;

    public StickerAutoWidthLayout() {
        Paint paint = new Paint();
        this.paint = paint;
        this.paddingLeft = 2;
        this.paddingTop = 2;
        this.paddingRight = 2;
        this.paddingBottom = 2;
        // dirty starts true, so the constructor never lays out here.
        if (!dirty) {
            updateLayout();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public final synchronized void updateLayout() {
        int cols;
        cols = Math.max(10, columns);
        columns = cols;
        float d = density;
        int rowCount = rows;
        RectF rectF = contentRect;
        float ox = originX;
        rectF.left = ox;
        float rightX;
        // Example: 15 columns with origin 0 give right 360, and innerRect then spans 48 to 312.
        rectF.right = (rightX=(cols * 8 * d + ox));
        float top = originY;
        rectF.top = top;
        float bh;
        rectF.bottom = (bh=(rowCount * 8 * d + top));
        RectF rectF2 = innerRect;
        rectF2.left = (ox + this.paddingLeft * 8 * d);
        rectF2.right = (rightX - (this.paddingRight * 8 * d));
        rectF2.top = (top + this.paddingTop * 8 * d);
        rectF2.bottom = (bh - (this.paddingBottom * 8 * d));
        StickerBoundsCallback callback = this.listener;
        if (callback != null) {
            // Passes density as the cell size, where StickerAutoHeightCrop passes a computed
            // cellSize.
            callback.updateStickerBounds(dirty, contentRect, cols, rowCount, d);
        }
        dirty = false;
    }

    public final void updateColumnsForWidth(float f) {
        // Example: f 100 gives ceil(100/24) = 5 plus 4 padding = 9 columns, which updateLayout
        // raises to 10.
        this.columns = this.paddingLeft + this.paddingRight + ((int) Math.ceil(f / (this.density * 8.0f)));
        if (!this.dirty) {
            updateLayout();
        }
    }
}
