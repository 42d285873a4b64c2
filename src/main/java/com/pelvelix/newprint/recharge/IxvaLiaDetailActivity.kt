package com.pelvelix.newprint.recharge

import app.device.ActionClickListener
import app.login.CallbackDispatcher
import app.ixvalia.IxvaLiaHelper
import app.ixvalia.IxvaLiaTabListener
import app.ixvalia.RechargeLogCallback
import com.pelvelix.newprint.recharge.adapter.IxvaLiaLogAdapter

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityIxvaLiaDetailBinding
import com.dorvivia.api.ApiHelper
import com.google.android.material.tabs.TabLayout

/** Balance detail activity. */
class IxvaLiaDetailActivity : InitActivity() {
    // Named apart from BaseActivity.getViewBind() on the JVM, so the listeners can read it.
    @get:JvmName("ixvaLiaDetailBinding")
    lateinit var viewBind: ActivityIxvaLiaDetailBinding
    val logAdapter: IxvaLiaLogAdapter = IxvaLiaLogAdapter()
    var currentTab: Int = 0

    companion object {}

    override fun initView() {
        viewBind = getViewBind() as ActivityIxvaLiaDetailBinding
        // The balance comes from the launching intent, shown as 0 when absent.
        viewBind.titleText.text = intent.getIntExtra("balance", 0).toString()
        viewBind.detailList.layoutManager = LinearLayoutManager(mContext)
        viewBind.detailList.adapter = logAdapter
        logAdapter.setEmptyView(R.layout.view_empty_data)
        val tabTitles: Array<String> =
            arrayOf<String>(getString(R.string.label_obtained), getString(R.string.label_consumed))
        viewBind.tabLayout.setTabs(0, tabTitles)
        // Clamped to the two tabs: 5 becomes 1, -1 becomes 0.
        val initialTab: Int = intent.getIntExtra("tab", 0).coerceIn(0, 1)
        currentTab = initialTab
        // Tab 0 is the default, so only tab 1 needs an explicit select.
        if (currentTab == 1) {
            val targetTab: TabLayout.Tab? = viewBind.tabLayout.getTabAt(1)
            if (targetTab != null) {
                targetTab.select()
            }
        }
    }

    override fun initData() {
        IxvaLiaHelper.refreshBalance(
            mContext,
            CallbackDispatcher(this, 5)
        )
        loadLogs()
    }

    override fun initListener() {
        viewBind.backImage.setOnClickListener(ActionClickListener(this, 22))
        viewBind.tabLayout.addOnTabSelectedListener(IxvaLiaTabListener(this))
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_lucky_star_detail
    }

    fun loadLogs() {
        showLoadingDialog()
        // Tab 0 loads earned records and tab 1 usage records. The loading dialog is shown before
        // either request.
        if (currentTab == 0) {
            ApiHelper.getInstance().getRechargeEarnLogs(
                mContext,
                RechargeLogCallback(this, 0)
            )
        } else {
            ApiHelper.getInstance().getRechargeUsageLogs(
                mContext,
                RechargeLogCallback(this, 1)
            )
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }
}
