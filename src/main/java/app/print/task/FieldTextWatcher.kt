/*
 * Routes text-change events from several screens through one TextWatcher, picking the action by
 * kind and casting target to the type that kind expects. Most kinds act in afterTextChanged, while
 * kinds 4 and 8 act in onTextChanged and beforeTextChanged does nothing. A kind paired with a
 * target of the wrong type throws ClassCastException at the first edit. Any kind outside 0 to 8
 * falls through to the label search branch.
 */
package app.print.task

import com.pelvelix.newprint.room.entity.LocalDocument
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.sticker.BaseSticker
import app.sticker.TextSticker3
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.MultiStyleDialog
import com.pelvelix.newprint.document.AddDocuments
import com.pelvelix.newprint.editor.CableEditorLoadCallback
import com.pelvelix.newprint.editor.view.BarcodeDialog
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog
import com.pelvelix.newprint.editor.view.InputTextView
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.history.PrintHistoryActivity
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.dorvivia.api.bean.SceneData

/**
 * target is stored as Any and cast on each event, so one instance stays bound to one kind and
 * target pair.
 */
class FieldTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Shows the current length as the counter argument; a null Editable counts as 0.
            0 -> (target as ServiceTicketSubmitActivity).binding.textView1.setText(target.getString(R.string.service_ticket_description_counter, s?.toString()?.length ?: 0))
            1 -> {
                val input = s.toString()
                target as AddDocuments
                // Rebuilds the filtered list from cachedDocuments on every edit. It clears
                // shownDocuments, then keeps each entry whose fileName contains the whole input,
                // case-sensitively; empty input keeps all entries.
                target.shownDocuments.clear()
                target.adapter.notifyDataSetChanged()
                for (doc in target.cachedDocuments.indices) {
                    if ((target.cachedDocuments[doc] as LocalDocument).fileName.contains(input.subSequence(0, input.length)))
                        target.shownDocuments.add(target.cachedDocuments[doc])
                }
                target.adapter.notifyDataSetChanged()
            }
            // A null Editable reaches the callback as an empty string.
            2 -> (target as (String) -> Unit).invoke(s?.toString().orEmpty())
            3 -> (target as AiAssistantActivity).binding.run {
                // Reads the input field instead of s, so the images follow that field's content
                // whichever field fired.
                if (!TextUtils.isEmpty(keywordInputEdit.text)) {
                    keywordImage.visibility = View.GONE
                    moreImage.visibility = View.VISIBLE
                } else {
                    keywordImage.visibility = View.VISIBLE
                    moreImage.visibility = View.GONE
                }
            }
            // Kinds 4 and 8 are handled in onTextChanged instead.
            4 -> { }
            5 -> {
                val input = target as InputTextView
                // Forwards only while enabled, and it reads editText rather than s.
                if (input.enabled) {
                    input.callback?.onTextInput(input.editText.text.toString())
                }
            }
            6 -> {
                val inputText = s.toString()
                val dialog = target as BarcodeDialog
                // Sets the dialog's text first, then passes the same string with the dialog's
                // current type to the listener.
                dialog.text = inputText
                dialog.listener?.onInputConfirmed(dialog.type, inputText)
            }
            7 -> {
                val inputText = s.toString()
                val dialog = target as BarcodeTypeDialog
                dialog.text = inputText
                // updateCount runs after the text is set, and the callback then receives
                // dialog.text, which now equals the new input.
                dialog.updateCount()
                dialog.callback?.onInputConfirmed(dialog.type, dialog.text)
            }
            8 -> { }
            else -> {
                target as LabelMaterialHomeFragment
                // Each edit stores the trimmed keyword and restarts a 500 ms timer, so
                // dismissRunnable runs only after typing pauses; edits at 0, 200 and 400 ms give a
                // single run at 900 ms.
                target.keyword = s?.toString()?.trim().orEmpty()
                target.mainHandler.removeCallbacks(target.dismissRunnable)
                target.mainHandler.postDelayed(target.dismissRunnable, 500L)
            }
        }
    }

    /**
     * Runs during the change, before afterTextChanged; only kinds 4 and 8 act here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            4 -> {
                // Stops when titleView is null or not a CableEditorLoadCallback.
                val callback = (target as MultiStyleDialog).titleView as CableEditorLoadCallback? ?: return
                val inputText = s.toString()
                val activity = callback.activity
                // The panel receives the new text before the sticker sizes are worked out again.
                val lastSticker: BaseSticker? = activity.stickerPanel.run {
                    setStickerTextUseCacheByDuration(inputText)
                    // Shrink each text sticker from its base size until it fits its fixed height
                    @Suppress("UNCHECKED_CAST")
                    (selectStickers as List<BaseSticker>).forEach {
                        if (it is TextSticker3 && !TextUtils.isEmpty(it.text)) {
                            // For example, baseScale 20 with the layout too tall at 20 and 19 but
                            // fitting at 18 ends at textSize 18. applyStyle runs after every size
                            // change before layout.height is read again.
                            var size = it.baseScale
                            it.textSize = size
                            it.applyStyle()
                            while (it.layout.height > it.fixedHeightPx) {
                                size -= 1.0f
                                it.textSize = size
                                it.applyStyle()
                            }
                        }
                    }
                    refresh(true)
                    val stickers = selectStickers
                    // The last selected sticker becomes lastSticker, or null when none is
                    // selected.
                    if (stickers.isNullOrEmpty()) null else stickers.last() as BaseSticker
                }
                // Adds lastSticker to redoStack only if it is not already there.
                if (!activity.redoStack.contains(lastSticker))
                    activity.redoStack.add(lastSticker)
                // Only a TextSticker3 drives the linked updates below.
                val sticker = lastSticker as? TextSticker3 ?: return
                // Collect the stickers linked to the edited one that were not edited yet
                var linkedStickers: MutableList<BaseSticker>? = null
                val links = activity.stickerList
                val stickers = activity.undoStack
                if (!links.isNullOrEmpty() && stickers != null) {
                    // Link items refer to stickers by their position in undoStack; a sticker
                    // absent from it has no links.
                    val index = stickers.indexOf(lastSticker)
                    if (index >= 0) {
                        var fromItem: SceneData.LinkItem? = null
                        // Takes the first link whose from equals that position and whose to list
                        // is non-empty.
                        for (link in activity.stickerList) {
                            val linkItem = link as SceneData.LinkItem?
                            if (linkItem != null && linkItem.from == index && linkItem.to != null && linkItem.to.size > 0) {
                                fromItem = linkItem
                                break
                            }
                        }
                        linkedStickers = fromItem?.to?.let { toStickers ->
                            toStickers.indices.mapNotNullTo(mutableListOf()) { idx ->
                                val toIndex = toStickers[idx]
                                // Drops out-of-range positions and stickers already in redoStack;
                                // with three stickers, to = [1, 5] keeps only position 1, and only
                                // if it is not in redoStack.
                                if (toIndex in stickers.indices) {
                                    val toSticker = stickers[toIndex] as BaseSticker?
                                    if (activity.redoStack == null || !activity.redoStack.contains(toSticker)) toSticker else null
                                } else null
                            }
                        }
                    }
                }
                val linked = linkedStickers
                if (!linked.isNullOrEmpty()) {
                    for (linkedSticker in linked) {
                        if (linkedSticker is TextSticker3) {
                            // Copies the edited sticker's textSize and text2 to each linked
                            // TextSticker3 and leaves other sticker types unchanged.
                            linkedSticker.setTextSize(sticker.textSize, false)
                            linkedSticker.setText(sticker.text2, false)
                        }
                    }
                }
            }
            // Filters on every change; afterTextChanged ignores this kind.
            8 -> {
                (target as PrintHistoryActivity).filterHistory()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
