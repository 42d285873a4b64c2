/*
 * Shows three check views as a single-choice group over the integer align, where first_check
 * stands for 2, second_check for 0 and third_check for 1. A tap goes through BaseParamView's click
 * dispatch into setAlign, which stores the value, redraws the checks and reports it to callback.
 * Calling setAlign with notify false only updates the view.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamAlignBinding
import com.pelvelix.newprint.print.newparam.item.callback.AlignCallback

class AlignParamView : BaseParamView {
    private lateinit var viewBind: CommonLayoutPrintParamAlignBinding

    /**
     * Starts at 2, so the first check is shown. initData draws whatever is stored when its posted
     * call runs, so a value set right after construction is what appears.
     */
    var align: Int = 2

    var callback: AlignCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_align
    }

    override fun initView() {
        viewBind = getViewBind()
        addClickIds(R.id.first_check, R.id.second_check, R.id.third_check)
    }

    override fun initData() {
        super.initData()
        showAlignType(align)
    }

    override fun onClick(id: Int) {
        super.onClick(id)
        when (id) {
            R.id.first_check -> {
                setAlign(2, true)
            }

            R.id.second_check -> {
                setAlign(0, true)
            }

            R.id.third_check -> {
                setAlign(1, true)
            }
        }
    }

    fun showAlignType(type: Int) {
        viewBind.firstCheck.setCheck(type == 2)
        viewBind.secondCheck.setCheck(type == 0)
        viewBind.thirdCheck.setCheck(type == 1)
    }

    fun setAlign(align: Int, notify: Boolean) {
        this.align = align
        showAlignType(align)
        if (notify) {
            callback?.onAlignType(align)
        }
    }
}
