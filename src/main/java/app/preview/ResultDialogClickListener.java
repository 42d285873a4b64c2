/*
 * Button handler for ResultDialog: action 0 only dismisses, and any other action dismisses and
 * then invokes the dialog's TicketUpdateAction when one is set.
 */
package app.preview;

import android.view.View;

import app.print.task.TicketUpdateAction;

public final class ResultDialogClickListener implements View.OnClickListener {
   public final int action;
   public final ResultDialog dialog;

   public ResultDialogClickListener(ResultDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
            // Read after dismissing, so a null callback leaves a plain close.
            TicketUpdateAction callback = this.dialog.callback;
            if (callback != null) {
               callback.invoke();
            }

            return;
      }
   }
}
