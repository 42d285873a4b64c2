/*
 * Handles clicks in an EditorDialog whose host holds an AboutUsUpdateCallback, and the action code
 * fixed at construction picks the behaviour. Action 0 saves a QR image through the host's
 * AboutUSActivity, asking for storage permissions first when they are needed and not yet held.
 * Action 1 opens another app's launcher activity. Any other code closes the dialog. Actions 0 and
 * 1 leave the dialog open.
 */
package com.pelvelix.newprint.dialog;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ui.listeners.AboutUsUpdateCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.setting.AboutUSActivity;
import com.luck.picture.lib.utils.ToastUtils;
import lannorex.dialog.EditorDialog;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int action;
    public final EditorDialog dialog;

    public AboutUsClickListener(EditorDialog editorDialog, int action) {
        this.action = action;
        this.dialog = editorDialog;
    }

    @Override
    public final void onClick(View view) {
        EditorDialog editorDialog = this.dialog;
        // Action codes: 0 saves the image, 1 opens the external app, and anything else dismisses.
        // A null host makes actions 0 and 1 do nothing.
        switch (this.action) {
            case 0:
                // Assumes the dialog's host is an AboutUsUpdateCallback, because any other type
                // throws ClassCastException at this cast.
                AboutUsUpdateCallback aboutUsUpdateCallback = (AboutUsUpdateCallback) editorDialog.host;
                if (aboutUsUpdateCallback != null) {
                    int i = AboutUSActivity.tapLimit;
                    AboutUSActivity aboutUSActivity = aboutUsUpdateCallback.activity;
                    String[] permissions;
                    // Storage permissions are only requested below Android 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions = new String[0];
                    } else {
                        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }
                    // If every needed permission is already granted, the image is saved at once.
                    // Otherwise requestPermission gets a fresh AboutUsUpdateCallback for the same
                    // activity, along with the same permission array.
                    if (aboutUSActivity.hasPermissions(permissions)) {
                        aboutUSActivity.saveQrImage();
                        return;
                    } else {
                        aboutUSActivity.requestPermission(new AboutUsUpdateCallback(aboutUSActivity), permissions);
                        return;
                    }
                }
                return;
            case 1:
                AboutUsUpdateCallback aboutUsUpdateCallback2 = (AboutUsUpdateCallback) editorDialog.host;
                if (aboutUsUpdateCallback2 != null) {
                    int i2 = AboutUSActivity.tapLimit;
                    AboutUSActivity aboutUSActivity2 = aboutUsUpdateCallback2.activity;
                    aboutUSActivity2.getClass();
                    // The intent is explicit: the ComponentName fixes the target package and
                    // class, and ACTION_MAIN with CATEGORY_LAUNCHER asks for that app's entry
                    // screen.
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.whatsapp", "com.whatsapp.Main");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the other app in its own task, not on top of this activity's
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    // If the target app is not installed or refuses the start, startActivity
                    // throws, and the user sees the open-failed toast instead of a crash.
                    try {
                        aboutUSActivity2.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        ToastUtils.showToast(aboutUSActivity2.mContext, aboutUSActivity2.getString(R.string.open_app_failed));
                        return;
                    }
                }
                return;
            default:
                editorDialog.dismiss();
                return;
        }
    }
}
