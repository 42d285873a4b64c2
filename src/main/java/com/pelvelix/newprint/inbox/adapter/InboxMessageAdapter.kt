/*
 * Binds each inbox message row from an InboxMessageUi: the time (hidden when blank), title, body,
 * an unread dot, and an optional action made of a warning icon, a label and a line view. The
 * action label is the message's own text; if that is blank, it is a default string when
 * InboxUiMapper treats the message as actionable, and otherwise nothing. That result alone decides
 * whether the three action views show.
 */
package com.pelvelix.newprint.inbox.adapter

import android.view.View
import app.callbacks.LambdaDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import app.inbox.InboxMessageUi
import app.inbox.InboxUiMapper
import app.listeners.AdapterClickListener

class InboxMessageAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.inbox_item_inbox_message) {

    lateinit var clickListener: LambdaDispatcher

    override fun convert(holder: BaseViewHolder, item: Any) {
        val ui = item as InboxMessageUi
        holder.setText(R.id.tvMessageTime, ui.time)
        holder.setGone(R.id.tvMessageTime, ui.time.isBlank())
        holder.setText(R.id.tvMessageTitle, ui.title)
        holder.setText(R.id.tvBody, ui.content)
        holder.setGone(R.id.ivDot, !ui.unread)

        // Fall back to a default action label for actionable messages
        val actionText = ui.actionText.ifBlank {
            if (InboxUiMapper.isActionable(ui)) context.getString(R.string.inbox_action_view) else ""
        }
        val hasAction = actionText.isNotBlank()
        holder.setGone(R.id.ivWarningIcon, !hasAction)
        holder.setGone(R.id.tvAction, !hasAction)
        holder.setGone(R.id.vActionLine, !hasAction)
        // Text is set only when the action is shown; when it is hidden, a reused row's tvAction
        // may keep its old label but stays gone.
        if (hasAction) holder.setText(R.id.tvAction, actionText)

        // One listener instance, holding this adapter, the item and a fixed code, serves the whole
        // row and both action views, so a tap on any of them is dispatched the same way.
        val listener = AdapterClickListener(this, ui, 5)
        holder.itemView.setOnClickListener(listener)
        holder.getView<View>(R.id.tvAction).setOnClickListener(listener)
        holder.getView<View>(R.id.vActionLine).setOnClickListener(listener)
    }
}
