/*
 * Binds service tickets to list rows: each row shows the ticket's id, email, description and
 * formatted application time, a status badge styled from the ticket status, and an unread dot. A
 * row click and a tap on the show-more label both go through TicketClickListener. They share one
 * TicketClickAction built from this adapter and the ticket, and differ only in the listener's
 * second argument.
 */
package com.pelvelix.newprint.ticket.adapter

import android.widget.TextView
import app.device.callbacks.MultiActionFunction
import app.device.callbacks.TicketClickAction
import app.ticket.model.ServiceTicket
import app.ticket.model.TicketStatus
import app.ticket.view.TicketClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

/**
 * 工单列表适配器
 */
class ServiceTicketListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_list_item) {
    var callback: MultiActionFunction? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are stored as Any, so anything other than a ServiceTicket fails this cast with a
        // ClassCastException.
        val ticket = item as ServiceTicket// 获取工单数据
        // 设置基本信息
        holder.setText(R.id.tv_ticketId, ticket.ticketId)
        holder.setText(R.id.tv_userEmail, ticket.userEmail)
        holder.setText(R.id.tv_description, ticket.description)
        // The time is inserted into the app_ticket_application_time format string rather than
        // shown raw.
        holder.setText(R.id.tv_applicationTime, context.getString(R.string.app_ticket_application_time, ticket.applicationTime))
        // 配置状态样式
        val statusView = holder.getView<TextView>(R.id.tv_status)
        // Every branch sets text, color and background, because a recycled row would otherwise
        // keep the previous ticket's badge; COMPLETED and CLOSED differ only in text and share the
        // orange style.
        when (ticket.status) {
            TicketStatus.RECEIVED -> {
                statusView.setText(R.string.app_ticket_receive)
                statusView.setTextColor(context.getColor(R.color.app_ticket_green))
                statusView.setBackgroundResource(R.drawable.ticket_status_green_bg)
            }
            TicketStatus.IN_PROGRESS -> {
                statusView.setText(R.string.app_ticket_in_progress)
                statusView.setTextColor(context.getColor(R.color.app_ticket_blue))
                statusView.setBackgroundResource(R.drawable.ticket_status_blue_bg)
            }
            TicketStatus.COMPLETED -> {
                statusView.setText(R.string.app_ticket_completed)
                statusView.setTextColor(context.getColor(R.color.app_ticket_orange))
                statusView.setBackgroundResource(R.drawable.ticket_status_orange_bg)
            }
            TicketStatus.CLOSED -> {
                statusView.setText(R.string.app_ticket_closed)
                statusView.setTextColor(context.getColor(R.color.app_ticket_orange))
                statusView.setBackgroundResource(R.drawable.ticket_status_orange_bg)
            }
        }
        // 红点显示
        holder.setGone(R.id.v_unread_dot, !ticket.unread)
        // 统一点击事件
        val action = TicketClickAction(
            1,
            this,
            ticket
        )
        holder.itemView.setOnClickListener(TicketClickListener(action, 0))
        // 查看更多点击事件
        holder.getView<TextView>(R.id.tv_show_more).setOnClickListener(TicketClickListener(action, 1))
    }
}
