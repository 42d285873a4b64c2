package com.pelvelix.newprint.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
        val preview = holder.getView<ImageView>(R.id.iv_preview)
        // Until updateItemSizes has measured the list, the layout's fixed height stands.
        if (item.previewHeight > 0) {
            preview.layoutParams = preview.layoutParams.apply { height = item.previewHeight }
        }
        Glide.with(holder.itemView).load(item.previewUrl).into(preview)
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_size, item.size)
    }

    /**
     * Gives each template's preview the height its label's aspect takes at the list's column width
     * (two columns), so the staggered grid lays out without jumps as the images load.
     */
    fun updateItemSizes(recyclerView: RecyclerView) {
        val columnWidth = (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight) / 2
        if (columnWidth <= 0) return
        for (i in data.indices) {
            val item = data[i]
            if (item.width > 0 && item.height > 0) {
                data[i] = item.copy(previewHeight = columnWidth * item.height / item.width)
            }
        }
        notifyDataSetChanged()
    }
}
