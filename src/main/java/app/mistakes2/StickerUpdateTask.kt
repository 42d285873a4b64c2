/*
 * Installs a sticker list on the fragment's edit panel in two steps: mode 0 only re-posts itself
 * as mode 1 to the panel's message queue, and mode 1 sets the stickers and then, 100 ms later,
 * posts DispatchTask(fragment, 4).
 */
package app.mistakes2

import app.dispatch2.DispatchTask
import app.sticker.BaseSticker
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment
import java.util.LinkedList

class StickerUpdateTask(val fragment: MistakeRefactoringFragment,
                        val stickers: LinkedList<BaseSticker>,
                        val mode: Int): Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.viewBind.editPanel.post(StickerUpdateTask(fragment, stickers, 1))
            }

            else -> {
                fragment.viewBind.editPanel.setStickers(stickers)
                fragment.viewBind.editPanel.postDelayed(DispatchTask(fragment, 4), 100)
            }
        }
    }
}
