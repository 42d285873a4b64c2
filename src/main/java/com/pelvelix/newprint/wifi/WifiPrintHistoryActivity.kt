/*
 * Shows the device's print history as a paged list, where records can be selected, deleted or
 * printed again. initView attaches a WifiPrintHistoryAdapter, initData reads the stored device
 * serial and requests a page, and initListener wires the buttons and the refresh layout.
 * WifiPrintHistoryCallback serves both as the refresh and load-more listener and as the receiver
 * of each page. Deletes report to a MultiCallback, and printing runs as a PrintActionRunnable.
 * Each request opens a loading dialog that nothing in this class closes.
 */
package com.pelvelix.newprint.wifi

import androidx.recyclerview.widget.LinearLayoutManager
import app.wifi.callbacks.WifiPrintHistoryCallback
import app.wifi.callbacks.WifiPrintHistoryClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityWifiPrintHistoryBinding
import com.pelvelix.newprint.wifi.adapter.WifiPrintHistoryAdapter
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.WifiPrintHistoryBean
import dialog.PrintHistoryMoreOptionsDialog
import app.login.CallbackDispatcher
import app.callback3.MultiCallback
import app.print.task.PrintActionRunnable
import app.callback5.TaskExecutor
import app.prefs.AppUtil

class WifiPrintHistoryActivity : InitActivity() {

    internal lateinit var viewBind: ActivityWifiPrintHistoryBinding

    internal var presenter: PrintHistoryMoreOptionsDialog? = null

    internal lateinit var adapter: WifiPrintHistoryAdapter

    internal var selectedData: WifiPrintHistoryBean.Data? = null
    internal var editMode = false

    internal var loading = false

    /** The select-all flag is kept in [loading] (see WifiPrintHistoryClickListener's TYPE_ALL). */
    internal var allChecked: Boolean
        get() = loading
        set(value) { loading = value }
    /**
     * loadHistory sends the current value as it stands and never changes it, so callers set it
     * first, for example back to 1 before a refresh.
     */
    internal var page = 1
    internal val pageSize = 10
    private var deviceSn = ""

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_wifi_print_history
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityWifiPrintHistoryBinding
        viewBind.historyList.layoutManager = LinearLayoutManager(mContext)
        adapter = WifiPrintHistoryAdapter()
        viewBind.historyList.adapter = adapter
        adapter.setEmptyView(R.layout.empty_layout_list)
        // Taps on the ids the adapter registers as child views go to CallbackDispatcher, not to
        // this class.
        adapter.setOnItemChildClickListener(CallbackDispatcher(this, 6))
    }

    override fun initData() {
        // A missing or null preference becomes an empty string, and loadHistory still sends the
        // request with it.
        deviceSn = AppUtil.getPrefString(mContext, null, "device_sn", "") ?: ""
        loadHistory()
    }

    override fun initListener() {
        viewBind.backImage.setOnClickListener(WifiPrintHistoryClickListener(this, 0))
        viewBind.shareImage.setOnClickListener(WifiPrintHistoryClickListener(this, 1))
        viewBind.clearButton.setOnClickListener(WifiPrintHistoryClickListener(this, 2))
        viewBind.emptyText.setOnClickListener(WifiPrintHistoryClickListener(this, 3))
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(WifiPrintHistoryCallback(this))
    }

    internal fun loadHistory() {
        showLoadingDialog()
        ApiHelper.getInstance().getAIImageHistory(mContext, deviceSn, page, pageSize,
            WifiPrintHistoryCallback(this)
        )
    }

    internal fun deleteHistory(ids: List<Int>) {
        // An empty list returns before the dialog opens, so no request is made.
        if (ids.isEmpty()) return
        showLoadingDialog()
        ApiHelper.getInstance()
            .deleteAIImageHistory(
                mContext,
                ids.joinToString(","),
                MultiCallback(12, this, ids)
            )
    }

    internal fun printRecord(data: WifiPrintHistoryBean.Data?, isStart: Boolean) {
        // A null record returns before the loading dialog appears.
        if (data == null) return
        showLoadingDialog()
        TaskExecutor.getInstance().execute(
            PrintActionRunnable(
                this,
                data,
                isStart,
                2,
                false
            )
        )
    }
}
