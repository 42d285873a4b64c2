/*
 * Signs in with a token: a null or blank token is reported to the listener as an AuthException,
 * and nothing is stored. Otherwise the token is saved in AppState and Api.TOKEN, the login type is
 * recorded when given, and the profile request is issued last.
 */
package app.login

import android.content.ContextWrapper
import app.account.LoginType
import app.auth.AuthException
import app.callback3.MultiCallback
import app.prefs.AppUtil
import com.pelvelix.newprint.base.AppState
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper

object TokenLoginHelper {
    fun login(context: ContextWrapper, token: String?, loginType: LoginType?, listener: LoginResultListener) {
        if (token.isNullOrBlank()) {
            listener.onResult(AuthException("Token is empty"))
            return
        }

        AppState.setToken(context, token)
        Api.TOKEN = token
        if (loginType != null) {
            AppUtil.putPrefInt(context, loginType.type, "login_way")
        }

        ApiHelper.getInstance().getProfileInfo(context, MultiCallback(8, listener, context))
    }
}
