/*
 * Dispatches taps on SettingActivity by action code: closing the screen, opening the privacy
 * policy, clearing the cache together with Bluetooth data, starting profile deletion, or logging
 * out. Network and activity results go to SettingResultCallback, whose own code (0 for profile
 * deletion, 1 for logout, 2 for the privacy fetch) tells it which outcome it is handling.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.profile.ProfileDeleteActivity;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.ApiHelper;
import app.generated.AppConfig;
import app.callback5.FileUtils2;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Codes above 3 all reach the logout branch.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (action) {
            case 0: {
                settingActivity.finish();
                return;
            }
            case 1:
                // With no cached URL, the privacy article list is fetched behind a loading dialog.
                // The callback stores the URL in info, so later taps skip the request.
                if (TextUtils.isEmpty(settingActivity.info)) {
                    settingActivity.showLoadingDialog();
                    ApiHelper.getInstance().getArticleList(settingActivity.mContext, AppConfig.PRIVACY_ARTICLE_ID, "", 1, new SettingResultCallback(settingActivity, 2));
                    return;
                } else {
                    WebViewActivity.open(settingActivity.mContext, settingActivity.info, settingActivity.getString(R.string.agreement_privacy_title));
                    // The settings screen closes once the web page is opened.
                    settingActivity.finish();
                    return;
                }
            case 2: {
                // cacheText is refreshed only if deleting the external cache directory succeeded;
                // the Bluetooth step below runs either way.
                if (FileUtils2.deleteDirectory(settingActivity.getExternalCacheDir())) {
                    settingActivity.cacheText.setText(FileUtils2.getFormattedSize(settingActivity.getExternalCacheDir().getAbsolutePath()));
                }
                // opens the system settings page of the Bluetooth app
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.android.bluetooth", null));
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY; when no activity resolves the intent
                // nothing opens, but printer info is still cleared.
                if (settingActivity.getPackageManager().resolveActivity(intent, 65536) != null) {
                    settingActivity.startActivity(intent);
                }
                // The saved connection is dropped with the system's Bluetooth data.
                AppState.clearConnectedPrinterInfo(App.context);
                return;
            }
            case 3: {
                // The callback's onResultOK closes this screen, while onResultCanceled leaves it
                // open.
                settingActivity.startActivityForResult(new Intent(settingActivity.mContext, ProfileDeleteActivity.class), new SettingResultCallback(settingActivity, 0));
                return;
            }
            default: {
                // Success and failure of the logout request both clear the login state and token
                // and close the screen.
                ApiHelper.getInstance().logout(settingActivity.mContext, new SettingResultCallback(settingActivity, 1));
                return;
            }
        }
    }
}
