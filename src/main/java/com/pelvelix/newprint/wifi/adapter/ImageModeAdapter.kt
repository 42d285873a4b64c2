/*
 * Lists AI image styles by label; the row whose tag equals selectedTag gets the dotted background,
 * and every other row gets the rounded one.
 */
package com.pelvelix.newprint.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.AIImageStyleBean

class ImageModeAdapter :
    BaseQuickAdapter<AIImageStyleBean.AIImageStyleData, BaseViewHolder>(R.layout.item_image_mode) {

    /**
     * Setting this does not redraw any row; the caller must notify the adapter.
     */
    var selectedTag: String = ""

    override fun convert(holder: BaseViewHolder, item: AIImageStyleBean.AIImageStyleData) {
        holder.setText(R.id.text_id, item.label)
        if (item.tag == selectedTag) {
            holder.setBackgroundResource(R.id.layout_item, R.drawable.shape_dotted_bg)
        } else {
            holder.setBackgroundResource(R.id.layout_item, R.drawable.icon_round_radius)
        }
    }

    init {
        // Taps on the row are reported as child clicks to the listener the screen sets.
        addChildClickViewIds(R.id.layout_item)
    }
}
