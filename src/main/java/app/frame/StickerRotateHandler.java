package app.frame;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.sticker.BaseSticker;
import app.sticker.IconSticker;

import com.dorvivia.sticker.panel.view.StickerPanelView;

import app.touch.StickerController;
import app.touch.StickerTouchHandler;

import java.math.BigDecimal;

/**
 * Rotates the selected sticker about its centre. onTouchDown records the start, and onTouchMove
 * rotates by the change. Touch-up rotates by 90 when no onTouchMove came after the last
 * onTouchDown.
 */
public final class StickerRotateHandler implements StickerTouchHandler {
    public static final String TAG = "StickerAutoRotateHandler";
    public PointF midPoint;
    public PointF pivot;
    public float lastAngle;
    public float lastX, lastY;
    public boolean moved;

    public final float calculateAngle(float dx, float dy) {
        if (pivot == null || midPoint == null) {
            return 0;
        }
        // The icon position is followed by moving midPoint by the finger delta, not by using the
        // raw touch point.
        float moveX = midPoint.x + dx;
        float moveY = midPoint.y + dy;
        return (float) Math.toDegrees(Math.atan2(pivot.y - moveY, pivot.x - moveX));
    }

    @Override
    public final void onTouchMove(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {
        moved = true;
        float moveX = motionEvent.getX();
        float moveY = motionEvent.getY();
        float diffX = moveX - lastX;
        float diffY = moveY - lastY;
        float angle = calculateAngle(diffX, diffY);
        // The difference is taken on BigDecimal values from decimal strings and is not wrapped to
        // ±180.
        float rotateAngle = new BigDecimal("" + angle).subtract(new BigDecimal("" + lastAngle)).floatValue();
        Matrix matrix = new Matrix();
        // pivot and midPoint must already be set by onTouchDown. midPoint is turned with the
        // sticker so the next delta starts from the icon's new place.
        matrix.postRotate(rotateAngle, pivot.x, pivot.y);
        float[] midPointMap = new float[]{midPoint.x, midPoint.y};
        matrix.mapPoints(midPointMap);
        midPoint.x = midPointMap[0];
        midPoint.y = midPointMap[1];
        stickerController.rotateSelectedSticker(rotateAngle);
        lastAngle = angle;
        lastX = moveX;
        lastY = moveY;
    }

    @Override
    public final void onTouchDown(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {
        // Cleared here and set by onTouchMove, so onTouchUp can tell whether any rotation happened
        // since.
        moved = false;
        lastX = motionEvent.getX();
        lastY = motionEvent.getY();
        BaseSticker pointDownSticker = stickerController.getPointDownSticker();
        if (pointDownSticker != null) {
            // midPoint is the icon's centre and pivot is the sticker's centre.
            midPoint = stickerView.getCenter();
            pivot = pointDownSticker.getCenter();
            // Zero delta gives the start angle of the icon around the pivot.
            lastAngle = calculateAngle(0, 0);
            if (stickerController instanceof StickerPanelView) {
                ((StickerPanelView) stickerController).setMidPoint(pivot);
            }
        }
        int iconType = stickerView.iconType;
        stickerController.onStickerAction(0);
    }

    @Override
    public final void onTouchUp(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {
        if (!moved) {
            // Rotates in fixed 90-degree steps.
            stickerController.rotateSelectedSticker(90);
        }
    }

}
