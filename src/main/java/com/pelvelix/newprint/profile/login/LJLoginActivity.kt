/*
 * Drives a login screen that offers phone-code and email-code sign-in, with Google Sign-In
 * reachable through performLogin. The activity builds the views in initView and binds them to
 * LJLoginViewModel LiveData through LoginEventHandler observers. It also routes text watchers and
 * clicks into LoginEventHandler and LoginClickListener instances, each picked by an integer code.
 * initData then reads the intent and seeds the view model. updateFormFields, updateTypeButtons and
 * updateSendButton redraw from the view model's current state. Every login request passes through
 * requestLogin, which shows an AgreementDialog first unless the agreement box is already checked.
 */
package com.pelvelix.newprint.profile.login

import app.login.LoginDialogAction
import app.login.AgreementDialog
import app.login.AgreementResultCallback
import app.login.LoginChannel
import app.login.LoginClickListener
import app.login.LoginEventHandler
import app.login.LoginInfo
import app.login.LoginMethod
import app.login.PlayServicesHelper
import app.login.CallbackAdapter as SignInResultCallback
import app.kotlin.result.BoxedResult
import app.util2.AppUtils
import app.login.WebClientIdHelper
import app.login.api.EmailLoginCallback
import app.login.api.PhoneLoginCallback
import app.account.ThemeLinkSpan
import app.analytics.TrackEvent
import app.analytics.EventPayload
import app.callbacks.SignInResultDispatcher
import app.auth.GoogleLoginException
import app.statusbar.StatusBarUtils
import com.pelvelix.newprint.util.setNonFastClickListener as setOnSingleClickListener
import app.print.task.FieldTextWatcher
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityLjLoginBinding
import com.dorvivia.api.ApiHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.text.MessageFormat

/**
 * The class has no constructor state, so everything below is set up by the base class calling
 * initView and initData.
 */
class LJLoginActivity : InitActivity() {
    override fun getPageEvent(): EventPayload = EventPayload(TrackEvent.page_login, null)

    // Named apart from BaseActivity.getViewBind() on the JVM, so the listeners can read it.
    @get:JvmName("ljLoginBinding")
    lateinit var viewBind: ActivityLjLoginBinding
    lateinit var viewModel: LJLoginViewModel
    /**
     * Set from the "isGoHome" extra in initData, and false when the intent or the extra is absent.
     */
    var goHome = false

    /**
     * Holds at most one agreement dialog at a time: requestLogin dismisses the old one before
     * storing a new one, and onDestroy dismisses and clears it.
     */
    var loginDialog: AgreementDialog? = null
    var pendingPhone: String? = null
    var pendingPassword: String? = null
    /**
     * Set only when requestLogin has to show the agreement dialog instead of logging in straight
     * away.
     */
    var pendingLoginType: LoginMethod? = null

    /**
     * Status bar insets are not applied here because initView sizes vStatusBar to the status
     * bar height instead.
     */
    override fun shouldApplyStatusBarInsets(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Always passes false for isGoHome, which is also the default that initData falls back
            // to.
            val intent = Intent(context, LJLoginActivity::class.java)
            intent.putExtra("isGoHome", false)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Runs after initView has assigned viewModel and viewBind; the lateinit reads below throw
        // if that order is broken.
        goHome = intent?.getBooleanExtra("isGoHome", false) ?: false
        viewModel.initLoginInfo()
        updateTypeButtons()
        updateFormFields()
    }

    override fun setStatusBar() {
        setStatusBarColor(Color.TRANSPARENT, true)
        window.navigationBarColor = Color.WHITE
    }

    override fun initView() {
        // viewBind must be assigned first, because every later step in initView and every update
        // method reads through it.
        viewBind = getViewBind()
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = viewBind.vStatusBar.layoutParams
        // The spacer view is sized to the measured status bar height, which is why
        // shouldApplyStatusBarInsets returns false.
        layoutParams.height = statusBarHeight
        viewBind.vStatusBar.layoutParams = layoutParams

        // 提前创建 Google 登录处理器
        if (PlayServicesHelper.isPlayServicesAvailable(this)) {
            // The handler obtained here is fetched again by the same call in the Google branch of
            // performLogin, and onDestroy removes the entry stored under this activity's identity
            // hash code.
            PlayServicesHelper.obtainResultHandler(this)
        }
        viewModel = ViewModelProvider(this)[LJLoginViewModel::class.java]
        // 初始化隐私协议文本
        viewBind.tvPrivacyService.apply {
            val agreementFormat = getString(R.string.ljAgreement)
            val userAgreementText = getString(R.string.userAgreement)
            val privacyPolicyText = getString(R.string.privacy)
            val fullText = String.format(
                agreementFormat,
                userAgreementText,
                privacyPolicyText
            )
            // indexOf finds only the first match and returns -1 when a translated format string
            // lacks the phrase, so the guards below then leave that phrase unlinked.
            val userAgreementStart = fullText.indexOf(userAgreementText)
            val privacyPolicyStart = fullText.indexOf(privacyPolicyText)
            val spannableString = SpannableStringBuilder(fullText)

            if (userAgreementStart >= 0) {
                // The span end is start plus the phrase length. For example, a start of 12 and a
                // 14-character phrase cover indices 12 to 25, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge out of the link.
                val userAgreementSpan = ThemeLinkSpan(
                    this@LJLoginActivity,
                    LoginDialogAction(this@LJLoginActivity, 0),
                    1
                )
                spannableString.setSpan(
                    userAgreementSpan,
                    userAgreementStart,
                    userAgreementStart + userAgreementText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (privacyPolicyStart >= 0) {
                val privacyPolicySpan = ThemeLinkSpan(
                    this@LJLoginActivity,
                    LoginDialogAction(this@LJLoginActivity, 3),
                    1
                )
                spannableString.setSpan(
                    privacyPolicySpan,
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Without a movement method the text view does not dispatch touches to its spans, and
            // the transparent highlight hides the selection tint a tap would leave.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = spannableString
        }
        // Each LiveData gets its own LoginEventHandler, told apart by the integer code; the same
        // class also serves the text watchers and the login API callback.
        viewModel.loginInfo.observe(this, Observer(LoginEventHandler(this, 5)))

        viewModel.submitEnabled.observe(this, Observer(LoginEventHandler(this, 6)))

        viewModel.agreeChecked.observe(this, Observer(LoginEventHandler(this, 7)))

        viewModel.countdownSeconds.observe(this, Observer(LoginEventHandler(this, 8)))

        viewModel.agreeFlag.observe(this, Observer(LoginEventHandler(this, 9)))

        viewModel.errorMessage.observe(this, Observer(LoginEventHandler(this, 0)))

        // The three watchers use codes 2, 3 and 4, which are distinct from the observer codes 5 to
        // 9 and 0 above.
        viewBind.etPhone.addTextChangedListener(FieldTextWatcher(LoginEventHandler(this, 2), 2))

        // email 观察输入框
        viewBind.etEmail.addTextChangedListener(FieldTextWatcher(LoginEventHandler(this, 3), 2))

        // code 观察输入框
        viewBind.etCode.addTextChangedListener(FieldTextWatcher(LoginEventHandler(this, 4), 2))

        // 设置按钮点击事件
        viewBind.tvSkip.setOnSingleClickListener(LoginClickListener(this, 0))
        // Unlike the other buttons, the agreement checkbox uses a plain click listener, so rapid
        // repeated taps are not filtered.
        viewBind.cbAgree.setOnClickListener(LoginClickListener(this, 1))
        viewBind.tvSendCode.setOnSingleClickListener(LoginClickListener(this, 2))
        viewBind.tvLogin.setOnSingleClickListener(LoginClickListener(this, 3))
        viewBind.btnLoginPhone.setOnSingleClickListener(LoginClickListener(this, 4))
        viewBind.btnLoginEmail.setOnSingleClickListener(LoginClickListener(this, 5))
        viewBind.btnLoginGoogle.setOnSingleClickListener(LoginClickListener(this, 6))
    }
    override fun getBindingLayoutId(): Int {
        return R.layout.activity_lj_login
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity window,
        // and clearing the field drops the reference.
        loginDialog?.dismiss()
        loginDialog = null
        PlayServicesHelper.resultHandlers.remove(System.identityHashCode(this))
        super.onDestroy()
    }

    fun updateFormFields() {
        // Returns without touching any view while loginInfo has no value yet.
        val info = viewModel.loginInfo.value ?: return
        val type = viewModel.currentLoginType()

        // 更新标签文本
        when (type) {
            LoginChannel.PHONE -> {
                viewBind.tvTitle1.text =
                    getString(R.string.ljPhone)
                viewBind.tvTitle2.text =
                    getString(R.string.ljPhoneVerificationCode)
            }

            LoginChannel.EMAIL -> {
                viewBind.tvTitle1.text =
                    getString(R.string.ljEmail)
                viewBind.tvTitle2.text =
                    getString(R.string.ljEmailAuthenticationCode)
            }

            // Google has no form of its own, so the labels and field visibility stay as they were.
            LoginChannel.GOOGLE -> {}
        }

        // Passing null makes updateSendButton fall back to the countdown LiveData value.
        updateSendButton(null)

        updateTypeButtons()

        when (type) {
            LoginChannel.PHONE -> {
                viewBind.llPhone.visibility =
                    View.VISIBLE
                viewBind.llEmail.visibility =
                    View.GONE
                viewBind.clCode.visibility =
                    View.VISIBLE
                // setText runs only when the text differs, so an unchanged value does not fire the
                // text watchers from initView again or move the cursor.
                if (viewBind.etPhone.text
                        .toString() != info.phone
                ) {
                    viewBind.etPhone.setText(info.phone)
                }
                if (viewBind.etCode.text
                        .toString() != info.code
                ) {
                    viewBind.etCode.setText(info.code)
                }
            }

            LoginChannel.EMAIL -> {
                viewBind.llPhone.visibility =
                    View.GONE
                viewBind.llEmail.visibility =
                    View.VISIBLE
                viewBind.clCode.visibility =
                    View.VISIBLE
                if (viewBind.etEmail.text
                        .toString() != info.email
                ) {
                    viewBind.etEmail.setText(info.email)
                }
                if (viewBind.etCode.text
                        .toString() != info.code
                ) {
                    viewBind.etCode.setText(info.code)
                }
            }

            LoginChannel.GOOGLE -> {}
        }
    }

    fun updateTypeButtons() {
        // The container is always shown; only its buttons change.
        viewBind.clOtherLogin.visibility =
            View.VISIBLE
        val currentType = viewModel.currentLoginType()
        val buttons = mapOf(
            LoginChannel.PHONE to viewBind.btnLoginPhone,
            LoginChannel.EMAIL to viewBind.btnLoginEmail,
            LoginChannel.GOOGLE to viewBind.btnLoginGoogle
        )

        for (entry in buttons.entries) {
            val channel: LoginChannel = entry.key
            val button: ImageButton = entry.value
            // A button is shown only if it is phone or email and is not the current channel. With
            // PHONE current, email is visible while phone and Google are hidden, and the Google
            // button is hidden in every case.
            button.visibility =
                if (listOf(
                        LoginChannel.PHONE,
                        LoginChannel.EMAIL
                    ).contains(channel) && channel != currentType
                ) View.VISIBLE else View.GONE
        }
    }

    fun updateSendButton(countdown: Int?) {
        // An explicit argument wins even when it is 0. A null argument falls back to the LiveData
        // value and then to 0, so updateSendButton(null) with 45 stored gives 45 seconds.
        val seconds = countdown ?: viewModel.countdownSeconds.value ?: 0
        // The button is enabled only at exactly zero seconds, and a running countdown always
        // disables it.
        val canSend = seconds == 0
        viewBind.tvSendCode.isEnabled = canSend
        val buttonText: String
        if (seconds > 0) {
            // MessageFormat fills the {0} style placeholder of ljResend with the seconds, so 45
            // yields the resend text carrying 45.
            buttonText = MessageFormat.format(
                getString(R.string.ljResend),
                seconds
            )
        } else {
            val currentType = viewModel.currentLoginType()
            // Outside a countdown, the label reflects whether a code request for the current
            // channel is in flight; any other channel counts as not sending.
            val isSendingCode: Boolean = when (currentType) {
                LoginChannel.PHONE -> {
                    viewModel.phoneSending
                }

                LoginChannel.EMAIL -> {
                    viewModel.emailSending
                }

                else -> {
                    false
                }
            }
            buttonText =
                if (isSendingCode) getString(R.string.ljReceiving)
                else getString(R.string.ljGet_verification_code)
        }
        viewBind.tvSendCode.text = buttonText
    }

    fun onTypeButtonClick(button: ImageButton) {
        // The keyboard is hidden even when the tag turns out to be missing or unknown.
        com.dorvivia.common.util.SoftInputUtil.hideSoftInput(this)
        (button.tag as? String)?.let { tag ->
            val typeValue = tag.toInt()
            val type: LoginChannel? = when (typeValue) {
                // Only 100, 101 and 102 map to a channel; any other number yields null and the
                // click does nothing further.
                100 -> LoginChannel.PHONE
                101 -> LoginChannel.EMAIL
                102 -> LoginChannel.GOOGLE
                else -> null
            }

            type?.let {
                val viewModel = viewModel
                // Google is filtered out here, so only phone and email reach the switch below.
                if (it != LoginChannel.GOOGLE) {
                    if (listOf(
                            LoginChannel.PHONE,
                            LoginChannel.EMAIL
                        ).contains(it)
                    ) {
                        // 更新 LoginInfo 中的 loginType，清空 code（因为切换了登录类型）
                        val loginInfo = viewModel.loginInfo
                        // Building a fresh LoginInfo when none exists lets the switch work before
                        // initLoginInfo has produced a value.
                        val currentInfo = loginInfo.value ?: LoginInfo()
                        currentInfo.loginType = it
                        currentInfo.code = ""
                        // Reassigning value notifies the loginInfo observer registered in
                        // initView, even though the same object was changed in place.
                        loginInfo.value = currentInfo
                        // The countdown and submit state are recomputed because both depend on the
                        // newly selected channel.
                        viewModel.updateCountdownLive()
                        viewModel.updateSubmitEnabled()
                    }
                }
            }
        }
    }
    fun requestLogin(method: LoginMethod) {
        // A null agreeChecked value counts as not agreed, so the dialog is shown.
        if (viewModel.agreeChecked.value == true) {
            performLogin(method)
            return
        }
        pendingLoginType = method
        loginDialog?.dismiss()
        //弹出用户协议确认框
        val dialog = AgreementDialog(this)
        // Agree and cancel are routed through LoginDialogAction codes 1 and 2, the same class that
        // initView uses with codes 0 and 3 for the agreement links.
        dialog.onAgree = LoginDialogAction(this, 1)
        dialog.onCancel = LoginDialogAction(this, 2)
        loginDialog = dialog
        dialog.show()
    }

    fun performLogin(method: LoginMethod) {
        when (method) {
            LoginMethod.LOGIN -> {
                onRecordClick(TrackEvent.clk_login, null)
                val viewModel = viewModel
                val apiCallback = LoginEventHandler(this, 1)
                val currentInfo = viewModel.loginInfo

                val loginInfo = currentInfo.value
                // A missing LoginInfo leaves the channel null, which falls to the else branch and
                // reports false.
                val currentLoginType = loginInfo?.loginType

                val loading = viewModel.agreeFlag

                when (currentLoginType) {
                    LoginChannel.PHONE -> {
                        val info = currentInfo.value
                        if (info == null) {
                            apiCallback.invoke(false)
                            return
                        }
                        // The flag is raised just before the request; the callback objects receive
                        // the view model, the info snapshot and apiCallback for the reply.
                        loading.value = true
                        ApiHelper.getInstance().phoneLogin(viewModel.getApplication<Application>(), info.phone, info.code, PhoneLoginCallback(viewModel, info, apiCallback))
                    }
                    LoginChannel.EMAIL -> {
                        val info = currentInfo.value
                        if (info == null) {
                            apiCallback.invoke(false)
                            return
                        }
                        loading.value = true
                        ApiHelper.getInstance().emailLogin(viewModel.getApplication<Application>(), info.email, info.code, EmailLoginCallback(viewModel, info, apiCallback))
                    }
                    else -> {
                        // Any channel other than phone or email reports false without calling the
                        // API.
                        apiCallback.invoke(false)
                    }
                }
            }

            LoginMethod.GOOGLE -> {
                if (!PlayServicesHelper.isPlayServicesAvailable(this)) {
                    // When Play Services is unavailable, the helper's error text is shown if it
                    // has one, and the generic ljGoolgeLoginNotAllow string otherwise; no loading
                    // dialog is shown in that case.
                    val error = PlayServicesHelper.getPlayServicesError(this) ?: getString(R.string.ljGoolgeLoginNotAllow)
                    showToast(error)
                    return
                }
                showLoadingDialog()
                val resultCallback = AgreementResultCallback(this, 2)
                if (!PlayServicesHelper.isPlayServicesAvailable(this)) {
                    val error = PlayServicesHelper.getPlayServicesError(this)
                        ?: GoogleLoginException("Google login is not supported").message
                    resultCallback.onLoadError(GoogleLoginException(error ?: ""))
                    return
                }
                // Failures go through resultDispatcher, which wraps resultCallback, so a later
                // error reaches the same callback as the earlier checks.
                val resultDispatcher = SignInResultDispatcher(4, this, resultCallback)
                if (!PlayServicesHelper.isPlayServicesAvailable(this)) {
                    val error = PlayServicesHelper.getPlayServicesError(this) ?: "Google login is not supported"
                    resultDispatcher.invoke(Result.failure(GoogleLoginException(error)))
                    return
                }
                val handler = PlayServicesHelper.obtainResultHandler(this)
                val signInCallback = SignInResultCallback(resultDispatcher, 0)
                // The callback is attached before launching so the handler can deliver the sign-in
                // result to it.
                handler.resultHandler = signInCallback
                try {
                    val activity = handler.activity
                    val webClientId = WebClientIdHelper.getDefaultWebClientId(activity)
                        ?: throw IllegalStateException("Google Sign-In web client id is missing")

                    // The ID token is requested for the web client ID, together with the account
                    // email.
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(webClientId)
                        .requestEmail()
                        .build()

                    val client = GoogleSignIn.getClient(activity, gso)

                    val signInIntent = client.signInIntent
                    // The sign-in screen opens through the handler's launcher, and its result
                    // comes back through the handler rather than as a return value here.
                    handler.launcher.launch(signInIntent)
                } catch (e: IllegalStateException) {
                    // The handler callback is cleared first, and then the failure is delivered to
                    // signInCallback by direct invocation.
                    handler.resultHandler = null
                    signInCallback.invoke(BoxedResult(AppUtils.createFailure(e)))
                }
            }
        }
    }
}
