/*
 * Renders the first sticker panel to a bitmap and returns the result of
 * EvmeVelExporter.uploadBitmap for it, or null when there are no panels.
 */
package app.evmevel

import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.sticker.panel.view.StickerPanelView

class EvmeVelThumbnailEncoder(private val activity: EvmeVelEditActivity) {

    fun encodeFirstPanel(): String? {
        val panels = activity.panelLayout.getPanelViews()
        // getOrNull lets an empty panel list return null instead of throwing.
        val firstPanel = panels.getOrNull(0) as StickerPanelView?
        if (firstPanel != null) {
            val previewBitmap = firstPanel.createStickerBitmap(false)
            return EvmeVelExporter.uploadBitmap(previewBitmap)
        }
        return null
    }
}
