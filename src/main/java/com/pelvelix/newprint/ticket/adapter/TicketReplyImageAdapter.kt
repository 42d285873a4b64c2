/*
 * Binds a reply's media items into thumbnail tiles using the same layout and view ids as the fault
 * image tiles, with each view clipped to its background outline. The play icon follows the item's
 * isVideo flag, and a tile click hands this adapter and the media item to ClickDispatcher.
 */
package com.pelvelix.newprint.ticket.adapter

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.click.ClickDispatcher
import app.print.task.TicketDetailHandler
import app.ticket.view.MediaItem
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R

/**
 * 工单回复图片适配器
 */
class TicketReplyImageAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_detail_item_fault_image) {
    var imageListener: ((Any?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val mediaItem = item as MediaItem// 媒体数据
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        imageView.setClipToOutline(true)
        imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        // A null path is passed on as an empty string rather than as null.
        AppUtils.loadImage(imageView, mediaItem.path ?: "")
        // 视频标识
        ivPlay.setVisibility(if (mediaItem.isVideo) View.VISIBLE else View.GONE)
        // 图片点击
        holder.itemView.setOnClickListener(ClickDispatcher(8, this, mediaItem))
    }
}
