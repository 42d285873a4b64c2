package com.pelvelix.newprint.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import label.material.LabelMaterialFilterOption

/**
 * Filter rail of the label material popups; the row whose id equals [selectedId] is highlighted.
 * Callers redraw with notifyDataSetChanged after changing [selectedId].
 */
class LabelMaterialScenarioSubAdapter : BaseQuickAdapter<LabelMaterialFilterOption, BaseViewHolder>(R.layout.item_label_material_filter) {

    var selectedId: String? = null

    override fun convert(holder: BaseViewHolder, item: LabelMaterialFilterOption) {
        val label = holder.getView<TextView>(R.id.tvFilterName)
        label.text = item.name
        label.isSelected = item.id == selectedId
    }
}
