/*
 * Countdown ticking once per second whose kind field picks one of eight behaviours, each casting
 * target to a different screen. Kind 0 updates and closes a CountdownDialog, and kinds 1 to 4
 * relabel a send-code button and re-enable it at the end. Kind 5 counts down two counters on a
 * view model, kind 6 drives a network-result screen, and any other kind drives a recharge-result
 * dialog. The constructor chosen sets the duration, and the caller must pair kind with a target of
 * the matching type, or the cast in onTick or onFinish throws ClassCastException.
 */
package app.preview;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.databinding.DialogRechargeResultBinding;
import com.pelvelix.newprint.profile.LoginActivity;
import com.pelvelix.newprint.profile.LoginPhoneActivity;
import com.pelvelix.newprint.profile.ProfileEmailActivity;
import com.pelvelix.newprint.profile.ProfilePhoneActivity;
import com.pelvelix.newprint.profile.login.LJLoginViewModel;
import com.pelvelix.newprint.wifi.ConfigureNetworkResultActivity;
import dialogs.reward.RechargeResultDialog;

import java.text.MessageFormat;

// One timer class shared by several screens; kind selects which target it drives.
public final class CountdownTimerAdapter extends CountDownTimer {
   /**
    * Chosen at construction and never changed; values 0 to 6 have their own branches, and all
    * others fall to the recharge-dialog branch.
    */
   public final int kind;
   public final Object target;

   /**
    * The duration comes from the caller; kind must be one whose branch casts to the activity's
    * class.
    */
   public CountdownTimerAdapter(InitActivity activity, long millisInFuture, int kind) {
      super(millisInFuture, 1000L);
      this.kind = kind;
      this.target = activity;
   }

   @Override
   public final void onFinish() {
      switch (this.kind) {
         case 0:
            CountdownDialog dialog = (CountdownDialog)this.target;
            // Checked so a dialog that is already closed is not dismissed a second time.
            if (dialog.isShowing()) {
               dialog.dismiss();
               dialog.getClass();
            }
            return;
         case 1:
            LoginActivity loginActivity = (LoginActivity)this.target;
            // Kinds 1 to 4 restore the same button state on four different screens.
            loginActivity.sendCodeButton.setText(R.string.resend_code);
            loginActivity.sendCodeButton.setEnabled(true);
            return;
         case 2:
            LoginPhoneActivity loginPhoneActivity = (LoginPhoneActivity)this.target;
            loginPhoneActivity.sendCodeButton.setText(R.string.resend_code);
            loginPhoneActivity.sendCodeButton.setEnabled(true);
            return;
         case 3:
            ProfileEmailActivity emailActivity = (ProfileEmailActivity)this.target;
            emailActivity.sendCodeButton.setText(R.string.resend_code);
            emailActivity.sendCodeButton.setEnabled(true);
            return;
         case 4:
            ProfilePhoneActivity phoneActivity = (ProfilePhoneActivity)this.target;
            phoneActivity.sendCodeButton.setText(R.string.resend_code);
            phoneActivity.sendCodeButton.setEnabled(true);
            return;
         case 5:
            LJLoginViewModel viewModel = (LJLoginViewModel)this.target;
            // Kind 5 clears the view model's timer reference at the end, mirroring the early stop
            // in onTick.
            CountDownTimer timer = viewModel.countdownTimer;
            if (timer != null) {
               timer.cancel();
            }

            viewModel.countdownTimer = null;
            return;
         case 6:
            ConfigureNetworkResultActivity networkActivity = (ConfigureNetworkResultActivity)this.target;
            // isActive guards against finishing twice, and it is cleared first so a late tick no
            // longer updates the countdown.
            if (networkActivity.isActive) {
               networkActivity.isActive = false;
               networkActivity.showCountdown(0);
               networkActivity.finish();
            }
            return;
         default:
            // Time ran out on the recharge result, so the amount text is replaced with the retry
            // message before the dialog closes.
            RechargeResultDialog rechargeDialog = (RechargeResultDialog)this.target;
            DialogRechargeResultBinding binding = rechargeDialog.getBinding();
            String message = rechargeDialog.getString(R.string.recharge_try_again);
            binding.rechargeAmount.setText(message);
            rechargeDialog.dismiss();
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Object current = this.target;
      switch (this.kind) {
         case 0:
            // Rounds up to whole seconds: 4999 ms gives (999 + 4999) / 1000 = 5, so the first tick
            // of a five-second timer shows 5 rather than 4.
            int seconds = (int)((999L + millisUntilFinished) / (long)1000);
            CountdownDialog dialog = (CountdownDialog)current;
            TextView text = dialog.countdownText;
            if (text != null) {
               Context context = dialog.getContext();
               // Only 0 ms rounds to 0; the floor of 1 keeps the label from reading zero.
               if (seconds < 1) {
                  seconds = 1;
               }

               text.setText(context.getString(R.string.countdown_closing, new Object[]{seconds}));
            }
            return;
         case 1:
            LoginActivity loginActivity = (LoginActivity)current;
            // Kinds 1 to 4 round down instead, so 4999 ms shows 4.
            loginActivity.sendCodeButton.setText(MessageFormat.format(loginActivity.getString(R.string.get_code_again), new Object[]{millisUntilFinished / (long)1000}));
            return;
         case 2:
            LoginPhoneActivity loginPhoneActivity = (LoginPhoneActivity)current;
            loginPhoneActivity.sendCodeButton.setText(MessageFormat.format(loginPhoneActivity.getString(R.string.get_code_again), new Object[]{millisUntilFinished / (long)1000}));
            return;
         case 3:
            ProfileEmailActivity emailActivity = (ProfileEmailActivity)current;
            emailActivity.sendCodeButton.setText(MessageFormat.format(emailActivity.getString(R.string.get_code_again), new Object[]{millisUntilFinished / (long)1000}));
            return;
         case 4:
            ProfilePhoneActivity phoneActivity = (ProfilePhoneActivity)current;
            phoneActivity.sendCodeButton.setText(MessageFormat.format(phoneActivity.getString(R.string.get_code_again), new Object[]{millisUntilFinished / (long)1000}));
            return;
         case 5:
            LJLoginViewModel viewModel = (LJLoginViewModel)current;
            // Each tick takes one second off each positive counter, so either can reach zero first
            // while the other keeps counting.
            if (viewModel.phoneCountdown > 0) {
               viewModel.phoneCountdown--;
            }

            if (viewModel.emailCountdown > 0) {
               viewModel.emailCountdown--;
            }

            viewModel.updateCountdownLive();
            // When both counters are spent there is nothing left to show, so the timer is stopped
            // before its two-hour span ends.
            if (viewModel.phoneCountdown <= 0 && viewModel.emailCountdown <= 0) {
               CountDownTimer timer = viewModel.countdownTimer;
               if (timer != null) {
                  timer.cancel();
               }

               viewModel.countdownTimer = null;
            }
            return;
         case 6:
            ConfigureNetworkResultActivity networkActivity = (ConfigureNetworkResultActivity)current;
            if (networkActivity.isActive) {
               // Rounds down, so 2999 ms shows 2.
               networkActivity.showCountdown((int)(millisUntilFinished / (long)1000));
            }
            return;
         default:
            // Uses the same round-up and floor of 1 as kind 0: 2500 ms shows 3, and 0 ms shows 1.
            int remainingSeconds = (int)((millisUntilFinished + (long)999) / (long)1000);
            int shownSeconds = remainingSeconds;
            if (remainingSeconds < 1) {
               shownSeconds = 1;
            }

            RechargeResultDialog rechargeDialog = (RechargeResultDialog)current;
            DialogRechargeResultBinding binding = rechargeDialog.getBinding();
            String message = rechargeDialog.getContext().getString(R.string.countdown_closing, new Object[]{shownSeconds});
            binding.rechargeAmount.setText(message);
      }
   }

   /**
    * Fixed three-second span; target is an Object, so nothing at compile time ties it to kind.
    */
   public CountdownTimerAdapter(Object target, int kind) {
      super(3000L, 1000L);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Five seconds, always kind 0.
    */
   public CountdownTimerAdapter(CountdownDialog dialog) {
      super(5000L, 1000L);
      this.kind = 0;
      this.target = dialog;
   }

   /**
    * Two hours, always kind 5; onTick may cancel it sooner once both counters reach zero.
    */
   public CountdownTimerAdapter(LJLoginViewModel viewModel) {
      super(7200000L, 1000L);
      this.kind = 5;
      this.target = viewModel;
   }
}
