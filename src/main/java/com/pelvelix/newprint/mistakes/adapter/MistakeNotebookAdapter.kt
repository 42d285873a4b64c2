/*
 * Builds the notebook list: each row shows a cover, the notebook name, its topic count and a
 * selection icon. A cover comes from the item when one is present, and otherwise from a bundled
 * drawable through Glide. selectMode is read on every bind, so after toggling it the caller has to
 * notify rows. A payload notification runs the second convert, which changes only the icon's
 * visibility.
 */
package com.pelvelix.newprint.mistakes.adapter

import app.util2.AppUtils
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ItemMistakeNotebookBinding
import com.dorvivia.api.bean.MistakeNotebook

/**
 * 错题本列表
 */
class MistakeNotebookAdapter :
    BaseQuickAdapter<MistakeNotebook, BaseViewHolder>(R.layout.item_mistake_notebook) {
    /**
     * When true, the icon appears on every notebook except those whose type equals "1". When
     * false, the icon is GONE and takes no space.
     */
    var selectMode: Boolean = false

    /**
     * Taps on the item text and the delete icon are reported through the child-click listener,
     * separately from row clicks.
     */
    init {
        //多条目中的子控件
        addChildClickViewIds(R.id.tv_item, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: MistakeNotebook) {
        val viewBinding = DataBindingUtil.bind<ItemMistakeNotebookBinding>(holder.itemView)
            ?: return
        // A null or empty cover falls back to the default drawable
        // instead of a remote image.
        if (TextUtils.isEmpty(item.cover)) {
            Glide.with(viewBinding.firstImage.context)
                .load(R.drawable.xj_icon_default_head_graphic)
                .into(viewBinding.firstImage)
        } else {
            AppUtils.loadImage(viewBinding.firstImage,item.cover)
        }
        viewBinding.firstText.text = item.name
        // topicCount is assigned straight to the text property, so it arrives as ready-made text
        // rather than a number to format.
        viewBinding.secondText.text = item.topicCount
        // 类型为"1"的错题本在选择模式下也不显示选择图标
        if (selectMode && !item.type.equals("1")) {
            viewBinding.secondImage.visibility = View.VISIBLE
        } else {
            viewBinding.secondImage.visibility = View.GONE
        }
    }

    /**
     * Applies the same icon rule as the full bind but leaves the cover and the texts as they were,
     * so a selection toggle does not reload images.
     */
    override fun convert(holder: BaseViewHolder, item: MistakeNotebook, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewBinding = DataBindingUtil.bind<ItemMistakeNotebookBinding>(holder.itemView)
            ?: return
        // 局部刷新：只更新选择图标
        if (selectMode && !item.type.equals("1")) {
            viewBinding.secondImage.visibility = View.VISIBLE
        } else {
            viewBinding.secondImage.visibility = View.GONE
        }
    }
}
