/*
 * Non-cancelable dialog that, each time it is shown, runs a five-second CountdownTimerAdapter of
 * kind 0, which writes the remaining seconds into countdownText and dismisses the dialog when time
 * runs out.
 */
package app.preview;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import app.device.ActionClickListener;
import app.popup.BaseDialog;

public final class CountdownDialog extends BaseDialog {
   public static final int $stable = 8;
   public TextView countdownText;
   public CountDownTimer timer;

   public CountdownDialog(Context context) {
      super(context);
   }

   @Override
   public final void dismiss() {
      CountDownTimer current = this.timer;
      if (current != null) {
         // Cancelled before the dialog closes so no further tick writes into a dismissed view.
         current.cancel();
      }

      this.timer = null;
      super.dismiss();
   }

   @Override
   public final void initDataOld() {
      super.initDataOld();
      this.setGravity(Gravity.CENTER);
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
   }

   @Override
   public final void initViewsOld() {
      super.initViewsOld();
      // Kept in a field because the timer's tick reads it; the tick skips the update while it is
      // null.
      this.countdownText = this.findViewById(R.id.tv_ok);
      TextView text = this.countdownText;
      if (text != null) {
         text.setOnClickListener(new ActionClickListener(this, 12));
      }

   }

   @Override
   public final int setLayoutResId() {
      return R.layout.dialog_ticket_submit_success;
   }

   @Override
   public final void show() {
      super.show();
      CountDownTimer current = this.timer;
      if (current != null) {
         // Stops a timer left from an earlier show so two timers do not run at once.
         current.cancel();
      }

      this.timer = new CountdownTimerAdapter(this).start();
   }
}
