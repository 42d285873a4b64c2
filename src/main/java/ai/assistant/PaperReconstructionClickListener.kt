/*
 * Click handler for the paper reconstruction editor. Kind 0 closes the screen. Kind 1 renders the
 * panel and prints it. Kind 2 adds a text sticker. Kind 3 toggles removal of line breaks in every
 * text sticker. Kind 4 exports an image once storage permission is held. Any other kind deletes
 * the sticker under the last touch.
 */
package ai.assistant

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.sticker.TextSticker3
import app.sticker.BaseSticker
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import java.util.LinkedList

class PaperReconstructionClickListener(
    val activity: PaperReconstructionActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // The style panel is closed before rendering.
                if (activity.stickerHelper != null && activity.stickerHelper!!.isShowing) {
                    activity.stickerHelper!!.dismiss()
                }
                activity.viewBind.editPanel.clearFocus()
                // The editor hands its bitmap to PaperReconstructionCallbacks.onResult, which
                // saves it and opens printing.
                activity.viewBind.editPanel.dispatchEditorCallback(PaperReconstructionCallbacks(activity))
            }
            2 -> {
                // The new sticker's text is 0.9 of the panel text size, so a size of 20 gives 18.
                val tag: TextSticker3 = TextSticker3(activity.getString(R.string.input_text), activity.viewBind.editPanel.getTextSize() * 0.9f)
                tag.isNew = true
                tag.setShowSideControls(true, true, true, true)
                tag.setShowControls(false, false, true, false, false)
                activity.viewBind.editPanel.addSticker(tag, true)
                // Opens the style panel for the new sticker right away.
                activity.updateSticker(tag)
            }
            3 -> {
                // b is the new checked state, worked out before setCheck applies it.
                val b: Boolean = !activity.viewBind.firstText.checked
                activity.viewBind.firstText.setCheck(b)
                if (activity.viewBind.firstText.checked) {
                    activity.viewBind.firstText.setTextColor(activity.resources.getColor(R.color.colorMainText))
                } else {
                    activity.viewBind.firstText.setTextColor(activity.resources.getColor(R.color.colorMainText2Dark))
                }
                // Every sticker is copied and the whole list is replaced through setStickers,
                // rather than changing stickers in place.
                val stickerList = LinkedList<BaseSticker>()
                for (item in activity.viewBind.editPanel.getStickers()) {
                    val item_new: BaseSticker = item.copy()
                    if (item_new is TextSticker3) {
                        val tag2: String? = item_new.tag
                        if (b) {
                            // Keep the original text so the line breaks can be restored later
                            val tag: String? = item_new.text
                            // The text is saved only when tag is empty, so checking again never
                            // overwrites the saved text with text that is already flattened.
                            if (TextUtils.isEmpty(tag2 ?: "")) {
                                item_new.tag = tag
                            }
                            // Removes every line break, so "a\nb" becomes "ab".
                            item_new.setText(tag!!.replace("\n", ""), true)
                        } else {
                            // Unchecking restores the text from tag, and a sticker with no stored
                            // text keeps its own.
                            if (!TextUtils.isEmpty(tag2 ?: "")) {
                                item_new.setText(tag2!!, true)
                            }
                        }
                    }
                    stickerList.add(item_new)
                }
                activity.viewBind.editPanel.setStickers(stickerList)
            }
            4 -> {
                // From API 33 the array is empty, so no storage permissions are checked or
                // requested.
                var permission: Array<String?>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOfNulls(0) else arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (activity.hasPermissions(*permission!!)) {
                    activity.exportImage()
                } else {
                    activity.showPermissionUsageTip(R.string.permission_storage_image)
                    activity.requestPermission(
                        PaperReconstructionListener(activity),
                        *permission
                    )
                }
            }
            else -> {
                // Nothing happens when no sticker was under the last touch; the style panel is
                // closed only after a removal.
                if (activity.viewBind.editPanel.getPointDownSticker() != null) {
                    activity.viewBind.editPanel.removeCurrentSticker()
                    if (activity.stickerHelper != null && activity.stickerHelper!!.isShowing) {
                        activity.stickerHelper!!.dismiss()
                    }
                }
            }
        }
    }
}
