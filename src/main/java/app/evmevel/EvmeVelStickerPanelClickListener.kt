/*
 * Deletes (mode 0) or copies (any other mode) the selected stickers of one panel. With nothing
 * selected a tap does nothing, and after either action the activity's dialogs are dismissed with
 * null as the exception.
 */
package app.evmevel

import android.view.View
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.sticker.panel.view.StickerPanelView

class EvmeVelStickerPanelClickListener(
    private val stickerPanel: StickerPanelView,
    private val activity: EvmeVelEditActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val panel = stickerPanel
                if (!panel.getSelectStickers().isEmpty()) {
                    panel.deleteSelectStickers()
                    activity.dismissDialogsExcept(null)
                }
            }
            else -> {
                if (!stickerPanel.getSelectStickers().isEmpty()) {
                    stickerPanel.copySelectStickers()
                    // The selection is read again after copying, so the stickers whose controls
                    // are reset are whatever copySelectStickers left selected.
                    val iterator = stickerPanel.getSelectStickers().iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        EvmeVelEditActivity.resetStickerControls(next)
                    }
                    activity.dismissDialogsExcept(null)
                }
            }
        }
    }
}
