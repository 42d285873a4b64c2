/*
 * Lists AI image proportion choices, each row showing the item's code as text and passing the
 * ratio parsed from that code to a TattooGridView. One row is highlighted when its value matches
 * selectedValue. setSelectedValue stores the value and notifies every row with a payload, which
 * sends the rebind to the three-argument convert. That overload repaints only the marker and the
 * text color, leaving the label and grid ratio as the full convert set them.
 */
package com.pelvelix.newprint.tattoo.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.view.TattooGridView
import com.dorvivia.api.bean.AIImageProportionBean

class TattooAiImageProportionAdapter: BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.tattoo_item_ai_image_proportion
) {

    /**
     * Compared against each item's value, not its displayed code.
     */
    private var selectedValue = ""

    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val aiImageProportionData = item as AIImageProportionBean.AiImageProportionData
        holder.setText(R.id.tv_size, aiImageProportionData.code)
        if (aiImageProportionData.value == selectedValue) {
            holder.setVisible(R.id.v_selected, true)
            holder.getView<TextView>(R.id.tv_size).setTextColor(
                this.context.getColor(R.color.color_ff0F1B43)
            )
        } else {
            holder.setVisible(R.id.v_selected, false)
            holder.getView<TextView>(R.id.tv_size).setTextColor(
                this.context.getColor(R.color.color_ff8c8c99)
            )
        }
        val tattooGridView = holder.getView<TattooGridView>(R.id.img_proportion_view)
        // code is a ratio such as "width:height"
        val parts = aiImageProportionData.code.split(":")
        // Destructuring takes the first two parts, so "16:9" gives 16f and 9f and a look of about
        // 1.78. A code with fewer than two parts, or with a non-numeric part, throws instead.
        val (widthRatio, heightRatio) = parts.map { it.toFloat() }
        if (heightRatio == 0f) throw IllegalArgumentException("Height cannot be zero")
        val look = widthRatio / heightRatio
        tattooGridView.setAspectRatio(look)
    }

    fun setSelectedValue(
        value: String,
    ){
        selectedValue = value
        notifyItemRangeChanged(0, data.size, "")
    }

    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        val aiImageProportionData = item as AIImageProportionBean.AiImageProportionData
        super.convert(holder, aiImageProportionData, payloads)
        if (aiImageProportionData.value == selectedValue) {
            holder.setVisible(R.id.v_selected, true)
            holder.getView<TextView>(R.id.tv_size).setTextColor(
                this.context.getColor(R.color.color_ff0F1B43)
            )
        } else {
            holder.setVisible(R.id.v_selected, false)
            holder.getView<TextView>(R.id.tv_size).setTextColor(
                this.context.getColor(R.color.color_ff8c8c99)
            )
        }
    }
}
