/*
 * Shows the selected paper type as a name and icon on a tappable row and lets the user change it
 * through a PaperTypeDialog. Tapping the row opens a dialog that is built once, given the
 * supported types when it is built, and given the current type each time it opens. A choice in the
 * dialog goes through setPaperType with the callback enabled, so the new type is both drawn and
 * reported to the outside PaperTypeCallback. setPaperType without the callback only redraws, for
 * syncing from stored settings.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPaperTypeBinding
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.print.newparam.dialog.PaperTypeDialog
import com.pelvelix.newprint.print.newparam.item.callback.PaperType
import com.pelvelix.newprint.print.newparam.item.callback.PaperTypeCallback

class PaperTypeParamView : BaseParamView {

    var callback: PaperTypeCallback? = null
    /**
     * Defaults to roll only until setSupportPaperType supplies the printer's list.
     */
    private var supportPaperType: List<String> = listOf("roll")
    var type: String = "roll"
    private lateinit var viewBind: CommonLayoutPrintParamPaperTypeBinding
    private var paperTypeDialog: PaperTypeDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_paper_type
    }

    override fun initView() {
        viewBind = getViewBind() as CommonLayoutPrintParamPaperTypeBinding

        viewBind.rootLayout.setOnClickListener { showPaperTypeDialog() }
    }

    override fun initData() {
        super.initData()
        showPaperType(type)
    }

    fun setSupportPaperType(supportPaperType: List<String>) {
        this.supportPaperType = supportPaperType
        // 清空弹窗，下次显示时按新的支持类型重新创建
        if (paperTypeDialog != null) {
            // The old dialog is only released, not dismissed, so a dialog already on screen keeps
            // the old list.
            paperTypeDialog = null
        }
    }

    fun setPaperType(type: String, hasCallback: Boolean) {
        this.type = type
        showPaperType(type)

        if (hasCallback) {
            callback?.onPaperType(type)
        }
    }

    private fun showPaperType(type: String) {
        // Types without a branch below, such as "water_printer_single", keep the small roll icon;
        // the name still comes from PaperType.getTypeName.
        var resId = PaperTypeIconHelper.rollIconSmall()
        var name = PaperType.getTypeName(type)
        when (type) {
            "a4_single" -> {
                resId = R.drawable.common_print_param_paper_fold_single_small
            }
            "roll" -> {
                resId = PaperTypeIconHelper.rollIconSmall()
            }
            "fold" -> {
                resId = R.drawable.icon_paper_type_fold
            }
            "tattoo" -> {
                resId = R.drawable.icon_paper_type_tattoo
            }
            "normal_label" -> {
                resId = R.drawable.icon_paper_type_normal_label
            }
            "black_label" -> {
                resId = R.drawable.icon_paper_type_black_label
            }
            "sheet_label" -> {
                resId = R.drawable.icon_paper_type_sheet_label
            }
            "roll_tattoo" -> {
                resId = R.drawable.icon_paper_type_roll_tattoo
            }
            "water_printer" -> {
                resId = R.drawable.iocn_water_printer
            }
        }

        viewBind.paperTypeText.setText(name)
        viewBind.paperTypeText.setDrawable(resId)
        // Always shown as checked, because this row shows the single current selection.
        viewBind.paperTypeText.setCheck(true)
    }

    private fun showPaperTypeDialog() {
        if (paperTypeDialog == null) {
            paperTypeDialog = PaperTypeDialog(context)
            paperTypeDialog?.callback = object : PaperTypeCallback {
                override fun onPaperType(type: String) {
                    setPaperType(type, true)
                }
            }

            // Set only when the dialog is created; setSupportPaperType clears the dialog so a new
            // list is applied on the next open.
            paperTypeDialog?.supportPaperType = supportPaperType
        }

        // Set on every open so the dialog marks the type currently shown, even if it changed since
        // the dialog was created.
        paperTypeDialog?.type = type
        paperTypeDialog?.show()
    }

    companion object {
        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun initViewClick(view: PaperTypeParamView, v: android.view.View) {
            view.showPaperTypeDialog()
        }
    }
}
