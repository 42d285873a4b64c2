/*
 * Hosts an eight-entry menu grid and a connection prompt that reacts to printer connection events.
 * beforeInit must run before initListener and the state updates, since it assigns the lateinit
 * viewBind they read. While a printer is connected, one lazily created PrinterConnector is reused
 * across reconnects and stopped on disconnect or destroy; its battery reports and menu clicks go
 * to AI50HomeClickListener instances. Connecting and forbidden events show the state-0 prompt, a
 * disconnected event hides the prompt with state 2, and updateWifiState also drives the category
 * view's wifi indicator.
 */
package com.pelvelix.newprint.home.fragment

import app.dispatch3.AI50ClickListener
import app.dispatch3.AI50HomeCallback
import app.dispatch3.AI50HomeClickListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentAi50HomeBinding
import com.pelvelix.newprint.home.adapter.Ai50MenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.evrivia.sdk_new.device.PrinterHelper
import app.device.callbacks.PrinterConnector
import app.crop.CropManager
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.ObserverEvents
import app.permission.PrinterManager

class AI50HomeFragment : InitFragment(), ConnectionListener, ObserverEvents {

    lateinit var viewBind: FragmentAi50HomeBinding
    var menuAdapter: Ai50MenuAdapter? = null
    private var connectHelper: PrinterConnector? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_ai50_home
    }

    override fun initView() {
        registerPictureSelectModel()
        // The listener is added before the connection check, so onConnected still reaches this
        // fragment when no printer is connected yet.
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            PrinterManager.getInstance().addCallback(this, lifecycle)
            // The null check keeps one connector for the fragment's life. onConnected repeats the
            // same steps, so whichever runs first creates it.
            if (connectHelper == null) {
                connectHelper = PrinterConnector(this)
                connectHelper!!.batteryListener = AI50HomeClickListener(this)
            }
            connectHelper?.start()
            PrinterHelper.getInstance().getWifiState(AI50HomeCallback(this, 0))
        }
    }

    override fun initListener() {
        viewBind.apply {
            titleText.setOnClickListener(AI50ClickListener(this@AI50HomeFragment, 0))
            bottomDivider.setOnClickListener(AI50ClickListener(this@AI50HomeFragment, 1))
            footerDividerFirst.setOnClickListener(AI50ClickListener(this@AI50HomeFragment, 2))
        }
    }

    override fun initArguments(bundle: Bundle?) {}

    override fun beforeInit() {
        viewBind = getViewBind() as FragmentAi50HomeBinding
        menuAdapter = Ai50MenuAdapter().apply {
            // Ids 1 to 8 follow list order, so an item's id is its position plus one; for example,
            // the template entry at position 7 has id 8.
            setNewInstance(
                arrayListOf(
                    MenuData(1, R.drawable.icon_ai50_text, 0, getString(R.string.ai50_print_text)),
                    MenuData(2, R.drawable.icon_ai50_draw, 0, getString(R.string.ai50_print_draw)),
                    MenuData(3, R.drawable.icon_ai50_spark, 0, getString(R.string.ai50_spark_pen)),
                    MenuData(4, R.drawable.icon_ai50_pencil, 0, getString(R.string.ai50_pencil_pen)),
                    MenuData(5, R.drawable.icon_ai50_image, 0, getString(R.string.image_print)),
                    MenuData(6, R.drawable.icon_ai50_english, 0, getString(R.string.english_tab_title)),
                    MenuData(7, R.drawable.icon_ai50_scanner, 0, getString(R.string.ai50_scanner_pen)),
                    MenuData(8, R.drawable.icon_ai50_template, 0, getString(R.string.template_print)),
                )
            )
            setOnItemChildClickListener(AI50HomeClickListener(this@AI50HomeFragment))
        }

        viewBind.recyclerView.apply {
            // With four columns, the eight entries fill two rows.
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_spacing)))
            adapter = menuAdapter
        }
    }

    override fun onConnected(gattAddress: String?, macNumber: String?) {
        // The callback is added here as well as in initView, because a printer connected after
        // start-up never passed the isConnected check there.
        PrinterManager.getInstance().addCallback(this, lifecycle)
        updateWifiState(true)
        if (connectHelper == null) {
            connectHelper = PrinterConnector(this)
            connectHelper!!.batteryListener = AI50HomeClickListener(this)
        }
        connectHelper?.start()
    }

    override fun onConnecting() {
        updateViewByState(0)
    }

    override fun onDisconnected() {
        updateViewByState(2)
    }

    override fun onForbidden() {
        updateViewByState(0)
    }

    override fun onDisconnect() {
        updateWifiState(false)
        connectHelper?.stop()
    }

    /**
     * true sets the wifi indicator to 1 and queries the printer's wifi state again; false sets it
     * to 0 and shows the state-0 prompt.
     */
    fun updateWifiState(supports: Boolean) {
        if (supports) {
            viewBind.categoryView.setWifiConnectState(1)
            PrinterHelper.getInstance().getWifiState(AI50HomeCallback(this, 0))
        } else {
            viewBind.categoryView.setWifiConnectState(0)
            updateViewByState(0)
        }
    }

    // 0、1 显示对应的连接提示，2 隐藏提示
    fun updateViewByState(state: Int) {
        // getString requires the fragment to be attached, so calls made while it is not added are
        // ignored.
        if (!isAdded) {
            return
        }
        if (state == 1) {
            viewBind.rootLayout.visibility = View.VISIBLE
            viewBind.imageView.setImageResource(R.drawable.image_wait_connecting)
            viewBind.styledTitleText.text = getString(R.string.no_device_connect)
            viewBind.subtitleText.text = getString(R.string.no_device_connect_tip)
            viewBind.titleText.text = getString(R.string.ai50_connection_issue_title)
        } else if (state == 0) {
            viewBind.rootLayout.visibility = View.VISIBLE
            viewBind.imageView.setImageResource(R.drawable.image_printer_error)
            viewBind.styledTitleText.text = getString(R.string.ai_device_anomaly)
            viewBind.subtitleText.text = getString(R.string.ai_48_p50_issue)
            viewBind.titleText.text = getString(R.string.ai50_still_connection_issue_title)
        } else if (state == 2) {
            viewBind.rootLayout.visibility = View.GONE
            // Only state 2 touches the wifi indicator; states 0 and 1 leave it as it was.
            viewBind.categoryView.setWifiConnectState(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while releasing the crop manager is only logged, so the connector below is
        // still stopped.
        try {
            CropManager.getInstance(activity).release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connectHelper?.stop()
        // The fragment removes itself from PrinterManager's observer list, so the manager holds no
        // reference to a destroyed fragment.
        val observers = PrinterManager.getInstance().observers
        if (observers.contains(this)) {
            observers.remove(this)
        }
    }
}
