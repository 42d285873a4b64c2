/*
 * Binds one primary-category row: the name, a background and an icon, all styled by whether the
 * row's id equals selectedId. The icon string decides the icon's source. Empty falls back to a
 * placeholder colour, a "local:" prefix resolves a bundled drawable by name and tints it, and
 * anything else loads through Glide with a colour filter added on arrival. A tap only reports the
 * group to categoryClickListener; the adapter never changes selectedId, so the caller must set it
 * and refresh the list to move the highlight.
 */
package com.pelvelix.newprint.home.adapter

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup

/**
 * 一级分类列表；id 与 [selectedId] 相同的项高亮。
 */
class TinyGapLabelPrimaryCategoryAdapter : BaseQuickAdapter<TinyGapLabelCategoryGroup, BaseViewHolder>(
    R.layout.home6_item_category_primary_main
) {

    /**
     * Each item's id is compared with this on bind, and changing it does not refresh rows by
     * itself, so a notify call must follow. A null value matches only items whose id is also null.
     */
    var selectedId: String? = null
    var categoryClickListener: ((TinyGapLabelCategoryGroup) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TinyGapLabelCategoryGroup) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val label = holder.getView<TextView>(R.id.title)

        val checked = item.getId() == selectedId
        label.text = item.getName()
        label.setTextColor(
            context.getColor(if (checked) R.color.color_222222 else R.color.color_989898)
        )
        holder.itemView.setBackgroundResource(
            if (checked) R.drawable.red_stroke_bg_corner else R.drawable.bg_corner
        )

        val iconName = item.getIcon()
        if (TextUtils.isEmpty(iconName)) {
            icon.setImageResource(R.color.category_menu_placeholder)
            // Rows are recycled, so any tint left from an earlier local icon is cleared here.
            ImageViewCompat.setImageTintList(icon, null)
        } else {
            val strName = iconName!!
            if (strName.startsWith(LOCAL_ICON_PREFIX)) {
                // For example "local:ic_star" yields the drawable name "ic_star"; getIdentifier
                // returns 0 when no drawable has that name.
                val resName = strName.removePrefix(LOCAL_ICON_PREFIX)
                val resId = context.resources.getIdentifier(
                    resName, "drawable", context.packageName
                )
                if (resId != 0) {
                    icon.setImageResource(resId)
                    ImageViewCompat.setImageTintList(
                        icon,
                        ColorStateList.valueOf(
                            context.getColor(if (checked) R.color.color_222222 else R.color.color_989898)
                        )
                    )
                } else {
                    icon.setImageResource(R.color.category_menu_placeholder)
                    ImageViewCompat.setImageTintList(icon, null)
                }
            } else {
                // The tint is cleared because network icons get their colour from the filter
                // below, not from the tint list.
                ImageViewCompat.setImageTintList(icon, null)
                val color = context.getColor(
                    if (checked) R.color.color_222222 else R.color.color_989898
                )
                // 网络图标加载后按选中状态着色
                Glide.with(icon.context).load(strName)
                    .placeholder(R.color.category_menu_placeholder)
                    .into(object : DrawableImageViewTarget(icon) {
                        override fun setResource(resource: Drawable?) {
                            // mutate() keeps the filter on this drawable instead of on state it
                            // may share with other uses of the same image.
                            resource?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                            super.setResource(resource)
                        }
                    })
            }
        }
        holder.getView<View>(R.id.on_item).setOnClickListener {
            categoryClickListener?.invoke(item)
        }
    }

    companion object {
        /** 本地 drawable 图标名称的前缀 */
        const val LOCAL_ICON_PREFIX = "local:"
    }
}
