/*
 * Shows key/value labels and highlights the one whose key equals selectedId. updateSelectedId
 * stores the new key and sends a payload refresh across every row, which reaches the payload
 * overload and changes only backgrounds.
 */
package com.pelvelix.newprint.mistakes.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ItemMistakeLabel2Binding
import app.util.pair.KeyValuePair

class MistakeLabel2Adapter :
    BaseQuickAdapter<KeyValuePair, BaseViewHolder>(R.layout.item_mistake_label2) {
    /**
     * Starts as "0", so a label keyed "0" is highlighted before any choice is made; a key that
     * matches no item leaves every row plain.
     */
    var selectedId: String = "0"

    init {
        // 声明多条目中的子控件事件
        addChildClickViewIds(R.id.tv_content)
    }

    fun updateSelectedId(id: String) {
        selectedId = id
        // 由于是全量刷新，因此直接局部刷新整个列表即可
        notifyItemRangeChanged(0, itemCount, "")
    }

    override fun convert(holder: BaseViewHolder, item: KeyValuePair) {
        val dataBinding =
            DataBindingUtil.bind<ItemMistakeLabel2Binding>(holder.itemView)
                ?: return
        val toptj = item.value
        dataBinding.tvSub.text = toptj
        if (item.key == selectedId) {
            dataBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_select)
        } else {
            dataBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label)
        }
    }

    override fun convert(holder: BaseViewHolder, item: KeyValuePair, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val viewBinding =
            DataBindingUtil.bind<ItemMistakeLabel2Binding>(holder.itemView)
                ?: return
        // 局部刷新：只更新选中状态
        if (item.key == selectedId) {
            viewBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_select)
        } else {
            viewBinding.tvSub.setBackgroundResource(R.drawable.shape_mistake_label)
        }
    }
}
