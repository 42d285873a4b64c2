/*
 * Backs callbacks on the ticket submit screen, chosen by mode. Mode 0 returns the current media
 * count as a boxed Integer. Mode 1 hides the sheet. Any other mode opens the media pick dialog,
 * but only when the media picker exists and has quota left. Otherwise it shows the max-media
 * toast, or does nothing if there is no picker. The dialog is built once, stored on the activity
 * and reused. Its photo, album and media callbacks are TicketCaptureAction modes 2, 3 and 4.
 */
package app.print.task;


import com.pelvelix.newprint.R;
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity;
import com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog;

public final class TicketSubmitAction implements kotlin.jvm.functions.Function0<Object> {

    public final int mode;

    public final ServiceTicketSubmitActivity activity;

    @Override
    public final Object invoke() {
        ServiceTicketSubmitActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // This branch returns a number rather than Unit.
                return activity.mediaList.size();
            }
            case 1: {
                ServiceTicketSubmitActivity.Companion companion = ServiceTicketSubmitActivity.Companion;
                activity.hideSheet();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MediaPickerController controller = activity.mediaPicker;
                if (controller != null) {
                    // With no picker the whole branch is skipped silently.
                    if (controller.remainingQuota() <= 0) {
                        activity.showToast(activity.getString(R.string.msg_max_media, 3));
                    } else {
                        // The dialog is created on first use only, so later opens reuse the same
                        // instance and its callbacks.
                        if (activity.mediaPickDialog == null) {
                            TicketMediaPickDialog ticketMediaPickDialog = new TicketMediaPickDialog(activity, true);
                            ticketMediaPickDialog.takePhotoCallback = new TicketCaptureAction(controller, 2);
                            ticketMediaPickDialog.pickAlbumCallback = new TicketCaptureAction(controller, 3);
                            // Mode 4 rechecks the quota itself before asking for camera
                            // permission.
                            ticketMediaPickDialog.mediaCallback = new TicketCaptureAction(controller, 4);
                            activity.mediaPickDialog = ticketMediaPickDialog;
                        }
                        TicketMediaPickDialog pickDialog = activity.mediaPickDialog;
                        if (pickDialog != null) {
                            pickDialog.show();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public TicketSubmitAction(ServiceTicketSubmitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }
}
