/*
 * An image view whose drawn content is clipped to a rounded rectangle inside its padding. radius
 * comes from android:radius in XML or from setRadius, and onDraw rebuilds the shared path from the
 * current size before the image is drawn.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvivia.common.R;

public class RoundImageView extends AppCompatImageView {
    public float radius = 0f;
    public final Path path = new Path();

    /**
     * This constructor reads no attributes, so radius stays 0 and corners are square until
     * setRadius is called.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The clip sits inside the padding: a 100 by 100 px view with padding 10 clips to 10..90
        // on both axes, with the same corner radius on x and y.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Rebuild the clip shape so old sizes and radii do not accumulate
        path.reset();
        path.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // invalidate must be called on the main thread; from any other thread, postInvalidate
        // queues the redraw instead.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = ta.getDimension(R.styleable.RoundImageView_android_radius, 0f);
            ta.recycle();
        }
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = ta.getDimension(R.styleable.RoundImageView_android_radius, 0f);
            ta.recycle();
        }
    }
}
