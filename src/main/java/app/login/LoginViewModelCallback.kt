/*
 * Receives the send-code request results: LoginClickListener passes 0 for email and 1 for phone,
 * and both actions behave alike. Each outcome clears agreeFlag so the request counts as finished.
 * On success the view model's countdown starts; an error publishes its message through
 * errorMessage instead and starts no countdown.
 */
package app.login

import com.pelvelix.newprint.profile.login.LJLoginViewModel
import com.dorvivia.api.OnResultCallback

class LoginViewModelCallback(private val viewModel: LJLoginViewModel, private val action: Int) : OnResultCallback<Any?> {
    override fun onResult(code: Int, result: Any?) {
        when (action) {
            0 -> {
                viewModel.agreeFlag.value = false
                LJLoginViewModel.startCountdown(viewModel)
            }
            else -> {
                viewModel.agreeFlag.value = false
                LJLoginViewModel.startCountdown(viewModel)
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        when (action) {
            0 -> {
                viewModel.agreeFlag.value = false
                viewModel.errorMessage.value = msg
            }
            else -> {
                viewModel.agreeFlag.value = false
                viewModel.errorMessage.value = msg
            }
        }
    }
}
