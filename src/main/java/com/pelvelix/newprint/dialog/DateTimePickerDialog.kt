/*
 * Shows a bottom dialog with year, month and day wheels and hour, minute and second wheels for
 * choosing a date and time. initViewsOld binds the wheels and buttons, and initDataOld, which
 * reads those lateinit wheels and so must run after it, sets formatters, builds the date and time
 * helpers, forces 24-hour mode, creates the shared calendar and selects the current time. The
 * buttons go to DialogClickListener with codes 0 cancel, 1 reset and 2 confirm. The listener reads
 * the wheels back into the same calendar on confirm.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import app.popup.BaseDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.editor.view.DateSelectListener
import com.zyyoona7.picker.ex.WheelAmPmView
import com.zyyoona7.picker.ex.WheelDayView
import com.zyyoona7.picker.ex.WheelHourView
import com.zyyoona7.picker.ex.WheelMinuteView
import com.zyyoona7.picker.ex.WheelMonthView
import com.zyyoona7.picker.ex.WheelSecondView
import com.zyyoona7.picker.ex.WheelYearView
import com.zyyoona7.picker.helper.DatePickerHelper
import com.zyyoona7.picker.helper.TimePickerHelper
import com.zyyoona7.wheel.formatter.IntTextFormatter
import java.util.Calendar
import java.util.Date

class DateTimePickerDialog(context: Context) : BaseDialog(context) {

    private lateinit var yearView: WheelYearView
    private lateinit var monthView: WheelMonthView
    private lateinit var dayView: WheelDayView
    private lateinit var amPmView: WheelAmPmView
    private lateinit var hourView: WheelHourView
    private lateinit var minuteView: WheelMinuteView
    private lateinit var secondView: WheelSecondView

    lateinit var dateWheelManager: DatePickerHelper
    lateinit var timeWheelManager: TimePickerHelper

    lateinit var calendar: Calendar
    var pickerCallback: DateSelectListener? = null

    /**
     * Needs calendar and both helpers set up by initDataOld. The date goes to the date helper
     * through the shared calendar, and the hour wheel gets HOUR_OF_DAY, so 3:05:09 PM selects hour
     * 15, minute 5 and second 9.
     */
    fun setSelectedDate(date: Date) {
        calendar.time = date
        dateWheelManager.setSelectedDate(calendar)

        val timeManager = timeWheelManager
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        calendar.get(Calendar.HOUR)
        calendar.get(Calendar.AM_PM)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val hourWheel = timeManager.hourView
        // switch to 24-hour mode if the hour wheel is not in it yet
        if (hourWheel != null && !hourWheel.is24Hour) {
            timeManager.set24Hour(true)
        }
        // The helper exposes its wheels as nullable, so each one is checked before use.
        if (hourWheel != null) {
            hourWheel.setSelectedHour(hour)
        }
        val minuteWheel = timeManager.minuteView
        if (minuteWheel != null) {
            minuteWheel.setSelectedMinute(minute)
        }
        val secondWheel = timeManager.secondView
        if (secondWheel != null) {
            secondWheel.setSelectedSecond(second)
        }
    }

    override fun initDataOld() {
        super.initDataOld()
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Zero padding shows year 7 as "0007" and month 3 as "03".
        yearView.textFormatter = IntTextFormatter("%04d")
        monthView.textFormatter = IntTextFormatter("%02d")
        dayView.textFormatter = IntTextFormatter("%02d")
        dateWheelManager = DatePickerHelper(yearView, monthView, dayView)

        hourView.textFormatter = IntTextFormatter()
        minuteView.textFormatter = IntTextFormatter()
        secondView.textFormatter = IntTextFormatter()
        timeWheelManager = TimePickerHelper(amPmView, hourView, minuteView, secondView)
        // In 24-hour mode the hour wheel values match Calendar.HOUR_OF_DAY, which setSelectedDate
        // writes and the confirm handler reads back.
        timeWheelManager.set24Hour(true)

        // The calendar must exist before setSelectedDate, which writes into it.
        calendar = Calendar.getInstance()

        setSelectedDate(Date(System.currentTimeMillis()))
    }

    override fun initViewsOld() {
        super.initViewsOld()
        // Each !! throws NullPointerException if the layout lacks that id, so the dialog fails on
        // first setup rather than later.
        yearView = findViewById<WheelYearView>(R.id.wheel_limited_year)!!
        monthView = findViewById<WheelMonthView>(R.id.wheel_date_month)!!
        dayView = findViewById<WheelDayView>(R.id.wheel_date_day)!!

        amPmView = findViewById<WheelAmPmView>(R.id.wheel_time_am_pm)!!
        hourView = findViewById<WheelHourView>(R.id.wheel_time_hour)!!
        minuteView = findViewById<WheelMinuteView>(R.id.wheel_time_minute)!!
        secondView = findViewById<WheelSecondView>(R.id.wheel_time_second)!!

        val typeface = Typeface.DEFAULT
        yearView.setTypeface(typeface, true)
        monthView.setTypeface(typeface, true)
        dayView.setTypeface(typeface, true)
        amPmView.setTypeface(typeface, true)
        hourView.setTypeface(typeface, true)
        minuteView.setTypeface(typeface, true)
        secondView.setTypeface(typeface, true)

        // These codes select the branches of DialogClickListener.onClick.
        findViewById<View>(R.id.tv_datetime_cancel)!!.setOnClickListener(DialogClickListener(this, 0))
        findViewById<View>(R.id.tv_datetime_reset)!!.setOnClickListener(DialogClickListener(this, 1))
        findViewById<View>(R.id.tv_datetime_confirm)!!.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_datetime_picker
    }

}
