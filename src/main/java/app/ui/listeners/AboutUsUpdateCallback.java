/*
 * Serves AboutUSActivity both as a permission callback, saving the QR image once access is
 * granted, and as the update lookup callback that shows or hides titleText; denial and errors do
 * nothing.
 */
package app.ui.listeners;

import android.view.View;
import com.pelvelix.newprint.setting.AboutUSActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.AppUpdateInfo;
import app.list.PermissionAction;

import java.util.List;

public final class AboutUsUpdateCallback implements PermissionAction, OnResultCallback {
    public final AboutUSActivity activity;

    public AboutUsUpdateCallback(AboutUSActivity aboutUSActivity) {
        this.activity = aboutUSActivity;
    }

    @Override
    public void onGranted(List list) {
        // AboutUsCopyListener installs this object as the EditorDialog host; the granted list is
        // not inspected.
        this.activity.saveQrImage();
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onDenied(List list) {
    }

    @Override
    public void onResult(int code, Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        AboutUSActivity aboutUSActivity = this.activity;
        if (appUpdateInfo != null) {
            // Version 708 or higher shows titleText and 707 or lower hides it; a non-AppUpdateInfo
            // result fails the cast above.
            if (appUpdateInfo.getVersionNum() > 707) {
                aboutUSActivity.titleText.setVisibility(View.VISIBLE);
            } else {
                aboutUSActivity.titleText.setVisibility(View.GONE);
            }
        }
    }
}
