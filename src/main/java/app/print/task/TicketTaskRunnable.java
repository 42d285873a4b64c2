/*
 * Runnable for the media picker's work queue, chosen by mode. Mode 0 handles a failed step. It
 * clears the busy flag, lowers pendingCount without going below zero, then either moves on to the
 * next item with a failure toast or, if the activity is closing, empties the queue and dismisses
 * the loading dialog. Any other mode shows the loading dialog, but only while the activity is
 * still alive.
 */
package app.print.task;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

public final class TicketTaskRunnable implements Runnable {

    // 0: a step failed, go on with the next one; other modes show the loading dialog
    public final int mode;
    public final MediaPickerController owner;


    @Override
    public final void run() {
        MediaPickerController controller = owner;
        switch (mode) {
            case 0: {


                controller.busy = false;
                int remaining = controller.pendingCount - 1;
                // Clamp example: pendingCount 0 gives -1, which is stored as 0.
                controller.pendingCount = (remaining < 0) ? 0 : remaining;
                InitActivity activity = controller.activity;
                // A closing activity gets no toast and no further processing, so queued items are
                // dropped.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    controller.queue.clear();
                    controller.pendingCount = 0;
                    activity.dismissLoadingDialog();
                    return;
                }
                activity.showToast(R.string.ticket_file_failed);
                controller.processNext();
                break;
            }
            default: {
                // Nothing is shown on a finishing or destroyed activity.
                if (!controller.activity.isFinishing() && !controller.activity.isDestroyed()) {
                    controller.activity.showLoadingDialog(R.string.loading_default);
                    return;
                }
                return;
            }
        }
    }

    public TicketTaskRunnable(MediaPickerController controller, int mode) {
        this.mode = mode;
        this.owner = controller;
    }
}
