/*
 * Completes the login screen's asynchronous requests, with clickId naming the request: 0 and 1 are
 * email and phone code sends, 2 is the profile fetch after login, 3 the privacy article, and any
 * other id the user agreement article. Results close the loading dialog and move the flow on.
 * Errors on code sends stop the activity's countdown and restore the send button.
 */
package app.account

import android.widget.TextView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.profile.LoginNewActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category
import com.dorvivia.api.bean.ProfileInfo
import com.pelvelix.newprint.base.AppState

class LoginResultCallback(
    val activity: LoginNewActivity,
    val clickId: Int
) : OnResultCallback<Any?> {
    override fun onResult(type: Int, data: Any?) {
        when (clickId) {
            // A successful send leaves the countdown running; only a failure resets it.
            0 -> {
                //email验证码获取成功
            }

            1 -> {
                //phone验证码获取成功
            }

            2 -> {
                //获取用户信息成功
                val result = data as ProfileInfo?
                activity.dismissLoadingDialog()
                // The profile is saved before the activity finishes; HomeActivity is started only
                // when goHome is set, otherwise the screen just closes.
                AppState.setProfileInfo(activity.mContext, result)
                if (activity.goHome) activity.startActivity(HomeActivity::class.java)
                activity.finish()
            }

            3 -> {
                //隐私协议
                val list = data as List<Category?>?
                activity.dismissLoadingDialog()
                // Only the first category's webview URL is used, and it is cached on the activity
                // so the next tap opens it without a request; a null or empty list just closes the
                // dialog and leaves the URL unset.
                if (list != null && !list.isEmpty()) {
                    val html = list[0]?.webview
                    activity.privacyUrl = html
                    WebViewActivity.open(
                        activity.mContext,
                        html,
                        activity.getString(R.string.privacy_policy)
                    )
                }
            }

            else -> {
                //用户协议
                val list = data as List<Category?>?
                activity.dismissLoadingDialog()
                if (list != null && !list.isEmpty()) {
                    val html = list[0]?.webview
                    activity.userServiceUrl = html
                    WebViewActivity.open(
                        activity.mContext,
                        html,
                        activity.getString(R.string.user_service_agreement)
                    )
                }
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        when (clickId) {
            0 -> {
                //email验证码获取失败
                activity.showToast(message)
                val binding: TextView = activity.binding.switchLoginText
                // The timer started by LoginClickListener is cancelled and cleared, then the view
                // is enabled and its text set back to send_verify_code.
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                binding.isEnabled = true
                binding.setText(R.string.send_verify_code)
            }

            1 -> {
                //phone验证码获取失败
                activity.showToast(message)
                val binding: TextView = activity.binding.forgotPasswordText
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
                binding.isEnabled = true
                binding.setText(R.string.send_verify_code)
            }

            2 -> {
                //获取用户信息失败
                activity.dismissLoadingDialog()
            }

            3 -> {
                //隐私协议
                activity.dismissLoadingDialog()
            }

            else -> {
                //用户协议
                activity.dismissLoadingDialog()
            }
        }
    }
}
