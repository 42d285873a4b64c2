/*
 * Handles the login response for email (clickId 0) or phone (any other id) login. On success it
 * saves the token, the account held in number and the login way, sets Api.TOKEN, then requests the
 * profile with LoginResultCallback id 2, which closes the loading dialog and the screen. On
 * failure it closes the dialog and shows the fixed Verification_login text rather than the server
 * message.
 */
package app.account

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.profile.LoginNewActivity
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.LoginResult
import app.prefs.AppUtil

class LoginSuccessCallback(
    val activity: LoginNewActivity,
    val number: String,
    val clickId: Int
) : OnResultCallback<Any?> {
    override fun onResult(type: Int, data: Any?) {
        when (clickId) {
            0 -> {
                // A null result stores and sets a null token, yet the profile request is still
                // made.
                val token = data as LoginResult?
                AppState.setToken(activity.mContext, token?.token)
                AppState.setLoginAccount(activity.mContext, number)
                AppUtil.putPrefInt(activity, LoginType.EMAIL.type, "login_way")
                Api.TOKEN = token?.token
                ApiHelper.getInstance().getProfileInfo(
                    activity.mContext, LoginResultCallback(
                        activity, 2
                    )
                )
            }

            else -> {
                val token = data as LoginResult?
                AppState.setToken(activity.mContext, token?.token)
                // The two branches differ only in the LoginType stored and in the order of two
                // saves.
                AppUtil.putPrefInt(activity, LoginType.PHONE.type, "login_way")
                AppState.setLoginAccount(activity.mContext, number)
                Api.TOKEN = token?.token
                ApiHelper.getInstance().getProfileInfo(
                    activity.mContext, LoginResultCallback(
                        activity, 2
                    )
                )
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        when (clickId) {
            0 -> {
                activity.dismissLoadingDialog()
                activity.showToast(activity.getString(R.string.Verification_login))
            }

            else -> {
                activity.dismissLoadingDialog()
                activity.showToast(activity.getString(R.string.Verification_login))
            }
        }
    }
}
