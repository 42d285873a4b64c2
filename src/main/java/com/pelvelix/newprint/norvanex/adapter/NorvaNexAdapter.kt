/*
 * Fills each NorvaNexEditorData row of the item layout. It formats the timestamp as text and loads
 * the original and result images with center crop and rounded corners. Taps on the delete and
 * result views are registered as child clicks, so the host's item child click listener receives
 * them instead of a whole-row click.
 */
package com.pelvelix.newprint.norvanex.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ItemNorvaNexBinding
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import java.text.SimpleDateFormat
import java.util.Date
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

class NorvaNexAdapter : BaseQuickAdapter<NorvaNexEditorData, BaseViewHolder>(R.layout.item_portrait_anime) {

    init {
        addChildClickViewIds(R.id.iv_delete, R.id.iv_result)
    }

    override fun convert(holder: BaseViewHolder, item: NorvaNexEditorData) {
        // bind returns null when the row view is not a data-binding layout, and the row is then
        // left unfilled.
        val binding: ItemNorvaNexBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding == null) {
            return
        }
        val context: Context = binding.root.context


        val timestamp = item.timestamp
        // Date treats timestamp as epoch milliseconds. For example, 0 is 1970-01-01 00:00:00 UTC,
        // shown shifted by the device time zone.
        val dateString = Date(timestamp)
        // A new formatter is built on every bind, using the default locale and time zone.
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedTime = sdf.format(dateString)
        binding.text.setText(formattedTime)
        val firstImage = binding.firstImage
        // The crop runs before the rounding, so the corners are cut from the already cropped
        // image. The radius is R.dimen.dp8 in pixels, resolved the same way for both images.
        com.bumptech.glide.Glide.with(firstImage).load(item.original).transform(CenterCropTransform(),
            RoundedCornersTransform(app.generated.Sizes.dimenPx(context, R.dimen.dp8))).into(firstImage)
        val secondImage = binding.secondImage
        com.bumptech.glide.Glide.with(secondImage).load(item.result).transform(CenterCropTransform(),
            RoundedCornersTransform(context.getResources().getDimensionPixelSize(R.dimen.dp8))).into(secondImage)
    }
}
