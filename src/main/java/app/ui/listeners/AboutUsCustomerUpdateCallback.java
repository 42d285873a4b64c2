/*
 * Receives the app update lookup for AboutUSOfCustomerActivity and shows or hides its titleText by
 * the reported version number; errors are ignored.
 */
package app.ui.listeners;

import android.view.View;
import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.AppUpdateInfo;

public final class AboutUsCustomerUpdateCallback implements OnResultCallback {
    public final AboutUSOfCustomerActivity activity;

    public AboutUsCustomerUpdateCallback(AboutUSOfCustomerActivity aboutUSOfCustomerActivity) {
        this.activity = aboutUSOfCustomerActivity;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onResult(int code, Object result) {
        // Any result type other than AppUpdateInfo throws ClassCastException here; a null result
        // leaves titleText unchanged.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        AboutUSOfCustomerActivity aboutUSOfCustomerActivity = this.activity;
        if (appUpdateInfo != null) {
            // A version number of 708 shows titleText, while 707 or lower hides it.
            if (appUpdateInfo.getVersionNum() > 707) {
                aboutUSOfCustomerActivity.titleText.setVisibility(View.VISIBLE);
            } else {
                aboutUSOfCustomerActivity.titleText.setVisibility(View.GONE);
            }
        }
    }
}
