/*
 * Binds fault image or video paths to thumbnail tiles. Each path is loaded through
 * AppUtils.loadImage into a clipped view, a play icon marks paths that TicketMapper treats as
 * video, and a tile click hands this adapter and the path to ClickDispatcher.
 */
package com.pelvelix.newprint.ticket.adapter

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.click.ClickDispatcher
import app.print.task.TicketDetailHandler
import app.print.task.TicketMapper
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

/**
 * 反馈故障图片适配器
 */
class TicketFaultImageAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_detail_item_fault_image) {
    var imageListener: ((Any?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val path = item as String
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        // Clipping to the background outline makes the thumbnail follow the shape of the view's
        // background.
        imageView.setClipToOutline(true)
        imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        AppUtils.loadImage(imageView, path)
        // 视频标识
        ivPlay.setVisibility(if (TicketMapper.isVideoPath(path)) View.VISIBLE else View.GONE)
        // 图片点击
        holder.itemView.setOnClickListener(ClickDispatcher(4, this, path))
    }
}
