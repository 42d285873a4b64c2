/*
 * Applies one change to the list activity's adapter as a Runnable, checking the position against
 * the adapter's data size first.
 */
package ai.assistant

import com.pelvelix.newprint.exampaper.PaperRestorationListActivity

// Mode 0 removes the row at the position, any other mode refreshes it.
class ListUpdateTask(
    private val activity: PaperRestorationListActivity,
    private val position: Int, private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (activity.adapter!!.data.size > position && position >= 0) {
                    activity.adapter!!.removeAt(position)
                }
            }
            else -> {
                if (activity.adapter!!.data.size > position && position >= 0) {
                    activity.adapter!!.notifyItemChanged(position)
                } else {
                    // Positions outside 0 until size, such as -1, refresh every row instead of
                    // one.
                    activity.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

}
