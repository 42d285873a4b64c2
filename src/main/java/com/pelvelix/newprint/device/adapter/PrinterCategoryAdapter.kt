/*
 * Renders each printer category row with icon, title and subtitle, and highlights the row whose
 * bean equals the one held in selectData. setSelectData swaps that bean and rebinds every row.
 */
package com.pelvelix.newprint.device.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.bean.PrinterCategoryBean
import com.pelvelix.newprint.databinding.ItemPrinterCategoryBinding

/**
 * 打印机类型适配器
 */
class PrinterCategoryAdapter :
    BaseQuickAdapter<PrinterCategoryBean, BaseViewHolder>(R.layout.item_printer_category) {

    private var selectData :PrinterCategoryBean? = null

    override fun convert(holder: BaseViewHolder, item: PrinterCategoryBean) {
        DataBindingUtil.bind<ItemPrinterCategoryBinding>(holder.itemView)?.run {
            ivIcon.setImageResource(item.iconRes)
            tvTitle.setText(item.title)
            tvSubtitle.setText(item.subTitle)
            // Uses equals, so any bean equal to the selected one is marked, and a null selection
            // marks none.
            clayoutContent.isSelected = item == selectData
        }
    }

    fun setSelectData(selectData: PrinterCategoryBean?){
        this.selectData = selectData
        notifyDataSetChanged()
    }
}
