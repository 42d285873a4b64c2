/*
 * Handles the two tap actions of AboutUsActivityWT: code 0 closes the screen and every other code
 * opens the app's Play Store listing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.setting.AboutUsActivityWT;

public final class AboutUsWtClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; all other values reach the store branch.
     */
    public final int action;
    /**
     * The screen whose context, package name and finish() the taps use.
     */
    public final AboutUsActivityWT activity;

    public AboutUsWtClickListener(AboutUsActivityWT aboutUsActivityWT, int action) {
        this.action = action;
        this.activity = aboutUsActivityWT;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivityWT aboutUsActivityWT = this.activity;
        switch (this.action) {
            case 0: {
                aboutUsActivityWT.finish();
                return;
            }
            default: {
                // Launching from mContext is why FLAG_ACTIVITY_NEW_TASK is added; an empty package
                // name opens nothing.
                Context applicationContext = aboutUsActivityWT.mContext;
                String packageName = aboutUsActivityWT.getPackageName();
                try {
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
                    return;
                }
            }
        }
    }
}
