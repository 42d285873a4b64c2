package com.pelvelix.newprint.home.fragment

import app.device.callbacks.PrinterConnector
import app.generated.Helpers
import app.permission.ConnectionListener
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentLabelHomeBinding
import com.pelvelix.newprint.home.adapter.SheetLabelMenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import label.material.MenuData
import app.dispatch3.SheetLabelHomeListener

/**
 * Sheet label home with a two-item menu grid. Printer connection toggles the header state and
 * starts or stops PrinterConnector.
 */
class SheetLabelHomeFragment : InitFragment(), ConnectionListener {
    lateinit var viewBind: FragmentLabelHomeBinding
    var menuAdapter: SheetLabelMenuAdapter? = null

    private var connectHelper: PrinterConnector? = null

    override fun onConnected(name: String?, address: String?) {
        viewBind.categoryView.setConnectState(true)
        // The connector is created once and reused. It is started on every connect and stopped on
        // disconnect or destroy.
        if (connectHelper == null) {
            connectHelper = PrinterConnector(this)
            connectHelper?.batteryListener = SheetLabelHomeListener(this)
        }
        connectHelper?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectHelper?.stop()
    }

    override fun onDisconnect() {
        viewBind.categoryView.setConnectState(false)
        connectHelper?.stop()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_label_home
    }

    override fun onResume() {
        super.onResume()
        // Header connection state is synced again whenever the fragment resumes.
        val connected = Helpers.isReady()
        viewBind.categoryView.setConnectState(connected)
    }

    override fun initView() {
        // Registration is bound to the fragment lifecycle.
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connectHelper == null) {
                connectHelper = PrinterConnector(this)
                connectHelper?.batteryListener = SheetLabelHomeListener(this)
            }
            connectHelper?.start()
        }
    }

    override fun initListener() {
        // do nothing
    }

    public override fun beforeInit() {
        viewBind = getViewBind() as FragmentLabelHomeBinding
        // The paper-type selector appears only when the printer config allows changing paper type.
        if (PrinterConfigHelper.getInstance().isSupportChangePaperType) {
            viewBind.categoryView.setShowPaper(true)
            viewBind.categoryView.setPaperType("sheet_label")
        }

        menuAdapter = SheetLabelMenuAdapter()
        // The first MenuData value is the item id the click listener acts on, so ids 2 and 1 must
        // stay unique.
        menuAdapter!!.setNewInstance(
            arrayListOf(
                MenuData(
                    2,
                    R.drawable.label_search_48_selector,
                    R.drawable.label_search_48_selected,
                    getString(R.string.pc_connect)
                ),
                MenuData(
                    1,
                    R.drawable.label_custom_label_selector,
                    R.drawable.label_custom_label_selected,
                    getString(R.string.custom_label)
                )
            )
        )
        menuAdapter!!.setOnItemChildClickListener(SheetLabelHomeListener(this))
        val recyclerView = viewBind.recyclerView
        // Two columns with px30 spacing between cells.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        val spacing = app.generated.Sizes.dimenPx(activity, R.dimen.px30)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing))
        recyclerView.adapter = menuAdapter
    }

    override fun initArguments(savedInstanceState: Bundle?) {}
}
