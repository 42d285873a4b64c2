/*
 * Binds media that is waiting to be sent with a reply into thumbnail tiles. A non-empty path loads
 * the local file through Glide with center crop, otherwise a default image is shown, and a play
 * icon marks videos. The whole tile and its delete icon each get a ClickDispatcher: the tile's
 * receives the media item, the delete icon's receives the holder, and each also receives this
 * adapter.
 */
package com.pelvelix.newprint.ticket.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.click.ClickDispatcher
import app.print.task.TicketDetailHandler
import app.ticket.view.MediaItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import java.io.File

/**
 * 待回复媒体列表适配器
 */
class TicketPendingMediaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_pending_media_item) {
    var removeListener: ((Any?) -> Unit)? = null
    var previewListener: ((Any?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val mediaItem = item as MediaItem// 获取媒体数据
        val imageView = holder.getView<ImageView>(R.id.iv_media)
        val videoIcon = holder.getView<ImageView>(R.id.iv_play)
        // The thumbnail is clipped to its background outline so that it takes the background's
        // shape.
        imageView.setClipToOutline(true)
        imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        // 加载缩略图
        val mediaPath = mediaItem.path
        if (!mediaPath.isNullOrEmpty()) {
            val requestBuilder = Glide.with(imageView).`as`(Drawable::class.java)
            requestBuilder.load(File(mediaPath)).centerCrop().into(imageView)
        } else imageView.setImageResource(R.drawable.app_image_default)
        // 视频标识
        videoIcon.setVisibility(if (mediaItem.isVideo) View.VISIBLE else View.GONE)
        // 预览点击
        holder.itemView.setOnClickListener(ClickDispatcher(6, mediaItem, this))
        // 删除点击
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener(ClickDispatcher(7, holder, this))
    }
}
