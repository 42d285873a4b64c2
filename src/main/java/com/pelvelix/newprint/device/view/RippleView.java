/*
 * Draws four filled concentric circles centred in the view. onMeasure sizes them as fixed
 * fractions of half the smaller measured side, and each is coloured by how close it comes to that
 * outer radius. A RippleHandler on the main looper, with a 40 ms delay and a TaggedCallbackRouter
 * target built from this view, is created on attach and released on detach. When animationPending
 * is set at attach time, a start message is posted at once.
 */
package com.pelvelix.newprint.device.view;

import app.generated.Helpers;

import app.evmevel.TaggedCallbackRouter;

import app.ripple.RippleHandler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RippleView extends View {
    public static final String TAG = "RippleView";
    /**
     * Radii in pixels, set in onMeasure and kept ascending by sortRadii; onDraw relies on that
     * order.
     */
    public final int[] radii = new int[]{0, 0, 0, 0};
    public int minRadius = 0;
    public int maxRadius = 0;
    public final int[] center = new int[]{0, 0};
    public final Paint paint = new Paint();
    public RippleHandler handler = null;
    public boolean animationPending = false;

    public RippleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sorts in place through a boxed list, so the shared array reference stays the same.
     */
    public final void sortRadii() {
        List<Integer> rs = new ArrayList<Integer>();
        for(int r : radii) {
            rs.add(r);
        }
        Collections.sort(rs);
        for(int i=0; i<radii.length; i++) {
            radii[i] = rs.get(i);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler = new RippleHandler(Looper.getMainLooper());
        handler.running = false;
        handler.delayMillis = 40;
        handler.target = new TaggedCallbackRouter(this, 3);

        // If an animation was requested before the view was attached, start now.
        if (animationPending) {
            handler.removeCallbacksAndMessages(null);
            // Marks the handler running and posts message 1 with zero delay for the next main-loop
            // pass, then clears the flag so a later attach does not repeat the start.
            handler.running = true;
            handler.sendEmptyMessageDelayed(1, 0L);
            animationPending = false;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the handler and drops all queued messages and callbacks before releasing it, so
        // nothing posted for this view runs after detach; with no handler, a deferred start is
        // discarded instead.
        if (handler != null) {
            handler.running = false;
        } else {
            animationPending = false;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Goes from largest to smallest so each smaller filled circle is painted over the larger
        // one; the reverse order would hide the inner rings.
        for(int i=radii.length - 1; i >= 0; i--) {
            int r = radii[i];
            float distance = r * 1.0f;
            // With maxRadius 200, the ring at 69 gets fraction about 0.655 and the outer ring at
            // 200 gets 0.
            float norm = distance / (maxRadius * 1.0f);
            float fraction = 1 - norm;
            int fromColor = Color.parseColor("#F5F9FF");
            int toColor = Color.parseColor("#599EF8");
            // Blend the two colors component-wise in HSV space
            float[] fromHsv = new float[3];
            float[] toHsv = new float[3];
            Color.colorToHSV(fromColor, fromHsv);
            Color.colorToHSV(toColor, toHsv);
            float hue = Helpers.blend(toHsv[0], fromHsv[0], fraction, fromHsv[0]);
            float saturation = Helpers.blend(toHsv[1], fromHsv[1], fraction, fromHsv[1]);
            float value = Helpers.blend(toHsv[2], fromHsv[2], fraction, fromHsv[2]);
            int interpolated = Color.HSVToColor(new float[]{hue, saturation, value});
            paint.setColor(interpolated);
            canvas.drawCircle(center[0], center[1], radii[i], paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For a 400 x 500 view, maxRadius is 200 and the radii truncate to 69, 114, 160 and 200.
        maxRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        minRadius = (int)(maxRadius * 0.34597155f);
        radii[0] = minRadius;
        radii[1] = (int)(maxRadius * 0.57345974f);
        radii[2] = (int)(maxRadius * 0.80094784f);
        radii[3] = (int)(maxRadius * 1.0f);
        sortRadii();
        // With the centre at the measured midpoint, the outer circle meets the two nearer edges.
        center[0] = getMeasuredWidth() / 2;
        center[1] = getMeasuredHeight() / 2;
    }
}
