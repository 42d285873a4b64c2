/*
 * Serves two roles for the submit page. It is the ticket submit callback, opening the new ticket's
 * detail page on success. It is also a printer info listener whose serial and version reports fill
 * the form through SnFillTask on the UI thread. All other printer callbacks are no-ops.
 */
package app.print.task

import android.content.Intent
import app.permission.PrinterInfoListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.TicketBean

class TicketSubmitResultListener(val activity: ServiceTicketSubmitActivity) : OnResultCallback<Any?>, PrinterInfoListener {
    override fun onSpeed(speed: Int) {}

    override fun onResult(code: Int, data: Any?) {
        val bean = data as TicketBean?
        val act = activity
        // Cleanup runs before the finishing check, so the flag and dialog are reset even when the
        // page is gone.
        act.submitting = false
        act.dismissLoadingDialog()
        if (act.isFinishing || act.isDestroyed) {
            return
        }
        // A missing bean or id becomes 0 and is treated as a failed submit.
        val ticketId = bean?.id ?: 0L
        if (ticketId <= 0) {
            act.showToast(R.string.p_msg_submit_bad)
            return
        }
        // The exiting flag stops a second navigation and also tells TicketSubmitAnimTask to skip
        // its slide-in.
        if (act.exiting) {
            return
        }
        act.exiting = true
        // The detail page receives the id and a flag to show the submit-success state.
        act.startActivity(Intent(act, ServiceTicketDetailActivity::class.java).putExtra("extra_ticket_id", ticketId).putExtra(
            "extra_show_submit_success", true))
        act.finish()
        act.overridePendingTransition(0, 0)
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        val act = activity
        act.submitting = false
        act.dismissLoadingDialog()
        if (act.isFinishing || act.isDestroyed) {
            return
        }
        val message = errorMessage?.takeIf { it.isNotBlank() } ?: act.getString(R.string.p_msg_submit_bad)
        act.showToast(message)
    }

    override fun onSn(sn: String?) {
        if (sn.isNullOrBlank()) {
            return
        }
        // Mode 0 targets the serial number field; blank values are ignored.
        activity.runOnUiThread(SnFillTask(activity, sn, 0))
    }

    override fun onVersion(version: String?) {
        if (version.isNullOrBlank()) {
            return
        }
        // Mode 1 targets the firmware field.
        activity.runOnUiThread(SnFillTask(activity, version, 1))
    }

    override fun onModel(model: String) {}

    override fun onDensity(density: Int) {}

    override fun onBattery(battery: String) {}

    override fun onShutTime(shutTime: Int) {}

    override fun onFinish() {}
}
