package app.print.task

import com.pelvelix.newprint.R

/**
 * UI-thread steps of PrintActionRunnable action 0. Kind 0: the picked video is too long, so it is
 * refused and the queue moves on (action 1 never comes for it). Kind 1: the item is accepted and
 * copying starts behind the loading dialog.
 */
class TicketUiAction(private val controller: MediaPickerController, private val kind: Int) : Runnable {
    override fun run() {
        val activity = controller.activity
        if (kind == 0) {
            activity.showToast(
                activity.getString(R.string.ticket_video_too_long, MediaPickerController.MAX_VIDEO_DURATION_SEC)
            )
            controller.busy = false
            controller.pendingCount = (controller.pendingCount - 1).coerceAtLeast(0)
            controller.processNext()
        } else {
            activity.showLoadingDialog()
        }
    }
}
