package com.pelvelix.newprint.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import label.material.MenuData

/**
 * Menu grid of the label-printer home: taps on a cell go to LabelHomeClickListener.
 */
class LabelMenuAdapter : BaseQuickAdapter<MenuData, BaseViewHolder>(R.layout.home_item_menu_grid) {
    init {
        addChildClickViewIds(R.id.clk_root_view)
    }

    override fun convert(holder: BaseViewHolder, item: MenuData) {
        holder.setImageResource(R.id.tattoo_icon_img, item.icon)
        holder.setText(R.id.tv_title, item.name)
    }
}
