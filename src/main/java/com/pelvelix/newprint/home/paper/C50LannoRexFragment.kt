/*
 * Builds a home screen for C50 water-transfer paper and keeps its status bar in step with the
 * printer connection. beforeInit reads views from the already inflated rootView and sets the paper
 * type on the category bar. It then wires five fixed option blocks to LannoRexActions callbacks
 * and fills a four-column grid whose child clicks go to an ActionDispatcher. initView and
 * onConnected share one lazily created PrinterConnector: it is built at most once per fragment,
 * started whenever a printer is connected, and stopped on disconnect or destroy.
 */
package com.pelvelix.newprint.home.paper

import app.home.callbacks.LannoRexActions
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tattoo.ai.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.home.adapter.C50PaperMenuAdapter
import com.pelvelix.newprint.print.view.PrintCategoryView
import app.device.callbacks.PrinterConnector
import app.dispatch3.FragmentLaunchClickListener
import app.dispatch3.ActionDispatcher
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager

class C50LannoRexFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var recyclerView: RecyclerView? = null
    var paperAdapter: C50PaperMenuAdapter? = null
    var connector: PrinterConnector? = null

    override fun getLayoutId(): Int = R.layout.fragment_c50_water_transfer

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.v_category_bar)
        categoryView?.setShowPaper(true)
        // Only the exact value "water_printer_single" selects the single type; any other default,
        // null included, falls back to "water_printer".
        if (PrinterConfigHelper.getInstance().defaultPaperType == "water_printer_single") {
            categoryView?.setPaperType("water_printer_single")
        } else {
            categoryView?.setPaperType("water_printer")
        }
        recyclerView = rootView.findViewById(R.id.rv_background_menu)
        // 配置五个选项的动作回调
        val reviewActions: List<() -> Any?> = listOf(
            LannoRexActions(this, 0),
            LannoRexActions(this, 1),
            LannoRexActions(this, 2),
            LannoRexActions(this, 3),
            LannoRexActions(this, 4),
        )

        // Index 0 to 4 of reviewActions pairs with one layout block each, so reordering the list
        // or these calls changes which action a block opens. A block missing from the layout is
        // skipped by bindPaperOption.
        bindPaperOption(rootView.findViewById(R.id.ll_water_transfer3), R.drawable.ic_home_water_transfer3,
            R.string.water_transfer3, reviewActions[0])
        bindPaperOption(rootView.findViewById(R.id.ll_water_transfer4), R.drawable.ic_home_water_transfer4, R.string.saved_azulejo, reviewActions[1])
        bindPaperOption(rootView.findViewById(R.id.ll_label_process), R.drawable.ic_home_water_transfer5, R.string.label_process, reviewActions[2])
        bindPaperOption(rootView.findViewById(R.id.ll_small_sticker), R.drawable.ic_home_water_transfer6, R.string.sketch_to_image, reviewActions[3])
        bindPaperOption(rootView.findViewById(R.id.ll_label_nail), R.drawable.ic_center_nail, R.string.daysave_history, reviewActions[4])

        paperAdapter = C50PaperMenuAdapter()
        val dataList = mutableListOf<MenuData>()
        // The first MenuData argument is an item code, not a position: the grid shows items in
        // list order, so the codes appear as 2, 4, 5, 3.
        dataList.add(MenuData(2, R.drawable.ic_smudge_eraser_old, 0, getString(R.string.cancel_smudge)))
        dataList.add(MenuData(4, R.drawable.ic_smallsticker2, 0, getString(R.string.label_of_date)))
        dataList.add(MenuData(5, R.drawable.ic_calendar, 0, getString(R.string.ai_color)))
        dataList.add(MenuData(3, R.drawable.ic_color_choose, 0, getString(R.string.close_luminance)))
        paperAdapter?.setNewInstance(dataList)
        // paperAdapter was assigned a few lines above in this method, so the !! cannot fail here;
        // 18 is passed to the dispatcher as given.
        paperAdapter?.setOnItemChildClickListener(ActionDispatcher(18, this, paperAdapter!!))
        // Four columns with four items put the whole menu in a single row.
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = paperAdapter
    }

    /**
     * Registers for connection events bound to this fragment's lifecycle, then starts the
     * connector at once if a printer is already connected, instead of waiting for onConnected.
     */
    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            // Reuses an existing connector so repeated calls never create a second one; the
            // battery listener is attached only once, at creation.
            if (connector == null) {
                connector = PrinterConnector(this).also {
                    it.batteryListener = MultiCallback(this, 26)
                }
            }
            connector?.start()
        }
    }

    override fun initListener() {}

    override fun initArguments(bundle: Bundle?) {}

    /**
     * Mirrors initView's lazy creation, so whichever runs first with a printer connected builds
     * the connector and the other only starts it.
     */
    override fun onConnected(macAddress: String?, modelName: String?) {
        categoryView?.setConnectState(true)
        if (connector == null) {
            connector = PrinterConnector(this).also {
                it.batteryListener = MultiCallback(this, 26)
            }
        }
        connector?.start()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        // The connector is stopped but kept, so a later onConnected restarts the same instance.
        connector?.stop()
    }

    override fun onDestroy() {
        // Stopped before the superclass teardown; when no printer was ever connected the connector
        // is null and this is skipped.
        connector?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the connection state on every resume rather than relying only on the connect
        // and disconnect callbacks.
        categoryView?.setConnectState(PrinterManager.isConnected())
    }

    companion object {
        /**
         * Kept in the companion so it needs no fragment instance. A null view returns without
         * effect, and a missing icon or title child is skipped on its own while the click listener
         * is still set. Clicks wrap the callback in FragmentLaunchClickListener with 6.
         */
        fun bindPaperOption(view: View?, iconRes: Int, textRes: Int, callback: () -> Any?) {
            if (view == null) {
                return
            }
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            icon?.setImageResource(iconRes)
            val titleText = view.findViewById<TextView>(R.id.tv_title)
            titleText?.setText(textRes)
            view.setOnClickListener(FragmentLaunchClickListener(6, callback))
        }
    }

}
