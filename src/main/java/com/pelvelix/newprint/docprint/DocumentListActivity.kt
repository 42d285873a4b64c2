/*
 * Lists documents for printing, with a normal mode and a multi-select mode. initView sets up the
 * RecyclerView, adapter and empty view and assigns ivSetting, which initListener then uses, so
 * initView must run first. initListener sends six controls to DocumentListClickListener with codes
 * 0 to 5, and the adapter's action, selection and long-press events go to other handlers.
 * loadDocuments shows the loading dialog and runs DocumentListRefreshTask on TaskExecutor.
 * updateSelectionBar turns the adapter's selectable flag and selectedPositions into the visible
 * bar, the confirm label and the select-all state.
 */
package com.pelvelix.newprint.docprint

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventPayload
import app.analytics.TrackEvent
import app.callback5.TaskExecutor
import app.device.callbacks.DispatchFunction
import app.docprint.DocumentListCallbacks
import app.docprint.DocumentListClickListener
import app.docprint.DocumentListRefreshTask
import app.generated.SwitchAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.docprint.adapter.DocumentListAdapter
import newprint.home.dialog.HomeMenuDialog

class DocumentListActivity : InitActivity() {

    companion object

    private lateinit var adapter: DocumentListAdapter
    var documentLoader: HomeMenuDialog? = null
    private lateinit var ivSetting: ImageView

    override fun getLayoutId(): Int = R.layout.activity_document_list

    override fun getPageEvent(): EventPayload {
        return EventPayload(TrackEvent.page_doc_print, null)
    }

    override fun initData() {
        loadDocuments()
    }

    override fun initListener() {
        requireViewById<ImageView>(R.id.iv_doc_back).setOnClickListener(
            DocumentListClickListener(this, 0)
        )
        // ivSetting is lateinit and assigned in initView, so this throws if initView has not run
        // yet.
        ivSetting.setOnClickListener(
            DocumentListClickListener(this, 1)
        )
        requireViewById<android.view.View>(R.id.flayout_doc_normal).setOnClickListener(
            DocumentListClickListener(this, 2)
        )
        requireViewById<CheckBox>(R.id.doc_selection_all).setOnClickListener(
            DocumentListClickListener(this, 3)
        )
        requireViewById<TextView>(R.id.doc_title).setOnClickListener(
            DocumentListClickListener(this, 4)
        )
        requireViewById<TextView>(R.id.doc_selection_confirm).setOnClickListener(
            DocumentListClickListener(this, 5)
        )
    }

    override fun initView() {
        val recyclerView = requireViewById<RecyclerView>(R.id.rcy_doc)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DocumentListAdapter()
        recyclerView.adapter = adapter

        // The view is inflated with no parent and handed to the adapter as its empty-state view.
        val emptyView = layoutInflater.inflate(R.layout.layout_document_list_empty, null)
        adapter.setEmptyView(emptyView)

        ivSetting = requireViewById(R.id.iv_doc_setting)

        adapter.actionListener = DispatchFunction(this, 7)
        adapter.selectionListener = SwitchAction(this, 9)
        adapter.setOnItemLongClickListener(DocumentListCallbacks(this))
    }

    override fun onResume() {
        super.onResume()
        // The list reloads every time the screen resumes, and each reload shows the loading dialog
        // again.
        loadDocuments()
    }

    /**
     * The spinner is shown here, before the refresh task runs on TaskExecutor.
     */
    fun loadDocuments() {
        showLoadingDialog()
        TaskExecutor.getInstance().execute(DocumentListRefreshTask(this, 1))
    }

    fun updateSelectionBar() {
        val selectionBar = requireViewById<android.widget.LinearLayout>(R.id.llt_doc_selection)
        val normalBar = requireViewById<android.view.View>(R.id.flayout_doc_normal)
        val selectionConfirm = requireViewById<TextView>(R.id.doc_selection_confirm)
        val selectionAll = requireViewById<CheckBox>(R.id.doc_selection_all)
        val title = requireViewById<TextView>(R.id.doc_title)

        // The label carries the count, so 3 selected gives "…(3)". Confirm stays disabled at
        // 0. Both are set in either mode, so the bar opens with the current count.
        selectionConfirm.text = getString(R.string.pos_product_selection_confirm) +
            "(${adapter.selectedPositions.size})"
        selectionConfirm.isEnabled = adapter.selectedPositions.size > 0
        // Select-all is checked only when every item is selected and the list is not empty, so 0
        // of 0 leaves it unchecked and 4 of 5 does too.
        selectionAll.isChecked = adapter.selectedPositions.size == adapter.data.size && adapter.data.isNotEmpty()
        // Selection mode swaps the normal bar for the selection bar and sets the title to the
        // select-all label.
        if (adapter.selectable) {
            selectionBar.visibility = android.view.View.VISIBLE
            normalBar.visibility = android.view.View.GONE
            title.text = getString(R.string.label_doc_selection_all)
            // The settings icon's selected state follows the mode, so selected means selection
            // mode is on.
            ivSetting.isSelected = true
        } else {
            selectionBar.visibility = android.view.View.GONE
            normalBar.visibility = android.view.View.VISIBLE
            ivSetting.isSelected = false
        }
    }
}
