/*
 * Handles clicks on the submit page. Action 0 validates the form and starts the upload, and any
 * other action asks to confirm exit. Checks run in order: email present, email format, device
 * name. The first failure toasts and stops.
 */
package app.print.task

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity

class TicketSubmitClickListener(val activity: ServiceTicketSubmitActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val act = activity
        when (action) {
            0 -> {
                val viewBind = act.binding
                val email = viewBind.editText3.text?.toString()?.trim() ?: ""
                val deviceName = viewBind.editText2.text?.toString()?.trim() ?: ""
                if (email.isEmpty()) {
                    act.showToast(R.string.msg_email_required)
                    return
                }
                if (!email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex())) {
                    act.showToast(R.string.msg_email_invalid)
                    return
                }
                if (deviceName.isEmpty()) {
                    act.showToast(R.string.p_msg_machine_name)
                    return
                }
                // This check comes after validation, so invalid input still gets feedback during a
                // send.
                if (act.submitting) {
                    return
                }
                act.submitting = true
                act.showLoadingDialog(R.string.p_msg_uploading_success_cx)
                // TicketSubmitFunction mode 0 shows an upload error message and clears the
                // submitting and loading state.
                TicketUploader.uploadItems(act, act.mediaList, TicketSubmitLambda(act, email, deviceName, 1), TicketSubmitFunction(act, 0))
            }
            1 -> act.confirmExit()
            else -> act.confirmExit()
        }
    }
}
