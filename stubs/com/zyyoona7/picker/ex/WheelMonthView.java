// Stand-in for com.zyyoona7.picker.ex.WheelMonthView (zyyoona7 picker, not served by Maven Central):
// a wheel of the months 1-12. Only the members the app calls.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelMonthView extends WheelView {
    public WheelMonthView(Context context) {
        this(context, null);
    }

    public WheelMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        setData(months);
    }

    /** month is 1-12. */
    public void setSelectedMonth(int month) {
        setSelectedPosition(month - 1);
    }

    public int getSelectedMonth() {
        Integer month = getSelectedItem();
        return month == null ? 1 : month;
    }
}
