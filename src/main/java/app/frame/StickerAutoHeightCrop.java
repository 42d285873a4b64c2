/*
 * Computes the bounds of a grid-based sticker canvas and paints its background. The grid is
 * columns by rows blocks of gridUnit cells. layoutCells takes cellSize from the view width and the
 * height from rows, while layoutDrawable fits columns and rows to a drawable's aspect ratio
 * instead. Each layout pass fills bounds and contentBounds and reports them to listener with
 * needsLayout, which is true only on the first report. draw paints the drawable, through
 * cropState's offset and scale when useDrawableSize is set, or else a rounded rectangle in paint.
 */
package app.frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;


public final class StickerAutoHeightCrop {
    /**
     * Number of cells in one grid block; every size below multiplies columns or rows by it.
     */
    public final int gridUnit = 8;
    public final RectF bounds = new RectF();
    public final RectF contentBounds = new RectF();
    public final RectF viewBounds = new RectF();
    /**
     * True until the first layout pass. While it is true, updateRowsForHeight changes rows without
     * laying out again.
     */
    public boolean needsLayout = true;
    /**
     * While this is true, layoutCells computes cellSize once. After that it keeps reusing the
     * value even if viewBounds changes.
     */
    public boolean needsMeasure = true;
    /**
     * While true, updateRowsForHeight leaves rows unchanged.
     */
    public boolean fixedRows = true;
    public final CropBounds cropState;
    public int columns = 56;
    public int rows = 56;
    /**
     * Lower bound applied to rows by updateRowsForHeight.
     */
    public final int minRows = 56;
    public float cellSize;
    public StickerBoundsCallback listener;
    public final Paint paint;
    public boolean useDrawableSize = false;
    public Drawable drawable;
    public int radius;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public StickerAutoHeightCrop() {
        CropBounds crop = new CropBounds();
        crop.rotation = 4.0f;
        this.cropState = crop;
        Paint paint = new Paint();
        this.paint = paint;
        // needsLayout is already true from its initializer, so the constructor never lays out.
        // Layout waits for an explicit call.
        if (!needsLayout) {
            layoutCells();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public final synchronized void layoutCells() {
        if (useDrawableSize && drawable != null) {
            layoutDrawable();
            return;
        }
        if (this.needsMeasure) {
            // Example: viewBounds width 470, paddingLeft and paddingRight 11 each, and 56 columns
            // give cellSize 448 / 448 = 1.
            this.cellSize = (viewBounds.width() - (float) this.paddingLeft - (float) this.paddingRight) / (float) (gridUnit * this.columns);
            this.needsMeasure = false;
        }
        // The height follows rows, not the view height. For example, 56 rows at cellSize 1 make
        // bounds 448 tall, starting at paddingTop.
        float rowsHeight = (float) (this.gridUnit * this.rows) * this.cellSize;
        this.bounds.left = this.viewBounds.left;
        this.bounds.right = this.viewBounds.right;
        this.bounds.top = (float) this.paddingTop;
        this.bounds.bottom = (float) this.paddingTop + rowsHeight;
        // The inset is zero, so contentBounds always equals bounds.
        float inset = 0 * this.cellSize;
        this.contentBounds.left = (this.bounds.left + inset);
        this.contentBounds.right = (this.bounds.right - inset);
        this.contentBounds.top = (this.bounds.top + inset);
        this.contentBounds.bottom = (this.bounds.bottom - inset);
        if (this.listener != null) {
            this.listener.updateStickerBounds(this.needsLayout, this.bounds, this.columns, this.rows, this.cellSize);
        }
        this.needsLayout = false;
    }

    // Sizes the grid so that the drawable fills the available width at its aspect ratio.
    public final void layoutDrawable() {
        int drawableW = this.drawable.getIntrinsicWidth();
        int drawableH = this.drawable.getIntrinsicHeight();
        // When the drawable has no intrinsic size, or the padding leaves no room, nothing is laid
        // out and listener is not called.
        if (drawableW <= 0 || drawableH <= 0) {
            return;
        }
        float availW = this.viewBounds.width() - this.paddingLeft - this.paddingRight;
        float availH = this.viewBounds.height() - this.paddingTop - this.paddingBottom;
        if (availW <= 0.0f || availH <= 0.0f) {
            return;
        }
        // Example: availW 400 and a 200x100 drawable give scaledH 200, columns ceil(400/8) = 50,
        // rows ceil(200/8) = 25 and cellSize 400/400 = 1.
        float scaledH = availW * drawableH / drawableW;
        this.columns = Math.max(1, (int) Math.ceil((double) (availW / gridUnit)));
        this.rows = Math.max(1, (int) Math.ceil((double) (scaledH / gridUnit)));
        float cellSize = availW / (float) (gridUnit * this.columns);
        this.cellSize = cellSize;
        this.needsMeasure = false;
        // The first term is always 0, so startX is the padded left edge of the view.
        float startX = (availW - availW) / 2.0f + (this.viewBounds.left + this.paddingLeft);
        this.bounds.left = startX;
        this.bounds.top = this.paddingTop;
        this.bounds.right = startX + availW;
        this.bounds.bottom = this.paddingTop + scaledH;
        float acs2 = 0.0f * cellSize;
        this.contentBounds.left = startX + acs2;
        this.contentBounds.right = this.bounds.right - acs2;
        this.contentBounds.top = this.bounds.top + acs2;
        this.contentBounds.bottom = this.bounds.bottom - acs2;
        if (this.listener != null) {
            this.listener.updateStickerBounds(this.needsLayout, this.bounds, this.columns, this.rows, cellSize);
        }
        this.needsLayout = false;
    }

    public final void draw(Canvas canvas) {
        // In this mode a missing or recycled bitmap falls back to the rounded rectangle. A
        // cropState with no image size draws nothing at all.
        if (this.useDrawableSize) {
            if (drawable != null) {
                // Assumes the drawable is a BitmapDrawable; any other Drawable type throws
                // ClassCastException.
                BitmapDrawable drawable2 = (BitmapDrawable) this.drawable;
                if (drawable2.getBitmap() != null && !drawable2.getBitmap().isRecycled()) {
                    canvas.save();
                    canvas.translate(this.bounds.left, this.bounds.top);
                    if (this.drawable != null) {
                        CropBounds crop = this.cropState;
                        Drawable drawable = this.drawable;
                        if (crop.imageWidth > 0 && crop.imageHeight > 0) {
                            canvas.save();
                            // Clips to the crop view size and applies offset then scale, all
                            // relative to the top-left corner of bounds.
                            canvas.clipRect(0.0f, 0.0f, crop.viewWidth, crop.viewHeight);
                            canvas.translate(crop.offsetX, crop.offsetY);
                            canvas.scale(crop.scale, crop.scale);
                            drawable.setBounds(0, 0, crop.imageWidth, crop.imageHeight);
                            drawable.draw(canvas);
                            canvas.restore();
                        }
                    }
                    canvas.restore();
                    return;
                }
            }
            canvas.drawRoundRect(this.bounds, (float) this.radius, (float) this.radius, this.paint);
        } else {
            if (this.drawable != null && ((BitmapDrawable) this.drawable).getBitmap() != null
                    && !((BitmapDrawable) this.drawable).getBitmap().isRecycled()) {
                // Outside crop mode the drawable is stretched to the full size of bounds.
                this.drawable.setBounds(0, 0, (int) this.bounds.width(), (int) this.bounds.height());
                long freeMemory = Runtime.getRuntime().freeMemory();
                // remaining is heap headroom, max heap minus used (total minus free). When the
                // bitmap's byte count is at least that much, the method logs the numbers and draws
                // nothing, not even the rectangle.
                long remaining = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - freeMemory);
                long needMemory = ((BitmapDrawable) this.drawable).getBitmap().getByteCount();
                if (needMemory >= remaining) {
                    Log.e("StickerAutoHeightCrop",
                            new StringBuilder("\u5185\u5b58\u4e0d\u8db3need").append(needMemory).append(" left ").append(freeMemory).toString());
                    return;
                }
                canvas.save();
                canvas.translate(this.bounds.left, this.bounds.top);
                this.drawable.draw(canvas);
                canvas.restore();
            } else {
                canvas.drawRoundRect(this.bounds, (float) this.radius, (float) this.radius, this.paint);
            }
        }
    }

    public final void updateRowsForHeight(float f) {
        // Example: f 500 at cellSize 1 gives ceil(500/8) = 63 rows, while f 200 gives 25, which
        // minRows raises to 56. A cellSize of 0 would make h meaningless, so h is used only when
        // cellSize is above zero.
        int h = (int) Math.ceil(f / (this.gridUnit * this.cellSize));
        if (!this.fixedRows && this.cellSize > 0.0f) {
            this.rows = Math.max(h, this.minRows);
        }
        // Before the first layout the new row count is stored but waits for the first layoutCells
        // call.
        if (!this.needsLayout) {
            layoutCells();
        }
    }
}
