// Stand-in for com.zyyoona7.picker.ex.WheelYearView (zyyoona7 picker, not served by Maven Central):
// a wheel of years. Only the members the app calls.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelYearView extends WheelView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public WheelYearView(Context context) {
        this(context, null);
    }

    public WheelYearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            years.add(y);
        }
        setData(years);
    }

    public void setSelectedYear(int year) {
        setSelectedPosition(year - START_YEAR);
    }

    public int getSelectedYear() {
        Integer year = getSelectedItem();
        return year == null ? START_YEAR : year;
    }
}
