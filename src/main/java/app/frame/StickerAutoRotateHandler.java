package app.frame;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import app.sticker.BaseSticker;
import app.sticker.IconSticker;

import app.touch.StickerController;
import app.touch.StickerTouchHandler;

import java.math.BigDecimal;

/**
 * onTouchDown records the sticker centre and the starting angle. onTouchMove then rotates the
 * selected sticker by the change since the last recorded angle.
 */
public final class StickerAutoRotateHandler implements StickerTouchHandler {
    public static final String TAG = "StickerAutoRotateHandler";
    public PointF center;
    public float lastAngle;

    public final float calculateAngle(MotionEvent motionEvent) {
        if(center==null){
            return 0;
        }
        float moveX = motionEvent.getX();
        float moveY = motionEvent.getY();
        Log.d(TAG, "centerPoint: " + center.x + " ," + center.y );

        // Angle from the touch point to the centre in degrees, within (-180, 180], with screen y
        // pointing down.
        return (float) Math.toDegrees(Math.atan2(center.y - moveY, center.x - moveX));
    }

    @Override
    public final void onTouchMove(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {

        // A lastAngle of exactly 0 counts as not started, so nothing rotates until onTouchDown has
        // stored a nonzero angle.
        if(lastAngle==0){
            return;
        }
        stickerController.getPointDownSticker();
        float angle = calculateAngle(motionEvent);
        // The difference is taken on BigDecimal values built from the decimal strings of the
        // floats. It is not wrapped, so 179 → -179 gives -358, the same turn as +2.
        stickerController.rotateSelectedSticker
                (new BigDecimal("" + angle).subtract(new BigDecimal("" + lastAngle)).floatValue());
        // Becomes the base for the next delta.
        lastAngle = angle;
    }

    @Override
    public final void onTouchDown(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {
        BaseSticker pointDownSticker = stickerController.getPointDownSticker();
        if (pointDownSticker != null) {
            center=pointDownSticker.getCenter();
            lastAngle = calculateAngle(motionEvent);
        }
        int iconType = stickerView.iconType;
        stickerController.onStickerAction(0);
    }

    @Override
    public final void onTouchUp(StickerController stickerController, IconSticker stickerView, MotionEvent motionEvent) {

    }

}
