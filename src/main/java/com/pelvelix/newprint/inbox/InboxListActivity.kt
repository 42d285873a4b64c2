/*
 * Shows one category of inbox notices in a paged list. The category comes from the
 * "extra_inbox_type" extra, pages of 20 are requested through ApiHelper.getNoticeList, and
 * ListLoadCallback receives each result with its page number and refresh flag. isRequesting, page
 * and hasMore keep one request in flight and stop paging once there is nothing more to load. When
 * the activity is finishing, markAllRead sends one read-all request for the category and records
 * it in InboxReadCache. Users who fail isRealUser are redirected to login.
 */
package com.pelvelix.newprint.inbox

import app.tattoo.ai.TattooClickListener
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityInboxListBinding
import com.pelvelix.newprint.inbox.adapter.InboxMessageAdapter
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import app.dispatch3.ListLoadCallback
import app.callbacks.LambdaDispatcher
import app.listeners2.ActivityCallback
import app.inbox.InboxMessageType
import app.inbox.InboxMessageUi
import app.inbox.LoginChecker
import app.inbox.InboxReadCache
import app.media.OcrManager

class InboxListActivity : InitActivity() {

    lateinit var binding: ActivityInboxListBinding

    // The list callbacks read the binding as viewBind; named apart from BaseActivity.getViewBind()
    // on the JVM.
    @get:JvmName("inboxListBinding")
    val viewBind: ActivityInboxListBinding get() = binding
    /**
     * Set in initView from the intent; falls back to SYSTEM when the extra is missing or names no
     * enum constant.
     */
    lateinit var inboxType: InboxMessageType
    /**
     * True while a page request is outstanding; loadNotices refuses to start another, and onResume
     * skips its refresh while it is set.
     */
    var isRequesting = false
    /**
     * Set once the user is found not to be logged in; after that, onResume no longer triggers
     * refreshes.
     */
    var loadFailed = false
    /**
     * Guards markAllRead so that the onPause and onDestroy calls made while finishing send at most
     * one request.
     */
    var readMarkSent = false
    /**
     * When true, markAllRead sends the request even if the list is empty or nothing is unread.
     */
    var clearCategory = false
    val messageAdapter = InboxMessageAdapter()
    /**
     * Mirrors the adapter's rows; markAllRead reads it to find unread messages.
     */
    var messages: List<InboxMessageUi> = emptyList()
    var page = 1
    var hasMore = true

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_inbox_list
    }

    override fun resolveNavigationBarInsetColor(): Int {
        return ContextCompat.getColor(this, R.color.bg_page_light)
    }

    companion object {
        
    }

    override fun initData() {
        if (!LoginChecker.isRealUser(this)) {
            LJLoginActivity.start(this)
            finish()
        } else {
            loadNotices(true)
        }
    }

    override fun initListener() {
        binding.emptyImage.setOnClickListener(TattooClickListener(this, 18))
        messageAdapter.clickListener = LambdaDispatcher(this, 10)
        binding.refreshLayout.setOnLoadMoreListener(ActivityCallback(this))
    }

    override fun initView() {
        binding = getViewBind<ActivityInboxListBinding>()

        // valueOf throws IllegalArgumentException for an empty or unknown name, and runCatching
        // turns that into the SYSTEM default.
        val parsed = runCatching {
            val extra = intent.getStringExtra("extra_inbox_type") ?: ""
            InboxMessageType.valueOf(extra)
        }
        inboxType = parsed.getOrDefault(InboxMessageType.SYSTEM)

        clearCategory = intent.getBooleanExtra("extra_clear_category", false)
        binding.titleText.setText(inboxType.getTitleRes())

        val layoutManager = LinearLayoutManager(mContext)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = messageAdapter

        // Inflated without a parent and shown by the adapter when it has no rows, with the
        // coming-soon text made visible.
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.inbox_list_empty_view, null)
        val emptyText = emptyView.findViewById<TextView>(R.id.inbox_text_empty)
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE)
            emptyText.setText(R.string.inbox_coming_soon)
        }
        messageAdapter.setEmptyView(emptyView)
    }

    override fun onDestroy() {
        // A finishing activity also calls markAllRead from onPause; readMarkSent makes whichever
        // call comes second return at once.
        if (isFinishing) {
            markAllRead()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            markAllRead()
        }
    }

    override fun onResume() {
        super.onResume()
        // initData has already started a refresh, so when onResume follows while that request is
        // pending, isRequesting prevents a duplicate.
        if (LoginChecker.isRealUser(this) && !loadFailed && !isRequesting) {
            loadNotices(true)
        }
    }

    fun appendMessages(items: List<InboxMessageUi>, isRefresh: Boolean) {
        // A refresh replaces the whole list; a load-more keeps both lists in step by appending
        // only the new page to the adapter, so 20 shown plus 20 loaded gives 40 in messages and 20
        // passed to addData.
        messages = if (isRefresh) items else messages + items
        if (isRefresh) {
            messageAdapter.setList(messages)
        } else {
            messageAdapter.addData(items)
        }
    }

    fun loadNotices(isRefresh: Boolean) {
        // Without a login, a refresh clears the list, load-more is closed and disabled, and
        // loadFailed stops further refreshes from onResume.
        if (!LoginChecker.isLoggedIn()) {
            loadFailed = true
            if (isRefresh) {
                appendMessages(emptyList(), true)
            }
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(false)
            return
        }
        if (isRefresh) {
            // A refresh restarts from page 1 and clears isRequesting, so it goes ahead even if an
            // older request never reported back.
            page = 1
            hasMore = true
            isRequesting = false
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // A load-more after the last page, or any call while a request is pending, only closes the
        // load-more indicator.
        if (isRequesting || (!isRefresh && !hasMore)) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        isRequesting = true
        // The callback is given the page number used for this request, together with isRefresh.
        val currentPage = page
        if (isRefresh) {
            showLoadingDialog()
        }
        val helper = ApiHelper.getInstance()
        val typeValue = inboxType.getApiValue()
        val userId = LoginChecker.getUserId()
        var language = Api.getLanguage()
        if (language == null || language.isBlank()) {
            language = "en"
        }
        helper.getNoticeList(this, typeValue, userId, null, language, currentPage, 20, ListLoadCallback(currentPage, isRefresh, 2, this))
    }

    fun markAllRead() {
        if (readMarkSent) {
            return
        }
        if (!LoginChecker.isRealUser(this)) {
            return
        }
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        // With clearCategory unset, the request is skipped when no message is unread; for example,
        // five messages that are all read send nothing.
        if (!clearCategory) {
            if (messages.isEmpty()) {
                return
            }
            val hasUnread = messages.any { message -> message.unread }
            if (!hasUnread) {
                return
            }
        }
        // The flag and the local read cache are set before the network call, so this activity
        // never retries a failed request.
        readMarkSent = true
        InboxReadCache.readTypes.add(inboxType)
        val helper = ApiHelper.getInstance()
        val userId = LoginChecker.getUserId()
        helper.markNoticeReadAll(applicationContext, userId, inboxType.getApiValue(), null, OcrManager(23))
    }
}
