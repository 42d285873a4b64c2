/*
 * Wheel picker for values 0 through 59, such as minutes or seconds.
 */
package com.zyyoona7.picker.ex

import android.content.Context
import android.util.AttributeSet
import com.zyyoona7.wheel.WheelView

open class Wheel60View : WheelView {
    private val validRange = 0 until 60
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }


    /**
     * Returns the value unchanged when it is inside 0..59 and -1 otherwise, e.g. 60 gives -1.
     */
    fun checkValue(value: Int): Int {
        return if (validRange.contains(value)) value else -1
    }

    /**
     * Fills the wheel with the 60 items 0 to 59 in ascending order.
     */
    fun populateValues() {
        val values = ArrayList<Int>()
        for (i in validRange) {
            values.add(i)
        }
        setData(values);
    }

}
