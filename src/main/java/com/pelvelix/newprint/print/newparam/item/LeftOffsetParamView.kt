/*
 * Wraps a numeric offset input. value reads and writes the input's current number. Each change the
 * input reports, or one passed to the static onOffsetChanged, is forwarded unchanged to
 * callback.onOffset.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamLeftOffsetBinding
import com.pelvelix.newprint.print.newparam.item.callback.PrintOffsetCallback

class LeftOffsetParamView : BaseParamView {
    /**
     * Assigned in initView during construction, so value can be used as soon as the constructor
     * returns.
     */
    lateinit var vb: CommonLayoutPrintParamLeftOffsetBinding

    var callback: PrintOffsetCallback? = null

    var value: Float
        get() = vb.leftOffsetInput.currentValue
        set(value) {
            vb.leftOffsetInput.updateValue(value, true, false)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_left_offset
    }

    override fun initView() {
        vb = getViewBind()
        // callback is read at change time, so it can be assigned after construction.
        vb.leftOffsetInput.setCountChangeListener { offset -> callback?.onOffset(offset) }
    }

    companion object {
        // The offset input's change, as the dispatcher's value listener delivers it.
        @JvmStatic
        fun onOffsetChanged(view: LeftOffsetParamView, value: Float) {
            view.callback?.onOffset(value)
        }
    }
}
