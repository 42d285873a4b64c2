package com.pelvelix.newprint.exampaper.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.dorvivia.common.view.DrawableTextView
import ai.assistant.AiAssistantCallback
import app.dralator.AiChatClickListener
import io.noties.markwon.Markwon
import latex.LatexUtils
import chat.message.ChatMessageItem

class AiChatMessageAdapter @JvmOverloads constructor(chatList: MutableList<ChatMessageItem>? = null) :
    BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder>(chatList) {
    var textRenderer: Markwon? = null

    var imageLoader: AiAssistantCallback? = null

    override fun convert(holder: BaseViewHolder, item: ChatMessageItem) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.contentText, item.id)
                // The mask is gone whenever the item has no image yet.
                holder.setGone(R.id.maskImage, !item.hasImage)
            }

            1 -> {
                holder.setGone(R.id.messageSelected, !item.selected)

                // With no textRenderer set, a full bind leaves this row's text unchanged.
                textRenderer?.setMarkdown(holder.getView<TextView>(R.id.contentText), item.id)

                holder.getView<View>(R.id.copyLayout).setOnClickListener(AiChatClickListener(this, item, 0))
                holder.getView<View>(R.id.imageLeftLayout).setOnClickListener(AiChatClickListener(this, item, 1))
                holder.getView<View>(R.id.imageRightLayout).setOnClickListener(AiChatClickListener(this, item, 2))
                holder.getView<View>(R.id.freedomPaperLayout).setOnClickListener(AiChatClickListener(this, item, 3))
                holder.getView<View>(R.id.regenerate).setOnClickListener(AiChatClickListener(this, item, 4))
                holder.getView<View>(R.id.save).setOnClickListener(AiChatClickListener(this, item, 5))

                (holder.getView<View>(R.id.imageLeftLayout) as DrawableTextView).setCheck(item.isImageLeft)
                (holder.getView<View>(R.id.imageRightLayout) as DrawableTextView).setCheck(item.isImageRight)
            }

            2 -> {
                app.generated.Sizes.loadInto(holder.getView<ImageView>(R.id.resultImage), item.imagePath)
                holder.setGone(R.id.maskImage, !item.hasImage)

                holder.getView<View>(R.id.resultImage).setOnClickListener(AiChatClickListener(this, item, 6))
                holder.setGone(R.id.loadingImage, !item.visible)
            }
        }
    }

    /**
     * Requires at least one item: on an empty list the index is -1 and the lookup throws. It marks
     * the last item as having an image with loading finished, then rebinds it with payload "3".
     */
    fun refreshLastItem() {
        data[data.size - 1].hasImage = true
        data[data.size - 1].visible = false
        notifyItemChanged(data.size - 1, "3")

    }

    /**
     * Only the first payload is read, and it must be a String. Codes other than "1" to "6" change
     * nothing beyond the super call.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessageItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        when (payloads[0] as String) {
            "1" -> {
                // Sets the raw content without the renderer.
                if (holder.itemViewType == 1) {
                    holder.getView<TextView>(R.id.contentText).text = item.id
                }
            }

            "2" -> {
                // Shows the selection mark, then renders the content after converting its LaTeX
                // delimiters to dollar form.
                if (holder.itemViewType == 1) {
                    holder.setVisible(R.id.messageSelected, true)

                    try {
                        val finalText: String = LatexUtils.convertLatexToDollar(item.id)
                        textRenderer?.setMarkdown(holder.getView<TextView>(R.id.contentText), finalText)
                    } catch (e: Exception) {
                        // If the conversion throws, the unconverted content is rendered instead,
                        // so the row still gets text.
                        textRenderer?.setMarkdown(holder.getView<TextView>(R.id.contentText), item.id)
                    }
                }
            }

            "3" -> {
                // Type 0 only shows the mask. Type 2 also syncs the loading image with isVisible,
                // which refreshLastItem has set to false.
                when (holder.itemViewType) {
                    0 -> {
                        holder.setVisible(R.id.maskImage, true)
                    }
                    2 -> {
                        holder.setVisible(R.id.maskImage, true)
                        holder.setGone(R.id.loadingImage, !item.visible)
                    }
                }
            }

            "4" -> {
                // Refreshes both image-side check states from the item.
                if (holder.itemViewType == 1) {
                    (holder.getView<View>(R.id.imageLeftLayout) as DrawableTextView).setCheck(item.isImageLeft)
                    (holder.getView<View>(R.id.imageRightLayout) as DrawableTextView).setCheck(item.isImageRight)
                }
            }

            "5" -> {
                // Does the same as "4", so either code refreshes the checks.
                if (holder.itemViewType == 1) {
                    (holder.getView<View>(R.id.imageLeftLayout) as DrawableTextView).setCheck(item.isImageLeft)
                    (holder.getView<View>(R.id.imageRightLayout) as DrawableTextView).setCheck(item.isImageRight)
                }
            }

            "6" -> {
                // Only image rows have a loading indicator.
                if (holder.itemViewType == 2) {
                    holder.setGone(R.id.loadingImage, !item.visible)
                }

            }
        }
    }
}
