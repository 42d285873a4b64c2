/*
 * Grid adapter that draws each DateFormatType as a card: the current time in that type's pattern,
 * the raw pattern, and a selected or unselected look. Selection is the single selectedID value
 * compared against each item's type, and callers that change it must refresh the adapter
 * themselves.
 */
package com.pelvelix.newprint.templateprint.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.databinding.ItemTimeTemplateBinding
import app.datetime.DateFormatType
import app.generated.Helpers
import java.text.SimpleDateFormat

class TimeTemplateAdapter(layoutId: Int, data: MutableList<DateFormatType>?) : BaseQuickAdapter<DateFormatType,
        BaseViewHolder>(layoutId, data) {
    /**
     * Null means no card is selected, because no item's type can equal null.
     */
    var selectedID: Int? = null
    override fun convert(holder: BaseViewHolder, item: DateFormatType) {
        holder.itemView.run {
            val binding = DataBindingUtil.bind<ItemTimeTemplateBinding>(this)!!
            // A new formatter is built on each bind, and an invalid pattern in item.format makes
            // the SimpleDateFormat constructor throw IllegalArgumentException.
            val format = SimpleDateFormat(item.format)
            val isSelected = selectedID == item.type
            binding.run {
                secondTextView.text = Helpers.formatNow(format)
                thirdTextView.text = item.format
                firstTextView.text = ""
                // A selected card shows imageView and actionButton and hides drawableTextView.
                // INVISIBLE rather than GONE keeps each card's layout size the same.
                if (isSelected) {
                    imageView.visibility = View.VISIBLE
                    drawableTextView.visibility = View.INVISIBLE
                    actionButton.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.INVISIBLE
                    drawableTextView.visibility = View.VISIBLE
                    actionButton.visibility = View.INVISIBLE
                }
            }
        }
    }
}
