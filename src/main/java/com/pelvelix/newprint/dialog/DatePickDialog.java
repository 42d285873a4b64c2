/*
 * Bottom-anchored picker for a full date and time, built from year, month, day, AM/PM, hour,
 * minute and second wheels. DatePickerHelper drives the three date wheels and TimePickerHelper
 * drives the time wheels. The shared Calendar carries values into both helpers and builds the Date
 * handed to the callback. initViewsOld must bind the wheels before initDataOld builds the helpers
 * and the calendar, and setDate needs both methods to have run. Confirm reads the wheels into the
 * calendar and reports one Date; close just dismisses.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.picker.ex.WheelAmPmView;
import com.zyyoona7.picker.ex.WheelDayView;
import com.zyyoona7.picker.ex.WheelHourView;
import com.zyyoona7.picker.ex.WheelMinuteView;
import com.zyyoona7.picker.ex.WheelMonthView;
import com.zyyoona7.picker.ex.WheelSecondView;
import com.zyyoona7.picker.ex.WheelYearView;
import com.zyyoona7.picker.helper.DatePickerHelper;
import com.zyyoona7.picker.helper.TimePickerHelper;
import com.zyyoona7.wheel.formatter.IntTextFormatter;

import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends BaseDialog {

    private WheelYearView wheelYear;
    private WheelMonthView wheelMonth;
    private WheelDayView wheelDay;

    private WheelAmPmView wheelAmPm;
    private WheelHourView wheelHour;
    private WheelMinuteView wheelMinute;
    private WheelSecondView wheelSecond;

    private DatePickerHelper datePickerHelper;
    private TimePickerHelper timePickerHelper;

    /**
     * Reused for every conversion, so any field that confirm does not set, such as milliseconds,
     * keeps its value from the last setDate.
     */
    private Calendar calendar;

    private Callback callback;

    public DatePickDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        wheelYear = findViewById(R.id.wheel_year);
        wheelMonth = findViewById(R.id.wheel_month);
        wheelDay = findViewById(R.id.wheel_day);

        wheelAmPm = findViewById(R.id.wheel_am_pm);
        wheelHour = findViewById(R.id.wheel_hour);
        wheelMinute = findViewById(R.id.wheel_minute);
        wheelSecond = findViewById(R.id.wheel_second);

        wheelYear.setTypeface(Typeface.DEFAULT, true);
        wheelMonth.setTypeface(Typeface.DEFAULT, true);
        wheelDay.setTypeface(Typeface.DEFAULT, true);

        wheelAmPm.setTypeface(Typeface.DEFAULT, true);
        wheelHour.setTypeface(Typeface.DEFAULT, true);
        wheelMinute.setTypeface(Typeface.DEFAULT, true);
        wheelSecond.setTypeface(Typeface.DEFAULT, true);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        // Jumps every wheel to the current moment without closing the dialog.
        findViewById(R.id.tv_today).setOnClickListener(view -> setDate(new Date(System.currentTimeMillis())));
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // The wheels are only read when a callback exists; in every case the dialog closes
            // afterwards.
            if (callback != null) {
                // The helper's month is one-based while Calendar months start at zero, hence the
                // minus one. Picking March gives 3, which is stored as Calendar.MARCH, whose value
                // is 2.
                calendar.set(datePickerHelper.getSelectedYear(), datePickerHelper.getSelectedMonth() - 1, datePickerHelper.getSelectedDay(), timePickerHelper.getSelectedHour(), timePickerHelper.getSelectedMinute(), timePickerHelper.getSelectedSecond());
                callback.onItemSelect(calendar.getTime());
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Zero-padded labels: year 987 shows as 0987 and month 7 as 07.
        wheelYear.setTextFormatter(new IntTextFormatter("%04d"));
        wheelMonth.setTextFormatter(new IntTextFormatter("%02d"));
        wheelDay.setTextFormatter(new IntTextFormatter("%02d"));

        datePickerHelper = new DatePickerHelper(wheelYear, wheelMonth, wheelDay);

        wheelHour.setTextFormatter(new IntTextFormatter());
        wheelMinute.setTextFormatter(new IntTextFormatter());
        wheelSecond.setTextFormatter(new IntTextFormatter());

        timePickerHelper = new TimePickerHelper(wheelAmPm, wheelHour, wheelMinute, wheelSecond);
        timePickerHelper.set24Hour(true);

        calendar = Calendar.getInstance();

        // The wheels open on the current date and time until setDate is called with another value.
        setDate(new Date(System.currentTimeMillis()));
    }

    public void setDate(Date date) {
        calendar.setTime(date);
        datePickerHelper.setSelectedDate(calendar);
        timePickerHelper.setTime(calendar, true);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_date_pick;
    }

    public interface Callback {

        void onItemSelect(Date date);
    }
}
