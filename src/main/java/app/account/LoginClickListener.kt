/*
 * Handles the login screen's clicks, with clickId choosing the action: 0 switches between phone
 * and email login, 1 flips the agreement check, 2 validates input and logs in, 3 sends an email
 * code, and any other value sends a phone code. Input is read straight from the activity's
 * binding. Login requests hand off to LoginSuccessCallback, and code requests go to
 * LoginResultCallback, which resets the countdown if sending fails.
 */
package app.account

import android.text.TextUtils
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.LoginNewActivity
import com.dorvivia.api.ApiHelper
import app.analytics.TrackEvent

class LoginClickListener(val activity: LoginNewActivity, val clickId: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (clickId) {
                0 -> {
                    // 切换登录方式
                    if (activity.loginType == LoginType.PHONE) {
                        activity.loginType = LoginType.EMAIL
                    activity.binding.loginType = LoginType.EMAIL
                    } else {
                        activity.loginType = LoginType.PHONE
                    activity.binding.loginType = LoginType.PHONE
                }
            }
                1 -> {
                    // 切换协议勾选状态
                activity.binding.submitButton.setCheck(!activity.binding.submitButton.isCheck)
                }

                2 -> {
                    // The click is recorded before any validation, so taps that then fail
                    // validation are tracked too.
                    activity.onRecordClick(TrackEvent.clk_login, null)
                    // 登录按钮点击
                when (activity.loginType) {
                    LoginType.PHONE -> {
                        // In phone mode the number is read from emailEditText and the code from
                        // codeEditText.
                        val phone = activity.binding.emailEditText.text.toString()
                        val isChecked = activity.binding.submitButton.isCheck

                        when {
                            TextUtils.isEmpty(phone) -> activity.showToast(R.string.tips_mobile_notice)
                            // Requires 11 digits starting with 1 and then 3-9: 13812345678 passes,
                            // 12812345678 fails on its second digit.
                            !phone.matches(Regex("^1[3-9]\\d{9}$")) -> activity.showToast(R.string.tips_mobile_error)
                            else -> {
                                val code = activity.binding.codeEditText.text.toString()
                                when {
                                    TextUtils.isEmpty(code) -> activity.showToast(R.string.tips_code_notice)
                                    !isChecked -> activity.showToast(R.string.tips_read_agree)
                                    // Checks run in order and show a toast for the first failure
                                    // only; this branch is reached once number, code and agreement
                                    // are all present.
                                    !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && isChecked -> {
                                        activity.showLoadingDialog()
                                        // The loading dialog stays up until LoginSuccessCallback's
                                        // error path or the later profile callback dismisses it.
                                        ApiHelper.getInstance().phoneLogin(
                                            activity.mContext,
                                            phone,
                                            code,
                                            LoginSuccessCallback(activity, phone, 1)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    LoginType.EMAIL -> {
                        // In email mode the address comes from passwordEditText, trimmed, and the
                        // password from phoneEditText, untrimmed.
                        val email = activity.binding.passwordEditText.text.toString().trim()
                        val password = activity.binding.phoneEditText.text.toString()
                        val isChecked = activity.binding.submitButton.isCheck

                        when {
                            TextUtils.isEmpty(email) -> activity.showToast(R.string.tips_email_notice)
                            !email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) -> activity.showToast(
                                R.string.tips_email_error
                            )
                            TextUtils.isEmpty(password) -> activity.showToast(R.string.tips_code_notice)
                            !isChecked -> activity.showToast(R.string.tips_read_agree)
                            !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && isChecked -> {
                                activity.showLoadingDialog()
                                ApiHelper.getInstance().emailLogin(
                                    activity.mContext,
                                    email,
                                    password,
                                    LoginSuccessCallback(activity, email, 0)
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
                }

                3 -> {
                    // 发送邮箱验证码前的验证
                val email = activity.binding.passwordEditText.text.toString().trim()
                // Sending a code does not require the agreement check, unlike login.
                when {
                    TextUtils.isEmpty(email) -> activity.showToast(R.string.tips_email_notice)
                    !email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) -> activity.showToast(
                        R.string.tips_email_error
                    )
                    !TextUtils.isEmpty(email) -> {
                        // The 60 000 ms timer is stored on the activity before it starts so
                        // LoginResultCallback id 0 can cancel it on failure; the button is
                        // disabled first so repeat taps do nothing while it runs.
                        activity.countDownTimer =
                            CodeCountDownTimer(activity.binding.switchLoginText, activity, 60 * 1000L)
                        activity.binding.switchLoginText.isEnabled = false
                        activity.countDownTimer?.start()
                        ApiHelper.getInstance().getEmailCode(
                            activity.mContext,
                            email,
                            LoginResultCallback(activity, 0)
                        )
                    }
                }
                }

                else -> {
                    // 获取手机验证码前的验证
                val phone = activity.binding.emailEditText.text.toString()
                when {
                    TextUtils.isEmpty(phone) -> activity.showToast(R.string.tips_mobile_notice)
                    !phone.matches(Regex("^1[3-9]\\d{9}$")) -> activity.showToast(R.string.tips_mobile_error)
                    // Mirrors the email path but drives forgotPasswordText and uses callback id 1,
                    // which resets that view on error.
                    !TextUtils.isEmpty(phone) -> {
                        activity.countDownTimer =
                            CodeCountDownTimer(activity.binding.forgotPasswordText, activity, 60 * 1000L)
                        activity.binding.forgotPasswordText.isEnabled = false
                        activity.countDownTimer?.start()
                        ApiHelper.getInstance().getPhoneCode(
                            activity.mContext,
                            phone,
                            LoginResultCallback(activity, 1)
                        )
                    }
                }
                }
            }
        }
    }
