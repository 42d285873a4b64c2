package app.doodle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the hzw doodle library's touch detector: hands every touch to its helper.
 */
public class DoodleTouchDetector {
    public boolean scrollEnabled = true;
    public final DoodleTouchHelper helper;

    public DoodleTouchDetector(Context context, DoodleTouchHelper helper) {
        this.helper = helper;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return helper.onTouchEvent(event);
    }
}
