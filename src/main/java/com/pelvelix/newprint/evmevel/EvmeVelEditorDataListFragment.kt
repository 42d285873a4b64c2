/*
 * Shows a list of saved records in a RecyclerView with divider lines and an empty-state layout,
 * requesting them with ApiHelper.halfInchUserTemplateList for the current tabType. beforeInit
 * builds the list and hands item child clicks and pull-to-refresh to two EvmeVelEditorDataListener
 * instances that both hold this fragment. On the first resume onResume starts a pull-to-refresh.
 * On later resumes it requests the list directly, with EvmeVelDataCallback receiving the result.
 * tabType is written from outside, by EvmeVelRecordsActivity.
 */
package com.pelvelix.newprint.evmevel

import app.imageview.AlignMode
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentEvmeVelEditorDataListBinding
import com.pelvelix.newprint.evmevel.adapter.EvmeVelEditDataListAdapter
import com.dorvivia.api.ApiHelper
import com.dorvivia.common.view.HLineItemDecoration
import app.evmevel.EvmeVelDataCallback
import app.evmevel.EvmeVelEditorDataListener

class EvmeVelEditorDataListFragment : InitFragment() {
    override fun getBindingLayoutId(): Int  = R.layout.fragment_tiny_label_editor_data_list
    /**
     * Paper type sent with the list request; EvmeVelRecordsActivity sets it to TYPE_GAP (0) or
     * TYPE_CONTINUOUS (1).
     */
    var tabType =0
    var dataAdapter :EvmeVelEditDataListAdapter?=null
    lateinit var vb: FragmentEvmeVelEditorDataListBinding
    /**
     * Stays true only until the first onResume has called autoRefresh, so later resumes skip the
     * refresh animation.
     */
    var autoRefreshPending = true
    override fun beforeInit() {
        vb = getViewBind<FragmentEvmeVelEditorDataListBinding>()
        vb.rvData.layoutManager=LinearLayoutManager(mActivity)
        vb.rvData.addItemDecoration(
            HLineItemDecoration(app.generated.Sizes.dimenPx(mContext,R.dimen.item_line_height),
                mActivity?.getColor(R.color.bg_line) ?: Color.GRAY,
                AlignMode.Center))
        dataAdapter = EvmeVelEditDataListAdapter()
        dataAdapter?.setOnItemChildClickListener(EvmeVelEditorDataListener(this))
        vb.rvData.adapter = dataAdapter

        // Layout the adapter shows in place of rows when it holds no items.
        dataAdapter?.setEmptyView(R.layout.empty_list_view)
        vb.smartRefreshLayout.setOnRefreshListener(EvmeVelEditorDataListener(this))
    }
    override fun initView() { }
    override fun initArguments(arguments: Bundle?) {
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        // The first visit triggers a pull-to-refresh; later visits reload the list directly
        if (autoRefreshPending) {
            vb.smartRefreshLayout.autoRefresh()
            autoRefreshPending = false
        } else {
            ApiHelper.getInstance().halfInchUserTemplateList(mActivity,tabType,
                EvmeVelDataCallback(this, 0))
        }
    }
}
