/*
 * A ConstraintLayout that can clip its drawing to an oval: when shape is 1 and the clip rectangle
 * is non-empty, onDraw clips the canvas to the oval inscribed in that rectangle before the normal
 * drawing.
 */
package com.pelvelix.newprint.print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ClipViewGroup extends ConstraintLayout {

    public ClipViewGroup(@NonNull Context context) {
        super(context);
    }

    public ClipViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts empty, so nothing is clipped until setClipRect supplies a real area; must not become
     * null, because onDraw calls isEmpty on it.
     */
    private RectF clipRect = new RectF();
    private int shape = 0; // 1-圆形

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (!clipRect.isEmpty() && shape == 1) {
            Path path = new Path();
            path.addOval(clipRect, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setClipRect(RectF rect){
        // The caller's RectF is kept by reference, so changing it later alters the clip on the
        // next draw.
        clipRect = rect;
        invalidate();
    }

    public void setShape(int shape){
        this.shape = shape;
        // A group without a background skips onDraw unless it is told it draws.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
