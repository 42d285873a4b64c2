package com.pelvelix.newprint.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import label.material.LabelMaterialItem

/**
 * Label templates of the label-material tab: preview image, name and size of each template.
 */
class LabelMaterialAdapter : BaseQuickAdapter<LabelMaterialItem, BaseViewHolder>(R.layout.item_label_material_card) {
    override fun convert(holder: BaseViewHolder, item: LabelMaterialItem) {
        Glide.with(holder.itemView).load(item.previewUrl).into(holder.getView<ImageView>(R.id.iv_preview))
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_size, item.size)
    }
}
