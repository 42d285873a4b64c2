/*
 * Handles two panel buttons: mode 0 deletes every selected sticker, and any other mode duplicates
 * the pressed sticker beside itself. Both act only while at least one sticker is selected.
 */
package app.evmevel

import android.view.View
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity

class StickerPanelClickListener(
    private val activity: StickerPanelView,
    private val editActivity: ContinuousLabelEditActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val views = activity.selectStickers
                if (views.isNotEmpty()) {
                    activity.deleteSelectStickers()
                    editActivity.dismissDialogsExcept(null)
                }
            }
            else -> {
                val views = activity.selectStickers
                if (views.isNotEmpty()) {
                    // Only pointDownSticker is copied, and the copy moves right by its own mapped
                    // width. For example, a sticker 120 px wide lands 120 px to the right. Dialogs
                    // close even when nothing was copied.
                    val sticker = activity.pointDownSticker
                    val copy = sticker?.copy()
                    copy?.let {
                        it.matrix.postTranslate(it.mappedBounds.width(), 0f)
                        editActivity.addSticker(it, false)
                    }
                    editActivity.dismissDialogsExcept(null)
                }
            }
        }
    }
}
