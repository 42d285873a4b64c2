/*
 * Drives the profile tab. beforeInit looks up the views, and initView fills them from preferences
 * and AppState and sends the update-check and profile requests. initListener wires each row to a
 * click listener, and onResume re-syncs the printer connection label, the account block, the
 * summary row and the inbox badge. Every lateinit view is assigned in beforeInit with
 * requireViewById, so beforeInit must run before initView or initListener touch those views. Login
 * is judged by isLoggedIn, which excludes tourist sessions, and both refreshUserInfo and
 * refreshSummary branch on it, while the printer connect and disconnect callbacks only recolor the
 * hint label.
 */
package com.pelvelix.newprint.home.fragment

import app.flutter.print.MultiCallbackHandler
import app.click.ViewClickListener
import lannorex.dialog.EditorDialog
import inbox.NoticeState
import app.inbox.UnreadBadge
import app.dispatch3.ProfileClickListener
import app.dispatch3.ProfileInfoListener
import app.dispatch3.ProfileResultCallback
import app.inbox.LoginChecker
import app.ixvalia.IxvaLiaHelper
import app.permission.ConnectionListener
import app.permission.PrinterManager
import app.prefs.AppUtil
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitFragment
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import com.dorvivia.common.view.LeftEndIconTextView
import com.dorvivia.common.view.RoundImageView
import com.dorvivia.common.view.StyleTextView

class ProfileFragment : InitFragment(), ConnectionListener {
    private lateinit var accountText: StyleTextView
    private var avatarView: RoundImageView? = null
    private lateinit var contentLayout: ConstraintLayout
    /**
     * Found with findViewById, so it stays null when the layout lacks purchase_msg_text, and
     * refreshSummary then skips writing the count.
     */
    @JvmField
    var messageCountText: TextView? = null
    private var infoButton: TextView? = null
    private var infoLayout: View? = null
    lateinit var labelText: TextView
    private var loginHintText: StyleTextView? = null
    private lateinit var loginPromptText: StyleTextView
    private lateinit var nicknameText: StyleTextView
    var editorDialog: EditorDialog? = null
    lateinit var saveLocationText: LeftEndIconTextView
    private lateinit var settingsItem: LeftEndIconTextView
    /**
     * Cleared by initView when it issues the profile-info request.
     */
    @JvmField
    var needRefresh = false
    /**
     * Unread message count that refreshSummary formats into messageCountText; it starts at 0.
     */
    @JvmField
    var messageCount = 0

    /**
     * Callback tagged PROFILE_REFRESH; initView replaces it with a fresh instance of the same
     * kind.
     */
    @JvmField
    var refreshCallback: ProfileResultCallback = ProfileResultCallback(this, PROFILE_REFRESH)

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun initView() {
        // The save_location preference decides whether the toggle row shows the open or the closed
        // label.
        val saveLocation = AppUtil.getPrefBoolean(mContext, "save_location")
        saveLocationText.setText(if (saveLocation) R.string.save_location_open else R.string.save_location_close)

        // The update check runs on every initView, whether or not the user is logged in.
        ApiHelper.getInstance().getAppUpdateInfo(mContext, ProfileResultCallback(this, PROFILE_UPDATE))

        refreshUserInfo()
        // Profile info is requested only for a non-tourist login; tourists and logged-out users
        // keep the header that refreshUserInfo just set.
        if (isLoggedIn()) {
            needRefresh = false
            ApiHelper.getInstance().getProfileInfo(mContext, ProfileResultCallback(this, PROFILE_INFO))
        }

        refreshSummary()

        val FILE_NAME = AppConstants.SP_FILENAME
        contentLayout.visibility = View.VISIBLE
        settingsItem.visibility = View.VISIBLE
        refreshCallback = ProfileResultCallback(this, PROFILE_REFRESH)

        // context!! throws if the fragment is detached. The arrow selector replaces the first
        // entry of the settings row's drawable array, and the array is written back so its bounds
        // get applied.
        val drawable = context!!.resources.getDrawable(R.drawable.label_right_arraw_selector)
        val sDrawables = settingsItem.drawables
        sDrawables[0] = drawable
        settingsItem.setDrawablesWithBounds(sDrawables)
    }

    override fun initListener() {
        // Registers for printer connection events and hands over the fragment lifecycle along with
        // the listener.
        PrinterManager.getInstance().addListener(this, lifecycle)
        // Each row passes an integer code to its listener. The ProfileClickListener codes 0 to 10
        // are each used once, and the settings row alone uses ViewClickListener.
        mRootView.requireViewById<View>(R.id.login_user_content).setOnClickListener(ProfileClickListener(this, 2))
        mRootView.requireViewById<View>(R.id.modify_avatar_layout).setOnClickListener(ProfileClickListener(this, 4))
        mRootView.requireViewById<View>(R.id.in_box_layout).setOnClickListener(ProfileClickListener(this, 5))
        mRootView.requireViewById<View>(R.id.user_history_layout).setOnClickListener(ProfileClickListener(this, 6))
        mRootView.requireViewById<View>(R.id.account_content_layout).setOnClickListener(ProfileClickListener(this, 7))
        mRootView.requireViewById<View>(R.id.setting_layout).setOnClickListener(ProfileClickListener(this, 8))
        mRootView.requireViewById<View>(R.id.in_box_setting_layout).setOnClickListener(ProfileClickListener(this, 9))
        mRootView.requireViewById<View>(R.id.message_layout).setOnClickListener(ProfileClickListener(this, 10))
        mRootView.requireViewById<View>(R.id.settings).setOnClickListener(ViewClickListener(this, 10))
        mRootView.requireViewById<View>(R.id.save_location_layout).setOnClickListener(ProfileClickListener(this, 0))
        // These !! calls throw if info_body_content or charge_button_view is absent, because
        // beforeInit looks them up with the nullable findViewById.
        infoLayout!!.setOnClickListener(ProfileClickListener(this, 1))
        infoButton!!.setOnClickListener(ProfileClickListener(this, 3))
    }

    fun isLoggedIn(): Boolean {
        // Example: AppState.isLogin true with the is_tourist preference true still returns false.
        return AppState.isLogin && !AppUtil.getPrefBoolean(mContext, "is_tourist")
    }

    /**
     * Shows the printer connection state in loginHintText, with connected text in green2 and
     * disconnected text in red. Does nothing if that view wasn't found or mContext is null.
     */
    private fun updateLoginState(connected: Boolean) {
        val hintText = loginHintText
        if (hintText != null && mContext != null) {
            if (connected) {
                hintText.setText(R.string.connect_state_connected)
                hintText.setTextColor(ContextCompat.getColor(mContext, R.color.green2))
            } else {
                hintText.setText(R.string.connect_state_nodis)
                hintText.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            }
        }
    }

    public override fun beforeInit() {
        // Views found with findViewById may be null and are null-checked later; those found with
        // requireViewById throw at once if the layout lacks the id.
        loginHintText = mRootView.findViewById(R.id.login_hint_view)
        labelText = mRootView.requireViewById(R.id.add_devices)
        nicknameText = mRootView.requireViewById(R.id.profile_nickname)
        accountText = mRootView.requireViewById(R.id.profile_account)
        saveLocationText = mRootView.requireViewById(R.id.save_location_view)
        loginPromptText = mRootView.requireViewById(R.id.profile_login_prompt)
        avatarView = mRootView.findViewById(R.id.profile_avatar_view)

        settingsItem = mRootView.requireViewById(R.id.settings)
        contentLayout = mRootView.requireViewById(R.id.account_content_layout)

        infoLayout = mRootView.findViewById(R.id.info_body_content)
        messageCountText = mRootView.findViewById(R.id.purchase_msg_text)
        infoButton = mRootView.findViewById(R.id.charge_button_view)

    }


    /**
     * 根据登录状态，刷新用户信息
     */
    fun refreshUserInfo() {
        if (isLoggedIn()) {
            // The account line prefers email over phone. If both are empty, the view still becomes
            // visible but keeps whatever text it had.
            nicknameText.text = AppState.getNickname()
            val email = AppState.getEmail()
            val phone = AppState.getPhonenumber()
            if (!TextUtils.isEmpty(email)) {
                accountText.text = email
            } else if (!TextUtils.isEmpty(phone)) {
                accountText.text = phone
            }
            accountText.visibility = View.VISIBLE
            loginPromptText.visibility = View.GONE
            val c = context
            // mContext is synced to the current context, so it becomes null if the fragment is
            // detached.
            mContext = c
            if (c != null) {
                val profileInfo = AppState.mProfileInfo
                // Loads the cached profile's avatar with ic_avatar as both placeholder and error
                // image; avatarView!! throws if the avatar view wasn't found.
                Glide.with(c)
                    .load(if (profileInfo != null) profileInfo.getAvatar() else "")
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .into(avatarView!!)
            } else {
                avatarView?.setImageResource(R.drawable.ic_avatar)
            }
        } else {
            val avatar = avatarView
            if (avatar != null) {
                val c = context
                if (c != null) {
                    // Clearing the Glide request first keeps an avatar load still in flight from
                    // replacing the ic_photo image set next.
                    Glide.with(c)
                        .clear(avatar)
                }
                avatar.setImageResource(R.drawable.ic_photo)
            }
            accountText.visibility = View.GONE
            loginPromptText.visibility = View.VISIBLE
            nicknameText.setText(R.string.Log_in)
        }
    }

    /**
     * 刷新充值金额和消息数量信息
     */
    private fun refreshSummary() {
        // Silently skips when the summary views are missing from the layout.
        if (infoLayout == null || infoButton == null) {
            return
        }
        if (isLoggedIn()) {
            infoLayout!!.visibility = View.VISIBLE
            infoButton!!.visibility = View.VISIBLE
            // getString needs an attached fragment, hence the isAdded check. With messageCount 3,
            // the format string receives "3".
            if (isAdded && messageCountText != null) {
                messageCountText!!.text = getString(R.string.message_number_format, messageCount.toString())
            }
            // The balance refresh reports back to a ProfileInfoListener bound to this fragment.
            IxvaLiaHelper.refreshBalance(mContext, ProfileInfoListener(this))
        } else {
            infoLayout!!.visibility = View.GONE
            infoButton!!.visibility = View.GONE
        }
    }

    override fun onConnected(name: String?, address: String?) {
        Log.d(TAG, "onConnected: $name")
        this.updateLoginState(true)
    }

    override fun onDisconnect() {
        Log.d(TAG, "onDisconnect")
        updateLoginState(false)
    }

    override fun onResume() {
        super.onResume()
        // Reads the connection state on every resume, so the label matches the printer even
        // without a connect or disconnect callback.
        val connected = PrinterManager.isConnected()
        this.updateLoginState(connected)
        if (needRefresh) {
            refreshUserInfo()
        } else {
            refreshUserInfo()
        }
        refreshSummary()
        val inBoxView: View? = mRootView.findViewById(R.id.in_box_layout)
        val inBoxMsgs: TextView? = mRootView.findViewById(R.id.in_box_msgs)
        if (inBoxView != null) {
            // The inbox row is shown only for a non-tourist login via isLoggedIn, while the badge
            // below checks LoginChecker instead.
            if (isLoggedIn()) {
                inBoxView.visibility = View.VISIBLE
            } else {
                inBoxView.visibility = View.GONE
            }
            val ctx = mContext
            if (inBoxMsgs != null) {
                // 收件箱未读数：先显示缓存，再请求最新摘要
                if (LoginChecker.isLoggedIn(ctx) && NoticeState.isEnabled()) {
                    val noticeList = UnreadBadge.categories
                    if (noticeList != null) {
                        UnreadBadge.showCount(inBoxMsgs, UnreadBadge.countUnread(noticeList))
                    }
                    val apiHelper = ApiHelper.getInstance()
                    val lastId = NoticeState.getLastId()
                    val language = Api.getLanguage()
                    // Requests the notice summary from lastId. A null or blank language falls back
                    // to "en", and MultiCallbackHandler receives the badge view.
                    apiHelper.getNoticeSummary(
                        ctx,
                        lastId,
                        null,
                        if (language.isNullOrBlank()) "en" else language,
                        MultiCallbackHandler(23, ctx, inBoxMsgs)
                    )
                    // Returning here skips the clearing below, so the cached badge state survives
                    // only while logged in with notices enabled.
                    return
                }
                // Dropping the cached categories and the opened set stops a later session from showing a stale
                // unread count.
                UnreadBadge.hiddenIds.clear()
                UnreadBadge.categories = null
                inBoxMsgs.visibility = View.GONE
            }
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {}

    companion object {
        /**
         * Request kinds passed to ProfileResultCallback: initView uses PROFILE_UPDATE for the
         * update check and PROFILE_INFO for the profile fetch, and refreshCallback carries
         * PROFILE_REFRESH.
         */
        private const val PROFILE_UPDATE = 0
        private const val PROFILE_INFO = 1
        private const val PROFILE_REFRESH = 2

        const val TAG = "ProfileFragment"
    }
}
