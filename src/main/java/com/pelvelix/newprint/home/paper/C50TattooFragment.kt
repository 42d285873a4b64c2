/*
 * Builds the C50 tattoo-paper home screen and ties its status bar to the printer connection.
 * beforeInit sets the category bar to the fixed "tattoo" paper type and binds two option blocks to
 * TattooFragmentAction callbacks. It then fills a four-column grid of six menu items whose child
 * clicks go to an ActionDispatcher. A single PrinterConnector is created lazily in initView or
 * onConnected, whichever runs first with a printer connected. It is started on each connection and
 * stopped on disconnect and destroy.
 */
package com.pelvelix.newprint.home.paper

import app.home.callbacks.TattooFragmentAction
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

class C50TattooFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var recyclerView: RecyclerView? = null
    var paperAdapter: C50PaperMenuAdapter? = null
    var connector: PrinterConnector? = null

    override fun getLayoutId(): Int = R.layout.fragment_c50_tattoo

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.v_category_bar)
        categoryView?.setShowPaper(true)
        // The paper type here is fixed and does not read the configured default paper type.
        categoryView?.setPaperType("tattoo")
        recyclerView = rootView.findViewById(R.id.rv_background_menu)

        // 配置两个选项的动作回调
        val tattooActions: List<() -> Any?> = listOf(
            TattooFragmentAction(this, 0),
            TattooFragmentAction(this, 1),
        )

        // 绑定常规 UI 块
        bindPaperOption(rootView.findViewById(R.id.ll_clephys_mini), R.drawable.ic_home_easy_label, R.string.select_text, tattooActions[0])
        // tattooActions[0] goes to the ll_clephys_mini block above and [1] to ll_ink_painting; a
        // block absent from this layout is silently skipped.
        bindPaperOption(rootView.findViewById(R.id.ll_ink_painting), R.drawable.ic_home_seal2, R.string.main_tatto_new_home_item4, tattooActions[1])

        paperAdapter = C50PaperMenuAdapter()
        val dataList = mutableListOf<MenuData>()
        // Six items in four columns lay out as a full row of four and a second row of two; codes 1
        // to 6 run in list order here.
        dataList.add(MenuData(1, R.drawable.ic_horizontal_background_cover, 0, getString(R.string.main_tatto_new_home_item1)))
        dataList.add(MenuData(2, R.drawable.ic_horizontal_remove_background, 0, getString(R.string.matting_process)))
        dataList.add(MenuData(3, R.drawable.ic_simulation3, 0, getString(R.string.sketch_to_image)))
        dataList.add(MenuData(4, R.drawable.ic_center_pencil, 0, getString(R.string.ai_expand)))
        dataList.add(MenuData(5, R.drawable.ic_horizontal_smartwatch, 0, getString(R.string.save_content)))
        dataList.add(MenuData(6, R.drawable.ic_background_cyberpunk, 0, getString(R.string.main_tatto_new_home_item6)))
        paperAdapter?.setNewInstance(dataList)
        // The !! cannot fail because paperAdapter was assigned earlier in this method; 16 is
        // passed to the dispatcher as given.
        paperAdapter?.setOnItemChildClickListener(ActionDispatcher(16, this, paperAdapter!!))

        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = paperAdapter
    }

    /**
     * Registers with PrinterManager bound to this fragment's lifecycle and, if a printer is
     * already connected, builds and starts the connector without waiting for onConnected.
     */
    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also {
                    it.batteryListener = MultiCallback(this, 24)
                }
            }
            connector?.start()
        }
    }

    override fun initListener() {}

    override fun initArguments(bundle: Bundle?) {}

    /**
     * Marks the bar connected, creates the connector with its battery listener only if none
     * exists, then starts it, so reconnects reuse one instance.
     */
    override fun onConnected(macAddress: String?, modelName: String?) {
        categoryView?.setConnectState(true)
        if (connector == null) {
            connector = PrinterConnector(this).also {
                it.batteryListener = MultiCallback(this, 24)
            }
        }
        connector?.start()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        // Stops without discarding the connector; the next onConnected restarts the same one.
        connector?.stop()
    }

    override fun onDestroy() {
        // Stopped before the superclass teardown; skipped when no connector was ever created.
        connector?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the indicator from PrinterManager on each resume, independent of the
        // callbacks.
        categoryView?.setConnectState(PrinterManager.isConnected())
    }

    companion object {
        /**
         * A null view returns early, and each child lookup is null-safe. Clicks go through
         * FragmentLaunchClickListener with 4, wrapping the given callback.
         */
        fun bindPaperOption(view: View?, iconRes: Int, textRes: Int, callback: () -> Any?) {
            if (view == null) {
                return
            }
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            icon?.setImageResource(iconRes)
            val titleText = view.findViewById<TextView>(R.id.tv_title)
            titleText?.setText(textRes)
            view.setOnClickListener(FragmentLaunchClickListener(4, callback))
        }
    }

}
