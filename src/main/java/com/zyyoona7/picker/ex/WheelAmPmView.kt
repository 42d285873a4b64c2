/*
 * Wheel picker showing two entries, AM and PM, taken from string resources. The constructor loads
 * them, and setting a new handler loads them again.
 */
package com.zyyoona7.picker.ex

import android.content.Context
import android.util.AttributeSet
import handler.AmPmTextHandler
import app.media.OcrManager
import com.zyyoona7.picker.R
import com.zyyoona7.wheel.WheelView

class WheelAmPmView : WheelView {
    /**
     * Assigning an equal handler does nothing; a different one reloads the AM/PM entries.
     */
    var amPmTextHandler: AmPmTextHandler = OcrManager(1)
        set(value) {
            if (value == field) return
            field = value
            loadAmPmStrings()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAmPmStrings()
    }

    /**
     * AM sits at index 0 and PM at index 1, from the current locale's resources.
     */
    fun loadAmPmStrings() {
        val amPmStr = ArrayList<String>()
        amPmStr.add(context.getString(R.string.time_picker_am))
        amPmStr.add(context.getString(R.string.time_picker_pm))
        setData(amPmStr)
    }
}
