/*
 * Holds the crop overlay's look and its rect state. The constructor converts dp sizes to pixels
 * and builds stroke paints for the border and corners, plus a fill paint for the mask. bounds
 * limits the crop rect: clampRect pulls a rect inside it, copies the result to lastRect and asks
 * the view to redraw, while isValidRect only checks.
 */
package crop.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


public final class CropMaskResolver {
    public static final int MODE_CHANGE_RECT = 0;
    public static final int MODE_DRAG_RECT = 1;
    public static final int MODE_OUT_OF_DRAG_RECT = 2;
    public static final int RECT_POSITION_BOTTOM_LEFT = 3;
    public static final int RECT_POSITION_BOTTOM_RIGHT = 2;
    public static final int RECT_POSITION_TOP_LEFT = 0;
    public static final int RECT_POSITION_TOP_RIGHT = 1;
    public static final String TAG = "CropMaskResolver";
    public final Paint borderPaint;
    public int borderColor;
    public int borderWidth;
    public final Context context;
    public int cornerColor;
    public int cornerLength;
    public final Paint cornerPaint;
    public int cornerWidth;
    public int maskColor;
    public final Paint maskPaint;
    public float scale = 1.0f;
    public int cornerIndex;
    public int activePointerId;
    public CropViewHolder viewHolder;
    /**
     * bounds starts empty, and RectF.contains is false for an empty rect, so isValidRect fails
     * until bounds is set.
     */
    public final RectF bounds = new RectF();
    public final RectF lastRect = new RectF();
    public int touchMode = 0;
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public boolean visible = true;
    public boolean changeAble = true;

    public CropMaskResolver(Context context) {
        this.borderWidth = 0;
        this.cornerWidth = 0;
        this.cornerLength = 0;
        this.borderColor = 0;
        this.cornerColor = 0;
        this.maskColor = 0;
        // Both start at -1: no corner (0 to 3) touched and no pointer down.
        this.cornerIndex = -1;
        this.activePointerId = -1;
        this.context = context;
        // Sizes are converted before the paints are built because setStrokeWidth reads them only
        // once; later changes to these fields do not reach the paints.
        this.borderWidth = dpToPx(1.0f);
        this.cornerWidth = dpToPx(3.0f);
        this.cornerLength = dpToPx(12.0f);
        this.borderColor = Color.BLUE;
        this.cornerColor = Color.BLUE;
        this.maskColor = Color.parseColor("#30000000");
        Paint paint = new Paint();
        this.borderPaint = paint;
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setColor(this.borderColor);
        Paint paint2 = new Paint();
        this.cornerPaint = paint2;
        paint2.setStyle(style);
        this.cornerPaint.setStrokeWidth(this.cornerWidth);
        this.cornerPaint.setColor(this.cornerColor);
        Paint paint3 = new Paint();
        this.maskPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        this.maskPaint.setColor(this.maskColor);
    }

    /**
     * Rounds half up by adding 0.5 before truncating: at density 2.75, 12dp gives 33.5 and so 33
     * px.
     */
    public final int dpToPx(float f) {
        return (int) ((f * this.context.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * At density 2, 10dp is 20 px, so a rect 19 px wide fails even when it lies inside bounds.
     */
    public final boolean isValidRect(RectF rectF) {
        return rectF.width() >= ((float) dpToPx(10.0f)) && rectF.height() >= ((float) dpToPx(10.0f)) && this.bounds.contains(rectF);
    }

    /**
     * Each edge is clamped on its own, so an overhanging rect shrinks rather than shifts: with
     * bounds 0 to 100, a rect from -10 to 50 becomes 0 to 50. A null rect is ignored.
     */
    public final void clampRect(RectF rectF) {
        if (rectF != null) {
            if (rectF.left < this.bounds.left) {
                rectF.left = this.bounds.left;
            }
            if (rectF.right > this.bounds.right) {
                rectF.right = this.bounds.right;
            }
            if (rectF.top < this.bounds.top) {
                rectF.top = this.bounds.top;
            }
            if (rectF.bottom > this.bounds.bottom) {
                rectF.bottom = this.bounds.bottom;
            }
            // set copies the values, so later edits to the passed rect leave lastRect unchanged.
            this.lastRect.set(rectF);
            if (this.viewHolder != null) {
                this.viewHolder.cropView.invalidate();
            }
        }
    }
}
