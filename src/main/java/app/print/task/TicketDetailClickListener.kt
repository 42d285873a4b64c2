/*
 * Routes clicks on the ticket detail page by action code: 0 closes the page, 1 opens the
 * attachment picker, 2 sends a reply, and any other value opens the result sheet. Each branch
 * reads and writes state held on the activity, such as ticketDetail, the submitting flag and the
 * cached dialogs. Dialogs are built on first use and reused on later clicks. A reply first uploads
 * its pending media through TicketUploader, with TicketSubmitLambda and TicketDetailHandler handed
 * over as the follow-up callbacks.
 */
package app.print.task

import android.view.View
import app.preview.ResultDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog

class TicketDetailClickListener(val activity: ServiceTicketDetailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val act = activity
        when (action) {
            0 -> act.finish()
            1 -> {
                // Only a ticket known to be closed blocks the picker; a ticket that is still null
                // passes this check.
                if (act.ticketDetail?.status?.isClosed == true) return
                val picker = act.mediaPicker ?: return
                // A quota of zero or less stops here, and the toast passes 3 into the max-media
                // message.
                if (picker.remainingQuota() <= 0) {
                    act.showToast(act.getString(R.string.msg_max_media, 3))
                    return
                }
                // Both picker callbacks share the same picker: mode 0 takes a photo and mode 1
                // picks from the album.
                if (act.mediaPickDialog == null) {
                    act.mediaPickDialog = TicketMediaPickDialog(act, false).apply {
                        takePhotoCallback = TicketCaptureAction(picker, 0)
                        pickAlbumCallback = TicketCaptureAction(picker, 1)
                    }
                }
                act.mediaPickDialog?.show()
            }
            2 -> {
                val ticket = act.ticketDetail ?: return
                // The submitting flag blocks a second send while one is in flight. The reply
                // result callback clears it on both success and error.
                if (ticket.status.isClosed || act.submitting) return
                // A null reply text counts as empty.
                val content = act.viewBind.etReply.text?.toString()?.trim() ?: ""
                val mediaItems = act.pendingMediaList
                // A reply needs either text or at least one attachment.
                if (content.isEmpty() && mediaItems.isEmpty()) return
                act.submitting = true
                act.showLoadingDialog(R.string.p_msg_uploading_success_cx)
                TicketUploader.uploadItems(act, TicketMapper.toMediaItems(mediaItems), TicketSubmitLambda(act, 0, ticket, content), TicketDetailHandler(act, 3))
            }
            else -> {
                val ticket = act.ticketDetail ?: return
                if (ticket.status.isClosed) return
                // The sheet is built once with TicketUpdateAction mode 0 and then reused.
                if (act.bottomSheetDialog == null) {
                    act.bottomSheetDialog = ResultDialog(act).apply {
                        callback = TicketUpdateAction(act, 0)
                    }
                }
                act.bottomSheetDialog?.show()
            }
        }
    }
}
