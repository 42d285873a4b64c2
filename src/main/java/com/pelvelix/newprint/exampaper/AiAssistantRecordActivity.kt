/*
 * Shows a paged list of AI assistant records under two tabs. Tab 0 is loaded first. Fresh
 * DralaTorLoadListener instances handle the adapter's load events, pull-to-refresh, and the API
 * result. pageNumber and selectedTab hold the paging and tab state across these calls, and a
 * loading dialog is shown before each request.
 */
package com.pelvelix.newprint.exampaper

import ai.assistant.DralaTorLoadListener
import ai.assistant.DralaTorTabListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.ActionClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityAiAssistantRecordBinding
import com.pelvelix.newprint.exampaper.adapter.AiAssistantRecordAdapter
import com.dorvivia.api.ApiHelper

class AiAssistantRecordActivity : InitActivity() {
    lateinit var binding: ActivityAiAssistantRecordBinding
    lateinit var adapter: AiAssistantRecordAdapter

    var selectedTab = 0
    /**
     * Starts at 1 and is sent with every request. Pages hold pageSize (10) records each.
     */
    var pageNumber = 1
    val pageSize = 10

    override fun getBindingLayoutId() = R.layout.activity_ai_assistant_record

    override fun initView() {
        binding = getViewBind<ActivityAiAssistantRecordBinding>()
        adapter = AiAssistantRecordAdapter()
        binding.tagList.layoutManager = LinearLayoutManager(mContext)
        binding.tagList.adapter = adapter
        // The empty view appears whenever the adapter has no records.
        adapter.setEmptyView(R.layout.view_refresh_empty)
    }

    override fun initData() {
        // Selects tab 0 up front, matching the type 0 loaded on the next line.
        binding.tagTabLayout.setTabTextsAndSelect(0, *arrayOf(getString(R.string.text_example), getString(R.string.text_collected)))
        loadRecords(0)
    }

    override fun initListener() {
        binding.tagImageView.setOnClickListener(ActionClickListener(this, 24))
        binding.tagTabLayout.addOnTabSelectedListener(DralaTorTabListener(this))
        adapter.loadListener = DralaTorLoadListener(this)
        binding.tagRefreshLayout.setOnRefreshLoadMoreListener(DralaTorLoadListener(this))
    }

    fun loadRecords(type: Int) {
        showLoadingDialog()
        // Sends the current pageNumber unchanged. The loading dialog opened above is left to the
        // result handling.
        ApiHelper.getInstance().getAiAssistantRecordList(mContext, type, pageNumber, pageSize, DralaTorLoadListener(this))
    }
}
