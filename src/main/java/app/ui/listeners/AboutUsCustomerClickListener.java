/*
 * Handles taps on AboutUSOfCustomerActivity by a fixed action code, launching intents built from
 * the activity's package name or from the text in item4View. Every branch returns after one
 * action, and nothing is kept between taps.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity;

/**
 * Click handler for the customer About Us screen. Action 0 closes it, 1 opens the store page, and
 * anything else opens item4View.
 */
public final class AboutUsCustomerClickListener implements View.OnClickListener {
    /**
     * Codes other than 0 and 1 all fall to the default branch.
     */
    public final int action;
    public final AboutUSOfCustomerActivity activity;

    public AboutUsCustomerClickListener(AboutUSOfCustomerActivity aboutUSOfCustomerActivity, int action) {
        this.action = action;
        this.activity = aboutUSOfCustomerActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUSOfCustomerActivity aboutUSOfCustomerActivity = this.activity;
        switch (this.action) {
            case 0: {
                aboutUSOfCustomerActivity.finish();
                return;
            }
            case 1: {
                // FLAG_ACTIVITY_NEW_TASK lets the launch work from mContext even if it is not an
                // Activity; an empty package name opens nothing.
                Context applicationContext = aboutUSOfCustomerActivity.mContext;
                String packageName = aboutUSOfCustomerActivity.getPackageName();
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
            default: {
                String url = aboutUSOfCustomerActivity.item4View.getText().toString();
                if (!url.startsWith("http")) {
                    url = "https://".concat(url);
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aboutUSOfCustomerActivity.startActivity(intent);
                return;
            }
        }
    }
}
