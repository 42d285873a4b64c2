/*
 * Builds a tattoo-paper home screen: a category view set to "tattoo" paper, two fixed entries
 * wired through bindItem, and a six-entry menu grid. beforeInit finds views through rootView. Each
 * fixed entry calls a TattooClickAction with index 0 or 1, and grid clicks go to an
 * ActionDispatcher with code 15. initView registers with PrinterManager and connects a lazily
 * created PrinterConnector when a printer is already connected. The connection callbacks and
 * onResume keep the category view's connect state matching the printer, and onDestroy disconnects
 * before calling the base class.
 */
package com.pelvelix.newprint.home.paper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.TattooClickAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.home.adapter.C50PaperMenuAdapter
import com.pelvelix.newprint.print.view.PrintCategoryView
import app.device.callbacks.PrinterConnector
import app.dispatch3.ActionDispatcher
import app.dispatch3.FragmentLaunchClickListener
import app.tattoo.ai.MultiCallback
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.PrinterManager

class C50CustomizedTattooFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var recyclerView: RecyclerView? = null
    var menuAdapter: C50PaperMenuAdapter? = null
    var connector: PrinterConnector? = null

    /**
     * 连接成功后处理
     */
    override fun onConnected(name: String?, address: String?) {
        // The view is updated before connecting, so the indicator shows connected even while the
        // connector is still starting.
        categoryView?.setConnectState(true)
        if (connector == null) {
            // The battery listener uses MultiCallback code 22.
            connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 22) }
        }
        connector?.connect()
    }

    /**
     * 断开连接
     */
    override fun onDestroy() {
        // This screen releases no CropManager on destroy. It only disconnects the connector and
        // then calls the base class.
        connector?.disconnect()
        super.onDestroy()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        connector?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // Reads the state again from PrinterManager on every resume, rather than relying only on
        // connection callbacks.
        categoryView?.setConnectState(PrinterManager.isConnected())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_c5_0_customized_tattoo
    }

    override fun initArguments(arguments: Bundle?) {
    }

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.category_view)
        categoryView?.setShowPaper(true)
        categoryView?.setPaperType("tattoo")

        // Loads AppConstants; the value itself is not used
        AppConstants.SP_FILENAME
        // Logo
        rootView.findViewById<ImageView>(R.id.image_view_first)?.setImageResource(R.drawable.logo)
        categoryView?.setTitleName(getString(R.string.c50_title))

        // Pictures to design on the tattoo page
        bindItem(
            rootView.findViewById(R.id.menu_custom_paper),
            R.drawable.c5_0_micro_plastic,
            R.string.select_text,
            TattooClickAction(this, 0)
        )

        // Line art from a photo
        bindItem(
            rootView.findViewById(R.id.menu_transparent),
            R.drawable.c5_0_file,
            R.string.main_tatto_new_home_item4,
            TattooClickAction(this, 1)
        )

        // RecyclerView: 6 items in 4 columns
        recyclerView = rootView.findViewById(R.id.recycler_view)
        val adapter = C50PaperMenuAdapter().apply {
            // Ids run from 1 to 6. In 4 columns the entries fill a row of 4 and then a row of 2.
            val items = ArrayList<MenuData>()
            items.add(MenuData(1, R.drawable.c5_0_storage, 0, getString(R.string.main_tatto_new_home_item1)))
            items.add(MenuData(2, R.drawable.c5_0_canvas, 0, getString(R.string.matting_process)))
            items.add(MenuData(3, R.drawable.c5_0_washing, 0, getString(R.string.sketch_to_image)))
            items.add(MenuData(4, R.drawable.c5_0_hot_paste_version, 0, getString(R.string.ai_expand)))
            items.add(MenuData(5, R.drawable.c5_0_successful_stamping, 0, getString(R.string.save_content)))
            items.add(MenuData(6, R.drawable.c5_0_stamping_method, 0, getString(R.string.main_tatto_new_home_item6)))
            setNewInstance(items)
            // Inside apply, this is the adapter, so the dispatcher receives code 15, the fragment
            // and the adapter.
            setOnItemChildClickListener(
                ActionDispatcher(15, this@C50CustomizedTattooFragment, this)
            )
        }
        menuAdapter = adapter
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter
    }

    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        // Without an existing connection, no connector is made here. onConnected creates one
        // later.
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 22) }
            }
            connector?.connect()
        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * A null view is ignored, and missing icon or title children are skipped. Clicks run
         * handler through FragmentLaunchClickListener with code 2, while the label screen's copy
         * passes 1.
         */
        fun bindItem(
            view: View?,
            iconRes: Int,
            textRes: Int,
            handler: () -> Unit
        ) {
            if (view == null) return
            view.findViewById<ImageView>(R.id.item_icon)?.setImageResource(iconRes)
            view.findViewById<TextView>(R.id.item_title)?.setText(textRes)
            view.setOnClickListener(FragmentLaunchClickListener(2, handler))
        }
    }
}
