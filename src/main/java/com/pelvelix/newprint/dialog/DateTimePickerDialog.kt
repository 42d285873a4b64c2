package com.pelvelix.newprint.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import app.format.PatternFormatter
import app.picker.DateWheelManager
import app.picker.TimeWheelManager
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

    lateinit var dateWheelManager: DateWheelManager
    lateinit var timeWheelManager: TimeWheelManager

    lateinit var calendar: Calendar
    var pickerCallback: DateSelectListener? = null

    /**
     * Writes date into the shared calendar and every wheel. The hour comes from HOUR_OF_DAY, so 3
     * PM puts 15 on the hour wheel.
     */
    fun setSelectedDate(date: Date) {
        calendar.time = date
        dateWheelManager.setCalendar(calendar)

        val timeManager = timeWheelManager
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        calendar.get(Calendar.HOUR)
        calendar.get(Calendar.AM_PM)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val hourWheel = timeManager.hourView
        // switch to 24-hour mode if the hour wheel is not in it yet
        if (hourWheel != null && !hourWheel.a1) {
            timeManager.setHourMode(true)
        }
        if (hourWheel != null) {
            WheelHourView.E(hourWheel, hour)
        }
        val minuteWheel = timeManager.minuteView
        if (minuteWheel != null) {
            WheelMinuteView.F(minuteWheel, minute)
        }
        val secondWheel = timeManager.secondView
        if (secondWheel != null) {
            WheelSecondView.F(secondWheel, second)
        }
    }

    /**
     * Reads the wheel fields, which are lateinit and assigned only in initViewsOld. That method
     * must run first, or this throws UninitializedPropertyAccessException.
     */
    override fun initDataOld() {
        super.initDataOld()
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Date wheels are zero-padded: year 5 shows as 0005, month 3 as 03.
        yearView.textFormatter = PatternFormatter("%04d")
        monthView.textFormatter = PatternFormatter("%02d")
        dayView.textFormatter = PatternFormatter("%02d")
        dateWheelManager = DateWheelManager(yearView, monthView, dayView)

        hourView.textFormatter = PatternFormatter(null)
        minuteView.textFormatter = PatternFormatter(null)
        secondView.textFormatter = PatternFormatter(null)
        timeWheelManager = TimeWheelManager(amPmView, hourView, minuteView, secondView)
        // 24-hour mode lets the 0–23 values from setSelectedDate go straight onto the hour wheel.
        timeWheelManager.setHourMode(true)

        // Must be assigned before setSelectedDate, which writes into it.
        calendar = Calendar.getInstance()

        setSelectedDate(Date(System.currentTimeMillis()))
    }

    override fun initViewsOld() {
        super.initViewsOld()
        yearView = findViewById(R.id.wheel_limited_year)
        monthView = findViewById(R.id.wheel_date_month)
        dayView = findViewById(R.id.wheel_date_day)

        amPmView = findViewById(R.id.wheel_time_am_pm)
        hourView = findViewById(R.id.wheel_time_hour)
        minuteView = findViewById(R.id.wheel_time_minute)
        secondView = findViewById(R.id.wheel_time_second)

        val typeface = Typeface.DEFAULT
        yearView.B(typeface, true)
        monthView.B(typeface, true)
        dayView.B(typeface, true)
        amPmView.B(typeface, true)
        hourView.B(typeface, true)
        minuteView.B(typeface, true)
        secondView.B(typeface, true)

        // The codes match DialogClickListener: 0 cancels, 1 resets to now, 2 confirms.
        findViewById<View>(R.id.tv_datetime_cancel)!!.setOnClickListener(DialogClickListener(this, 0))
        findViewById<View>(R.id.tv_datetime_reset)!!.setOnClickListener(DialogClickListener(this, 1))
        findViewById<View>(R.id.tv_datetime_confirm)!!.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_datetime_picker
    }

}
