/*
 * Serves as the login screen's observer callback, with the action number choosing which value it
 * handles and how the view reacts. Observers 2, 3 and 4 copy typed text into the shared LoginInfo
 * and recompute whether submit is enabled. The other actions show toasts, finish the screen,
 * refresh the form, restyle the login button, sync the checkbox, update the send-code button or
 * toggle the loading dialog.
 */
package app.login

import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity

class LoginEventHandler(private val activity: LJLoginActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val msg = value as String?
                if (!msg.isNullOrBlank()) {
                    activity.showToast(msg)
                }
            }
            1 -> {
                // Only true finishes the screen; false leaves it open.
                if (value as Boolean) {
                    if (activity.goHome) {
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                    }
                    activity.finish()
                }
            }
            2 -> {
                val phone = value as String
                val viewModel = activity.viewModel
                val liveData = viewModel.loginInfo
                // Without a LoginInfo yet, a default one with PHONE type is created; reassigning
                // value, even to the same mutated object, notifies the observers of loginInfo.
                val info = liveData.value ?: LoginInfo()
                info.phone = phone
                liveData.value = info
                viewModel.updateSubmitEnabled()
            }
            3 -> {
                val email = value as String
                val viewModel = activity.viewModel
                val liveData = viewModel.loginInfo
                val info = liveData.value ?: LoginInfo()
                info.email = email
                liveData.value = info
                viewModel.updateSubmitEnabled()
            }
            4 -> {
                val code = value as String
                val viewModel = activity.viewModel
                val liveData = viewModel.loginInfo
                val info = liveData.value ?: LoginInfo()
                info.code = code
                liveData.value = info
                viewModel.updateSubmitEnabled()
            }
            5 -> {
                val info = value as LoginInfo
                activity.updateFormFields()
            }
            6 -> {
                val enabled = value as Boolean
                // The background changes together with the enabled state, so a disabled button
                // also looks disabled.
                activity.viewBind.tvLogin.isEnabled = enabled
                activity.viewBind.tvLogin.setBackgroundResource(
                    if (enabled) R.drawable.lj_login_btn_bg else R.drawable.lj_login_btn_bg_unable
                )
            }
            7 -> {
                val checked = value as Boolean
                activity.viewBind.cbAgree.setCheck(checked)
            }
            8 -> {
                // The countdown observer: its seconds drive the send-code button.
                activity.updateSendButton(value as Int?)
            }
            else -> {
                // Only true shows the loading dialog; false, null or any other value dismisses it.
                if (value == true) {
                    activity.showLoadingDialog()
                } else {
                    activity.dismissLoadingDialog()
                }
            }
        }
    }
}
