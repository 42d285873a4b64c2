/*
 * Shows saved AI results from TattooAiSaveData as an image that Glide loads from path, plus a
 * creation time. The time is formatted from timestamp as epoch milliseconds with the yyyy/MM/dd
 * HH:mm:ss pattern in the default locale. Taps on clayout_item go to the child click listener.
 */
package com.pelvelix.newprint.tattoo.adapter

import com.bumptech.glide.Glide
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.room.entity.TattooAiSaveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TattooGalleryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.tattoo_item_ai_gallery) {

    init {
        addChildClickViewIds(R.id.clayout_item)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as TattooAiSaveData
        holder.setText(R.id.tv_create_time, SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(data.timestamp)))
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        Glide.with(imageView).load(data.path).into(imageView)
    }
}
