/*
 * Abstract base for a sticker that has a local size from getWidth/getHeight and a transform
 * matrix. Center, rotation, scale, corners, bounds and hit tests are all derived from that matrix.
 * Edits are stored as StickerCache entries on two history stacks capped at 100 each. undo and redo
 * pop the newest entry and pass it to the subclass's applyUndo or applyRedo, which restore the
 * value and record the opposite entry. The enabled flag gates both recording and replay, and the
 * public float arrays and bounds rect are overwritten by the geometry methods on every call.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseSticker {
    /**
     * Cap for each history stack; once 100 entries are held, pushing first drops the oldest.
     */
    private final static int MAX_UNDO_SIZE = 100;

    {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Icon elements keyed by their iconType, filled by addElements and read by getElement.
     */
    public final SparseArray<IconSticker> elements = new SparseArray<>();

    /**
     * Both stacks are used newest-last via addLast/removeLast, so the first element is the oldest
     * one and the one evicted at the cap.
     */
    public final LinkedList<StickerCache> undoStack = new LinkedList<>();
    public final LinkedList<StickerCache> redoStack = new LinkedList<>();

    /**
     * When false, undo, redo, pushUndo and pushRedo all return without doing anything.
     */
    public boolean enabled = true;
    public boolean editable;

    /**
     * scratchValues receives the nine matrix values in getScale and getRotation; the other buffers
     * and bounds are rewritten by containsPoint, so their contents are valid only right after the
     * call that filled them.
     */
    public final float[] scratchValues = new float[9];
    public final float[] scratchPoints = new float[8];
    public final float[] scratchPoint = new float[2];
    public final float[] corners = new float[8];
    public final float[] mappedCorners = new float[8];
    public final RectF bounds = new RectF();

    /**
     * matrix maps local coordinates (0,0)-(width,height) to the view; baseMatrix is applied after
     * it, and only containsPoint uses it.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();

    public boolean showTopControl = false;
    public boolean showRightControl = false;
    public boolean showBottomControl = false;
    public boolean showLeftControl = false;
    public boolean showDeleteControl = false;
    public boolean showCopyControl = false;
    public boolean showFlipControl = false;
    public boolean showRotateControl = false;
    /** Cleared by the continuous-label editor for text it adds along the tape. */
    public boolean rotatable = true;
    public boolean showEditControl = false;

    public int textIndex;
    public List<String> texts;
    public int textCount;

    /**
     * isNormalMode tests for 0, so a sticker left at the default 1 is not in normal mode.
     */
    public int mode = 1;

    /**
     * Local units added beyond each edge when getCornerPoints is asked for padding, which enlarges
     * the hit area in containsPoint.
     */
    public float borderPadding = 20;


    public final void setShowControls(boolean showRotateControl, boolean showDeleteControl, boolean showCopyControl, boolean showFlipControl, boolean showEditControl) {
        this.showRotateControl = showRotateControl;
        this.showDeleteControl = showDeleteControl;
        this.showCopyControl = showCopyControl;
        this.showFlipControl = showFlipControl;
        this.showEditControl = showEditControl;
    }

    /**
     * True only while textIndex is before the last entry; with 3 texts, index 1 gives true and
     * index 2 gives false.
     */
    public final boolean hasNextText() {
        return texts != null && textIndex < texts.size() - 1;
    }

    public final void setShowSideControls(boolean topControl, boolean rightControl, boolean bottomControl, boolean leftControl) {
        this.showTopControl = topControl;
        this.showRightControl = rightControl;
        this.showBottomControl = bottomControl;
        this.showLeftControl = leftControl;
    }

    /**
     * The entry is removed even if applyUndo rejects it; ShapeSticker's applyUndo pushes the
     * current value onto the redo stack before restoring.
     */
    public final void undo() {
        if (this.enabled && !undoStack.isEmpty()) {
            StickerCache cache = undoStack.removeLast();
            if (cache != null) {
                applyUndo(cache);
            }
        }
    }

    /**
     * ShapeSticker's applyRedo goes through its setters with override true, which push a new undo
     * entry, so a redone change can be undone again.
     */
    public final void redo() {
        if (this.enabled && !redoStack.isEmpty()) {
            StickerCache cache = redoStack.removeLast();
            if (cache != null) {
                applyRedo(cache);
            }
        }
    }

    /**
     * Null entries are ignored; at the cap the oldest entry is removed first, so the stack never
     * exceeds 100.
     */
    public final void pushUndo(StickerCache cache) {
        if (!this.enabled || cache == null) return;
        if (undoStack.size() >= MAX_UNDO_SIZE) {
            undoStack.removeFirst();
        }
        undoStack.addLast(cache);
    }

    public final void pushRedo(StickerCache cache) {
        if (!this.enabled || cache == null) return;
        if (redoStack.size() >= MAX_UNDO_SIZE) {
            redoStack.removeFirst();
        }
        redoStack.addLast(cache);
    }


    public abstract boolean applyRedo(StickerCache redoInfo);

    public abstract boolean applyUndo(StickerCache cache);


    /**
     * Index order is 0 top, 1 right, 2 bottom, 3 left, 4 delete, 5 copy, 6 flip, 7 rotate, 8 edit;
     * any other index yields false.
     */
    public final boolean getControlVisible(int idx) {
        switch (idx) {
            case 0: {
                return this.showTopControl;
            }
            case 1: {
                return this.showRightControl;
            }
            case 2: {
                return this.showBottomControl;
            }
            case 3: {
                return this.showLeftControl;
            }
            case 4: {
                return this.showDeleteControl;
            }
            case 5: {
                return this.showCopyControl;
            }
            case 6: {
                return this.showFlipControl;
            }
            case 7: {
                return this.showRotateControl;
            }
            case 8: {
                return this.showEditControl;
            }
        }
        return false;
    }

    /**
     * Hit test in the sticker's unrotated frame. The padded corners go through matrix and then
     * baseMatrix, and both the corners and the touch point are rotated back by getRotation about
     * the origin, which reduces the test to an axis-aligned box check. point must hold x at [0]
     * and y at [1].
     */
    public final boolean containsPoint(float[] point) {
        final Matrix tmp = new Matrix();
        tmp.setRotate(this.getRotation() * -1);
        final float[] originCorners = this.corners;
        getCornerPoints(originCorners, true);
        final Matrix mergeMatrix = new Matrix();
        mergeMatrix.setConcat(this.baseMatrix, this.matrix);
        mergeMatrix.mapPoints(mappedCorners, originCorners);
        tmp.mapPoints(scratchPoints, mappedCorners);
        tmp.mapPoints(scratchPoint, point);
        // Inverted infinities let the first corner set all four edges.
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < scratchPoints.length; i += 2) {
            // Corners are rounded to one decimal before min/max, e.g. 12.34 becomes 12.3.
            float px = Math.round(scratchPoints[i - 1] * 10) / 10f;
            float py = Math.round(scratchPoints[i] * 10) / 10f;
            bounds.left = Math.min(px, bounds.left);
            bounds.top = Math.min(py, bounds.top);
            bounds.right = Math.max(px, bounds.right);
            bounds.bottom = Math.max(py, bounds.bottom);
        }
        bounds.sort();
        // RectF.contains counts left and top as inside but right and bottom as outside.
        return bounds.contains(scratchPoint[0], scratchPoint[1]);
    }

    public boolean containsTouch(float x, float y) {
        return false;
    }

    public final void setBaseMatrix(Matrix baseMatrix) {
        this.baseMatrix.set(baseMatrix);
    }

    public final boolean isNormalMode() {
        return mode == 0;
    }

    /**
     * Local, untransformed rectangle, e.g. a 300×200 sticker gives (0,0,300,200).
     */
    public final RectF getBoundsRect() {
        RectF rectF = new RectF();
        rectF.set(0, 0, getWidth(), getHeight());
        return rectF;
    }

    /**
     * mapRect returns the axis-aligned box around the transformed rectangle, so a rotated sticker
     * yields a larger box than its own outline.
     */
    public final RectF getMappedBounds() {
        RectF rectF = new RectF();
        RectF src = getBoundsRect();
        this.matrix.mapRect(rectF, src);
        return rectF;
    }

    /**
     * Writes x,y pairs in the order top-left, top-right, bottom-left, bottom-right; with width
     * 300, height 300 and padding 20 they are (-20,-20), (320,-20), (-20,320), (320,320).
     */
    public final void getCornerPoints(float[] dst, boolean padding) {
        float px = padding ? borderPadding : 0;
        dst[0] = 0 - px;
        dst[1] = 0 - px;
        dst[2] = getWidth() + px;
        dst[3] = 0 - px;
        dst[4] = 0 - px;
        dst[5] = getHeight() + px;
        dst[6] = getWidth() + px;
        dst[7] = getHeight() + px;
    }

    public final RectF getBoundsWith(Matrix matrix) {
        RectF rectF = new RectF();
        RectF src = getBoundsRect();
        matrix.mapRect(rectF, src);
        return rectF;
    }

    /**
     * Local width times the matrix scale, e.g. 300 at scale 1.5 gives 450; rotation does not
     * change the result.
     */
    public final float getDisplayWidth() {
        int width = (int) getWidth();
        return getScale(this.matrix) * width;
    }

    public final float getDisplayHeight() {
        int height = (int) getHeight();
        return getScale(this.matrix) * height;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract void saveMatrixIfNeeded(Matrix pre, boolean postProcess);

    public abstract BaseSticker copy();

    public abstract boolean moveBy(float distanceXToRight, float distanceYToBottom);

    /**
     * Dragging a side handle; only text stickers change their width this way, others refuse.
     */
    public boolean dragWidth(float dx, float dy) {
        return false;
    }

    public abstract void saveMatrix();

    /**
     * Maps the local center through matrix only, not baseMatrix.
     */
    public final PointF getCenter() {
        final PointF center = new PointF();
        final float[] points = new float[2];
        center.set(1f * getWidth() / 2, 1f * getHeight() / 2);
        mapPoints(points, new float[]{center.x, center.y});
        center.set(points[0], points[1]);
        return center;
    }

    public final void mapPoints(float[] dst, float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    /**
     * For rotation plus uniform scale s, values[0] is s·cosθ and values[3] is s·sinθ, so the root
     * of their squares recovers s; at 90° and scale 2 they are 0 and 2, giving 2.
     */
    public final float getScale(Matrix matrix) {
        matrix.getValues(this.scratchValues);
        return (float) Math.sqrt(Math.pow(this.scratchValues[0], 2.0) + Math.pow(this.scratchValues[3], 2.0));
    }

    public float getMinSize() {
        return 100;
    }

    /**
     * For a rotation by θ, values[0] is s·cosθ and values[1] is −s·sinθ, so atan2 gives −θ and the
     * negation returns θ in degrees within (−180, 180]; setRotate(30) yields 30.
     */
    public final float getRotation() {
        final Matrix matrix = this.matrix;
        matrix.getValues(scratchValues);
        final float angle = (float) Math.atan2(scratchValues[1], scratchValues[0]);
        return (float) Math.toDegrees(-angle);
    }

    /**
     * saveMatrixIfNeeded must run before set so it still sees the old values; Matrix.set copies
     * the argument's values rather than keeping the reference.
     */
    public final void setMatrix(Matrix matrix, boolean postProcess) {
        Matrix pre = this.matrix;
        saveMatrixIfNeeded(pre, postProcess);
        pre.set(matrix);
    }

    /**
     * Yields an empty string when there is no list or textIndex is out of range.
     */
    public final String getText() {
        if (texts == null || textIndex < 0 || textIndex >= texts.size()) {
            return "";
        }
        return texts.get(textIndex);
    }

    /**
     * Replaces only the current entry and silently ignores an out-of-range index.
     */
    public final void setText(String text) {
        int idx = textIndex;
        if (texts == null || idx < 0 || idx >= texts.size()) return;
        texts.set(idx, text);
    }

    public abstract StickerData toStickerData();

    public boolean isImageSticker() {
        return this instanceof DrawableSticker || this instanceof ItemsDrawableSticker;
    }

    /**
     * Undoes the rotation about the center, then maps local (0,0), giving the top-left of the
     * unrotated sticker; a 300×300 sticker translated to (100,100) and rotated about its center
     * returns (100,100).
     */
    public final float[] getOriginPoint() {
        final Matrix origin = new Matrix(this.matrix);
        final PointF center = getCenter();
        final float r = getRotation();
        origin.postRotate(r * -1, center.x, center.y);
        float[] pts = new float[2];
        float[] fs = new float[]{0, 0};
        origin.mapPoints(pts, fs);
        return pts;
    }

    public final void addElements(IconSticker... elements) {
        for (IconSticker sticker : elements) {
            // SparseArray.append replaces an existing key, so a later element with the same
            // iconType wins.
            this.elements.append(sticker.iconType, sticker);
        }
    }

    public final IconSticker getElement(int type) {
        return elements.get(type);
    }
}
