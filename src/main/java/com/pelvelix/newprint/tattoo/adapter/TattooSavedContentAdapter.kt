/*
 * Lists saved TattooEditorData designs with an image that Glide loads, a name and a creation time.
 * In edit mode, each row shows a selected or unselected icon based on selectedIds. Callers change
 * editMode or selectedIds and then notify with a payload. The payload overload re-applies the
 * icon's visibility and drawable, and when the first payload is "1" it rewrites the name, while
 * the image and time stay as the full bind left them.
 */
package com.pelvelix.newprint.tattoo.adapter

import com.bumptech.glide.Glide
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.room.entity.TattooEditorData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TattooSavedContentAdapter :
    BaseQuickAdapter<TattooEditorData, BaseViewHolder>(R.layout.tattoo_item_tattoo_saved_content) {
    var editMode: Boolean = false
    /**
     * Searched with contains on every bind, so ids must equal TattooEditorData.id by equals,
     * including boxed type, and each lookup scans the whole list.
     */
    val selectedIds = arrayListOf<Any>()
    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(holder: BaseViewHolder, item: TattooEditorData) {
        val tattooEditorData = item as TattooEditorData
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        Glide.with(imageView).load(tattooEditorData.image).into(imageView)
        holder.setText(R.id.tv_file_name, tattooEditorData.name)
        holder.setText(R.id.tv_create_time, SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(tattooEditorData.timestamp)))
        // Visibility depends only on editMode, while the drawable below is chosen even when
        // hidden, so it is already correct once edit mode turns on.
        if (editMode) {
            holder.setVisible(R.id.iv_selected_icon, true)
        } else {
            holder.setVisible(R.id.iv_selected_icon, false)
        }
        if (selectedIds.contains(tattooEditorData.id)) {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_selected))
        } else {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_unselected))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: TattooEditorData,
        payloads: List<Any>
    ) {
        val tattooEditorData = item as TattooEditorData
        super.convert(holder, tattooEditorData, payloads)
        if (editMode) {
            holder.setVisible(R.id.iv_selected_icon, true)
        } else {
            holder.setVisible(R.id.iv_selected_icon, false)
        }
        if (selectedIds.contains(tattooEditorData.id)) {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_selected))
        } else {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_unselected))
        }
        if (payloads.isNotEmpty() && payloads[0] == "1") {
            holder.setText(R.id.tv_file_name, tattooEditorData.name)
        }
    }
}
