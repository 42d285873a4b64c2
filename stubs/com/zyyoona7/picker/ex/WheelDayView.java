// Stand-in for com.zyyoona7.picker.ex.WheelDayView (zyyoona7 picker, not served by Maven Central):
// a wheel of the days of one month. Only the members the app calls.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayView extends WheelView {
    public WheelDayView(Context context) {
        this(context, null);
    }

    public WheelDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar now = Calendar.getInstance();
        setYearAndMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** month is 1-12; the selected day is kept, clamped to the month's last day. */
    public void setYearAndMonth(int year, int month) {
        int selected = getSelectedDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= last; d++) {
            days.add(d);
        }
        setData(days);
        setSelectedDay(Math.min(selected, last));
    }

    public void setSelectedDay(int day) {
        setSelectedPosition(day - 1);
    }

    public int getSelectedDay() {
        Integer day = getSelectedItem();
        return day == null ? 1 : day;
    }
}
