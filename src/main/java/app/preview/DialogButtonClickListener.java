/*
 * Button handler for ConfirmDialog: action 0 only dismisses, and any other action dismisses and
 * then invokes the dialog's TicketSubmitAction if one is set.
 */
package app.preview;

import android.view.View;

import app.print.task.TicketSubmitAction;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int action;
   public final ConfirmDialog dialog;

   public DialogButtonClickListener(ConfirmDialog dialog, int action) {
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
            // Dismissed first so the callback runs with the dialog already closed.
            this.dialog.dismiss();
            TicketSubmitAction callback = this.dialog.callback;
            if (callback != null) {
               callback.invoke();
            }

            return;
      }
   }
}
