package com.pelvelix.newprint.inbox

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityInboxHomeBinding
import com.pelvelix.newprint.inbox.adapter.InboxCategoryAdapter
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import app.callbacks.LambdaDispatcher
import loading.LoadingDialogHolder
import app.inbox.InboxHomeCallback
import app.inbox.InboxHomeClickListener
import app.inbox.InboxUiMapper
import app.inbox.LoginChecker

class InboxHomeActivity : InitActivity() {

    lateinit var binding: ActivityInboxHomeBinding
    var loadingDialog: LoadingDialogHolder? = null
    val categoryAdapter = InboxCategoryAdapter()
    var categories = InboxUiMapper.createDefaultCategories()

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_inbox_home
    }

    override fun resolveNavigationBarInsetColor(): Int {
        return ContextCompat.getColor(this, R.color.bg_page)
    }

    companion object {
        
    }

    /**
     * Guest sessions are sent to login and this screen closes.
     */
    override fun initData() {
        if (!LoginChecker.isRealUser(this)) {
            LJLoginActivity.start(this)
            finish()
        }
    }

    override fun initListener() {
        val clickListener = InboxHomeClickListener(this, 0)
        binding.leftIcon.setOnClickListener(clickListener)
        val clickListener2 = InboxHomeClickListener(this, 1)
        binding.rightIcon.setOnClickListener(clickListener2)
        categoryAdapter.clickListener = LambdaDispatcher(this, 9)
    }

    override fun initView() {
        binding = getViewBind<ActivityInboxHomeBinding>()
        val layoutManager = LinearLayoutManager(mContext)
        binding.messageList.layoutManager = layoutManager
        binding.messageList.adapter = categoryAdapter
        categoryAdapter.setList(categories)
    }

    override fun onResume() {
        super.onResume()
        // Guests are already being redirected by initData, so no request is made for them.
        if (!LoginChecker.isRealUser(this)) {
            return
        }
        // If LoginChecker reports no login, the default categories are shown again and no summary
        // is fetched.
        if (!LoginChecker.isLoggedIn()) {
            categories = InboxUiMapper.createDefaultCategories()
            categoryAdapter.setList(categories)
            return
        }
        // The loading dialog is dismissed in onDestroy if it is still showing.
        showLoadingDialog()
        val helper = ApiHelper.getInstance()
        val userId = LoginChecker.getUserId()
        var language = Api.getLanguage()
        // A null or blank language falls back to "en".
        if (language == null || language.isBlank()) {
            language = "en"
        }
        helper.getNoticeSummary(this, userId, null, language, InboxHomeCallback(this, 0))
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
