/*
 * Wraps a paper-feed counter whose float value is exposed and reported as an Int. User changes on
 * the counter, and calls to the static onPaperFeedChanged, pass the truncated value to callback.
 * setPaperFeedValue writes the counter and reports only when notify is true.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperFeedBinding

class PaperFeedParamView : BaseParamView {
    private lateinit var vb: CommonLayoutPrintParamPaperFeedBinding

    var callback: Callback? = null

    val paperFeedValue: Int
        get() = vb.paperFeedCounter.currentValue.toInt()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_paper_feed
    }

    override fun initView() {
        vb = getViewBind()

        vb.paperFeedCounter.setCountChangeListener { value -> callback?.onPaperFeedValue(value.toInt()) }
    }

    fun setPaperFeedValue(value: Int, notify: Boolean = false) {
        vb.paperFeedCounter.updateValue(value.toFloat(), true, false)
        if (notify) {
            // Reports the value passed in, not a value re-read from the counter.
            callback?.onPaperFeedValue(value)
        }
    }

    interface Callback {
        fun onPaperFeedValue(value: Int)
    }

    companion object {
        // Truncated like the counter's own listener: 2.9 gives 2.
        @JvmStatic
        fun onPaperFeedChanged(view: PaperFeedParamView, value: Float) {
            view.callback?.onPaperFeedValue(value.toInt())
        }
    }
}
