/*
 * Lists error-source labels and gives the row whose id equals selectedId the selected background.
 * A full bind sets the text and the background. updateSelectedId rebinds every row with a payload,
 * so only the payload overload runs and the text stays as it was.
 */
package com.pelvelix.newprint.mistakes.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ItemMistakeLabelBinding
import com.dorvivia.api.bean.MistakeNotebookLabel

class MistakeLabelErrorSourceAdapter :
    BaseQuickAdapter<MistakeNotebookLabel.ErrorSource, BaseViewHolder>(R.layout.item_mistake_label) {
    /**
     * Holds the id of the highlighted row. The match against item.id is exact string equality, so
     * case and spacing must agree.
     */
    var selectedId: String= ""

    init {
        // 声明多条目中的子控件事件
        addChildClickViewIds(R.id.tv_content)
    }

    fun updateSelectedId(id: String) {
        selectedId = id
        // 由于是全量刷新，因此直接局部刷新整个列表即可
        notifyItemRangeChanged(0,itemCount,"")
    }

    /**
     * This sets the text and the selection background.
     */
    protected override fun convert(holder: BaseViewHolder, item: MistakeNotebookLabel.ErrorSource) {
        val dataBinding =
            DataBindingUtil.bind<ItemMistakeLabelBinding>(holder.itemView)
                ?: return

        dataBinding.tvSub.text = item.errorSource
        if (item.id == selectedId) {
            dataBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label_selected)
        } else {
            dataBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label_unselect)
        }
    }

    protected override fun convert(holder: BaseViewHolder, item: MistakeNotebookLabel.ErrorSource, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewBinding =
            DataBindingUtil.bind<ItemMistakeLabelBinding>(holder.itemView)
                ?: return

        // 局部刷新：只更新选中状态
        if (item.id == selectedId) {
            viewBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label_selected)
        } else {
            viewBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label_unselect)
        }
    }
}
