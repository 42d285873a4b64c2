/*
 * Turns raw touch events into two callbacks: one-finger moves report the change in position, and
 * two-finger gestures report the change in distance between the fingers as a scale factor with a
 * focus point. It tracks up to two pointer ids and their last positions and switches between
 * single and scale mode as fingers go down and up. When a tracked finger lifts, its slot is
 * rebound to another finger. Every event of a gesture, starting with ACTION_DOWN, must be passed
 * in for the state to stay consistent.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.view.MotionEvent;

import com.dorvivia.common.util.LJLogUtil;
import com.dorvivia.common.util.MotionEventUtil;

public class GestureResolver {

    public static final String TAG = "ManualScaleResolver";

    public static final int MODE_SINGLE = 1;
    public static final int MODE_SCALE = 2;

    /**
     * Ids of the two tracked fingers, or -1 when none is tracked.
     */
    private int downPointerId0 = -1;
    private int downPointerId1 = -1;

    /**
     * Last positions of those fingers; move deltas and the previous pinch distance are taken from
     * them.
     */
    private float lastX0, lastY0, lastX1, lastY1;

    private int mode = -1;

    private OnScaleCallback callback;


    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPointerId0 = event.getPointerId(0);
                lastX0 = event.getX();
                lastY0 = event.getY();
                mode = MODE_SINGLE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_SINGLE) {
                    // Reads the first pointer in the event and reports its delta from the last
                    // stored position.
                    float currX = event.getX();
                    float currY = event.getY();
                    float offX = currX - lastX0;
                    float offY = currY - lastY0;
                    lastX0 = event.getX();
                    lastY0 = event.getY();
                    if (callback != null) {
                        callback.onMove(offX, offY);
                    }
                    LJLogUtil.logD(TAG, "move dx, dy: " + offX + ", " + offY);
                } else if (mode == MODE_SCALE) {
                    float[] pointerXY0 = MotionEventUtil.getXYByPointerId(event, downPointerId0);
                    float[] pointerXY1 = MotionEventUtil.getXYByPointerId(event, downPointerId1);
                    if (pointerXY0 == null || pointerXY1 == null) {
                        return;
                    }
                    // Scale is the current distance over the previous one, e.g. fingers 100px
                    // apart moving to 120px gives 1.2; the focus is the midpoint of the previous
                    // positions. No callback is made when the previous distance is 0.
                    float lastDistance = calculateDistance(lastX0, lastY0, lastX1, lastY1);
                    float currDistance = calculateDistance(pointerXY0[0], pointerXY0[1], pointerXY1[0], pointerXY1[1]);
                    float offsetScale = currDistance / lastDistance;

                    if (callback != null && lastDistance != 0) {
                        callback.onScale(offsetScale, (lastX0 + lastX1) / 2, (lastY0 + lastY1) / 2);
                    }
                    LJLogUtil.logD(TAG, "offsetScale: " + offsetScale);
                    // Positions are stored after each step, so each scale is relative to the
                    // previous move, not to the start of the pinch.
                    lastX0 = pointerXY0[0];
                    lastY0 = pointerXY0[1];
                    lastX1 = pointerXY1[0];
                    lastY1 = pointerXY1[1];
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                LJLogUtil.logD(TAG, "PointerCount(Down): " + event.getPointerCount());
                // Only the second finger down becomes pointer 1; a third finger adds no tracking,
                // but the mode stays scale.
                if (event.getPointerCount() == 2) {
                    int newIndex = event.getActionIndex();
                    downPointerId1 = event.getPointerId(newIndex);
                    lastX1 = event.getX(newIndex);
                    lastY1 = event.getY(newIndex);
                }
                mode = MODE_SCALE;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                LJLogUtil.logD(TAG, "PointerCount(Up): " + event.getPointerCount());
                int changePointerId = event.getPointerId(event.getActionIndex());

                // The count still includes the lifting finger, so 3 or more means at least two
                // remain. A lifted tracked finger is replaced by the first untracked one, at its
                // current position, so the next distance does not jump.
                if (event.getPointerCount() >= 3) {
                    mode = MODE_SCALE;
                    if (changePointerId == downPointerId0) {
                        int count = event.getPointerCount();
                        for (int i = 0; i < count; i++) {
                            int pointerId = event.getPointerId(i);
                            if (pointerId != downPointerId0 && pointerId != downPointerId1) {
                                downPointerId0 = pointerId;
                                lastX0 = event.getX(i);
                                lastY0 = event.getY(i);
                                break;
                            }
                        }
                    } else if (changePointerId == downPointerId1) {
                        int count = event.getPointerCount();
                        for (int i = 0; i < count; i++) {
                            int pointerId = event.getPointerId(i);
                            if (pointerId != downPointerId0 && pointerId != downPointerId1) {
                                downPointerId1 = pointerId;
                                lastX1 = event.getX(i);
                                lastY1 = event.getY(i);
                                break;
                            }
                        }
                    }
                } else {
                    // One finger remains, so the mode goes back to single; if pointer 0 lifted,
                    // the remaining finger takes its slot at its current position.
                    mode = MODE_SINGLE;
                    if (changePointerId == downPointerId0) {
                        int count = event.getPointerCount();
                        for (int i = 0; i < count; i++) {
                            int pointerId = event.getPointerId(i);
                            if (pointerId != downPointerId0) {
                                downPointerId0 = pointerId;
                                lastX0 = event.getX(i);
                                lastY0 = event.getY(i);
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = -1;
                downPointerId0 = -1;
                downPointerId1 = -1;
                break;
        }
    }

    private float calculateDistance(float x0, float y0, float x1, float y1) {
        return (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
    }


    public int getMode() {
        return mode;
    }

    public void setCallback(OnScaleCallback callback) {
        this.callback = callback;
    }

    public interface OnScaleCallback {
        void onMove(float dx, float dy);

        void onScale(float scale, float focusX, float focusY);
    }
}
