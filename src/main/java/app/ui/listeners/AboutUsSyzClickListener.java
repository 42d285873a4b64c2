/*
 * Turns taps on AboutUSActivitySYZ into one of three actions chosen by the code given at
 * construction, each ending the handler with return. The store and link branches launch view
 * intents with FLAG_ACTIVITY_NEW_TASK.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.setting.AboutUSActivitySYZ;

/**
 * Click handler for the SYZ About Us screen. Action 0 closes it, 1 opens the store page, and
 * anything else opens item4View as a web link.
 */
public final class AboutUsSyzClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 opens the item4View link.
     */
    public final int action;
    public final AboutUSActivitySYZ activity;

    public AboutUsSyzClickListener(AboutUSActivitySYZ aboutUSActivitySYZ, int action) {
        this.action = action;
        this.activity = aboutUSActivitySYZ;
    }

    @Override
    public final void onClick(View view) {
        AboutUSActivitySYZ aboutUSActivitySYZ = this.activity;
        switch (action) {
            case 0: {
                aboutUSActivitySYZ.finish();
                return;
            }
            case 1: {
                // An empty package name opens nothing; the call on mContext needs the new-task
                // flag when that context is not an Activity.
                Context applicationContext = aboutUSActivitySYZ.mContext;
                String packageName = aboutUSActivitySYZ.getPackageName();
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
                String url = aboutUSActivitySYZ.item4View.getText().toString();
                Uri uri = Uri.parse("https://" + url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aboutUSActivitySYZ.startActivity(intent);
                return;
            }
        }
    }
}
