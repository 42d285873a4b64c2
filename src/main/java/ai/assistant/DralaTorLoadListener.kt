/*
 * Drives the paged history list. Load-more advances pageNumber and reloads for the current tab,
 * and the result callback turns the returned beans into ChatMessage rows. Page 1 replaces the list
 * and later pages are appended. A short page turns load-more off until the tab listener turns it
 * back on.
 */
package ai.assistant

import chat.message.ChatMessage
import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.DralaTorBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 历史记录列表的刷新/加载/数据回调
 */
class DralaTorLoadListener(
    @JvmField val activity: AiAssistantRecordActivity,
) : OnRefreshLoadMoreListener, OnResultCallback<Any?> {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Tab 0 loads type 0, and every other tab loads type 1.
        activity.pageNumber++
        activity.loadRecords(if (activity.selectedTab == 0) 0 else 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onResult(code: Int, result: Any?) {
        val dralaTorBean = result as List<DralaTorBean>?
        activity.dismissLoadingDialog()
        // A null result gives an empty list.
        val list_data: MutableList<ChatMessage> = ArrayList<ChatMessage>()
        dralaTorBean?.forEach {
            list_data.add(
                ChatMessage(
                    it.type,
                    it.id,
                    it.createTime,
                    it.userMassage,
                    it.systemMassage,
                    it.userImage
                )
            )
        }
        // A page smaller than pageSize is treated as the last one. With pageSize 20, a page of 20
        // rows keeps load-more on, but 7 rows turn it off.
        if (list_data.size == 0 || list_data.size < activity.pageSize) {
            activity.binding.tagRefreshLayout.finishLoadMore()
            activity.binding.tagRefreshLayout.setEnableLoadMore(false)
        } else {
            activity.binding.tagRefreshLayout.finishLoadMore()
        }
        // On page 1 the rows replace the list, even when there are none. Later pages are appended.
        if (activity.pageNumber == 1) {
            activity.adapter.setList(list_data)
        } else {
            activity.adapter.addData(list_data)
        }
    }

    /**
     * On error, pageNumber is rolled back for a later page and load-more is finished.
     */
    override fun onError(code: Int, msg: String?) {
        activity.dismissLoadingDialog()
        activity.binding.tagRefreshLayout.finishRefresh()
        activity.binding.tagRefreshLayout.finishLoadMore(false)
        // The next load-more asks for the failed page again. For example, a failure on page 3 sets
        // the number to 2, so the next call requests 3. Page 1 never drops to 0.
        if (activity.pageNumber > 1) activity.pageNumber--
    }
}
