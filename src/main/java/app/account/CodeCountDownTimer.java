/*
 * Counts down a resend wait on a text view: every second the view shows the remaining whole
 * seconds through a formatted string, and when time runs out it shows the send-code label again
 * and is enabled.
 */
package app.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.LoginNewActivity;

import java.text.MessageFormat;

public final class CodeCountDownTimer extends CountDownTimer {
    public final TextView textView;
    public final LoginNewActivity activity;

    public CodeCountDownTimer(TextView textView, LoginNewActivity loginNewActivity, long j) {
        super(j, 1000L);
        this.textView = textView;
        this.activity = loginNewActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.textView.setText(R.string.send_code);
        this.textView.setEnabled(true);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Integer division drops the remainder, so 59,400 ms left shows as 59.
        this.textView.setText(MessageFormat.format(this.activity.getString(R.string.get_code_again), Long.valueOf(j / 1000)));
    }
}
