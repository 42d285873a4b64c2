/*
 * Binds CanvasSize items into canvas-size rows, formatting width and height with the
 * tattoo_size_demo template, or, when pixelUnit is false, through DisplayUtils.mmToInches and the
 * inches template.
 */
package com.pelvelix.newprint.tattoo.adapter

import app.canvas.CanvasSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.util.DisplayUtils

class TattooCanvasSizeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.tattoo_item_canvas_size
) {
    /**
     * A val fixed at true, so unlike the adjust-size adapter's var it cannot be switched after
     * construction.
     */
    val pixelUnit: Boolean = true
    init {
        // Taps on mini_gram_container, not on the whole row, reach the item child click listener.
        addChildClickViewIds(R.id.mini_gram_container)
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
