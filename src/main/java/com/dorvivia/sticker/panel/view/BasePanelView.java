/*
 * Abstract FrameLayout base for sticker panels that also acts as a StickerController. It forwards
 * all four standard view constructors, answers no touches by default, and leaves
 * getPointDownSticker to subclasses. It also offers a rotation helper that gives the signed angle
 * between two points around a centre.
 */
package com.dorvivia.sticker.panel.view;

import app.touch.StickerController;

import app.sticker.BaseSticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePanelView extends FrameLayout implements StickerController {
    public BasePanelView(@NonNull Context context) {
        super(context);
    }

    public BasePanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean containsTouch(float xAtCurrentMode, float yAtCurrentMode) {
        // Reports false for every point unless a subclass overrides it.
        return false;
    }

    @Override
    public abstract BaseSticker getPointDownSticker();

    /**
     * Uses atan2(dx, dy), so angles are measured from the y axis, and returns in degrees the angle
     * of point 1 minus that of point 2. The difference can fall anywhere in (-2π, 2π), so one wrap
     * brings it into [-π, π]. Example with centre (0,0): for (-1,-1) against (1,-1), the raw value
     * is -3π/4 - 3π/4 = -3π/2, which becomes π/2 after wrapping, giving 90.
     */
    public final float calculateAngle(float x1, float y1, float x2, float y2, float cX, float cY) {
        double angle = Math.atan2(x1 - cX, y1 - cY)
                - Math.atan2(x2 - cX, y2 - cY);
        if (angle > Math.PI) {
            angle -= Math.PI * 2;
        }
        if (angle < -Math.PI) {
            angle += Math.PI * 2;
        }
        return (float) (angle * 180.0 / Math.PI);
    }
}
