/*
 * Binds a sub-category cell with its name and a centre-cropped icon loaded through Glide, with a
 * placeholder colour until the image arrives. Registering on_item as a child-click view sends taps
 * to whatever setOnItemChildClickListener the owner installs. The adapter keeps no selection state
 * of its own.
 */
package com.pelvelix.newprint.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.TinyGapLabelSecondaryCategory

/**
 * 子分类：图标 + 名称，无勾选（对应 home6_item_category.xml）
 */
class TinyGapLabelSecondaryCategoryAdapter :
    BaseQuickAdapter<TinyGapLabelSecondaryCategory, BaseViewHolder>(
        R.layout.home6_item_category
    ) {

    init {
        addChildClickViewIds(R.id.on_item)
    }

    override fun convert(holder: BaseViewHolder, item: TinyGapLabelSecondaryCategory) {
        val icon = holder.getView<ImageView>(R.id.category_icon)
        holder.getView<TextView>(R.id.title).text = item.getName()
        Glide.with(icon.context).load(item.getIcon()).placeholder(R.color.category_menu_placeholder)
            .centerCrop().into(icon)
    }
}
