/*
 * Builds the C50 roll-tattoo home screen and keeps its status bar tied to the printer connection.
 * beforeInit fixes the category bar to "roll_tattoo" and binds five option blocks to
 * TattooRollActions callbacks by index. It also fills a four-column grid of three menu items whose
 * child clicks go through an ActionDispatcher. One PrinterConnector, built lazily by initView or
 * onConnected when a printer is connected, is started on each connection and stopped on disconnect
 * and destroy.
 */
package com.pelvelix.newprint.home.paper

import app.home.callbacks.TattooRollActions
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
import app.permission.PrinterManager

class C50TattooRollFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var recyclerView: RecyclerView? = null
    var paperAdapter: C50PaperMenuAdapter? = null
    var connector: PrinterConnector? = null

    override fun getLayoutId(): Int = R.layout.fragment_c50_tattoo_roll

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.v_category_bar)
        categoryView?.setShowPaper(true)
        // The paper type is fixed here and does not depend on the configured default paper type.
        categoryView?.setPaperType("roll_tattoo")
        recyclerView = rootView.findViewById(R.id.rv_background_menu)

        // 配置五个选项的动作回调
        val rollActions: List<() -> Any?> = listOf(
            TattooRollActions(this, 0),
            TattooRollActions(this, 1),
            TattooRollActions(this, 2),
            TattooRollActions(this, 3),
            TattooRollActions(this, 4),
        )

        // 绑定常规 UI 块
        bindPaperOption(rootView.findViewById(R.id.ll_clephys_mini), R.drawable.ic_home_roll_select, R.string.select_text, rollActions[0])
        // rollActions is indexed in the same order as the blocks: [0] for ll_clephys_mini above,
        // then 1 to 4 for the following blocks. Changing that order swaps which action each block
        // opens, and blocks missing from the layout are skipped.
        bindPaperOption(rootView.findViewById(R.id.ll_ink_painting), R.drawable.ic_home_seal1, R.string.saved_azulejo, rollActions[1])
        bindPaperOption(rootView.findViewById(R.id.ll_label_process), R.drawable.ic_home_label_process, R.string.label_process, rollActions[2])
        bindPaperOption(rootView.findViewById(R.id.ll_small_sticker), R.drawable.ic_home_small_sticker, R.string.sketch_to_image, rollActions[3])
        bindPaperOption(rootView.findViewById(R.id.ll_label_nail), R.drawable.ic_center_nail, R.string.daysave_history, rollActions[4])

        paperAdapter = C50PaperMenuAdapter()
        val dataList = mutableListOf<MenuData>()
        // Three items in a four-column grid leave the last cell of the single row empty; codes 2,
        // 4 and 5 appear in list order.
        dataList.add(MenuData(2, R.drawable.ic_smudge_eraser_old, 0, getString(R.string.cancel_smudge)))
        dataList.add(MenuData(4, R.drawable.ic_smallsticker2, 0, getString(R.string.label_of_date)))
        dataList.add(MenuData(5, R.drawable.ic_calendar, 0, getString(R.string.ai_color)))

        paperAdapter?.setNewInstance(dataList)
        // The !! cannot fail because paperAdapter was assigned just above in this method; 17 is
        // passed to the dispatcher as given.
        paperAdapter?.setOnItemChildClickListener(ActionDispatcher(17, this, paperAdapter!!))

        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = paperAdapter
    }

    /**
     * Registers for connection events bound to the lifecycle; an already connected printer gets
     * its connector created and started here rather than in onConnected.
     */
    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also {
                    it.batteryListener = MultiCallback(this, 25)
                }
            }
            connector?.start()
        }
    }

    override fun initListener() {}

    override fun initArguments(bundle: Bundle?) {}

    /**
     * Creates the connector only when none exists, so its battery listener is attached once, then
     * starts it on every connection.
     */
    override fun onConnected(macAddress: String?, modelName: String?) {
        categoryView?.setConnectState(true)
        if (connector == null) {
            connector = PrinterConnector(this).also {
                it.batteryListener = MultiCallback(this, 25)
            }
        }
        connector?.start()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        // Stops but keeps the connector so the next connection reuses it.
        connector?.stop()
    }

    override fun onDestroy() {
        // Stopped before the superclass teardown; a null connector, when no printer was ever
        // connected, is skipped.
        connector?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the indicator with PrinterManager on each resume.
        categoryView?.setConnectState(PrinterManager.isConnected())
    }

    companion object {
        /**
         * Returns quietly for a null view; icon and title lookups are null-safe. Clicks wrap the
         * callback in FragmentLaunchClickListener with 5.
         */
        fun bindPaperOption(view: View?, iconRes: Int, textRes: Int, callback: () -> Any?) {
            if (view == null) {
                return
            }
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            icon?.setImageResource(iconRes)
            val titleText = view.findViewById<TextView>(R.id.tv_title)
            titleText?.setText(textRes)
            view.setOnClickListener(FragmentLaunchClickListener(5, callback))
        }
    }

}
