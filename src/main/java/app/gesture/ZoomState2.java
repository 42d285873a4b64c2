/*
 * Tracks a zoom as a start distance and a current distance and turns them into a scale factor. A
 * nonzero state marks a double-tap zoom, in which getScale halves the change. That state is set by
 * the DoubleTapListener attached to the gesture detector built here. The constructor derives pixel
 * thresholds from the context and builds the detector only for apps targeting an SDK above 18.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

public final class ZoomState2 {
    public int state;

    public boolean reversed;

    public final DoodleGestureListener controller;

    public GestureDetector gestureDetector;
    public boolean wasInverted;
    public boolean targetsNewApi;

    public int touchSlop;
    public int tapRadius;

    public float startDistance;
    public float currentDistance;

    public boolean useGestureDetector;

    public float pivotOffset;
    public float minScale;
    public float maxScale;

    public float tapX;
    public float tapY;

    public ZoomState2(Context context, DoodleGestureListener doodlegesturelistener) {
        this.state = 0;
        this.controller = doodlegesturelistener;
        this.touchSlop = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
        // Converts 27 dp to pixels, rounded to the nearest whole pixel: density 2.625 gives
        // 70.875, plus 0.5 is 71.375, truncated to 71.
        this.tapRadius = (int)(27F * context.getResources().getDisplayMetrics().density + 0.5F);
        int i = context.getApplicationInfo().targetSdkVersion;
        if (i > 18) {
            this.useGestureDetector = true;
            if (this.gestureDetector == null) {
                DoubleTapListener doubletaplistener = new DoubleTapListener(this);
                this.gestureDetector = new GestureDetector(context, doubletaplistener, null);
            }
        }
        if (i > 22) {
            this.targetsNewApi = true;
        }
    }

    /**
     * Outside double-tap mode it returns current divided by start, so 150 / 100 gives 1.5. In
     * either mode, a start distance of 0 or less gives 1.0.
     */
    public final float getScale() {
        if (!this.isActive()) {
            if (this.startDistance > 0.0F) {
                return this.currentDistance / this.startDistance;
            }
        } else {
            // During a double-tap zoom the relative change is halved and its direction depends on "reversed".
            boolean zoomIn = this.reversed && this.currentDistance < this.startDistance
                    || !this.reversed && this.currentDistance > this.startDistance;
            // Example: start 100 and current 150 give a delta of 0.25, so 1.25 when not reversed
            // and 0.75 when reversed.
            float delta = Math.abs(1.0F - this.currentDistance / this.startDistance) * 0.5F;
            if (!(this.startDistance <= 0.0F)) {
                if (zoomIn) {
                    return delta + 1.0F;
                }
                return 1.0F - delta;
            }
        }
        return 1.0F;
    }

    public final boolean isActive() {
        if (state != 0) {
            return true;
        }
        return false;
    }
}
