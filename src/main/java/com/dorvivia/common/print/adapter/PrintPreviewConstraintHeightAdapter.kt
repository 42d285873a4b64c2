package com.dorvivia.common.print.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvivia.common.print.bean.PrintParamData
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.newparam.item.callback.SelectPageChangeCallback

/**
 * The print screen's page previews. Each page is shown on its own paper background (or the shared
 * placeholder); with autoHeight the item takes the image's height, otherwise the paper's aspect.
 * The selection is kept as positions, in tap order.
 */
class PrintPreviewConstraintHeightAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, PrintPreviewConstraintHeightAdapter.ViewHolder>(layoutResId) {

    var fullWidth = false
    var autoHeight = false
    var printParam = PrintParamData()
    var selectedPositions: MutableList<Int> = ArrayList()
    var itemListener: SelectPageChangeCallback? = null
    var bitmaps: List<Bitmap?>? = null
    var placeholderBitmap: Bitmap? = null

    /** Selects the pages that hold these images; images not in the list are skipped. */
    fun setSelectedItems(items: ArrayList<String>) {
        selectedPositions = items.map { data.indexOf(it) }.filter { it >= 0 }.toMutableList()
    }

    override fun convert(holder: ViewHolder, item: String) {
        val position = holder.bindingAdapterPosition
        holder.itemView.layoutParams = holder.itemView.layoutParams?.apply {
            width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.image.adjustViewBounds = autoHeight
        holder.image.isSelected = selectedPositions.contains(position)
        val background = bitmaps?.getOrNull(position) ?: placeholderBitmap
        holder.image.background = background?.let { BitmapDrawable(context.resources, it) }
        Glide.with(context).asBitmap().load(item).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A recycled holder showing another page by now keeps its own image.
                if (holder.bindingAdapterPosition == position) holder.setImage(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_content)!!

        fun setImage(bitmap: Bitmap) {
            if (!autoHeight) {
                // Fixed paper: the page keeps the paper's aspect, e.g. 40x30 mm at 400 px wide is
                // 300 px high.
                val attribute = printParam.attribute
                val width = image.width.takeIf { it > 0 } ?: bitmap.width
                if (attribute.paperWidth > 0) {
                    image.layoutParams = image.layoutParams.apply {
                        height = width * attribute.paperHeight / attribute.paperWidth
                    }
                }
            }
            image.setImageBitmap(bitmap)
        }
    }
}
