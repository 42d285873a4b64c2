/*
 * Routes one touch gesture on a sticker icon to StickerController. On touch-down, modes 0 to 2
 * report action -1 and rotation reports 0. During a move, the anchor point moves to the current
 * touch only when the controller returns true, so a rejected move adds its distance to the next
 * delta. Rotation passes both the old and the new point instead of a delta. On release, mode 2
 * goes to onDragCancel and the other modes to onDragEnd.
 */
package app.frame;

import android.graphics.PointF;
import android.view.MotionEvent;

import app.sticker.IconSticker;

import app.touch.StickerController;
import app.touch.StickerTouchHandler;

/**
 * One handler for four gestures chosen by mode: 0 drags, 1 scales, 2 taps, any other rotates.
 * onTouchDown stores the anchor point; onTouchMove passes the movement since the anchor to the
 * controller.
 */
public final class StickerDragHandler implements StickerTouchHandler {
    public final int mode;
    /**
     * Last touch position the controller accepted. onTouchDown sets it and onTouchMove reads it,
     * within a single gesture.
     */
    public final PointF point;

    public StickerDragHandler(int n) {
        this.mode = n;
        // Every branch creates the same kind of PointF, so mode only changes behaviour in the
        // touch methods.
        switch (n) {
            case 1: {
                this.point = new PointF();
                return;
            }
            case 2: {
                this.point = new PointF();
                return;
            }
            case 3: {
                this.point = new PointF();
                return;
            }
            default: {
                this.point = new PointF();
                return;
            }
        }
    }

    @Override
    public final void onTouchMove(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PointF pointF = this.point;
                float dx = x - pointF.x;
                float dy = y - pointF.y;
                // Example: anchor (100,100) and a move to (110,95) pass dx 10 and dy -5. If that
                // move is rejected, a later move to (120,90) passes 20 and -10.
                if (!stickerController.onDragSticker(dx, dy)) return;
                this.point.set(motionEvent.getX(), motionEvent.getY());
                return;
            }
            case 1: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PointF pointF = this.point;
                float dx = x - pointF.x;
                float dy = y - pointF.y;
                if (!stickerController.scaleSelectedSticker(dx, dy)) return;
                this.point.set(motionEvent.getX(), motionEvent.getY());
                return;
            }
            case 2: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PointF pointF = this.point;
                float dx = x - pointF.x;
                float dy = y - pointF.y;
                if (!stickerController.onStickerTapped(dx, dy)) return;
                this.point.set(motionEvent.getX(), motionEvent.getY());
                return;
            }
            default: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                PointF pointF = this.point;
                float lastX = pointF.x;
                float lastY = pointF.y;
                // Leaves the angle calculation to onRotateGesture, which receives the previous and
                // the current point.
                if (!stickerController.onRotateGesture(lastX, lastY, x, y)) return;
                this.point.set(motionEvent.getX(), motionEvent.getY());
                return;
            }
        }
    }

    @Override
    public final void onTouchDown(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
        int iconType;
        switch (this.mode) {
            case 0: {
                this.point.set(event.getX(), event.getY());
                iconType = stickerView.iconType;
                stickerController.onStickerAction(-1);
                return;
            }
            case 1: {
                this.point.set(event.getX(), event.getY());
                iconType = stickerView.iconType;
                stickerController.onStickerAction(-1);
                return;
            }
            case 2: {
                this.point.set(event.getX(), event.getY());
                iconType = stickerView.iconType;
                stickerController.onStickerAction(-1);
                return;
            }
            default: {
                this.point.set(event.getX(), event.getY());
                iconType = stickerView.iconType;
                // Rotation reports action 0, the same value the rotate handlers send, while the
                // other modes report -1.
                stickerController.onStickerAction(0);
                return;
            }
        }
    }

    @Override
    public final void onTouchUp(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                this.onDragEnd(stickerController, stickerView, event);
                return;
            }
            case 1: {
                this.onDragEnd(stickerController, stickerView, event);
                return;
            }
            case 2: {
                // Tap mode ends through onDragCancel; every other mode uses onDragEnd.
                this.onDragCancel(stickerController, stickerView, event);
                return;
            }
            default: {
                this.onDragEnd(stickerController, stickerView, event);
                return;
            }
        }
    }

    private void onDragStart(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
    }

    private void onDragMove(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
    }

    private void onDragEnd(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
    }

    private void onDragCancel(StickerController stickerController, IconSticker stickerView, MotionEvent event) {
    }
}
