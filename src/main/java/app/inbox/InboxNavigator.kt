package app.inbox

import android.app.Activity
import android.content.Intent
import com.pelvelix.newprint.inbox.InboxDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

/** Opens the screen a notice leads to. */
object InboxNavigator {
    /** A ticket notice opens the ticket its bizId names; one without a valid id opens nothing. */
    @JvmStatic
    fun openServiceTicket(activity: Activity, message: InboxMessageUi) {
        val ticketId = message.bizId.trim().toLongOrNull() ?: return
        if (ticketId <= 0L) return
        activity.startActivity(
            Intent(activity, ServiceTicketDetailActivity::class.java)
                .putExtra(ServiceTicketDetailActivity.EXTRA_TICKET_ID, ticketId)
        )
    }

    /** Any other notice opens the detail page with its title and text. */
    @JvmStatic
    fun openInboxDetail(activity: Activity, message: InboxMessageUi) {
        activity.startActivity(
            Intent(activity, InboxDetailActivity::class.java)
                .putExtra("extra_title", message.title)
                .putExtra("extra_content", message.content)
        )
    }
}
