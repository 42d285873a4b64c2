/*
 * Receives server results for the detail page, loading the ticket in mode 0 and posting a reply
 * otherwise. Load failures, whether from an unmappable bean or an error, toast and close the page,
 * since there is nothing to show. Reply results always clear the submitting flag and the loading
 * dialog.
 */
package app.print.task

import com.pelvelix.newprint.R
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.TicketBean
import com.dorvivia.api.bean.TicketMessageBean

// mode 0 handles loading the ticket, any other mode handles posting a reply.
class TicketDetailResultCallback(val activity: ServiceTicketDetailActivity, val mode: Int) : OnResultCallback<Any?> {
    override fun onResult(code: Int, data: Any?) {
        val act = activity
        when (mode) {
            0 -> {
                val bean = data as TicketBean?
                act.dismissLoadingDialog()
                // A null bean, or one the mapper rejects, yields null and ends the page.
                val item = TicketMapper.toTicketItem(bean)
                if (item == null) {
                    act.showToast(R.string.p_msg_exception)
                    act.finish()
                } else {
                    // The ticket is stored before binding, so later clicks see the loaded ticket.
                    act.ticketDetail = item
                    ServiceTicketDetailActivity.bindTicketDetail(act, item)
                }
            }
            else -> {
                val bean = data as TicketMessageBean?
                act.submitting = false
                act.dismissLoadingDialog()
                if (bean == null) {
                    act.showToast(R.string.msg_reply_bad)
                    return
                }
                // The input and pending media are cleared only on success, so a failed reply keeps
                // the draft.
                val viewBind = act.viewBind
                viewBind.etReply.setText("")
                act.pendingMediaList.clear()
                act.refreshPendingMedia()
                act.hideKeyboard()
                val message = TicketMapper.toMessageItem(bean)
                if (message != null) {
                    // If ticketDetail is null the message is dropped, but the list still
                    // refreshes.
                    act.ticketDetail?.replies?.add(message)
                }
                act.refreshReplies()
                // Posting the scroll to the view queue lets it run after the refreshed replies are
                // laid out, so it reaches the new bottom.
                viewBind.scrollView.post(TicketDetailTask(act, 1))
            }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        val act = activity
        when (mode) {
            0 -> {
                act.dismissLoadingDialog()
                // A null or blank server message falls back to the generic exception text.
                val msg = errorMessage?.takeIf { it.isNotBlank() } ?: act.getString(R.string.p_msg_exception)
                act.showToast(msg)
                act.finish()
            }
            else -> {
                act.submitting = false
                act.dismissLoadingDialog()
                val msg = errorMessage?.takeIf { it.isNotBlank() } ?: act.getString(R.string.msg_reply_bad)
                act.showToast(msg)
            }
        }
    }
}
