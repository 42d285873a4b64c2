/*
 * A row with a plus/minus number control for the top print offset. The value property reads and
 * writes the control's current value directly, and every count change the control reports is
 * forwarded to callback.onOffset. vb is lateinit and is assigned in initView, so value and the
 * listener are usable only after initView.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamTopOffsetBinding
import com.pelvelix.newprint.print.newparam.item.callback.PrintOffsetCallback

@StabilityInferred(parameters = 0)
class TopOffsetParamView : BaseParamView {
    lateinit var vb: CommonLayoutPrintParamTopOffsetBinding
    var callback: PrintOffsetCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_top_offset
    }

    override fun initView() {
        vb = getViewBind() as CommonLayoutPrintParamTopOffsetBinding
        vb.addSubNumberView.setCountChangeListener {
            // Each change reported by the control is passed on as is, and nothing happens if no
            // callback is set.
            callback?.onOffset(it)
        }
    }

    /**
     * There is no backing field: the control holds the value, and the getter reads it straight
     * from the control.
     */
    var value: Float
        get() = vb.addSubNumberView.currentValue
        set(value) {
            vb.addSubNumberView.updateValue(
                value,
                true,
                false
            )
        }

    companion object {
        @JvmStatic
        fun onOffsetChanged(view: TopOffsetParamView, value: Float) {
            // The shared dispatcher's entry. It forwards the value to the callback in the same way
            // as the control's own listener.
            view.callback?.onOffset(value)
        }
    }
}
