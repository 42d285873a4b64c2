/*
 * Lists LocalTattooDocument entries with their file name and formatted creation time, and supports
 * a multi-select edit mode. The owner sets editMode and edits selectedIds, then notifies rows. The
 * payload overload refreshes the selection icon's visibility and drawable. When the first payload
 * is "1", it also rewrites the file name, so a rename shows without a full rebind.
 */
package com.pelvelix.newprint.tattoo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TattooDocumentAdapter :
    BaseQuickAdapter<LocalTattooDocument, BaseViewHolder>(R.layout.item_document_list) {
    var editMode: Boolean = false
    /**
     * Holds ids matched with equals, so an entry only counts when it has the same boxed type as
     * LocalTattooDocument.id.
     */
    val selectedIds = arrayListOf<Any>()
    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: LocalTattooDocument
    ) {
        val localTattooPrintFile = item as LocalTattooDocument
        holder.setText(R.id.tv_file_name, localTattooPrintFile.fileName)
        // timestamp is read as epoch milliseconds and formatted in the default locale and time
        // zone, with a new formatter built on each bind.
        holder.setText(R.id.tv_create_time, SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(localTattooPrintFile.timestamp)))
        if (editMode) {
            holder.setVisible(R.id.iv_selected_icon, true)
        } else {
            holder.setVisible(R.id.iv_selected_icon, false)
        }
        if (selectedIds.contains(localTattooPrintFile.id)) {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_selected))
        } else {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_unselected))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: LocalTattooDocument,
        payloads: List<Any>
    ) {
        val localTattooPrintFile = item as LocalTattooDocument
        super.convert(holder, localTattooPrintFile, payloads)
        if (editMode) {
            holder.setVisible(R.id.iv_selected_icon, true)
        } else {
            holder.setVisible(R.id.iv_selected_icon, false)
        }
        if (selectedIds.contains(localTattooPrintFile.id)) {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_selected))
        } else {
            holder.setImageDrawable(R.id.iv_selected_icon, this.context.getDrawable(R.drawable.icon_unselected))
        }
        // Only the first payload is checked, so a "1" merged behind another payload does not
        // refresh the name.
        if (payloads.isNotEmpty() && payloads[0] == "1") {
            holder.setText(R.id.tv_file_name, localTattooPrintFile.fileName)
        }
    }
}
