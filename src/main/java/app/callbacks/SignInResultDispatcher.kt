package app.callbacks

import app.account.LoginType
import app.auth.AuthException
import app.auth.AuthSuccess
import app.auth.GoogleLoginException
import app.kotlin.result.BoxedResult
import app.login.AgreementResultCallback
import app.login.CallbackDispatcher
import app.login.LoginResultListener
import app.login.TokenLoginHelper
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.LoginResult
import com.pelvelix.newprint.profile.login.LJLoginActivity

/**
 * End of the Google sign-in on the login screen: a Firebase-accepted id token is traded with the
 * server for the app's token, and the outcome reaches [callback] as a sign-in result.
 * [kind] names the login path that built it; the screen builds it with 4.
 */
class SignInResultDispatcher(
    val kind: Int,
    val activity: LJLoginActivity,
    val callback: AgreementResultCallback,
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        // The sign-in callbacks box the project's failure value (AppUtils.createFailure) too.
        val error = result.exceptionOrNull() ?: BoxedResult.exceptionOrNull(result.getOrNull())
        if (error != null) {
            callback.onLoadError(error as? AuthException ?: GoogleLoginException(error.message ?: ""))
            return
        }
        val success = result.getOrNull() as AuthSuccess
        val signIn = CallbackDispatcher(callback, kind)
        ApiHelper.getInstance().googleLogin(activity, success.idToken, object : OnResultCallback<LoginResult?> {
            override fun onResult(code: Int, data: LoginResult?) {
                TokenLoginHelper.login(activity, data?.token, LoginType.GOOGLE, LoginResultListener { signIn.onSignInResult(it) })
            }

            override fun onError(code: Int, msg: String) {
                signIn.onSignInResult(GoogleLoginException(msg))
            }
        })
    }
}
