/*
 * Records each double tap's position in ZoomState2 and sets its state to 1. That makes isActive
 * true and switches getScale to its halved double-tap mode.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomState2 state;

    public DoubleTapListener(ZoomState2 zoomstate1) {
        super();
        this.state = zoomstate1;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionevent) {
        this.state.tapX = motionevent.getX();
        this.state.tapY = motionevent.getY();
        this.state.state = 1;
        return true;
    }
}
