/*
 * Applies the outcome of a login-screen request to its LoginActivity, choosing the branch from the
 * mode given at construction. Mode 0 opens the first returned category's web page, mode 1 acts
 * only on failure by stopping the send-code countdown, mode 2 saves a returned token, and any
 * other mode saves a returned profile. Both saving branches close the loading dialog, open the
 * home screen when the activity's typeExtra flag is set, and then finish the activity.
 */
package app.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.profile.LoginActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.Api;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Category;
import com.dorvivia.api.bean.LoginResult;
import com.dorvivia.api.bean.ProfileInfo;

import java.util.List;

import app.prefs.AppUtil;

public final class LoginCallback implements OnResultCallback {
    // Selects which login request this callback handles
    public final int mode;
    /**
     * The callback works on this activity's fields directly, reading codeTimer, sendCodeButton and
     * typeExtra and writing savedText.
     */
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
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
                LoginActivity loginActivity = this.activity;
                // Cancelling stops the pending onFinish, so the button's enabled state and send
                // label are restored here by hand, and the field is cleared so no reference to the
                // stopped timer remains.
                CountDownTimer countDownTimer = loginActivity.codeTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                loginActivity.codeTimer = null;
                loginActivity.sendCodeButton.setEnabled(true);
                loginActivity.sendCodeButton.setText(R.string.send_code);
                break;
            case 2:
                LoginActivity loginActivity2 = this.activity;
                loginActivity2.dismissLoadingDialog();
                // Mode 2 is the only failure that shows a message, a network error toast.
                loginActivity2.showToast(loginActivity2.getString(R.string.net_error));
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
                LoginActivity loginActivity = this.activity;
                loginActivity.dismissLoadingDialog();
                // A null or empty list only closes the dialog; otherwise just element 0 is used,
                // and its web address is both kept in savedText and opened.
                if (list != null && !list.isEmpty()) {
                    String webview = ((Category) list.get(0)).getWebview();
                    loginActivity.savedText = webview;
                    WebViewActivity.start(loginActivity.mContext, webview, loginActivity.getString(R.string.yinsi));
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                LoginResult loginResult = (LoginResult) result;
                LoginActivity loginActivity2 = this.activity;
                loginActivity2.dismissLoadingDialog();
                Context context = loginActivity2.mContext;
                String token = loginResult.getToken();
                AppState.mToken = token;
                AppUtil.putPrefString(context, null, "token", token);
                AppUtil.putPrefBoolean(context, "is_tourist", true);
                // The token is stored even when empty, but isLogin turns true only for a non-empty
                // one, so an empty token leaves the app marked as logged out.
                AppState.isLogin = !TextUtils.isEmpty(token);
                Api.TOKEN = loginResult.getToken();
                if (loginActivity2.typeExtra) {
                    loginActivity2.startActivity(HomeActivity.class);
                }
                loginActivity2.finish();
                return;
            default:
                ProfileInfo profileInfo = (ProfileInfo) result;
                LoginActivity loginActivity3 = this.activity;
                loginActivity3.dismissLoadingDialog();
                AppState.setProfileInfo(loginActivity3.mContext, profileInfo);
                if (loginActivity3.typeExtra) {
                    loginActivity3.startActivity(HomeActivity.class);
                }
                loginActivity3.finish();
                return;
        }
    }
}
