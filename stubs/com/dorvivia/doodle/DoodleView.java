package com.dorvivia.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.doodle.CropCallbacks;
import app.doodle.DoodleBase;
import app.doodle.DoodleColor;
import app.doodle.DoodleListener;
import app.doodle.DoodlePen;
import app.doodle.DoodleSaveRunnable;
import app.doodle.DoodleShape;
import app.doodle.DoodleTouchDetector;

/**
 * Stand-in for the hzw doodle library's DoodleView (not served by any registry): shows a picture
 * fitted into the view and paints free-hand strokes on it in picture pixels, with undo, redo and
 * save. Only the members the app calls.
 */
public class DoodleView extends View implements DoodleBase {
    public boolean skipZoomAnimation = false;

    private Bitmap bitmap;
    private final DoodleListener listener;
    private DoodleTouchDetector touchDetector;
    private CropCallbacks itemListener;
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(Color.RED);
    private float size = -1f;
    private boolean ready = false;
    private final Matrix matrix = new Matrix();
    private final ArrayList<Stroke> items = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke current;

    /** One free-hand stroke in picture pixels. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public DoodleView(Context context, Bitmap bitmap, DoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.touchDetector = detector;
    }

    public void setOnDoodleItemChangedListener(CropCallbacks listener) {
        this.itemListener = listener;
    }

    public DoodlePen getPen() {
        return pen;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    /** One unit is one screen dp in picture pixels. */
    @Override
    public float getUnitSize() {
        float fit = fitScale();
        return getResources().getDisplayMetrics().density / (fit > 0 ? fit : 1f);
    }

    @Override
    public float getSize() {
        return size < 0 ? getUnitSize() * 6 : size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    /**
     * Fixed at 1 in this stub, because it has no zoom; the library's DoodleView returns its
     * current zoom, which pinch gestures and setDoodleScale change.
     */
    public float getDoodleScale() {
        return 1f;
    }

    /**
     * Fixed at 0 in this stub, because the picture is always centred and fitted; the library's
     * DoodleView returns its current horizontal pan offset.
     */
    public float getDoodleTranslationX() {
        return 0f;
    }

    /**
     * Fixed at 0 in this stub, for the same reason; the library's DoodleView returns its current
     * vertical pan offset.
     */
    public float getDoodleTranslationY() {
        return 0f;
    }

    public Bitmap getDoodleBitmap() {
        return bitmap;
    }

    /** A new picture starts with no strokes. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        items.clear();
        undone.clear();
        notifyItems();
        invalidate();
    }

    public boolean canUndo() {
        return !items.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (!items.isEmpty()) {
            undone.add(items.remove(items.size() - 1));
            notifyItems();
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            items.add(undone.remove(undone.size() - 1));
            notifyItems();
            invalidate();
        }
    }

    public void clear() {
        items.clear();
        undone.clear();
        notifyItems();
        invalidate();
    }

    public void release() {
        items.clear();
        undone.clear();
    }

    /** The picture with all strokes painted in, at the picture's own size. */
    public Bitmap exportBitmap() {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (Stroke stroke : items) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return out;
    }

    public void save() {
        if (listener != null) {
            listener.onSaved(this, exportBitmap(), new DoodleSaveRunnable(this));
        }
    }

    public void beginStroke(float x, float y) {
        float[] p = toPicture(x, y);
        current = new Stroke();
        current.paint.setStyle(Paint.Style.STROKE);
        current.paint.setStrokeCap(Paint.Cap.ROUND);
        current.paint.setStrokeJoin(Paint.Join.ROUND);
        current.paint.setColor(color.getColor());
        current.paint.setStrokeWidth(getSize());
        current.path.moveTo(p[0], p[1]);
        invalidate();
    }

    public void extendStroke(float x, float y) {
        if (current != null) {
            float[] p = toPicture(x, y);
            current.path.lineTo(p[0], p[1]);
            invalidate();
        }
    }

    public void endStroke() {
        if (current != null) {
            items.add(current);
            undone.clear();
            current = null;
            notifyItems();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null && touchDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        for (Stroke stroke : items) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restore();
    }

    private float fitScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 0f;
        }
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    private void updateMatrix() {
        float scale = fitScale();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    private float[] toPicture(float x, float y) {
        updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    private void notifyItems() {
        if (itemListener != null) {
            itemListener.onSelectionChanged(new ArrayList<>(items), new ArrayList<>(undone));
        }
    }
}
