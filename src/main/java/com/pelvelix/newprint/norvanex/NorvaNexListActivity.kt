/*
 * Lists saved portrait records in a RecyclerView with pull-to-refresh. initView builds the
 * binding, adapter and listeners, and NorvaNexItemListener serves both refreshes and item child
 * clicks. initData reads binding, so it relies on initView having run first. It then fetches the
 * DAO and starts a refresh, and every RefreshEvent starts another.
 */
package com.pelvelix.newprint.norvanex

import app.device.ActionClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ActivityNorvaNexBinding
import com.pelvelix.newprint.norvanex.adapter.NorvaNexAdapter
import com.pelvelix.newprint.room.database.LIDLDatabase
import app.event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.norvanex.NorvaNexItemListener
import app.core.helpers.MultiCallbackHandler

class NorvaNexListActivity : com.pelvelix.newprint.base.InitActivity() {
    lateinit var binding: ActivityNorvaNexBinding
    var adapter: NorvaNexAdapter? = null
    var dao: MultiCallbackHandler? = null

    companion object {

    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_portrait_anime
    }

    override fun initData() {
        // dao holds whatever norvaNexDao returns from the database singleton, typed here as
        // MultiCallbackHandler.
        dao = LIDLDatabase.getInstance(this).norvaNexDao()
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        binding = getViewBind<ActivityNorvaNexBinding>()
        binding.refreshLayout.setOnRefreshListener(NorvaNexItemListener(this))

        binding.actionText.setOnClickListener(ActionClickListener(this, 18))

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = NorvaNexAdapter()
        // This adapter registers the delete and result views as child clicks, so those taps reach
        // this listener.
        adapter!!.setOnItemChildClickListener(NorvaNexItemListener(this))
        binding.recyclerView.setAdapter(adapter)
        // layout shown while the list is empty
        adapter?.setEmptyView(R.layout.common_layout_empty_list)
    }

    /**
     * Runs on the main thread because it touches views, and EventBus delivers it only while this
     * object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshEvent) {
        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
    }
}
