/*
 * Offers four rotation buttons and turns each tap into a numeric code for callback. initView
 * registers the four button ids through addClickIds, and onClick maps the clicked id to a code.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamRotateBinding
import com.pelvelix.newprint.print.newparam.item.callback.RotateCallback

class RotateParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamRotateBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var callback: RotateCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_rotate
    }

    override fun initView() {
        viewBind = getViewBind()
        addClickIds(
            R.id.rotate_up,
            R.id.rotate_left,
            R.id.rotate_right,
            R.id.rotate_down
        )
    }

    /**
     * The base handling runs first, and ids other than the four buttons produce no callback.
     */
    override fun onClick(viewId: Int) {
        super.onClick(viewId)
        when (viewId) {
            // The codes are left 1, up 2, right 3 and down 4, and with no callback set, taps are
            // dropped.
            R.id.rotate_up -> callback?.onRotate(2)
            R.id.rotate_left -> callback?.onRotate(1)
            R.id.rotate_right -> callback?.onRotate(3)
            R.id.rotate_down -> callback?.onRotate(4)
        }
    }
}
