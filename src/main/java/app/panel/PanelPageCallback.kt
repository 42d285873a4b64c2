package app.panel

import app.callback3.MultiCallback
import app.evmevel.EvmeVelEditListener
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout
import com.pelvelix.newprint.evmevel.view.StickerPanelCallback

/**
 * Told when a page inserted after the current one has its panel: the panel becomes the editor's
 * current one and is marked (tag true) to be filled with copies of the previous page's stickers
 * once it has been laid out, which the load listener does. kind goes to that listener.
 */
class PanelPageCallback(val layout: EvmeVelPanelLayout, val kind: Int) : StickerPanelCallback {

    override fun onStickerPanelSelected(panelView: StickerPanelView?) {
        val panel = panelView ?: return
        (layout.operationCallback as? EvmeVelEditListener)?.activity?.stickerPanelView = panel
        panel.tag = true
        panel.setOnStickerPanelLoadListner(MultiCallback(kind, panel, this))
    }
}
