// Stand-in for com.zyyoona7.picker.ex.WheelMinuteView (zyyoona7 picker, not served by Maven Central):
// a wheel of 0-59. Only the members the app calls.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

public class WheelMinuteView extends Wheel60View {
    public WheelMinuteView(Context context) {
        this(context, null);
    }

    public WheelMinuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        populateValues();
    }

    public void setSelectedMinute(int value) {
        setSelectedPosition(checkValue(value));
    }

    public int getSelectedMinute() {
        Integer value = getSelectedItem();
        return value == null ? 0 : value;
    }
}
