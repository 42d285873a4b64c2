/*
 * Shows a single-choice list of paper types, where each row has an icon, a name, a description and
 * a check mark on the row whose type equals selectType. Tapping a row's panel moves selectType to
 * that row's type. Only the old and new rows are then refreshed, with a payload, so the payload
 * convert redraws just the check mark and does not rebind the icon and texts. The selection is
 * kept as a type string rather than a position, and each check is computed by comparing types at
 * bind time.
 */
package com.pelvelix.newprint.print.newparam.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.common.print.bean.PaperTypeData
import com.dorvivia.common.view.themeview.ImageCheckThemeView

class PaperTypeAdapter :
    BaseQuickAdapter<PaperTypeData, BaseViewHolder>(R.layout.common_item_paper_type_view) {

    /**
     * If no row in data has this type, no row shows as checked, and getPositionByType returns -1,
     * so the refresh for it is skipped.
     */
    var selectType = "roll"

    init {
        addChildClickViewIds(R.id.item_panel_layout)

        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.item_panel_layout) {
                    val itemData: PaperTypeData = getItem(position)

                    // The old type has to be captured before it is overwritten, so that its row
                    // can be refreshed to unchecked. Tapping the row that is already selected
                    // refreshes that same row twice.
                    val oldSelectType = selectType
                    selectType = itemData.type

                    notifyItemDataChange(getPositionByType(oldSelectType), true)
                    notifyItemDataChange(getPositionByType(selectType), true)
                }
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: PaperTypeData) {
        holder.setImageResource(R.id.icon_image, item.icon)
        holder.setText(R.id.name_text, item.name)
        holder.setText(R.id.desc_text, item.desc)

        setItemIsCheck(holder, item)
    }

    /**
     * This is reached through notifyItemChanged with a payload, so a selection change redraws only
     * the check mark from selectType.
     */
    override fun convert(holder: BaseViewHolder, item: PaperTypeData, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        setItemIsCheck(holder, item)
    }

    private fun notifyItemDataChange(index: Int, useUpdatePayloads: Boolean) {
        // This guards against the -1 from getPositionByType when a type is not in the list, for
        // example a selectType whose entry was filtered out.
        if (index in 0 until data.size) {
            if (useUpdatePayloads) {
                // 使用通知带可变参数的方法，通知后会回调带payloads的convert方法中
                notifyItemChanged(index, "")
            } else {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Each call scans the whole list. It returns the first index with this type, or -1 when none
     * matches.
     */
    private fun getPositionByType(type: String): Int {
        val typeArray = data.map { it.type }
        return typeArray.indexOf(type)
    }

    private fun setItemIsCheck(holder: BaseViewHolder, item: PaperTypeData) {
        val selectView = holder.getView<ImageCheckThemeView>(R.id.select_image)
        selectView.setCheck(item.type == selectType)
    }
}
