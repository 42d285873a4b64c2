/*
 * Handles clicks for the type 0 MultiStyleDialog. Action 0 closes the dialog. Any other action
 * opens another app's launcher activity through the AboutUSOfCustomerActivity held by the dialog's
 * callback, then closes the dialog. In that dialog, titleView holds the input field, contentView
 * and buttonView hold the two buttons, and callback is expected to be an
 * AboutUsCustomerUpdateCallback.
 */
package com.pelvelix.newprint.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.AboutUsCustomerUpdateCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity;
import com.luck.picture.lib.utils.ToastUtils;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public final int action;
    public final MultiStyleDialog dialog;

    public CustomerServiceClickListener(MultiStyleDialog multiStyleDialog, int action) {
        this.action = action;
        this.dialog = multiStyleDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultiStyleDialog multiStyleDialog = this.dialog;
                multiStyleDialog.dismiss();
                multiStyleDialog.dismiss();
                return;
            default:
                MultiStyleDialog multiStyleDialog2 = this.dialog;
                String str = "";
                TextView textView = (TextView) multiStyleDialog2.titleView;
                if (textView != null) {
                    str = textView.getText().toString();
                }
                // Casting callback assumes the dialog was given an AboutUsCustomerUpdateCallback.
                // With a null callback, no app is launched but the dialog still closes.
                AboutUsCustomerUpdateCallback aboutUsCustomerUpdateCallback = (AboutUsCustomerUpdateCallback) multiStyleDialog2.callback;
                if (aboutUsCustomerUpdateCallback != null) {
                    AboutUSOfCustomerActivity aboutUSOfCustomerActivity = aboutUsCustomerUpdateCallback.activity;
                    aboutUSOfCustomerActivity.getClass();
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.whatsapp", "com.whatsapp.Main");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    // A failed start, for example when the target package is not installed, is
                    // caught and turned into the open-failed toast.
                    try {
                        aboutUSOfCustomerActivity.startActivity(intent);
                    } catch (Exception unused) {
                        ToastUtils.showToast(aboutUSOfCustomerActivity.mContext, aboutUSOfCustomerActivity.getString(R.string.open_app_failed));
                    }
                }
                // Runs after both a successful and a failed launch, so this action always closes
                // the dialog.
                multiStyleDialog2.dismiss();
                return;
        }
    }
}
