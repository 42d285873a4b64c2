/*
 * Lists stored paper-restoration records in a RecyclerView that shows an empty layout when there
 * are none. The adapter gets a CameraPermissionCallback, pull-to-refresh goes to
 * PaperRestorationListListener and the image view to ActionClickListener. Each onResume shows the
 * loading dialog and runs a RunnableDispatcher on TaskExecutor, so the list reloads every time the
 * screen returns.
 */
package com.pelvelix.newprint.exampaper

import androidx.recyclerview.widget.LinearLayoutManager
import ai.assistant.CameraPermissionCallback
import ai.assistant.PaperRestorationListListener
import app.callback5.TaskExecutor
import app.device.ActionClickListener
import app.dispatch.RunnableDispatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPaperRestorationListBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.exampaper.adapter.ExamPaperRestorationListAdapter
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData

class PaperRestorationListActivity : InitActivity() {

    internal lateinit var viewBind : ActivityPaperRestorationListBinding

    var adapter: ExamPaperRestorationListAdapter? = null

    var selectedIndex = -1

    var dialog: InputDialog? = null

    /**
     * A one-shot flag: set it to true to skip the reload on the next onResume only.
     */
    var skipResume = false

    var examData: ExamPaperRestorationData? = null

    /**
     * Starts empty; originalPath returns this same value.
     */
    var keyword = ""

    /** The photo the restoration was made from; the camera result stores it in [keyword]. */
    val originalPath: String get() = keyword

    override fun getBindingLayoutId() = R.layout.activity_paper_restoration_list

    override fun initView() {
        viewBind = getViewBind() as ActivityPaperRestorationListBinding
        adapter = ExamPaperRestorationListAdapter()

        val layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.layoutManager = layoutManager
        viewBind.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_content)

        adapter?.callback = CameraPermissionCallback(this)
    }

    override fun initListener() {
        viewBind.refreshLayout.setOnRefreshListener(PaperRestorationListListener(this))
        viewBind.image.setOnClickListener(ActionClickListener(this, 25))
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before returning, so the resume after this one reloads again.
        if (skipResume) {
            skipResume = false
            return
        }

        showLoadingDialog()
        TaskExecutor.getInstance().execute(RunnableDispatcher(this, 28))
    }


    companion object
}
