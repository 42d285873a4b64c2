// Stand-in for com.zyyoona7.picker.helper.DatePickerHelper (zyyoona7 picker, not served by Maven
// Central): keeps a year, a month and a day wheel together. Only the members the app calls.
package com.zyyoona7.picker.helper;

import com.zyyoona7.picker.ex.WheelDayView;
import com.zyyoona7.picker.ex.WheelMonthView;
import com.zyyoona7.picker.ex.WheelYearView;

import java.util.Calendar;

public class DatePickerHelper {
    private final WheelYearView yearView;
    private final WheelMonthView monthView;
    private final WheelDayView dayView;

    public DatePickerHelper(WheelYearView yearView, WheelMonthView monthView, WheelDayView dayView) {
        this.yearView = yearView;
        this.monthView = monthView;
        this.dayView = dayView;
    }

    public void setSelectedDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (yearView != null) {
            yearView.setSelectedYear(year);
        }
        if (monthView != null) {
            monthView.setSelectedMonth(month);
        }
        if (dayView != null) {
            // The day list depends on the month, so it is rebuilt before the day is chosen.
            dayView.setYearAndMonth(year, month);
            dayView.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public int getSelectedYear() {
        return yearView == null ? 0 : yearView.getSelectedYear();
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return monthView == null ? 1 : monthView.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dayView == null ? 1 : dayView.getSelectedDay();
    }

    public WheelDayView getDayView() {
        return dayView;
    }
}
