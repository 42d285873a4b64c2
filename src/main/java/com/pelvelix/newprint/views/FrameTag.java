/*
 * Lets code switch off touch for the children: while setIntercept(true) holds, every event is
 * intercepted and goes to this layout's own onTouchEvent.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class FrameTag extends RelativeLayout {

    private boolean intercepting = false;

    public FrameTag(Context context) {
        super(context);
    }

    public FrameTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting mid-gesture makes the framework send the child an ACTION_CANCEL.
        if (intercepting) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercepting) {
        this.intercepting = intercepting;
    }
}
