/*
 * Dispatches the login screen's clicks by action number: 0 closes the screen, 1 toggles the
 * agreement state, and 2 validates the phone or email and asks for a code. 3 requests a
 * LoginMethod.LOGIN login, 4 and 5 switch the login type, and any other value requests a GOOGLE
 * login. Action 2, action 3 and the GOOGLE case hide the soft keyboard before doing their work.
 */
package app.login

import android.app.Application
import android.content.Intent
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.dorvivia.api.ApiHelper

internal class LoginClickListener(private val activity: LJLoginActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // goHome decides whether HomeActivity is started before this screen finishes.
                if (activity.goHome) {
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                }
                activity.finish()
            }
            1 -> {
                val checked = activity.viewModel.agreeChecked
                // A null value counts as unchecked, so the first tap sets it to true.
                checked.value = !(checked.value ?: false)
            }
            2 -> com.dorvivia.common.util.SoftInputUtil.hideSoftInput(activity)
                .also {
                    // Without login info nothing happens, and return@also leaves only this block,
                    // not onClick.
                    val currentInfo = activity.viewModel.loginInfo.value ?: return@also
                    when (currentInfo.loginType) {
                        LoginChannel.PHONE -> {
                            // Accepts 11 digits that start with 1 and then 3 to 9: 13812345678
                            // passes and 12812345678 fails.
                            if (!currentInfo.phone.matches(Regex("^1[3-9]\\d{9}$"))) {
                                activity.viewModel.errorMessage.value = activity.viewModel.getApplication<Application>().getString(R.string.ljPhoneInvalid)
                                return@also
                            }
                        }
                        LoginChannel.EMAIL -> {
                            if (!currentInfo.email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
                                activity.viewModel.errorMessage.value = activity.viewModel.getApplication<Application>().getString(R.string.ljEmailInvalid)
                                return@also
                            }
                        }
                        else -> return@also
                    }
                    // agreeFlag stays true while the code request runs, and LoginViewModelCallback
                    // clears it on success or error.
                    activity.viewModel.agreeFlag.value = true
                    when (currentInfo.loginType) {
                        LoginChannel.PHONE -> ApiHelper.getInstance().getPhoneCode(activity.viewModel.getApplication<Application>(), currentInfo.phone, LoginViewModelCallback(activity.viewModel, 1))
                        LoginChannel.EMAIL -> ApiHelper.getInstance().getEmailCode(activity.viewModel.getApplication<Application>(), currentInfo.email, LoginViewModelCallback(activity.viewModel, 0))
                        else -> {
                            activity.viewModel.agreeFlag.value = false
                        }
                    }
                }
            3 -> com.dorvivia.common.util.SoftInputUtil.hideSoftInput(activity).also { activity.requestLogin(LoginMethod.LOGIN) }
            4 -> activity.onTypeButtonClick(activity.viewBind.btnLoginPhone)
            5 -> activity.onTypeButtonClick(activity.viewBind.btnLoginEmail)
            else -> com.dorvivia.common.util.SoftInputUtil.hideSoftInput(activity).also { activity.requestLogin(LoginMethod.GOOGLE) }
        }
    }
}
