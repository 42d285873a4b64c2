package com.pelvelix.newprint.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import label.material.MenuData

/**
 * Paper-type menu of the C50 and SYZ AI50 homes: taps on the icon go to the fragment's ActionDispatcher.
 */
class C50PaperMenuAdapter : BaseQuickAdapter<MenuData, BaseViewHolder>(R.layout.home_item_menu_grid) {
    init {
        addChildClickViewIds(R.id.tattoo_icon_img)
    }

    override fun convert(holder: BaseViewHolder, item: MenuData) {
        holder.setImageResource(R.id.tattoo_icon_img, item.icon)
        holder.setText(R.id.tv_title, item.name)
    }
}
