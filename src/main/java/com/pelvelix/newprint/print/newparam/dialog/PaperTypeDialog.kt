/*
 * This bottom-anchored, cancelable dialog lets the user pick one paper type from those allowed by
 * supportPaperType, with type shown as preselected. initListView builds the list once, copying
 * supportPaperType and type into a new PaperTypeAdapter, so later changes to those fields are not
 * reflected in the list. Confirming, through the button or onConfirmClick, reads the adapter's
 * selectType, passes it to callback and then dismisses. Closing, through the close image or
 * onCancelClick, dismisses without calling callback.
 */
package com.pelvelix.newprint.print.newparam.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonDialogPaperTypeBinding
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.pelvelix.newprint.print.newparam.item.callback.PaperTypeCallback
import com.dorvivia.common.print.bean.PaperTypeData
import com.dorvivia.common.view.HLineItemDecoration
import app.popup.BaseDialog

class PaperTypeDialog(ctx: Context) : BaseDialog(ctx) {

    private lateinit var binding: CommonDialogPaperTypeBinding

    var callback: PaperTypeCallback? = null
    /**
     * This acts as a whitelist. getPaperTypeListData keeps only entries whose type appears here,
     * in the built-in list's order rather than this list's order. With the default, only the roll
     * entry is shown.
     */
    var supportPaperType: List<String> = listOf("roll")
    private var adapter: PaperTypeAdapter? = null
    /**
     * This value is copied into the adapter's selectType when the list is created. If it is not
     * among the shown types, no row appears checked, yet confirming without tapping a row still
     * returns this value.
     */
    var type: String = "roll"

    override fun getBindingLayoutId(): Int = R.layout.common_dialog_paper_type

    override fun initData() {
        super.initData()
        setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
        super.initViews()
        // The !! makes a missing binding fail here, before any view is used.
        binding = getViewBind<CommonDialogPaperTypeBinding>()!!

        initListView()

        binding.confirmButton.setOnClickListener { view ->
            val paperType = adapter?.selectType ?: "roll"
            callback?.onPaperType(paperType)
            dismiss()
        }

        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    private fun initListView() {
        binding.paperTypeList.let { rvList ->

            // 布局样式，竖向
            val linearLayoutManager = LinearLayoutManager(context)
            rvList.layoutManager = linearLayoutManager

            // 水平间隔线
            val dividerItemDecoration = HLineItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp_0_5),
                context.resources.getColor(R.color.color_D1D2D6)
            )
            rvList.addItemDecoration(dividerItemDecoration)

            // 适配器
            adapter = PaperTypeAdapter().apply {
                selectType = this@PaperTypeDialog.type
            }.also {
                it.setList(getPaperTypeListData())
            }
            rvList.adapter = adapter
        }
    }

    // 列表数据
    private fun getPaperTypeListData(): Collection<PaperTypeData> {

        // The entries are in a fixed display order, and filtering never reorders them.
        val list = listOf(
            PaperTypeData(
                type = "roll",
                icon = PaperTypeIconHelper.rollIcon(),
                name = R.string.device_paper_type_roll_paper,
                desc = R.string.device_paper_type_roll_paper_tip
            ),
            PaperTypeData(
                type = "fold",
                icon = R.mipmap.bg_printer_paper_type_folded_paper,
                name = R.string.device_paper_type_folded_paper,
                desc = R.string.device_paper_type_folded_paper_tip
            ),
            PaperTypeData(
                type = "a4_single",
                icon = R.mipmap.bg_printer_paper_type_a4_single,
                name = R.string.device_paper_type_a4_single,
                desc = R.string.device_paper_type_a4_single_tip
            ),
            PaperTypeData(
                type = "tattoo",
                icon = R.mipmap.bg_printer_paper_type_tattoo,
                name = R.string.device_paper_type_tattoo,
                desc = R.string.device_paper_type_tattoo_tip
            ),
            PaperTypeData(
                type = "normal_label",
                icon = R.mipmap.bg_printer_paper_type_single_label,
                name = R.string.device_paper_type_single_label,
                desc = R.string.device_paper_type_single_label_tip
            ),
            PaperTypeData(
                type = "black_label",
                icon = R.mipmap.bg_printer_paper_type_black_label,
                name = R.string.device_paper_type_black_label,
                desc = R.string.device_paper_type_black_label_tip
            ),
            PaperTypeData(
                type = "sheet_label",
                icon = R.mipmap.bg_printer_paper_type_sheet_label,
                name = R.string.device_paper_type_sheet_label,
                desc = R.string.device_paper_type_sheet_label_tip
            ),
            PaperTypeData(
                type = "water_printer",
                icon = R.mipmap.bg_printer_paper_type_water_print_film,
                name = R.string.device_paper_type_water_print_film,
                desc = R.string.device_paper_type_water_print_film_tip
            ),
            PaperTypeData(
                type = "roll_tattoo",
                icon = R.mipmap.bg_printer_paper_type_roll_canvas,
                name = R.string.device_paper_type_roll_canvas,
                desc = R.string.device_paper_type_roll_canvas_tip
            ),
            PaperTypeData(
                type = "water_printer_single",
                icon = R.mipmap.bg_printer_paper_type_water_print_single,
                name = R.string.device_paper_type_water_print_film,
                desc = R.string.device_paper_type_water_print_film_tip
            )
        )

        // For example, supportPaperType = ["fold", "roll"] yields roll then fold. An empty
        // supportPaperType yields an empty list, and confirming still returns the adapter's
        // selectType.
        return list.filter { supportPaperType.contains(it.type) }
    }

    /**
     * These static entry points take the dialog explicitly. Being in its companion lets them read
     * its private adapter. The view argument is not used.
     */
    companion object {
        // PaperTypeClickListener's entries: the same as tapping the confirm button or the close
        // image.
        @JvmStatic
        fun onConfirmClick(dialog: PaperTypeDialog, v: android.view.View) {
            // This uses the same "roll" fallback as the confirm button when adapter is null.
            val paperType = dialog.adapter?.selectType ?: "roll"
            dialog.callback?.onPaperType(paperType)
            dialog.dismiss()
        }

        /**
         * This only dismisses, so callback is not invoked and the selection is discarded.
         */
        @JvmStatic
        fun onCancelClick(dialog: PaperTypeDialog, v: android.view.View) {
            dialog.dismiss()
        }
    }
}
