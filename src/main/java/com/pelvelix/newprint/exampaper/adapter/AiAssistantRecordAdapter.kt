/*
 * Binds ChatMessage rows in two layouts keyed by item type. Type 0 loads userImage into
 * answerImage and shows systemMassage, and type 1 shows userMassage. Both types set createTime and
 * attach a DralaTorClickListener to contentLayout (index 0) and removeLayout (index 1).
 */
package com.pelvelix.newprint.exampaper.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import ai.assistant.DralaTorLoadListener
import app.dralator.DralaTorClickListener
import chat.message.ChatMessage

class AiAssistantRecordAdapter : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>() {

    var loadListener: DralaTorLoadListener? = null

    init {
        addItemType(0, R.layout.layout_ai_assistant_record_item)
        addItemType(1, R.layout.layout_ai_assistant_mine_item)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // Only types 0 and 1 are handled here, so any other type gets just the shared fields set
        // below.
        when (holder.itemViewType) {
            0 -> {
                app.generated.Sizes.loadInto(holder.getView<ImageView>(R.id.answerImage), item.userImage)
                holder.setText(R.id.contentText, item.systemMassage)
            }

            1 -> {
                holder.setText(R.id.contentText, item.userMassage)
            }
        }

        holder.setText(R.id.createTime, item.createTime)
        holder.getView<View>(R.id.contentLayout).setOnClickListener(DralaTorClickListener(this, item, 0))
        holder.getView<View>(R.id.removeLayout).setOnClickListener(DralaTorClickListener(this, item, 1))
    }
}
