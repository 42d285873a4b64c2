package app.print.task

import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity

// mode 0 reports a failed upload message, any other mode removes the media item at the given index.
class TicketSubmitFunction(val activity: ServiceTicketSubmitActivity, val mode: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val act = activity
        when (mode) {
            0 -> {
                val message = value as String
                // Clearing submitting lets the user retry after the toast.
                act.submitting = false
                act.dismissLoadingDialog()
                act.showToast(message)
            }
            else -> {
                val index = value as Int
                // An out-of-range index is ignored, for example one whose item was already
                // removed.
                if (index in act.mediaList.indices) {
                    act.mediaList.removeAt(index)
                    act.refreshMediaList()
                }
            }
        }
    }
}
