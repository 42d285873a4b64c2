/*
 * Receives GestureDetector callbacks and forwards down, scroll and single-tap-up events to a
 * DoodleTouchHelper, tracking whether a scroll has begun in the current gesture. onDown clears
 * that tracking. The first accepted onScroll after it calls beginScroll with the down event, and
 * every onScroll forwards the move deltas. resetZoom returns the doodle view to its base
 * transform, animating back to scale 1 when zoomed out. Double-tap, fling, long-press and
 * show-press callbacks do nothing.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorvivia.doodle.DoodleView;

import doodle.DoodleTouchDetector;
import doodle.DoodleTouchHelper;
import doodle.DoodleZoomUpdateListener;

public final class DoodleGestureListener implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {
    public final DoodleTouchDetector doodleTouchDetector;
    /**
     * True once beginScroll has run for the current gesture; onDown clears it, and so does a
     * refused scroll.
     */
    public boolean scrolling = false;
    public boolean downSeen = false;

    /**
     * The listener's own copy of the latest move event, recycled before each replacement.
     */
    public MotionEvent lastScrollEvent;
    public final DoodleTouchHelper gestureHandler;

    public DoodleGestureListener(DoodleTouchDetector doodleTouchDetector,
                                 DoodleTouchHelper gestureHandler) {
        super();
        this.doodleTouchDetector = doodleTouchDetector;
        this.gestureHandler = gestureHandler;
    }

    /**
     * Takes one of three paths. It resets at once when the view skips zoom animation, and also
     * when the scale is 1 or more. When the scale is below 1, it runs a 100 ms animation from the
     * current scale to 1.0. For example, scale 0.6 animates from 0.6 to 1.0, while scale 1.8
     * resets immediately.
     */
    public final void resetZoom(ZoomState2 zoomstate) {
        DoodleView doodleView = this.gestureHandler.doodleView;
        if (doodleView.skipZoomAnimation) {
            DoodleTouchHelper gesturehandler = this.gestureHandler;
            gesturehandler.resetTransform();
        } else if (doodleView.getDoodleScale() < 1.0F) {
            // The animator and its update listener are created once on the helper and reused by
            // every later call.
            if (this.gestureHandler.zoomAnimator == null) {
                ValueAnimator zoomAnimator = new ValueAnimator();
                this.gestureHandler.zoomAnimator = zoomAnimator;
                this.gestureHandler.zoomAnimator.setDuration(100L);
                this.gestureHandler.zoomAnimator
                        .addUpdateListener(new DoodleZoomUpdateListener(this.gestureHandler, 0));
            }
            // Cancelling first stops any running animation before its values and the start
            // translation are replaced.
            this.gestureHandler.zoomAnimator.cancel();
            this.gestureHandler.startTranslationX = doodleView.getDoodleTranslationX();
            this.gestureHandler.startTranslationY = doodleView.getDoodleTranslationY();

            this.gestureHandler.zoomAnimator.setFloatValues(doodleView.getDoodleScale(), 1.0F);
            this.gestureHandler.zoomAnimator.start();
        } else {
            this.gestureHandler.resetTransform();
        }
    }

    public final void handleTouch(MotionEvent motionEvent) {
        this.gestureHandler.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.scrolling = false;
        this.downSeen = false;
        this.gestureHandler.onDown(motionEvent);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // Refuses the scroll only when scrolling is disabled on the detector and downSeen is set;
        // otherwise the scroll goes ahead.
        if (!this.doodleTouchDetector.scrollEnabled && this.downSeen) {
            this.scrolling = false;
            return false;
        }

        if (!this.scrolling) {
            this.scrolling = true;
            this.gestureHandler.beginScroll(downEvent);
        }
        // The framework may reuse the event it passes in, so a copy is taken with
        // MotionEvent.obtain; the previous copy is recycled first so it is not leaked.
        if (this.lastScrollEvent != null) {
            this.lastScrollEvent.recycle();
        }
        this.lastScrollEvent = MotionEvent.obtain(moveEvent);
        this.gestureHandler.onScroll(downEvent, moveEvent, distanceX, distanceY);
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        this.gestureHandler.onSingleTapUp(motionEvent);
        return true;
    }
}
