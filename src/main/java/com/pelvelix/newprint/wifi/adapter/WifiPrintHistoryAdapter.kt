/*
 * Binds print-history records: style, prompt, time and an image decoded from Base64, plus a
 * checkbox shown only in edit mode. Selection is stored as record ids in selectedIds, not as
 * positions. toggleSelection updates that list and redraws one row with a payload. The payload
 * routes to the payload overload of convert, so only the checkbox is refreshed.
 */
package com.pelvelix.newprint.wifi.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.WifiPrintHistoryBean
import utils.CommonUtils
import java.util.ArrayList

class WifiPrintHistoryAdapter :
    BaseQuickAdapter<WifiPrintHistoryBean.Data, BaseViewHolder>(R.layout.item_wifi_print_history) {

    /**
     * Changing this does not redraw any row by itself; the caller must notify the adapter.
     */
    var editMode: Boolean = false
    val selectedIds: ArrayList<Int> = arrayListOf()

    fun toggleSelection(dataId: Int, position: Int): Boolean {
        if (selectedIds.contains(dataId)) {
            selectedIds.remove(dataId)
        } else {
            selectedIds.add(dataId)
        }
        notifyItemChanged(position, "")
        // Returns true when the selected count equals the row count. With 3 rows and 2 selected,
        // toggling the third on gives 3 == 3, so it returns true.
        return selectedIds.size == data.size
    }

    override fun convert(holder: BaseViewHolder, item: WifiPrintHistoryBean.Data) {
        holder.setText(R.id.style_text, item.style)
        holder.setText(R.id.prompt_text, item.translatedPrompt)
        holder.setText(R.id.time_text, item.createdTime)
        if (editMode) {
            holder.setGone(R.id.check_box, false)
        } else {
            holder.setGone(R.id.check_box, true)
        }
        val imageView = holder.getView<ImageView>(R.id.image_view)
        // The image is decoded again on every full bind of the row.
        val bitmap = CommonUtils.base64ToBitmap(item.printDataBase64)
        imageView.setImageBitmap(bitmap)
        if (selectedIds.contains(item.id)) {
            holder.setImageDrawable(R.id.check_box, context.getDrawable(R.drawable.icon_checked))
        } else {
            holder.setImageDrawable(R.id.check_box, context.getDrawable(R.drawable.icon_uncheck))
        }
    }

    /**
     * Runs for payload updates such as the one from toggleSelection, and resets only the checkbox,
     * leaving the texts and the image as they were.
     */
    override fun convert(holder: BaseViewHolder, item: WifiPrintHistoryBean.Data, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (editMode) {
            holder.setGone(R.id.check_box, false)
        } else {
            holder.setGone(R.id.check_box, true)
        }
        if (selectedIds.contains(item.id)) {
            holder.setImageDrawable(R.id.check_box, context.getDrawable(R.drawable.icon_checked))
        } else {
            holder.setImageDrawable(R.id.check_box, context.getDrawable(R.drawable.icon_uncheck))
        }
    }

    init {
        // All three ids are reported as child clicks; the activity routes them through
        // CallbackDispatcher.
        addChildClickViewIds(R.id.layout_item)
        addChildClickViewIds(R.id.check_box)
        addChildClickViewIds(R.id.delete_text)
    }
}
