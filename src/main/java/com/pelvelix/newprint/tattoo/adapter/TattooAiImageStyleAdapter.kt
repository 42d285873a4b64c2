/*
 * Shows AI image style choices as a label plus a preview that Glide loads from the item's path.
 * The row whose tag equals selectedTag gets v_selected and the darker text color. setSelectedTag
 * replaces the tag and notifies all rows with a payload, so the three-argument convert repaints
 * only the marker and color without reloading the image. Both convert overloads carry the same
 * highlight logic, so a change to one must be mirrored in the other.
 */
package com.pelvelix.newprint.tattoo.adapter

import com.bumptech.glide.Glide
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.AIImageStyleBean

class TattooAiImageStyleAdapter: BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.tattoo_item_ai_image_style
) {

    private var selectedTag = ""

    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val aiImageStyleData = item as AIImageStyleBean.AIImageStyleData
        holder.setText(R.id.tv_size, aiImageStyleData.label)
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        // Glide.with(imageView) ties the request to the view, so a recycled row's earlier load is
        // replaced by this one.
        Glide.with(imageView).load(aiImageStyleData.path).into(imageView)
        if (aiImageStyleData.tag == selectedTag) {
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

    fun setSelectedTag(
        value: String,
    ){
        selectedTag = value
        notifyItemRangeChanged(0, data.size, "")
    }

    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        val aiImageStyleData = item as AIImageStyleBean.AIImageStyleData
        super.convert(holder, aiImageStyleData, payloads)
        if (aiImageStyleData.tag == selectedTag) {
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
