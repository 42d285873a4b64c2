/*
 * Binds each EvmeVelEditorData to a list row, filling in its name, its creation time and a cover
 * image loaded with Glide. The remove, view and rename views are registered as child-click
 * targets, so their taps reach the listener the fragment sets on this adapter.
 */
package com.pelvelix.newprint.evmevel.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.EvmeVelEditorData

class EvmeVelEditDataListAdapter : BaseQuickAdapter<EvmeVelEditorData, BaseViewHolder>(
    R.layout.tiny_label_editor_data_list_item
) {
    init {
        addChildClickViewIds(R.id.tv_remove, R.id.tv_view, R.id.tv_rename)
    }
    override fun convert(holder: BaseViewHolder, item: EvmeVelEditorData) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_create_time, item.createTime)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(imageView).load(item.coverImage).into(imageView)
    }
}
