/*
 * Handles the date-time picker's buttons, picking the action by clickAction. Code 0 only
 * dismisses, and code 1 resets the wheels to the current time and leaves the dialog open. Any
 * other code reads every wheel into the dialog's shared calendar, writes the result into the date
 * state of pickerCallback's owner, notifies that owner's listener, and then dismisses. The dialog
 * is dismissed even when no callback is set.
 */
package com.pelvelix.newprint.dialog

import android.view.View
import java.util.Date

class DialogClickListener(
    private val owner: DateTimePickerDialog,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                owner.setSelectedDate(Date(System.currentTimeMillis()))
            }
            else -> {
                val pickerCallback = owner.pickerCallback
                if (pickerCallback != null) {
                    val tempCalendar = owner.calendar
                    val dateManager = owner.dateWheelManager
                    val yearValue = dateManager.selectedYear
                    // Calendar months start at 0 while the wheel shows 1 to 12, so wheel month 3
                    // becomes 2.
                    val monthValue = dateManager.selectedMonth - 1

                    // Each require throws IllegalArgumentException with its message when a wheel
                    // is missing.
                    require(dateManager.dayView != null) { "WheelDayView is null." }

                    // A missing selection falls back to day 1, hour 12, minute 0 and second 0.
                    val dayValue = dateManager.dayView!!.getSelectedItem<Int>() ?: 1
                    val hourView = owner.timeWheelManager.hourView
                    require(hourView != null) {"WheelHourView is null."}
                    val hourValue = hourView.getSelectedItem<Int>() ?: 12

                    val minuteView = owner.timeWheelManager.minuteView
                    require(minuteView != null) {"WheelMinuteView is null."}
                    val minuteValue = minuteView.getSelectedItem<Int>() ?: 0

                    val secondsView = owner.timeWheelManager.secondView
                    require(secondsView != null) {"WheelSecondView is null."}
                    val secondsValue = secondsView.getSelectedItem<Int>() ?: 0

                    // This indexed assignment calls Calendar.set(year, month, day, hourOfDay,
                    // minute, second), so the hour is read as 0 to 23. Milliseconds keep whatever
                    // the calendar already held.
                    tempCalendar[yearValue, monthValue, dayValue, hourValue, minuteValue] = secondsValue

                    val selectedDate = tempCalendar.time
                    if (selectedDate != null) {
                        // currentDate is updated before formatDate runs, so the formatted text,
                        // both labels and the listener all see the new time.
                        pickerCallback.owner.currentDate.time = selectedDate.time
                        pickerCallback.owner.formattedDate = pickerCallback.owner.formatDate(pickerCallback.owner.datePattern)
                        pickerCallback.owner.dateText.text = pickerCallback.owner.formattedDate
                        pickerCallback.owner.formatText.text = pickerCallback.owner.datePattern
                        pickerCallback.owner.listener?.onDateChanged(pickerCallback.owner.currentDate.time, pickerCallback.owner.datePattern)
                    }

                }
                owner.dismiss()
            }
        }
    }
}
