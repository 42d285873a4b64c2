package com.dorvivia.common.view.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import callback.EditCallback;

/**
 * A finger-drawing view: each touch stroke becomes a DrawPath, drawn with the pen (type 0, in
 * the paint colour) or the eraser (type 1, clearing what is under it). Strokes can be undone and
 * redone; the listener hears after each change whether undo and redo are possible. Drawing only
 * follows the finger while graffitiable is set.
 */
public class GraffitiView extends View {
    public List<DrawPath> drawPaths = new ArrayList<>();
    private final List<DrawPath> undone = new ArrayList<>();
    private boolean graffitiable;
    private int paintColor = Color.BLACK;
    private int paintType;
    private int paintWidth = 10;
    private Path currentPath;
    private Paint currentPaint;
    private EditCallback onPathChangeListener;

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The eraser clears pixels, which needs its own layer rather than the window's.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGraffitiable(boolean graffitiable) {
        this.graffitiable = graffitiable;
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    public void setPaintType(int type) {
        this.paintType = type;
    }

    public void setPaintWidth(int width) {
        this.paintWidth = width;
    }

    public void setOnPathChangeListener(EditCallback listener) {
        this.onPathChangeListener = listener;
    }

    public List<DrawPath> getDrawPathList() {
        return drawPaths;
    }

    /** Replaces the strokes (a list of DrawPath, or null for none) and forgets the redo steps. */
    public void setDrawPathList(List paths) {
        drawPaths = new ArrayList<>();
        if (paths != null) {
            for (Object p : paths) {
                drawPaths.add((DrawPath) p);
            }
        }
        undone.clear();
        changed();
    }

    public boolean canundo() {
        return !drawPaths.isEmpty();
    }

    public void undo() {
        if (!drawPaths.isEmpty()) {
            undone.add(drawPaths.remove(drawPaths.size() - 1));
            changed();
        }
    }

    public void reundo() {
        if (!undone.isEmpty()) {
            drawPaths.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    public void clear() {
        drawPaths.clear();
        undone.clear();
        changed();
    }

    /** Draws the strokes onto a canvas (the caller's bitmap). */
    public void drawPath(Canvas canvas) {
        for (DrawPath p : drawPaths) {
            canvas.drawPath(p.path, p.paint);
        }
    }

    /** The same as drawPath: the label editor's dialog names it so. */
    public void drawTo(Canvas canvas) {
        drawPath(canvas);
    }

    private void changed() {
        invalidate();
        if (onPathChangeListener != null) {
            onPathChangeListener.onCheckChanged(canundo(), !undone.isEmpty());
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(paintWidth);
        if (paintType == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(paintColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!graffitiable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the pad sits in a scrolling screen: a stroke draws and does not scroll it
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPaint = newPaint();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    drawPaths.add(new DrawPath(currentPath, currentPaint, paintType));
                    undone.clear();
                    currentPath = null;
                    changed();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPath(canvas);
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
    }
}
