package com.pelvelix.newprint.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentLabelHomeBinding
import com.pelvelix.newprint.home.adapter.LabelMenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import app.device.callbacks.PrinterConnector
import app.dispatch3.LabelHomeClickListener
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.PrinterManager
import app.generated.Helpers

/**
 * 标签打印机
 */
class LabelHomeFragment : InitFragment(), ConnectionListener {

    /**
     * viewBind is assigned in beforeInit, so the connection callbacks must not fire before that or
     * the lateinit access throws.
     */
    lateinit var viewBind: FragmentLabelHomeBinding
    private var connectManager: PrinterConnector? = null
    var adapter: LabelMenuAdapter? = null

    override fun onConnected(name: String?, address: String?) {
        viewBind.categoryView.setConnectState(true)
        // The connector is created only once and then reused, so repeated connect events do not
        // stack new connectors. The progress listener is attached only when the connector is
        // created.
        if (connectManager == null) {
            connectManager =
                PrinterConnector(this).apply { batteryListener = LabelHomeClickListener(this@LabelHomeFragment) }
        }
        connectManager?.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // connectManager stays null if no connection happened while this fragment existed, so
        // there may be nothing to disconnect.
        connectManager?.disconnect()
    }

    override fun onDisconnect() {
        viewBind.categoryView.setConnectState(false)
        connectManager?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // The connection can change while the fragment is paused, so the indicator is read again
        // from Helpers.isReady on every resume.
        val isConnect = Helpers.isReady()
        viewBind.categoryView.setConnectState(isConnect)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_label_home
    }

    override fun initArguments(args: Bundle?) {
    }

    override fun initView() {
        PrinterManager.getInstance().addListener(this, this.lifecycle)
        // This covers a printer that is already connected when the view is built. It uses the same
        // lazy connector path as onConnected.
        if (PrinterManager.isConnected()) {
            if (connectManager == null) {
                connectManager = PrinterConnector(this)
                connectManager?.batteryListener = LabelHomeClickListener(this)
            }
            connectManager?.connect()
        }
    }

    override fun initListener() {
    }

    override fun beforeInit() {
        viewBind = getViewBind() as FragmentLabelHomeBinding
        adapter = LabelMenuAdapter()
        val menuData = arrayListOf(
            MenuData(1, R.drawable.icon_label_home_edit, 0, getString(R.string.main_tag_home_item1)),
            MenuData(2, R.drawable.icon_label_home_print, 0, getString(R.string.main_tag_home_item2)),
        )

        // Menu ids stay fixed at 1 to 5 even when items are skipped, so a list position does not
        // always equal its id.
        if (!PrinterManager.getInstance().isSheetLabelPrinter2) {
            menuData.add(MenuData(3, R.drawable.icon_label_home_sticle, 0, getString(R.string.main_tag_home_item3)))
            menuData.add(MenuData(4, R.drawable.icon_label_home_ribbon, 0, getString(R.string.main_tag_home_item4)))
        }

        if (PrinterManager.getInstance().supportsTattoo()) {
            menuData.add(MenuData(5, R.drawable.icon_label_home55, 0, getString(R.string.main_tatto_home_item1)))
        }
        // adapter was assigned a few lines above, so the !! here cannot fail.
        adapter!!.setNewInstance(menuData)
        adapter!!.setOnItemChildClickListener(LabelHomeClickListener(this))
        viewBind.recyclerView.let { list ->
            list.layoutManager = GridLayoutManager(activity, 2)
            val space: Int = app.generated.Sizes.dimenPx(activity, R.dimen.margin16)
            list.addItemDecoration(GridSpacingItemDecoration(space))
            list.adapter = adapter
        }
    }
}
