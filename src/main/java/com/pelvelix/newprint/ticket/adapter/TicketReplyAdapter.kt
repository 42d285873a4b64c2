/*
 * Binds ticket replies. Each row shows the sender's role label, the time, the content, an avatar,
 * and a horizontal nested list of the reply's images. The nested list keeps its layout manager and
 * TicketReplyImageAdapter across recycling and only receives a new list on each bind.
 * imageListener is passed down so that every nested adapter holds the listener currently set here.
 */
package com.pelvelix.newprint.ticket.adapter

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.print.task.TicketDetailHandler
import app.print.task.TicketMapper
import app.ticket.model.TicketReply
import app.ticket.view.MediaItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

/**
 * 工单回复列表
 */
class TicketReplyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_reply_item) {
    var imageListener: ((Any?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val reply = item as TicketReply// 回复数据
        // A reply not from the user uses the admin label, orange name color and admin avatar.
        // The user's own uses reply.name, the blue name color and the user avatar.
        val isAdmin = !reply.fromUser// 管理员标识
        // 角色名称显示
        val roleName = if (isAdmin) context.getString(R.string.app_ticket_admin)
        else reply.name
        holder.setText(R.id.tv_role, roleName)
        // 回复时间
        holder.setText(R.id.tv_applicationTime, reply.time)
        // 回复内容
        val replyContent = reply.content
        holder.setText(R.id.tv_content, replyContent)
        // Blank content, including whitespace only, hides the text view so no empty gap is left.
        holder.setGone(R.id.tv_content, replyContent.isBlank())
        // 用户名颜色
        val roleView = holder.getView<TextView>(R.id.tv_role)
        val roleColor =
            ContextCompat.getColor(context, if (isAdmin) R.color.app_ticket_orange else R.color.apply_blue_bg_start)
        roleView.setTextColor(roleColor)
        // 用户头像
        val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
        avatarView.setClipToOutline(true)
        avatarView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        if (isAdmin) avatarView.setImageResource(R.drawable.ticket_avatar_admin_bg)
        else avatarView.setImageResource(R.drawable.ticket_avatar_user_bg)
        // 图片列表
        val imageListView = holder.getView<RecyclerView>(R.id.rv_images)
        val imagePaths = reply.imagePaths
        // Each path becomes one MediaItem with its video flag taken from TicketMapper.isVideoPath,
        // so the nested list has the same count and order as imagePaths.
        val mediaItems = imagePaths.map { path ->
            val isVideo = TicketMapper.isVideoPath(path)
            MediaItem(0, path, isVideo)
        }
        // A reply with no images hides the list and returns early; the nested adapter keeps its
        // old items but stays hidden until a reply with images is bound.
        if (mediaItems.isEmpty()) {
            imageListView.visibility = View.GONE
            return
        }
        imageListView.visibility = View.VISIBLE
        // Setup runs only when the recycled RecyclerView has no manager or adapter yet, so
        // rebinding never replaces them.
        if (imageListView.layoutManager == null) {// 设置布局管理器
            imageListView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        }
        var imageAdapter = imageListView.getAdapter() as? TicketReplyImageAdapter
        if (imageAdapter == null) {
            imageAdapter = TicketReplyImageAdapter()
            imageListView.setAdapter(imageAdapter)
        }
        // This is reassigned on every bind so the nested adapter follows later changes to this
        // adapter's listener.
        imageAdapter.imageListener = imageListener
        imageAdapter.setList(mediaItems)
    }
}
