// Stand-in for com.zyyoona7.picker.helper.TimePickerHelper (zyyoona7 picker, not served by Maven
// Central): keeps an AM/PM, an hour, a minute and a second wheel together. Only the members the app
// calls.
package com.zyyoona7.picker.helper;

import com.zyyoona7.picker.ex.WheelAmPmView;
import com.zyyoona7.picker.ex.WheelHourView;
import com.zyyoona7.picker.ex.WheelMinuteView;
import com.zyyoona7.picker.ex.WheelSecondView;

import java.util.Calendar;

public class TimePickerHelper {
    private final WheelAmPmView amPmView;
    private final WheelHourView hourView;
    private final WheelMinuteView minuteView;
    private final WheelSecondView secondView;

    public TimePickerHelper(WheelAmPmView amPmView, WheelHourView hourView,
                            WheelMinuteView minuteView, WheelSecondView secondView) {
        this.amPmView = amPmView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    public void set24Hour(boolean is24Hour) {
        if (hourView != null) {
            hourView.set24Hour(is24Hour);
        }
    }

    public boolean is24Hour() {
        return hourView != null && hourView.is24Hour();
    }

    /** The stand-in draws no scrolling, so smoothScroll changes nothing. */
    public void setTime(Calendar calendar, boolean smoothScroll) {
        if (hourView != null) {
            if (hourView.is24Hour()) {
                hourView.setSelectedHour(calendar.get(Calendar.HOUR_OF_DAY));
            } else {
                int hour = calendar.get(Calendar.HOUR);
                hourView.setSelectedHour(hour == 0 ? 12 : hour);
                if (amPmView != null) {
                    amPmView.setSelectedPosition(calendar.get(Calendar.AM_PM));
                }
            }
        }
        if (minuteView != null) {
            minuteView.setSelectedMinute(calendar.get(Calendar.MINUTE));
        }
        if (secondView != null) {
            secondView.setSelectedSecond(calendar.get(Calendar.SECOND));
        }
    }

    /** 0-23 whatever the wheel's mode. */
    public int getSelectedHour() {
        if (hourView == null) {
            return 0;
        }
        int hour = hourView.getSelectedHour();
        if (hourView.is24Hour()) {
            return hour;
        }
        boolean pm = amPmView != null && amPmView.getSelectedPosition() == 1;
        return hour % 12 + (pm ? 12 : 0);
    }

    public int getSelectedMinute() {
        return minuteView == null ? 0 : minuteView.getSelectedMinute();
    }

    public int getSelectedSecond() {
        return secondView == null ? 0 : secondView.getSelectedSecond();
    }

    public WheelHourView getHourView() {
        return hourView;
    }

    public WheelMinuteView getMinuteView() {
        return minuteView;
    }

    public WheelSecondView getSecondView() {
        return secondView;
    }
}
