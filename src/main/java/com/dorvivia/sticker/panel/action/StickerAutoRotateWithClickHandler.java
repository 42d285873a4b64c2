/*
 * Lets a sticker icon rotate the sticker under the finger: a drag turns it by the change in the
 * touch's angle around the sticker's mapped center, and a tap with no move turns it 90 degrees.
 * onActionDown resets the gesture state, records the center and takes the starting angle. Each
 * onActionMove applies the change since the previous event and makes the new angle the baseline.
 * onActionUp applies the tap rotation if there was no move and ends the icon action.
 */
package com.dorvivia.sticker.panel.action;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.dorvivia.sticker.panel.impl.StickerIconHandler;
import com.dorvivia.sticker.panel.impl.StickerPanelHandler;
import com.dorvivia.sticker.panel.sticker.BitmapStickerIcon;
import com.dorvivia.sticker.panel.sticker.Sticker;

import java.math.BigDecimal;

public class StickerAutoRotateWithClickHandler implements StickerIconHandler {
    public static final String TAG = "StickerAutoRotateHandler";
    /**
     * Angle in degrees of the last handled touch relative to the center; moves are ignored while
     * it is 0.
     */
    private float startAngle = 0f;
    private boolean isHasMove = false;
    private PointF centerPoint;

    @Override
    public void onActionDown(StickerPanelHandler stickerPanelHandler, BitmapStickerIcon iconEvent, MotionEvent event) {
        isHasMove = false;
        startAngle = 0f;
        centerPoint = null;
        Sticker sticker = stickerPanelHandler.getPointDownSticker();
        if (sticker != null) {
            centerPoint = sticker.getMappedCenterPoint();
            startAngle = getAngle(sticker, event);
        }
        stickerPanelHandler.onIconActionStart(0, iconEvent.getPosition());
    }

    @Override
    public void onActionMove(StickerPanelHandler stickerPanelHandler, BitmapStickerIcon iconEvent, MotionEvent event) {
        // Set before the early return, so a drag still suppresses the tap rotation in onActionUp
        // even when no angle was taken.
        isHasMove = true;
        if (startAngle == 0f) {
            return;
        }
        float newAngle = getAngle(stickerPanelHandler.getPointDownSticker(), event);
        BigDecimal bdOld = new BigDecimal("" + newAngle);
        BigDecimal bdNew = new BigDecimal("" + startAngle);
        // The difference is taken through decimal strings of the two floats; e.g. going from 30 to
        // 45 degrees turns the sticker by 15, and 45 becomes the next baseline.
        float finalAngle = bdOld.subtract(bdNew).floatValue();
        stickerPanelHandler.onRotationStickerNoCache(finalAngle);
        startAngle = newAngle;
    }

    @Override
    public void onActionUp(StickerPanelHandler stickerPanelHandler, BitmapStickerIcon iconEvent, MotionEvent event) {
        // A click without any move rotates the sticker by 90 degrees
        if (!isHasMove) {
            stickerPanelHandler.onRotationStickerNoCache(90f);
        }
        stickerPanelHandler.onIconActionOver();
    }

    private float getAngle(Sticker sticker, MotionEvent event) {
        if (centerPoint == null) return 0;

        float x = event.getX();
        float y = event.getY();
        Log.d(TAG, "centerPoint: " + centerPoint.x + " ," + centerPoint.y);
        return calculateRotation(centerPoint.x, centerPoint.y, x, y);
    }

    protected float calculateRotation(float x0, float y0, float x1, float y1) {
        // atan2 of the vector from the touch to the center, in degrees from -180 to 180; a touch
        // straight left of the center (x1 < x0, same y) gives 0.
        return (float) Math.toDegrees(Math.atan2(y0 - y1, x0 - x1));
    }
}
