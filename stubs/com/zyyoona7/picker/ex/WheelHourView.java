// Stand-in for com.zyyoona7.picker.ex.WheelHourView (zyyoona7 picker, not served by Maven Central):
// a wheel of hours, 0-23 in 24-hour mode, else 1-12. Only the members the app calls.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelHourView extends WheelView {
    private boolean is24Hour;

    public WheelHourView(Context context) {
        this(context, null);
    }

    public WheelHourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fill();
    }

    private void fill() {
        List<Integer> hours = new ArrayList<>();
        for (int h = is24Hour ? 0 : 1; h <= (is24Hour ? 23 : 12); h++) {
            hours.add(h);
        }
        setData(hours);
    }

    public boolean is24Hour() {
        return is24Hour;
    }

    public void set24Hour(boolean is24Hour) {
        if (this.is24Hour != is24Hour) {
            this.is24Hour = is24Hour;
            fill();
        }
    }

    /** hour is 0-23 in 24-hour mode, else 1-12. */
    public void setSelectedHour(int hour) {
        setSelectedPosition(is24Hour ? hour : hour - 1);
    }

    public int getSelectedHour() {
        Integer hour = getSelectedItem();
        return hour == null ? 0 : hour;
    }
}
