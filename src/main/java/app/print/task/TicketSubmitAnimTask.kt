/*
 * Drives the submit page's entry and exit, sharing the enterAnimStarted and exiting flags with the
 * activity.
 */
package app.print.task

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity

// mode 0 slides the panel in from the bottom, any other mode closes the page without animation.
class TicketSubmitAnimTask(val activity: ServiceTicketSubmitActivity, val mode: Int) : Runnable {
    override fun run() {
        val act = activity
        when (mode) {
            0 -> {
                // The slide-in runs at most once and never after an exit has begun.
                if (act.exiting || act.enterAnimStarted) {
                    return
                }
                act.enterAnimStarted = true
                val viewBind = act.binding
                // The offset is at least 1: a layout measured at height 0 starts 1 pixel down, and
                // a 600px layout starts 600px down.
                val offset = viewBind.rootLayout.height.toFloat().coerceAtLeast(1f)
                viewBind.rootLayout.translationY = offset
                viewBind.rootLayout.visibility = View.VISIBLE
                viewBind.rootLayout.animate().translationY(0f).setDuration(280).setInterpolator(DecelerateInterpolator()).start()
            }
            else -> {
                act.finish()
                // Passing 0, 0 suppresses the system close transition.
                act.overridePendingTransition(0, 0)
            }
        }
    }
}
