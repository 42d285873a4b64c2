/*
 * Shows each Language by its name in a popup row; taps on the row are reported as child clicks.
 */
package com.pelvelix.newprint.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.language.Language

class SelectLanguageAdapter : BaseQuickAdapter<Language, BaseViewHolder>(R.layout.item_popup_select) {

    override fun convert(holder: BaseViewHolder, item: Language) {
        holder.setText(R.id.text_id, item.name)
    }

    init {
        addChildClickViewIds(R.id.layout_item)
    }
}
