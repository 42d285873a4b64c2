/*
 * Binds SizeTemplate rows with an icon, a name, the dimensions and a cell summary. Dimensions use
 * the tattoo_size_demo template, or, when pixelUnit is false, DisplayUtils.mmToInches values in
 * the inches template. The cell line passes columns, rows and their product, so 3 columns by 4
 * rows yields 3, 4 and 12.
 */
package com.pelvelix.newprint.tattoo.adapter

import app.model3.SizeTemplate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.util.DisplayUtils

class TattooSizeTemplateAdapter:
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tattoo_size_template, arrayListOf<Any>()){
    /**
     * Read on each bind, so the caller must notify the adapter after toggling it for rows to
     * switch templates.
     */
    var pixelUnit: Boolean = true
    init {
        // the split screen's dispatcher (CallbackDispatcher 27) takes taps on the item container
        addChildClickViewIds(R.id.clayout_item)
    }
    override fun convert(
        holder: BaseViewHolder,
        item: Any,
    ) {
        val data = item as SizeTemplate
        holder.setImageResource(R.id.iv_template_icon, data.icon)
        holder.setText(R.id.tv_file_name, data.name)
        if (pixelUnit) {
            holder.setText(
                R.id.tv_template_size,
                String.format(
                    context.getString(R.string.tattoo_size_demo),
                    data.width.toString(),
                    data.height.toString()
                )
            )
        } else {
            holder.setText(
                R.id.tv_template_size,
                String.format(
                    context.getString(R.string.tattoo_size_inches_template),
                    DisplayUtils.mmToInches(data.width.toFloat()).toString(),
                    DisplayUtils.mmToInches(data.height.toFloat()).toString()
                )
            )
        }
        // The cell total is computed at bind time from columns and rows rather than read from the
        // template.
        holder.setText(
            R.id.tv_cells,
            String.format(
                context.getString(R.string.tattoo_cell_number),
                data.columns.toString(),
                data.rows.toString(),
                (data.columns * data.rows).toString()
            )
        )
    }
}
