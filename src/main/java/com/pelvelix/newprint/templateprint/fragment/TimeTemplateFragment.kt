/*
 * Fragment that lists every DateFormatType in a two-column grid, previews the chosen one in tvP
 * and tvTip, and sends it to the printer through PrinterHelper.setTimeFormat. It registers with
 * PrinterManager as a ConnectionListener tied to its lifecycle. It asks
 * PrinterHelper.getTimeFormat once at startup and again on each connection, showing only the reply
 * as a toast. Row clicks, action-button clicks and refreshTimeText all share selectedId.
 */
package com.pelvelix.newprint.templateprint.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ArrayUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentTimeTemplateBinding
import com.pelvelix.newprint.templateprint.adapter.TimeTemplateAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.evrivia.sdk_new.device.PrinterHelper
import app.permission.ConnectionListener
import app.permission.PrinterManager
import app.datetime.DateFormatType
import app.generated.Helpers
import java.text.SimpleDateFormat

class TimeTemplateFragment : InitFragment(), ConnectionListener {
    companion object {
        @JvmStatic
        fun refreshTimeText(target: TimeTemplateFragment) {
            val type = target.selectedId
            if (type >= 0) {
                DateFormatType.values().find { it.type == type }?.run {
                    val format = SimpleDateFormat(this.format)
                    target.viewBind.tvP.text = Helpers.formatNow(format)
                    target.viewBind.tvTip.text = this.format
                }
            }
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_time_template
    }

    private lateinit var viewBind: FragmentTimeTemplateBinding
    lateinit var adapter: TimeTemplateAdapter
    /**
     * -1 means nothing is chosen yet, and refreshTimeText skips any value below zero.
     */
    var selectedId = -1;
    override fun initView() {
        // This is only a warning: the rest of setup still runs when Helpers.isReady() is false.
        if (!Helpers.isReady()) {
            showToastById(R.string.hint_no_connection)
        }
        PrinterManager.getInstance().addListener(
            this, lifecycle
        )
        val tabs = ArrayUtils.toArrayList(DateFormatType.values())
        adapter = TimeTemplateAdapter(R.layout.item_time_template, tabs)
        // A tapped row becomes the adapter's selection as well as the fragment's, which shows
        // that row's action_button; the button sends the style to the printer.
        adapter.setOnItemClickListener { _, _, position ->
            selectedId = adapter.getItem(position).type
            adapter.selectedID = selectedId
            adapter.notifyDataSetChanged()
            refreshTimeText(this@TimeTemplateFragment)
        }
        adapter.addChildClickViewIds(R.id.action_button)
        // Unlike a row click, this sets the fragment's selectedId but not adapter.selectedID, so
        // the grid highlight stays where it was.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position)
            item as DateFormatType
            selectedId = item.type
            refreshTimeText(this@TimeTemplateFragment)
            PrinterHelper.getInstance().setTimeFormat(item.type) { _, it ->
                showToast(it)
            }
        }
        viewBind.rv.let {
            it.layoutManager = GridLayoutManager(it.context, 2)
            val equalSpace = it.context.resources.getDimensionPixelSize(R.dimen.x28)
            it.addItemDecoration(GridSpacingItemDecoration(equalSpace))
            it.adapter = adapter
        }
        // The reply only becomes a toast. Neither selectedId nor the grid is set from it.
        PrinterHelper.getInstance().getTimeFormat { _, s ->
            showToast(s)
        }
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun initListener() {
    }

    override fun onConnected(deviceName: String?, deviceMac: String?) {
        PrinterHelper.getInstance().getTimeFormat { _, s ->
            showToast(s)
        }
    }

    override fun onDisconnect() {

    }

    override fun beforeInit() {
        // Assigns the lateinit viewBind that initView and refreshTimeText read. Either one would
        // throw if it ran before this assignment.
        viewBind = getViewBind() as FragmentTimeTemplateBinding
        // btTemp starts checked and btPrint unchecked.
        viewBind.btTemp.setCheck(true)
        viewBind.btPrint.setCheck(false)
    }

}
