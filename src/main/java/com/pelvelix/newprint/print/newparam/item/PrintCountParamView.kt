/*
 * Shows the print copy count in an add/sub control and keeps it in count, with initView binding
 * the layout and wiring the control's changes back into setCount. Every change, whether from the
 * control or from code, goes through setCount, which stores the value, redraws it and, when asked,
 * reports it to callback.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPrintCountBinding
import com.pelvelix.newprint.print.newparam.item.callback.CountCallback

class PrintCountParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamPrintCountBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Starts at 1, and initView draws whatever value this holds at that moment.
     */
    var count = 1
    var callback: CountCallback? = null

    private fun showCount(count: Int) {
        viewBind.apply {
            printCountAddSub.updateValue(count.toFloat(), true, false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_print_count
    }

    override fun initView() {
        viewBind = getViewBind()
        viewBind.apply {
            printCountAddSub.updateValue(count.toFloat(), true, false)
            // The control reports a Float, and toInt truncates it, so 2.9 becomes 2.
            printCountAddSub.setCountChangeListener { float ->
                setCount(float.toInt(), true)
            }
        }
    }

    /**
     * With isNotify false, the field and the display change but callback is not told.
     */
    fun setCount(count: Int, isNotify: Boolean) {
        this.count = count
        showCount(count)
        if (isNotify) {
            callback?.onCountChange(count)
        }
    }

    companion object {
        // A slider change always notifies, as the add/sub listener does.
        @JvmStatic
        fun onCountSliderChange(view: PrintCountParamView, value: Float) {
            view.setCount(value.toInt(), true)
        }
    }
}
