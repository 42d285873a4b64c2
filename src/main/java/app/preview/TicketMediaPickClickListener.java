/*
 * Button handler for TicketMediaPickDialog: every action first dismisses the dialog. Actions 0, 1
 * and 2 then invoke the dialog's photo, album or media callback respectively, and any other action
 * only closes it.
 */
package app.preview;

import android.view.View;

import app.print.task.TicketCaptureAction;
import com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog;

public final class TicketMediaPickClickListener implements View.OnClickListener {
   public final int action;
   public final TicketMediaPickDialog dialog;

   public TicketMediaPickClickListener(TicketMediaPickDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      // Captured once so every branch works on the same dialog.
      TicketMediaPickDialog pickDialog = this.dialog;
      switch (this.action) {
         case 0:
            pickDialog.dismiss();
            // Each callback is optional, and a null one makes the click a plain close.
            kotlin.jvm.functions.Function0 takePhoto = pickDialog.takePhotoCallback;
            if (takePhoto != null) {
               takePhoto.invoke();
            }
            break;
         case 1:
            pickDialog.dismiss();
            kotlin.jvm.functions.Function0 pickAlbum = pickDialog.pickAlbumCallback;
            if (pickAlbum != null) {
               pickAlbum.invoke();
            }
            break;
         case 2:
            pickDialog.dismiss();
            TicketCaptureAction media = pickDialog.mediaCallback;
            if (media != null) {
               media.invoke();
            }
            break;
         // Any action above 2 acts as a cancel.
         default:
            pickDialog.dismiss();
      }
   }
}
