/*
 * Shows the user's saved editor entries in a pull-to-refresh list, loaded through ApiHelper's
 * template list call. Every resume reloads the list: the first one by starting the refresh layout,
 * later ones by calling loadList directly. Tapping a row opens EvmeVelEditActivity for that entry.
 * The delete button asks for confirmation, calls the delete endpoint, and then reloads the list so
 * the removed row disappears.
 */
package com.pelvelix.newprint.evmevel

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityEvmeVelEditorDataListBinding
import com.pelvelix.newprint.dialog.BaseConfirmDialog
import com.pelvelix.newprint.evmevel.adapter.EvmeVelEditDataListAdapter
import com.pelvelix.newprint.util.setNonFastClickListener
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.EvmeVelEditorData
import com.dorvivia.common.view.HLineItemDecoration

/**
 * 编辑标签列表
 */
class EvmeVelEditorDataListActivity : InitActivity() {

    /**
     * Assigned in initView and then used by onResume and the network callbacks, which expect it to
     * be set already.
     */
    private lateinit var vb: ActivityEvmeVelEditorDataListBinding
    private var adapter: EvmeVelEditDataListAdapter? = null
    /**
     * Stays true until the first onResume, which uses it to choose the animated refresh over a
     * plain reload.
     */
    private var firstLoad = true

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_tiny_label_editor_data_list
    }

    override fun initView() {
        vb = getViewBind() as ActivityEvmeVelEditorDataListBinding
        initListView()

        vb.refreshLayout.setOnRefreshListener {
            loadList()
        }
        vb.ivBack.setNonFastClickListener {
            finish()
        }
    }

    private fun initListView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        // The divider is sized from dp_10 and drawn in transparent, so rows are separated by a gap
        // rather than a visible line.
        vb.recyclerView.addItemDecoration(
            HLineItemDecoration(
                app.generated.Sizes.dimenPx(mContext, com.chad.library.R.dimen.dp_10),
                getColor(R.color.transparent),
                app.imageview.AlignMode.Center
            )
        )
        adapter = EvmeVelEditDataListAdapter()
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (val data = adapter.getItem(position) as EvmeVelEditorData) {
                else -> {
                    when (view.id) {
                        // Tapping the row body or its edit button both open the editor for that
                        // same entry.
                        R.id.clayout_content, R.id.tv_edit -> {
                            EvmeVelEditActivity.start(mContext, data)
                        }
                        R.id.tv_delete -> {
                            showDeleteConfirmDialog(data)
                        }
                    }
                }
            }
        }
        vb.recyclerView.adapter = adapter
        // This layout appears whenever the adapter holds no rows, as after a load that returns an
        // empty list.
        adapter?.setEmptyView(R.layout.view_empty_data)
    }

    private fun showDeleteConfirmDialog(item: EvmeVelEditorData) {
        val dialog = BaseConfirmDialog(this)
        dialog.setText(getString(R.string.app_hint_sure_to_delete))
        dialog.setCallback(object : BaseConfirmDialog.Callback {
            // Runs when the user confirms. The text argument is ignored, so confirming alone
            // starts the delete.
            override fun onTextInput(text: String?) {
                toDeleteData(item)
            }
        })
        dialog.show()
    }

    private fun toDeleteData(item: EvmeVelEditorData) {
        showLoadingDialog()
        ApiHelper.getInstance()
            .halfInchUserTemplateDelete(mContext, item.id,
                object : OnResultCallback<String> {
                    override fun onResult(errorCode: Int, data: String?) {
                        // On success the list is reloaded from the server instead of removing the
                        // row locally, so the screen matches the stored data.
                        loadList()
                        dismissLoadingDialog()
                    }

                    // On failure only the loading dialog closes, and the list keeps the row.
                    override fun onError(code: Int, msg: String?) {
                        dismissLoadingDialog()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            // Starting the layout's own refresh shows the indicator and reaches loadList through
            // the listener set in initView.
            vb.refreshLayout.autoRefresh()
            firstLoad = false
        } else {
            // Later resumes, such as returning from the editor, reload without the animation so
            // edits made there appear.
            loadList()
        }
    }

    private fun loadList() {
        ApiHelper.getInstance().halfInchUserTemplateList(
            this,
            object : OnResultCallback<List<EvmeVelEditorData>> {
                override fun onResult(errorCode: Int, data: List<EvmeVelEditorData>?) {
                    // Replaces the whole adapter content with a mutable copy of the result rather
                    // than merging it.
                    adapter?.setNewInstance(data?.toMutableList())
                    vb.refreshLayout.finishRefresh()
                }

                override fun onError(code: Int, msg: String?) {
                    showToast(R.string.app_txt_load_fail)
                    // Both branches stop the refresh indicator so it does not keep spinning after
                    // a failed load.
                    vb.refreshLayout.finishRefresh()
                }
            })
    }


    private fun toDetail(item: EvmeVelEditorData) {
    }


    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {

        fun start(ctx: Context?) {
            val intent = Intent(ctx, EvmeVelEditorDataListActivity::class.java)
            ctx?.startActivity(intent)
        }
    }
}
