/*
 * Renders MenuData rows with an icon resource, a title and a subtitle, starting from an empty list
 * and forwarding taps on clayout_item to the child click listener.
 */
package com.pelvelix.newprint.tattoo.adapter

import app.model3.MenuData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

class TattooMenuAdapter:
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tattoo_menu, arrayListOf<Any>()){
    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Any,
    ) {
        val data = item as MenuData
        holder.setImageResource(R.id.iv_icon, data.icon)
        holder.setText(R.id.tv_title, data.name)
        holder.setText(R.id.tv_sub_title, data.subTitle)
    }
}
