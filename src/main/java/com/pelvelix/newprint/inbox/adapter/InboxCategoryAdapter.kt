/*
 * Binds each inbox category row by casting the item to InboxCategoryUi and filling its icon,
 * title, last time and preview. It shows an unread badge and attaches an AdapterClickListener
 * built from this adapter, the item and a fixed code. Every item handed to this adapter must be an
 * InboxCategoryUi, or the cast in convert throws.
 */
package com.pelvelix.newprint.inbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.LambdaDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import app.inbox.InboxCategoryUi
import app.listeners.AdapterClickListener

class InboxCategoryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.inbox_item_inbox_category) {

    lateinit var clickListener: LambdaDispatcher

    override fun convert(holder: BaseViewHolder, item: Any) {
        val ui = item as InboxCategoryUi
        holder.getView<ImageView>(R.id.ivIcon).setImageResource(ui.type.iconRes)
        holder.setText(R.id.tvTitle, ui.type.titleRes)
        holder.setText(R.id.tvTime, ui.lastTime)
        holder.setText(R.id.tvPreview, ui.lastPreview)

        val badge = holder.getView<TextView>(R.id.tvBadge)
        // Zero or negative counts hide the badge, and both branches set visibility because rows
        // are reused. For example, a count of 7 shows "7" and a count of 150 shows "99+".
        if (ui.unreadCount > 0) {
            badge.visibility = View.VISIBLE
            // Counts above 99 are shown capped
            badge.text = if (ui.unreadCount > 99) "99+" else ui.unreadCount.toString()
        } else {
            badge.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(AdapterClickListener(this, ui, 4))
    }
}
