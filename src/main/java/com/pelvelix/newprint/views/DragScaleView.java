/*
 * Rotates a view so it follows a finger dragged around the view's center. On ACTION_DOWN, onTouch
 * records the view's layout bounds, the raw touch point and the current rotation. On each
 * ACTION_MOVE, handleAction turns those bounds into a screen-space center and uses angleBetween to
 * measure the signed angle swept since the previous point. It adds that angle to the running total
 * and applies the result with setRotation. The behavior takes effect when this object is
 * registered as a view's touch listener.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class DragScaleView extends AppCompatImageView implements View.OnTouchListener {
    private static String logTag = "sxlwof";
    /**
     * lastX and lastY hold the previous raw, screen-space touch point. left through bottom hold
     * the view's bounds relative to its parent, captured at ACTION_DOWN.
     */
    protected int lastX;
    protected int lastY;
    protected int left;
    protected int right;
    protected int top;
    protected int bottom;


    /**
     * Running rotation in degrees. It is reseeded from the view at each ACTION_DOWN, so a new
     * gesture continues from the current angle.
     */
    private float rotationAngle = 0;

    public DragScaleView(Context context) {
        super(context);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only ACTION_MOVE has an effect; all other actions fall through.
     */
    protected void handleAction(View view, MotionEvent event, int action) {
        switch(action){
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getRawX();
                float y1 = event.getRawY();
                int lastX = this.lastX;
                int lastY = this.lastY;
                int[] parentOrigin = new int[2];
                // The parent's screen position is added because the stored bounds are
                // parent-relative while raw touch points are in screen coordinates. Without a View
                // parent, the origin stays at 0,0.
                if (view.getParent() instanceof View) {
                    ((View) view.getParent()).getLocationOnScreen(parentOrigin);
                }
                // The center comes from the layout bounds, which setRotation does not change, so
                // the pivot stays fixed while the view turns.
                int centerX = parentOrigin[0] + left + (right - left)/ 2;
                int centerY = parentOrigin[1] + top + (bottom - top)/ 2;
                Point center= new Point(centerX,centerY);
                Point start = new Point(this.lastX,this.lastY);
                Point end = new Point((int)event.getRawX(), (int)event.getRawY());

                //rotation
                rotationAngle += angleBetween(center, start, end);
                view.setRotation(rotationAngle);

                // Updating the previous point after each move keeps every angle incremental, so
                // their sum tracks the total sweep.
                this.lastX = (int)event.getRawX();
                this.lastY = (int)event.getRawY();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false, so the event goes on to the view's own onTouchEvent. Later MOVE events arrive
     * only if something in that chain consumes ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                left = view.getLeft();
                right = view.getRight();
                top = view.getTop();
                bottom = view.getBottom();
                lastY = (int)event.getRawY();
                lastX = (int)event.getRawX();
                rotationAngle = view.getRotation();
                Log.d(logTag,"ACTION_DOWN: " + rotationAngle);
                break;
            default:

                break;
        }

        handleAction(view, event,action);
        invalidate();
        return false;
    }

    /**
     * Returns 0 when either point sits on the center. Example: center (0,0), start (10,0) and end
     * (0,10) give squared sides 100, 100 and 200, a cosine of 0 and an acos of 90 degrees. The
     * cross product is 100, which is positive, so the result is +90, the clockwise direction on a
     * y-down screen.
     */
    public float angleBetween(Point pCenter, Point pStart, Point pEnd) {

        // Squared lengths of the three sides of the triangle formed by the points
        float _1to2, _1to3, _2to3;
        _1to2 = (pStart.x - pCenter.x )*(pStart.x - pCenter.x) + (pStart.y - pCenter.y )*(pStart.y - pCenter.y );
        _1to3 = (pEnd.x - pCenter.x )*(pEnd.x - pCenter.x) + (pEnd.y - pCenter.y )*(pEnd.y - pCenter.y );
        _2to3 = (pEnd.x - pStart.x ) * (pEnd.x - pStart.x ) + (pEnd.y - pStart.y ) * (pEnd.y - pStart.y );

        // Direction : sign of the cross product
        boolean isClockWise;
        isClockWise = ((pStart.x - pCenter.x) * (pEnd.y - pCenter.y) - (pStart.y - pCenter.y) * (pEnd.x - pCenter.x) > 0);

        // Length of the two sides meeting at the center
        double LengthLine1 = Math.sqrt(_1to2);
        double LengthLine2 = Math.sqrt(_1to3);
        if (LengthLine1 == 0 || LengthLine2 == 0) {
            return 0;
        }

        // Cos law
        double cos_value = (_1to2 + _1to3 - _2to3) / (2.0 * LengthLine1 * LengthLine2);
        // Clamping keeps rounding errors from pushing the cosine outside the domain of acos, where
        // it would return NaN.
        cos_value = cos_value > 1 ? 1 : cos_value;
        cos_value = cos_value < -1 ? -1 : cos_value;

        // Arccos gives the angle at the center
        double AngleCCW = Math.acos(cos_value);

        // Convert to degree
        float ReturnValue = isClockWise ? (float) Math.toDegrees(AngleCCW) : (float) -Math.toDegrees(AngleCCW);
        return ReturnValue;

    }
}
