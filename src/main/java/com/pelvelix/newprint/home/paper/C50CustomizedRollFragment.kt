/*
 * Builds a roll-paper home screen: a category view set to "roll" paper, a nine-entry menu grid,
 * and two click targets handled by RollClickListener. beforeInit finds the views through rootView
 * and fills the adapter. Grid clicks go to an ActionDispatcher with code 14. initView registers
 * with PrinterManager and connects a lazily created PrinterConnector when a printer is already
 * connected. onConnected, onDisconnect and onResume keep the category view's connect state
 * matching the printer. onDestroy releases CropManager, disconnects, and then calls the base
 * class.
 */
package com.pelvelix.newprint.home.paper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.RollClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.home.adapter.C50PaperMenuAdapter
import com.pelvelix.newprint.print.view.PrintCategoryView
import app.crop.CropManager
import app.device.callbacks.PrinterConnector
import app.dispatch3.ActionDispatcher
import app.tattoo.ai.MultiCallback
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.PrinterManager
import java.text.SimpleDateFormat
import java.util.Locale

class C50CustomizedRollFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var recyclerView: RecyclerView? = null
    var menuAdapter: C50PaperMenuAdapter? = null
    var connector: PrinterConnector? = null
    /**
     * Formats as four-digit year, month and day separated by dots, then 24-hour time, using the
     * device's default locale.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /**
     * 连接成功后处理
     */
    override fun onConnected(name: String?, address: String?) {
        categoryView?.setConnectState(true)
        if (connector == null) {
            // The battery listener uses MultiCallback code 21.
            connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 21) }
        }
        connector?.connect()
    }

    /**
     * 断开连接
     */
    override fun onDestroy() {
        // Any exception from CropManager.release is swallowed without logging, so the connector
        // disconnect and super.onDestroy still run.
        try {
            CropManager.from(activity).release()
        } catch (e: Exception) {
        }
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
        return R.layout.fragment_c5_0_customized_roll
    }

    override fun initArguments(arguments: Bundle?) {
    }

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.category_view)
        categoryView?.setShowPaper(true)
        categoryView?.setPaperType("roll")

        // Loads AppConstants; the value itself is not used
        AppConstants.SP_FILENAME
        // Logo
        rootView.findViewById<ImageView>(R.id.image_view_first)?.setImageResource(R.drawable.logo)
        categoryView?.setTitleName(getString(R.string.c50_title))

        // RecyclerView: 9 items in 4 columns
        recyclerView = rootView.findViewById(R.id.recycler_view)
        val adapter = C50PaperMenuAdapter().apply {
            // With 4 columns, the nine entries fill rows of 4, 4 and 1. Ids run from 1 to 9.
            setNewInstance(
                arrayListOf(
                    MenuData(1, R.drawable.c5_0_automatic_printing, 0, getString(R.string.c50_automatic_printing)),
                    MenuData(2, R.drawable.c5_0_open_all, 0, getString(R.string.download_material)),
                    MenuData(3, R.drawable.c5_0_file_print, 0, getString(R.string.c50_permanent_file)),
                    MenuData(4, R.drawable.c5_0_collage, 0, getString(R.string.collage)),
                    MenuData(5, R.drawable.c5_0_graffiti, 0, getString(R.string.doodle)),
                    MenuData(6, R.drawable.c5_0_draw, 0, getString(R.string.sketch)),
                    MenuData(7, R.drawable.c5_0_album, 0, getString(R.string.album)),
                    MenuData(8, R.drawable.c5_0_post_it, 0, getString(R.string.c50_post_it)),
                    MenuData(9, R.drawable.c5_0_clock, 0, getString(R.string.c50_history))
                )
            )
            // Inside apply, this is the adapter, so the dispatcher receives code 14, the fragment
            // and the adapter.
            setOnItemChildClickListener(
                ActionDispatcher(14, this@C50CustomizedRollFragment, this)
            )
        }
        menuAdapter = adapter
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter
    }

    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 21) }
            }
            connector?.connect()
        }
    }

    override fun initListener() {
        // A missing view makes the safe call skip the listener. Index 0 and index 1 select which
        // action RollClickListener runs.
        rootView.findViewById<View>(R.id.title_text)?.setOnClickListener(
            RollClickListener(this, 0)
        )

        rootView.findViewById<View>(R.id.bottom_divider)?.setOnClickListener(
            RollClickListener(this, 1)
        )
    }

    companion object
}
