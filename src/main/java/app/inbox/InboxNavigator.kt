package app.inbox

import android.app.Activity
import android.content.Intent
import com.pelvelix.newprint.inbox.InboxDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

/** Opens the screen an inbox notice points at. */
object InboxNavigator {
    /** A plain notice opens its detail page with its title and text. */
    @JvmStatic
    fun openInboxDetail(activity: Activity, message: InboxMessageUi) {
        activity.startActivity(
            Intent(activity, InboxDetailActivity::class.java)
                .putExtra("extra_title", message.title)
                .putExtra("extra_content", message.content),
        )
    }

    /**
     * A ticket notice carries the ticket's id in bizId; one that is not a number opens nothing, as
     * the detail page needs a positive id.
     */
    @JvmStatic
    fun openServiceTicket(activity: Activity, message: InboxMessageUi) {
        val ticketId = message.bizId.trim().toLongOrNull() ?: return
        activity.startActivity(
            Intent(activity, ServiceTicketDetailActivity::class.java)
                .putExtra(ServiceTicketDetailActivity.EXTRA_TICKET_ID, ticketId),
        )
    }
}
