/*
 * Centered, cancelable dialog reusing ConfirmDialog's layout but replacing the message and confirm
 * labels with ticket-closing text. Cancel only dismisses, while confirm dismisses and runs the
 * optional TicketUpdateAction.
 */
package app.preview;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.popup.BaseDialog;
import app.print.task.TicketUpdateAction;

public final class ResultDialog extends BaseDialog {
   public static final int $stable = 8;
   public TicketUpdateAction callback;

   public ResultDialog(Context context) {
      super(context);
   }

   @Override
   public final void initDataOld() {
      super.initDataOld();
      this.setGravity(Gravity.CENTER);
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      // Back press or an outside touch goes through DialogCancelListener rather than the buttons,
      // so the callback does not run on cancel.
      this.setOnCancelListener(new DialogCancelListener(this));
   }

   @Override
   public final void initViewsOld() {
      super.initViewsOld();
      TextView label = this.findViewById(R.id.tv_message);
      if (label != null) {
         label.setText(R.string.ticket_close_message);
      }

      // The confirm view is looked up twice: once to relabel it, and again below to attach its
      // click handler.
      label = this.findViewById(R.id.tv_confirm);
      if (label != null) {
         label.setText(R.string.ticket_close_confirm);
      }

      TextView button = this.findViewById(R.id.tv_cancel);
      if (button != null) {
         button.setOnClickListener(new ResultDialogClickListener(this, 0));
      }

      button = this.findViewById(R.id.tv_confirm);
      if (button != null) {
         button.setOnClickListener(new ResultDialogClickListener(this, 1));
      }

   }

   @Override
   public final int setLayoutResId() {
      return R.layout.dialog_ticket_leave_confirm;
   }
}
