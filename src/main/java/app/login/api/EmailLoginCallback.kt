package app.login.api

import android.app.Application
import app.account.LoginType
import app.login.LoginEventHandler
import app.login.LoginInfo
import app.login.LoginResultCallback
import app.login.TokenLoginHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.LoginResult
import com.pelvelix.newprint.profile.login.LJLoginViewModel

/**
 * Answer of the email login request: the token the server issued logs the user in, and the
 * email address is kept as the last account once that succeeds.
 */
class EmailLoginCallback(
    private val viewModel: LJLoginViewModel,
    private val info: LoginInfo,
    private val completion: LoginEventHandler,
) : OnResultCallback<LoginResult?> {
    override fun onResult(code: Int, result: LoginResult?) {
        TokenLoginHelper.login(
            viewModel.getApplication<Application>(),
            result?.token,
            LoginType.EMAIL,
            LoginResultCallback(viewModel, info, completion, 0),
        )
    }

    override fun onError(code: Int, msg: String) {
        // agreeFlag is the loading flag of the login request.
        viewModel.agreeFlag.value = false
        viewModel.errorMessage.value = msg
        completion.invoke(false)
    }
}
