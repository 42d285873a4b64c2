/*
 * Shows the sign-in screen. initData reads the isGoHome launch flag and the saved login way and
 * account, and may prefill one input when the account fits that way's pattern. initView builds the
 * agreement hint with two tappable spans and gives every button a LoginClickListener tagged with
 * its own index. The remaining fields are public mutable state, and countDownTimer is released in
 * onDestroy. The companion functions start the screen with the isGoHome extra that initData reads
 * back.
 */
package com.pelvelix.newprint.profile

import app.account.ArticleLinkAction
import app.account.CodeCountDownTimer
import app.account.ThemeLinkSpan
import app.account.LoginClickListener
import app.account.LoginType
import app.analytics.EventPayload
import app.analytics.TrackEvent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityLoginNewBinding
import com.pelvelix.newprint.util.setNonFastClickListener as addOnClickListeners
import app.statusbar.StatusBarUtils

class LoginNewActivity : InitActivity() {

    override fun getPageEvent(): EventPayload = EventPayload(TrackEvent.page_login, null)
    lateinit var binding: ActivityLoginNewBinding
    var countDownTimer: CodeCountDownTimer? = null
    var goHome = false
    var loginType = LoginType.PHONE //当前登录方式

    var phoneNumber: String? = null
    var emailAddress: String? = null
    // Article pages fetched on the first tap of each link, opened directly after that.
    var userServiceUrl: String? = null
    var privacyUrl: String? = null

    override fun getBindingLayoutId() = R.layout.activity_login_new
    override fun shouldApplyStatusBarInsets() = false

    override fun initData() {
        // A missing intent or extra gives false; comparing with true turns the nullable result
        // into a plain Boolean.
        goHome = intent?.getBooleanExtra("isGoHome", false) == true
        val lastAccount = AppState.getLoginAccount(this)
        val spFileName = AppConstants.SP_FILENAME
        // 登录方式框的缓存
        loginType = AppState.getLoginWay(this) ?: LoginType.PHONE
        // Needs binding, which initView assigns, so initView must have run before this point.
        binding.loginType = loginType
        binding.switchGroup.visibility = View.VISIBLE
        // 登录方式框的缓存
        if (loginType == LoginType.EMAIL) {
            if (lastAccount.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex())) {
                binding.passwordEditText.setText(lastAccount)
                binding.passwordEditText.setSelection(lastAccount.length)
                binding.phoneEditText.requestFocus()
            }
        } else if (loginType == LoginType.PHONE) {
            // The account must be eleven digits starting with 1 and then 3 to 9. For example,
            // "13812345678" matches and "12812345678" does not.
            if (lastAccount.matches("^1[3-9]\\d{9}$".toRegex())) {
                binding.emailEditText.setText(lastAccount)
                binding.emailEditText.setSelection(lastAccount.length)
                binding.codeEditText.requestFocus()
            }
        }
    }

    override fun initView() {
        binding = getViewBind() as ActivityLoginNewBinding

        // 动态设置状态栏高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The divider takes the status bar's height, filling the space that
        // shouldApplyStatusBarInsets leaves out.
        val dividerLayoutParams = binding.divider.layoutParams
        dividerLayoutParams.height = statusBarHeight
        binding.divider.layoutParams = dividerLayoutParams

        val agreement = getString(R.string.user_agreement)
        val policy = getString(R.string.privacy_policy)
        val fullText = String.format(getString(R.string.hint_text), agreement, policy)
        // The formatted hint must contain both strings. Each span starts at the first occurrence
        // of its string.
        val agreementIndex = fullText.indexOf(agreement)
        val policyIndex = fullText.indexOf(policy)
        val spannable = SpannableStringBuilder(fullText)
        // Action index 0 is tied to the agreement text and index 1 to the policy text.
        spannable.setSpan(
            ThemeLinkSpan(this, ArticleLinkAction(this, 0)),
            agreementIndex,
            agreementIndex + agreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ThemeLinkSpan(this, ArticleLinkAction(this, 1)),
            policyIndex,
            policyIndex + policy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintText.apply {
            // Clickable spans only get taps when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
        binding.loginIcon.addOnClickListeners(LoginClickListener(this, 0))
        // The submit button takes the plain click listener, unlike the other four views.
        binding.submitButton.setOnClickListener(LoginClickListener(this, 1))
        binding.registerText.addOnClickListeners(LoginClickListener(this, 2))
        binding.switchLoginText.addOnClickListeners(LoginClickListener(this, 3))
        binding.forgotPasswordText.addOnClickListeners(LoginClickListener(this, 4))
    }

    override fun initListener() {}

    override fun setStatusBar() {
        setStatusBarColor(Color.TRANSPARENT, true)
        window.navigationBarColor = Color.WHITE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running timer and drops the reference.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /** Opens the login screen; isGoHome sends it on to the home screen after signing in. */
        @JvmStatic
        fun start(context: android.content.Context, isGoHome: Boolean) {
            context.startActivity(android.content.Intent(context, LoginNewActivity::class.java).putExtra("isGoHome", isGoHome))
        }

        /** As start, from a context outside an activity task. */
        @JvmStatic
        fun startNewTask(context: android.content.Context, isGoHome: Boolean) {
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity.
            context.startActivity(
                android.content.Intent(context, LoginNewActivity::class.java).putExtra("isGoHome", isGoHome)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
