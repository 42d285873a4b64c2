/*
 * Centered, cancelable confirmation dialog: its cancel button only dismisses, while its confirm
 * button dismisses and then runs the optional callback through DialogButtonClickListener.
 */
package app.preview;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.popup.BaseDialog;
import app.print.task.TicketSubmitAction;

public final class ConfirmDialog extends BaseDialog {
   public static final int $stable = 8;
   /**
    * Set by the caller before confirm is tapped; if it is still null, confirming just closes the
    * dialog.
    */
   public TicketSubmitAction callback;

   public ConfirmDialog(Context context) {
      super(context);
   }

   @Override
   public final void initDataOld() {
      super.initDataOld();
      this.setGravity(Gravity.CENTER);
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
   }

   @Override
   public final void initViewsOld() {
      super.initViewsOld();
      TextView button = this.findViewById(R.id.tv_cancel);
      if (button != null) {
         // Action 0 only dismisses; action 1 on the confirm button also runs the callback.
         button.setOnClickListener(new DialogButtonClickListener(this, 0));
      }

      button = this.findViewById(R.id.tv_confirm);
      if (button != null) {
         button.setOnClickListener(new DialogButtonClickListener(this, 1));
      }
   }

   @Override
   public final int setLayoutResId() {
      return R.layout.dialog_ticket_leave_confirm;
   }
}
