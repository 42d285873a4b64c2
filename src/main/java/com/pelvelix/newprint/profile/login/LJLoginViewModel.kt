package com.pelvelix.newprint.profile.login

import app.account.LoginType
import app.login.LoginChannel
import app.login.LoginInfo
import app.preview.CountdownTimerAdapter
import app.prefs.AppUtil
import com.pelvelix.newprint.base.AppState

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON

/**
 * Login view model.
 *
 * Handles:
 * 1. Switching the login type (phone / email, Google is shown as phone)
 * 2. The login form data
 * 3. Verification code countdowns (separate timers: phone=120s, email=120s)
 * 4. The local cache of the form
 */
class LJLoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Preference keys for the cached login form (JSON) and the agreement checkbox.
     */
    companion object {
        private const val SP_KEY_LOGIN_INFO = "lj_login_info"
        private const val SP_KEY_LOGIN_AGREE = "lj_login_is_agree"

        /** Google login falls back to phone login. */
        @JvmStatic
        fun normalizeLoginType(type: LoginChannel): LoginChannel {
            // Maps every channel onto PHONE or EMAIL, so the form and the cache never hold GOOGLE.
            return when (type) {
                LoginChannel.GOOGLE -> LoginChannel.PHONE
                LoginChannel.EMAIL -> LoginChannel.EMAIL
                LoginChannel.PHONE -> LoginChannel.PHONE
            }
        }

        /**
         * Starts the 120 second countdown of the current login type.
         */
        @JvmStatic
        fun startCountdown(model: LJLoginViewModel) {
            val phoneStart = 120
            val emailStart = 120

            // Only the counter of the current type restarts; the other type's counter keeps its
            // value. With no form, or another type, the timer is left untouched.
            when (model.loginInfo.value?.loginType) {
                LoginChannel.PHONE -> {
                    model.phoneSending = true
                    model.phoneCountdown = phoneStart
                }
                LoginChannel.EMAIL -> {
                    model.emailSending = true
                    model.emailCountdown = emailStart
                }
                else -> return
            }

            model.updateCountdownLive()
            // Both counters share one timer. A second send while it runs reuses it instead of
            // starting another.
            if (model.countdownTimer == null && (model.phoneCountdown > 0 || model.emailCountdown > 0)) {
                model.countdownTimer = CountdownTimerAdapter(model).also { it.start() }
            }
        }
    }

    /** Login form data */
    val loginInfo = MutableLiveData(LoginInfo())

    /** Whether the agreement is accepted */
    val agreeChecked = MutableLiveData(false)

    /** Whether the form can be submitted */
    val submitEnabled = MutableLiveData(false)

    /** Countdown of the current login type */
    val countdownSeconds = MutableLiveData(0)

    val agreeFlag = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()

    @JvmField
    var phoneCountdown = 0
    @JvmField
    var emailCountdown = 0
    var phoneSending = false
    var emailSending = false
    @JvmField
    var countdownTimer: CountdownTimerAdapter? = null

    init {
        loadLoginInfoFromLocal()
        // Order matters: the cached form is loaded first, then initLoginInfo overrides its type
        // and clears the code.
        agreeChecked.value = AppUtil.getPrefBoolean(getApplication(), SP_KEY_LOGIN_AGREE)
        initLoginInfo()
    }

    /** Reads the cached login form, falling back to the last logged-in account. */
    private fun loadLoginInfoFromLocal() {
        // A blank cache or unparseable JSON falls back to the last logged-in account. If that also
        // yields null, an empty LoginInfo is used.
        val cached = AppUtil.getPrefString(getApplication(), null, SP_KEY_LOGIN_INFO, "")
        val parsed = if (cached.isNullOrBlank()) {
            buildLoginInfoFromCache()
        } else {
            try {
                JSON.parseObject(cached, LoginInfo::class.java)
            } catch (e: Exception) {
                buildLoginInfoFromCache()
            }
        }
        if (parsed != null) {
            // Normalised here so a cached GOOGLE type never reaches the form.
            parsed.loginType = normalizeLoginType(parsed.loginType)
        }
        loginInfo.value = parsed ?: LoginInfo()
    }

    fun currentLoginType(): LoginChannel {
        val type = loginInfo.value?.loginType ?: LoginChannel.PHONE
        return normalizeLoginType(type)
    }

    /** Sets the login type from the last login way and clears the code. */
    fun initLoginInfo() {
        val info = loginInfo.value ?: LoginInfo()
        // The cached type is always replaced by the last login way. A missing or unknown way
        // becomes PHONE.
        info.loginType = when (AppState.getLoginWay(getApplication())) {
            LoginType.PHONE -> LoginChannel.PHONE
            LoginType.EMAIL -> LoginChannel.EMAIL
            else -> LoginChannel.PHONE
        }
        // The code is cleared so a stale cached code cannot enable submitting.
        info.code = ""
        loginInfo.value = info
        updateSubmitEnabled()
    }

    /** Enables submitting when the account is valid and the code has 6 characters. */
    fun updateSubmitEnabled() {
        val info = loginInfo.value ?: LoginInfo()
        val enabled = when (currentLoginType()) {
            // Eleven digits, starting with 1 and then 3-9, e.g. 13812345678. The code must also be
            // exactly 6 characters.
            LoginChannel.PHONE -> info.phone.matches(Regex("^1[3-9]\\d{9}$"))
            LoginChannel.EMAIL -> info.email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))
            else -> false
        } && info.code.length == 6
        submitEnabled.value = enabled
    }

    /** Builds the login form from the last logged-in account. */
    fun buildLoginInfoFromCache(): LoginInfo? {
        val loginName = AppState.getLoginAccount(getApplication())
        // Returns null when no login way is stored. The account is copied only if it matches the
        // pattern for its type; otherwise the field keeps its default.
        val loginType = AppState.getLoginWay(getApplication()) ?: return null
        val info = LoginInfo()
        info.loginType = when (loginType) {
            LoginType.PHONE -> LoginChannel.PHONE
            LoginType.EMAIL -> LoginChannel.EMAIL
            else -> LoginChannel.PHONE
        }
        when (loginType) {
            LoginType.PHONE -> {
                if (loginName.matches(Regex("^1[3-9]\\d{9}$"))) {
                    info.phone = loginName
                }
            }
            LoginType.EMAIL -> {
                if (loginName.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
                    info.email = loginName
                }
            }
            else -> {
                // For other ways the type is guessed from the account shape, with email checked
                // before phone.
                if (loginName.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
                    info.email = loginName
                    info.loginType = LoginChannel.EMAIL
                } else if (loginName.matches(Regex("^1[3-9]\\d{9}$"))) {
                    info.phone = loginName
                    info.loginType = LoginChannel.PHONE
                }
            }
        }
        return info
    }

    /** A finished sign-in ends the loading state and keeps the form for the next visit. */
    fun onLoginSuccess() {
        agreeFlag.value = false
        saveLoginInfo()
    }

    fun saveLoginInfo() {
        val info = loginInfo.value ?: return
        val loginType = normalizeLoginType(info.loginType)
        // The copy stores the normalised type without changing the live form.
        val snapshot = LoginInfo(info.phone, info.email, info.code, loginType)
        AppUtil.putPrefString(getApplication(), null, SP_KEY_LOGIN_INFO, JSON.toJSONString(snapshot))
        // A null agreement value is saved as false.
        AppUtil.putPrefBoolean(getApplication(), SP_KEY_LOGIN_AGREE, agreeChecked.value == true)
    }

    /**
     * Only the current type's counter is shown, so this must be called again after switching type.
     */
    fun updateCountdownLive() {
        val value = when (currentLoginType()) {
            LoginChannel.PHONE -> phoneCountdown
            LoginChannel.EMAIL -> emailCountdown
            else -> 0
        }
        countdownSeconds.value = value
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelled so the timer does not keep ticking on a cleared model.
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
