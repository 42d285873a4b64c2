/*
 * Receives outcomes for SettingActivity, with the action code choosing the reaction: 1 is logout,
 * handled the same on success and error, and other codes handle the privacy article fetch or,
 * through the activity result methods, the profile deletion screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.Api;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Category;
import app.result.ActivityResultListener;

import java.util.List;

public final class SettingResultCallback implements ActivityResultListener, OnResultCallback {
    /**
     * 0 is used for profile deletion, 1 for logout and 2 for the privacy fetch; only 1 has its own
     * case.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingResultCallback(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public void onError(int code, String message) {
        switch (this.action) {
            case 1:
                SettingActivity settingActivity = this.activity;
                // A failed logout is still treated as logged out locally: stored login state and
                // the in-memory token are both cleared.
                AppState.clearLoginState(settingActivity.mContext);
                Api.TOKEN = "";
                settingActivity.finish();
                return;
            default:
                // Other actions only hide the loading dialog. info stays empty, so the next
                // tap fetches again.
                this.activity.dismissLoadingDialog();
                return;
        }
    }

    @Override
    public void onResult(int code, Object result) {
        switch (this.action) {
            case 1: {
                SettingActivity settingActivity = this.activity;
                AppState.clearLoginState(settingActivity.mContext);
                Api.TOKEN = "";
                settingActivity.finish();
                return;
            }
            default: {
                // The cast assumes the article request delivers a List of Category.
                List list = (List) result;
                SettingActivity settingActivity = this.activity;
                settingActivity.dismissLoadingDialog();
                // A null or empty list hides the dialog and opens nothing. info is left
                // unchanged.
                if (list != null && !list.isEmpty()) {
                    // Only the first category is read; a list of three categories opens the first
                    // one's webview URL.
                    String webview = ((Category) list.get(0)).getWebview();
                    settingActivity.info = webview;
                    WebViewActivity.open(settingActivity.mContext, webview, settingActivity.getString(R.string.agreement_privacy_title));
                    settingActivity.finish();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onResultOK(Intent intent) {
        // Finishing here applies whatever action created this callback, since the code is not
        // checked.
        this.activity.finish();
    }
}
