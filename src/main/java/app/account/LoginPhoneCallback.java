/*
 * Handles request results for LoginPhoneActivity the same way the login screen's callback does:
 * the mode chosen at construction picks one of four branches in onResult and onError. Mode 0 shows
 * the first category's page, mode 1 resets the code countdown on failure and ignores success, mode
 * 2 records a token, and any other mode records a profile, with both recording branches leaving
 * the screen afterwards. Only mode 1 never touches the loading dialog.
 */
package app.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.profile.LoginPhoneActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.Api;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Category;
import com.dorvivia.api.bean.LoginResult;
import com.dorvivia.api.bean.ProfileInfo;

import java.util.List;

import app.prefs.AppUtil;

public final class LoginPhoneCallback implements OnResultCallback {
    // Selects which login request this callback handles
    public final int mode;
    /**
     * The callback reads or sets codeTimer, sendCodeButton, savedText, mContext and typeExtra
     * straight on this activity.
     */
    public final LoginPhoneActivity activity;

    public LoginPhoneCallback(LoginPhoneActivity loginPhoneActivity, int mode) {
        this.mode = mode;
        this.activity = loginPhoneActivity;
    }

    private final void handleEvent(int i, Object obj) {
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                this.activity.dismissLoadingDialog();
                break;
            case 1:
                LoginPhoneActivity loginPhoneActivity = this.activity;
                // cancel() suppresses onFinish, which is what would normally restore the button,
                // so enabling it and resetting its text must follow here.
                CountDownTimer countDownTimer = loginPhoneActivity.codeTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                loginPhoneActivity.codeTimer = null;
                loginPhoneActivity.sendCodeButton.setEnabled(true);
                loginPhoneActivity.sendCodeButton.setText(R.string.send_code);
                break;
            case 2:
                LoginPhoneActivity loginPhoneActivity2 = this.activity;
                loginPhoneActivity2.dismissLoadingDialog();
                loginPhoneActivity2.showToast(loginPhoneActivity2.getString(R.string.net_error));
                break;
            default:
                this.activity.dismissLoadingDialog();
                break;
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        switch (this.mode) {
            case 0:
                List list = (List) result;
                LoginPhoneActivity loginPhoneActivity = this.activity;
                loginPhoneActivity.dismissLoadingDialog();
                // Only the first Category counts; with a null or empty list nothing opens and the
                // user stays on the screen with the dialog closed.
                if (list != null && !list.isEmpty()) {
                    String webview = ((Category) list.get(0)).getWebview();
                    loginPhoneActivity.savedText = webview;
                    WebViewActivity.start(loginPhoneActivity.mContext, webview, loginPhoneActivity.getString(R.string.yinsi));
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                LoginResult loginResult = (LoginResult) result;
                LoginPhoneActivity loginPhoneActivity2 = this.activity;
                loginPhoneActivity2.dismissLoadingDialog();
                Context context = loginPhoneActivity2.mContext;
                // One token value lands in three places: AppState.mToken, the "token" preference
                // and Api.TOKEN, the last of which reads it from the result again.
                String token = loginResult.getToken();
                AppState.mToken = token;
                AppUtil.putPrefString(context, null, "token", token);
                AppUtil.putPrefBoolean(context, "is_tourist", true);
                AppState.isLogin = !TextUtils.isEmpty(token);
                Api.TOKEN = loginResult.getToken();
                // With typeExtra false the home screen is not started, so finishing returns to
                // whichever screen sits below in the back stack.
                if (loginPhoneActivity2.typeExtra) {
                    loginPhoneActivity2.startActivity(HomeActivity.class);
                }
                loginPhoneActivity2.finish();
                return;
            default:
                // Modes other than 0 to 2 expect a ProfileInfo; it is saved through AppState
                // before the same optional home-screen start and finish as mode 2.
                ProfileInfo profileInfo = (ProfileInfo) result;
                LoginPhoneActivity loginPhoneActivity3 = this.activity;
                loginPhoneActivity3.dismissLoadingDialog();
                AppState.setProfileInfo(loginPhoneActivity3.mContext, profileInfo);
                if (loginPhoneActivity3.typeExtra) {
                    loginPhoneActivity3.startActivity(HomeActivity.class);
                }
                loginPhoneActivity3.finish();
                return;
        }
    }
}
