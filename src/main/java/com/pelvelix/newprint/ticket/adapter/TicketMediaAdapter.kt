/*
 * Binds the picked media for a ticket into tiles. An item flagged isAddButton shows the add
 * layout, and every other item shows a thumbnail with a delete icon and an optional play icon.
 * Local files load through Glide from the item's path, and a missing or empty path falls back to a
 * default image. The add tile's click goes to ActionClickListener and each media tile's delete
 * icon to ClickDispatcher, and both are given this adapter.
 */
package com.pelvelix.newprint.ticket.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.click.ClickDispatcher
import app.device.ActionClickListener
import app.print.task.TicketSubmitAction
import app.print.task.TicketSubmitFunction
import app.ticket.view.MediaItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import java.io.File

/**
 * 工单媒体文件适配器
 */
class TicketMediaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ticket_media_item) {
    var mediaListener: TicketSubmitAction? = null
    /** The add tile's click runs the media listener under this name. */
    val clickAction: TicketSubmitAction? get() = mediaListener
    var previewListener: TicketSubmitFunction? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val mediaItem = item as MediaItem// 获取媒体数据
        val addLayout = holder.getView<LinearLayout>(R.id.ll_add)
        val imageView = holder.getView<ImageView>(R.id.iv_media)
        val deleteView = holder.getView<ImageView>(R.id.iv_delete)
        val videoIcon = holder.getView<ImageView>(R.id.iv_play)
        // Both branches set the visibility of all four views and the row's click listener, because
        // a holder can be recycled between the add tile and a media tile.
        if (mediaItem.isAddButton) {// 添加按钮逻辑
            addLayout.setVisibility(View.VISIBLE)
            imageView.setVisibility(View.GONE)
            deleteView.setVisibility(View.GONE)
            videoIcon.setVisibility(View.GONE)
            // 设置添加按钮点击
            holder.itemView.setOnClickListener(ActionClickListener(this, 9))
        } else {// 媒体项逻辑
            addLayout.setVisibility(View.GONE)
            imageView.setVisibility(View.VISIBLE)
            deleteView.setVisibility(View.VISIBLE)
            videoIcon.setVisibility(if (mediaItem.isVideo) View.VISIBLE else View.GONE)
            // 加载缩略图
            val mediaPath = mediaItem.path
            if (!mediaPath.isNullOrEmpty()) {
                // Glide loads asynchronously into imageView, and centerCrop fills the view and
                // crops whatever overflows.
                val requestBuilder = Glide.with(imageView).`as`(Drawable::class.java)
                requestBuilder.load(File(mediaPath)).centerCrop().into(imageView)
            } else imageView.setImageResource(R.drawable.app_image_default)
            // 清除条目点击
            holder.itemView.setOnClickListener(null)
            // 删除按钮点击
            deleteView.setOnClickListener(ClickDispatcher(5, holder, this))
        }
    }
}
