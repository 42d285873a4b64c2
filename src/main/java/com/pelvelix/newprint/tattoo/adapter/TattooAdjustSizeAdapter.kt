/*
 * Binds CanvasSize items into size rows, writing width and height into tv_size with the
 * tattoo_size_demo template, or, when pixelUnit is false, passing each through
 * DisplayUtils.mmToInches first and using the inches template. Items arrive as Any and are cast in
 * convert.
 */
package com.pelvelix.newprint.tattoo.adapter

import app.canvas.CanvasSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.util.DisplayUtils

class TattooAdjustSizeAdapter: BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.tattoo_item_adjust_size
){
    /**
     * Read on every bind, so the caller must notify the adapter after changing it for rows to
     * switch templates.
     */
    var pixelUnit: Boolean = true
    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val canvasSize = item as CanvasSize
        if (pixelUnit) {
            holder.setText(
                R.id.tv_size,
                String.format(
                    context.getString(R.string.tattoo_size_demo),
                    canvasSize.width.toString(),
                    canvasSize.height.toString()
                )
            )
        } else {
            holder.setText(
                R.id.tv_size,
                String.format(
                    context.getString(R.string.tattoo_size_inches_template),
                    DisplayUtils.mmToInches(canvasSize.width.toFloat()).toString(),
                    DisplayUtils.mmToInches(canvasSize.height.toFloat()).toString()
                )
            )
        }
    }
}
