/*
 * Drives paged loading of the print history list. Pull-to-refresh and load-more change
 * activity.page and call loadHistory, and the result callbacks stop the spinners and fill the
 * adapter. page is shared state: each load-more increment is undone by onError when that request
 * fails.
 */
package app.wifi.callbacks

import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.WifiPrintHistoryBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

internal class WifiPrintHistoryCallback(private val activity: WifiPrintHistoryActivity) : OnResultCallback<Any?>, OnRefreshLoadMoreListener {

    /**
     * Both spinners are stopped because either a refresh or a load-more may be running. page steps
     * back after a failed load-more so the same page is requested again.
     */
    override fun onError(code: Int, msg: String?) {
        if (activity.page > 1) activity.page--
        activity.dismissLoadingDialog()
        with(activity.viewBind) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onResult(code: Int, result: Any?) {
        val bean = result as WifiPrintHistoryBean?
        activity.dismissLoadingDialog()
        with(activity.viewBind) {
            refreshLayout.finishRefresh()
            if (bean != null) {
                // A full page means more rows may follow. With pageSize 20, a page of 20 rows
                // keeps load-more on, while 12 rows switch it off until the next refresh turns it
                // back on.
                if (bean.rows.isNotEmpty() && bean.rows.size >= activity.pageSize) {
                    refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(false)
                }
            } else {
                refreshLayout.finishLoadMore()
            }
        }
        // Page 1 replaces the list and any later page appends to it. A null row list on a later
        // page leaves the data untouched.
        if (activity.page == 1) {
            val list = bean?.rows
            activity.adapter.setList(list)
        } else {
            val list = bean?.rows
            activity.adapter.addData(list ?: return)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.page++
        activity.loadHistory()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.page = 1
        activity.viewBind.refreshLayout.setEnableLoadMore(true)
        activity.loadHistory()
    }
}
