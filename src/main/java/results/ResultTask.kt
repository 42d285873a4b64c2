package results

import com.pelvelix.newprint.room.entity.MicroText
import com.pelvelix.newprint.text.BannerTextListActivity

/**
 * Hands a list loaded off the UI thread to its screen. Kind 2: the saved banner texts go into
 * BannerTextListActivity's adapter; the target must be that screen, or the cast throws.
 */
class ResultTask(private val kind: Int, private val target: Any, private val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as BannerTextListActivity).adapter.setList(payload as List<MicroText>?)
            }
            else -> throw IllegalArgumentException("ResultTask kind $kind")
        }
    }
}
