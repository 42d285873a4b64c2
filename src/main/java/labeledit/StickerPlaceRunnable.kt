package labeledit

import android.graphics.Matrix
import app.sticker.BaseSticker
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import java.util.LinkedList

/**
 * Puts a template's stickers on the continuous label: each is added where the template placed it,
 * shifted to (startX, startY), the whole addition is one undo entry, and the label length follows
 * the new content.
 */
class StickerPlaceRunnable(
    private val panel: StickerPanelView,
    private val stickers: List<*>,
    private val startX: Float,
    private val activity: ContinuousLabelEditActivity,
    private val startY: Float
) : Runnable {

    override fun run() {
        val added = LinkedList<BaseSticker>()
        val matrix = Matrix()
        for (item in stickers) {
            val sticker = item as BaseSticker
            panel.attachSticker(sticker, false, false)
            matrix.set(sticker.matrix)
            matrix.postTranslate(startX, startY)
            panel.setStickerMatrix(sticker, matrix)
            added.add(sticker)
        }
        if (added.isNotEmpty()) {
            panel.addCache(StickerPanelCache(1, added), false)
        }
        activity.updateLabelLength(scrollToEnd = true)
    }
}
