/*
 * Routes taps on AboutUSActivity by the action code fixed at construction: 0 opens the tvBtn text
 * as an https link, 1 closes the screen, 2 opens the app's store listing, and any other code feeds
 * a PreviewRetryScheduler kept on the activity. Each instance reads and writes the activity's
 * fields directly, so several listeners on one activity share that state.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.setting.AboutUSActivity;

import app.common.PreviewRetryScheduler;

public final class AboutUsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes other than 0, 1 and 2 all take the default branch.
     */
    public final int action;
    public final AboutUSActivity activity;

    public AboutUsClickListener(AboutUSActivity aboutUSActivity, int action) {
        this.action = action;
        this.activity = aboutUSActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUSActivity aboutUSActivity = this.activity;
        switch (action) {
            case 0: {
                String url = aboutUSActivity.tvBtn.getText().toString();
                Uri uri = Uri.parse("https://" + url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aboutUSActivity.startActivity(intent);
                return;
            }
            case 1: {
                aboutUSActivity.finish();
                return;
            }
            case 2: {
                // Starting from mContext, which may not be an Activity, is why the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                Context applicationContext = aboutUSActivity.mContext;
                String packageName = aboutUSActivity.getPackageName();
                try {
                    // An empty package name returns without opening anything; only a failing
                    // startActivity reaches the catch.
                    if (!TextUtils.isEmpty(packageName)) {
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // retry without forcing the Play Store package
                    try {
                        if (!TextUtils.isEmpty(packageName)) {
                            Uri uri = Uri.parse("market://details?id=" + packageName);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            applicationContext.startActivity(intent);
                            return;
                        }
                        return;
                    } catch (Exception retryError) {
                        retryError.printStackTrace();
                        return;
                    }
                }
            }
            default:
                // The scheduler is created on the first default tap and kept on the activity, so
                // its counter survives across taps and listener instances.
                if (aboutUSActivity.preAppUpdate == null) {
                    aboutUSActivity.preAppUpdate = new PreviewRetryScheduler(new ServerSwitchPrompt(aboutUSActivity, 22));
                }
                PreviewRetryScheduler previewRetryScheduler = aboutUSActivity.preAppUpdate;
                previewRetryScheduler.retryCount++;
                previewRetryScheduler.handler.removeCallbacks(previewRetryScheduler.retryTask);
                // Each tap cancels the pending retryTask; if maxRetries were 3, taps one and two
                // reschedule it after retryDelayMillis and the third resets the count to 0 and
                // runs session instead.
                if (previewRetryScheduler.retryCount >= previewRetryScheduler.maxRetries) {
                    previewRetryScheduler.retryCount = 0;
                    previewRetryScheduler.session.run();
                    return;
                } else {
                    previewRetryScheduler.handler.postDelayed(previewRetryScheduler.retryTask, previewRetryScheduler.retryDelayMillis);
                    return;
                }
        }
    }
}
