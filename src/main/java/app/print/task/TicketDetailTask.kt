/*
 * Runs UI work on the detail page by mode. One mode shows a single cached CountdownDialog, and the
 * other scrolls the page to its end.
 */
package app.print.task

import android.view.View
import app.preview.CountdownDialog
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

// mode 0 shows the confirm dialog, any other mode scrolls the detail page to the bottom.
class TicketDetailTask(val activity: ServiceTicketDetailActivity, val mode: Int) : Runnable {
    override fun run() {
        val act = activity
        when (mode) {
            0 -> {
                // This skips showing a dialog on a window that is closing or already destroyed.
                if (!act.isFinishing && !act.isDestroyed) {
                    if (act.confirmDialog == null) {
                        act.confirmDialog = CountdownDialog(act)
                    }
                    // The cached dialog is reused, and it is never shown twice.
                    if (act.confirmDialog?.isShowing != true) {
                        act.confirmDialog?.show()
                    }
                }
            }
            else -> {
                act.viewBind.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
