package com.dorvivia.common.util;

import android.view.MotionEvent;

/**
 * Reads a finger's position by its pointer id, which stays fixed while the pointer index shifts as
 * other fingers go down and up.
 */
public final class MotionEventUtil {
    private MotionEventUtil() {
    }

    /** Returns {x, y} of that pointer, or null when it is no longer in the event. */
    public static float[] getXYByPointerId(MotionEvent event, int pointerId) {
        int index = event.findPointerIndex(pointerId);
        if (index < 0) {
            return null;
        }
        return new float[]{event.getX(index), event.getY(index)};
    }
}
