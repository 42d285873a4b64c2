/*
 * Shows each string unchanged in a popup row; taps on the row come back as child clicks to the
 * screen's listener.
 */
package com.pelvelix.newprint.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

class SelectWifiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_select) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_id, item)
    }

    init {
        addChildClickViewIds(R.id.layout_item)
    }
}
