/*
 * Draws a horizontal line, solid or dashed, as a sticker under the inherited matrix, with undo and
 * redo for matrix, line width, length and path effect. Its width is the line length and its height
 * the stroke plus padding on both sides, with the line drawn in the vertical middle. The setters
 * push the old value onto undo when asked and enabled; applyUndo pushes the current value to redo
 * and calls them without recording, while applyRedo calls them with recording on. moveBy turns
 * side-handle drags into length changes that keep the centre in place.
 */
package app.sticker;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.LineStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

public final class LineSticker extends BaseSticker {

    /**
     * drawLine ignores the paint style; the stroke width set in draw gives the thickness.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float length;
    public float lineWidth;
    /**
     * Fixed space above and below the stroke; it is not part of the history.
     */
    public final float padding;

    /**
     * Null draws a solid line; setDashed installs a DashPathEffect.
     */
    public PathEffect pathEffect;    //实心、虚线

    /** A whole-pixel padding, as the Kotlin editors pass it. */
    public LineSticker(float lineWidth, float length, int padding) {
        this(lineWidth, length, (float) padding);
    }

    public LineSticker(float lineWidth, float length, float padding) {
        this.lineWidth = lineWidth;
        this.length = length;
        this.padding = padding;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        borderPadding = 30f;
        // Only the bottom side handle is shown (top, right, bottom, left order).
        setShowSideControls(false, false, true, false);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Integer half of the height: line width 4 and padding 10 give height 24, so the line runs
        // at y 12.
        float yOff = getHeight() >> 1;
        paint.setPathEffect(pathEffect);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(0, yOff, length, yOff, paint);
        canvas.restore();
    }

    @Override
    public final int getWidth() {
        // Truncates, so a length of 99.7 reports width 99.
        return (int) length;
    }

    @Override
    public final int getHeight() {
        return (int) (lineWidth + padding * 2);
    }

    @Override
    public final BaseSticker copy() {
        LineSticker copy = new LineSticker(lineWidth, length, padding);
        copy.pathEffect = pathEffect;
        copy.setMatrix(matrix, false);
        copy.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        copy.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        return copy;
    }

    public final boolean setDashed(boolean bool, boolean saveChanges) {
        PathEffect pathEffect = null;
        if (bool) {
            // 24-pixel dashes and 24-pixel gaps from phase 0.
            float w = 8 * 3;
            pathEffect = new DashPathEffect(new float[]{w, w}, 0);
        }
        return setPathEffect(pathEffect, saveChanges);
    }

    public final boolean setPathEffect(PathEffect pathEffect, boolean saveChanges) {
        boolean needsHistory = saveChanges && enabled;
        // Compared by reference: each setDashed(true) builds a new effect and so counts as a
        // change, while repeated false calls compare null to null and do nothing.
        if (this.pathEffect != pathEffect) {
            if (needsHistory) {
                pushUndo(new LineStickerCache(this.pathEffect));
            }
            this.pathEffect = pathEffect;
            return needsHistory;
        }
        return false;
    }

    public final boolean setLength(float length, boolean saveChanges) {
        boolean needsHistory = saveChanges && enabled;
        if (this.length != length) {
            if (needsHistory) {
                // Action 2 is length and 1 line width, matching the cases in applyUndo.
                pushUndo(new LineStickerCache(2, this.length));
            }
            this.length = length;
            return needsHistory;
        }
        return false;
    }

    public final boolean setLineWidth(float lineWidth, boolean saveChanges) {
        boolean needsHistory = saveChanges && enabled;
        if (this.lineWidth != lineWidth) {
            if (needsHistory) {
                pushUndo(new LineStickerCache(1, this.lineWidth));
            }
            this.lineWidth = lineWidth;
            return needsHistory;
        }
        return false;
    }

    @Override
    public final float getMinSize() {
        // 20 density-independent pixels in pixels, from system metrics: density 2 gives 40, and a
        // thicker stroke raises the minimum to its width.
        float minSize = 20f * Resources.getSystem().getDisplayMetrics().density;
        return Math.max(lineWidth, minSize);
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        float angle = getRotation();
        // Brings angles above 180 into the range the cases test: 200 becomes -160 and takes the
        // 180-degree branch.
        if (angle > 180) {
            angle -= 360;
        }
        float delta;
        if (angle >= -45 && angle <= 45) {  // 0
            delta = dx;
        } else if (angle > 45 && angle < 135) { //90
            delta = dy;
        } else if ((angle >= 135 && angle <= 180) || (angle >= -180 && angle <= -135)) {//180
            delta = -dx;
        } else if (angle > -135 && angle < -45) {//270
            delta = -dy;
        } else {
            delta = 0f;
        }
        //最小宽高
        if (delta != 0f && length + delta >= getMinSize()) {
            // The centre is measured before and after the length change and the matrix moved by
            // the difference, so the centre stays put; a zero difference returns at once.
            PointF p1 = getCenter();
            length += delta;
            PointF p2 = getCenter();
            float offsetX = p1.x - p2.x;
            float offsetY = p1.y - p2.y;
            if (offsetX == 0f && offsetY == 0f) {
                return true;
            }
            matrix.postTranslate(offsetX, offsetY);
            setMatrix(matrix, false);
            return true;
        }
        return false;
    }

    @Override
    public final void saveMatrix() {
        if (enabled)
            pushUndo(new LineStickerCache(new Matrix(matrix)));
    }

    @Override
    public final void saveMatrixIfNeeded(Matrix last, boolean saveChanges) {
        if (saveChanges && enabled)
            pushUndo(new LineStickerCache(new Matrix(last)));
    }

    /**
     * Records the current length as action 2 without changing it.
     */
    public final void saveLength() {
        if (enabled)
            pushUndo(new LineStickerCache(2, length));
    }

    @Override
    public final boolean applyUndo(StickerCache c) {
        if (c instanceof LineStickerCache) {
            LineStickerCache cache = (LineStickerCache) c;
            switch (cache.getAction()) {
                // Current value goes to redo before the stored one is applied; setters get
                // saveChanges false so they add no undo entry, and each handled action returns
                // true.
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        pushRedo(new LineStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    return true;
                case 1: // line width
                    pushRedo(new LineStickerCache(1, lineWidth));
                    setLineWidth(cache.getValue(), false);
                    return true;
                case 2: // length
                    pushRedo(new LineStickerCache(2, length));
                    setLength(cache.getValue(), false);
                    return true;
                case 3: // path effect
                    pushRedo(new LineStickerCache(pathEffect));
                    setPathEffect(cache.getPathEffect(), false);
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache c) {
        if (c instanceof LineStickerCache) {
            LineStickerCache cache = (LineStickerCache) c;
            switch (cache.getAction()) {
                // Nothing is pushed here; the line width, length and path effect setters get
                // saveChanges true, so they push the replaced value onto undo themselves when
                // enabled and the value differs.
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        setMatrix(cache.getMatrix(), true);
                    }
                    return true;
                case 1: // line width
                    setLineWidth(cache.getValue(), true);
                    return true;
                case 2: // length
                    setLength(cache.getValue(), true);
                    return true;
                case 3: // path effect
                    setPathEffect(cache.getPathEffect(), true);
                    return true;
            }
        }
        return false;
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        stickerData.setStickerType(8);
        // 0 for solid, 1 for any non-null path effect.
        stickerData.setType(pathEffect == null ? 0 : 1);
        stickerData.setAngle(getRotation());
        // Displayed size from the base class; lineWidth and padding are saved separately.
        stickerData.setWidth(getDisplayWidth());
        stickerData.setHeight(getDisplayHeight());
        float[] point = getOriginPoint();
        stickerData.setX(point[0]);
        stickerData.setY(point[1]);
        stickerData.setLine(lineWidth);
        stickerData.setLinePadding(padding);
        stickerData.setExcel(editable);
        stickerData.setExcelCol(textCount);
        stickerData.setExcels(texts);
        stickerData.setExcelRow(textIndex);
        return stickerData;
    }
}
