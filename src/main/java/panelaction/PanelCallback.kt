package panelaction

import android.view.View
import com.dorvivia.sticker.panel.view.StickerPanelView

/** A click on a sticker control icon that acts on the panel; kind 29 copies the selected stickers. */
class PanelCallback(private val panel: StickerPanelView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            29 -> if (panel.selectStickers.isNotEmpty()) panel.copySelectStickers()
        }
    }
}
