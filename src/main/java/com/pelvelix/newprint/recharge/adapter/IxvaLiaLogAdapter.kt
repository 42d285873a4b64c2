/*
 * Binds each star-coin log row: title, subtitle, amount text and count are always shown, and the
 * item's enabled flag only switches the amount colour and the icon background between two looks.
 */
package com.pelvelix.newprint.recharge.adapter

import app.amount.AmountEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

/**
 * 吉星币日志清单适配器
 */
class IxvaLiaLogAdapter : BaseQuickAdapter<Any,BaseViewHolder>(R.layout.lucky_star_log_item) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException for any element that is not an AmountEntry, so the
        // list must hold only those.
        item as AmountEntry
        holder.setText(R.id.tv_lucky_star_amount_title,item.title)
        holder.setText(R.id.tv_lucky_star_amount_date,item.subtitle)
        // Both branches set every view, so a recycled row never keeps the colour or icon from its
        // previous item.
        if (item.enabled){
            holder.setText(R.id.tv_lucky_star_amount_count,item.amountText)
            holder.setText(R.id.tv_lucky_star_add_count,item.count.toString())
            holder.setTextColor(R.id.tv_lucky_star_amount_count,context.getColor(R.color.black3))
            holder.setBackgroundResource(R.id.icon_lucky_star_add,R.drawable.icon_lucky_star_add)
        } else {
            holder.setText(R.id.tv_lucky_star_amount_count,item.amountText)
            holder.setText(R.id.tv_lucky_star_add_count,item.count.toString())
            holder.setTextColor(R.id.tv_lucky_star_amount_count,context.getColor(R.color.gray4))
            holder.setBackgroundResource(R.id.icon_lucky_star_add,R.drawable.icon_lucky_star_rec)
        }
    }
}
