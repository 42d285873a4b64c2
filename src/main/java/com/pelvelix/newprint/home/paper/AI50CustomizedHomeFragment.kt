/*
 * Builds a home screen with an eight-entry menu grid and a printer panel, and keeps that panel in
 * step with printer connection events. beforeInit must run first, because it assigns viewBind,
 * which every later view access depends on. initView registers the fragment with PrinterManager.
 * When a printer is already connected, initView also starts a PrinterConnector and asks
 * PrinterHelper for the Wi-Fi state. Connection callbacks pass through updateWifiState and
 * updatePanel. The single connector is created lazily, reused by each connect, and disconnected on
 * onDisconnect and onDestroy.
 */
package com.pelvelix.newprint.home.paper

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.home.callbacks.HomeClickListener
import app.home.callbacks.HomeImageCallback
import app.home.callbacks.HomeItemClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentAi50CustomizedHomeBinding
import com.pelvelix.newprint.home.adapter.Ai50MenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.evrivia.sdk_new.device.PrinterHelper
import app.crop.CropManager
import app.device.callbacks.PrinterConnector
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.ObserverEvents
import app.permission.PrinterManager

/**
 * Acts both as a connection listener and as a PrinterManager callback, so events reach it through
 * two registrations.
 */
class AI50CustomizedHomeFragment : InitFragment(), ConnectionListener, ObserverEvents {
    var menuAdapter: Ai50MenuAdapter? = null
    var connector: PrinterConnector? = null

    /**
     * A true value sets category state 1 and starts an asynchronous Wi-Fi query answered through
     * HomeImageCallback. A false value sets state 0 and shows the "connect printer" panel through
     * updatePanel(0).
     */
    fun updateWifiState(isWifiConnected: Boolean) {
        if (isWifiConnected) {
            viewBind.categoryView.setWifiConnectState(1)
            PrinterHelper.getInstance().getWifiState(
                HomeImageCallback(
                    this,
                    0
                )
            )
        } else {
            viewBind.categoryView.setWifiConnectState(0)
            updatePanel(0)
        }
    }


    /**
     * Mode 0 shows the panel prompting the user to choose a printer. Mode 1 shows it with the
     * connected image and a disconnect title. Mode 2 hides the panel and sets category Wi-Fi state
     * 2. Any other value changes nothing.
     */
    fun updatePanel(i: Int) {
        // getString needs an attached fragment, so calls that arrive after the fragment is
        // detached are ignored.
        if (isAdded) {
            if (i == 0) {
                viewBind.rootLayout.visibility = View.VISIBLE
                viewBind.imageViewSecond.setImageResource(R.drawable.default_label)
                viewBind.styledTitleText.text = getString(R.string.connect_printer)
                viewBind.subtitleText.text = getString(R.string.choose_printer)
                viewBind.titleText.text = getString(R.string.choose_device)
            } else if (i == 1) {
                viewBind.rootLayout.visibility = View.VISIBLE
                viewBind.imageViewSecond.setImageResource(R.drawable.default_label_connected)
                viewBind.styledTitleText.text = getString(R.string.device_connection_status)
                viewBind.subtitleText.text = getString(R.string.connecting_to_printer)
                viewBind.titleText.text = getString(R.string.disconnect)
            } else if (i == 2) {
                viewBind.rootLayout.visibility = View.GONE
                viewBind.categoryView.setWifiConnectState( 2)
            }
        }
    }

    /**
     * Both a connection in progress and a forbidden connection fall back to the unconnected panel.
     */
    override fun onConnecting() {
        updatePanel(0)
    }

    override fun onForbidden() {
        updatePanel(0)
    }

    /**
     * Hides the panel (mode 2). onDisconnect instead resets the Wi-Fi state, which shows the mode
     * 0 panel.
     */
    override fun onDisconnected() {
        updatePanel(2)
    }

    override fun onConnected(name: String?, address: String?) {
        // initView only adds this callback when a printer was already connected, so this line
        // covers connections made after the screen opened.
        PrinterManager.getInstance().addCallback(this, lifecycle)
        updateWifiState(true)
        // The null check keeps one connector, so repeated onConnected calls reconnect the same
        // instance.
        if (this.connector == null) {
            this.connector = PrinterConnector(this).also { it.batteryListener = HomeItemClickListener(this) }
        }
        connector?.connect()
    }

    /**
     * A failure in CropManager.release is caught so that the connector is still disconnected and
     * this fragment is still removed from the connection listeners it joined in addListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            CropManager.from(activity).release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connector?.disconnect()
        // Takes this fragment out of the manager's listener collection if it is still present.
        val callbacks = PrinterManager.getInstance().listeners
        if (callbacks.contains(this)) {
            callbacks.remove(this)
        }
    }

    override fun onDisconnect() {
        updateWifiState(isWifiConnected = false)
        connector?.disconnect()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_ai50_customized_home
    }

    override fun initArguments(arguments: Bundle?) {

    }

    /**
     * Assigned in beforeInit. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind:FragmentAi50CustomizedHomeBinding
    override fun beforeInit() {
        // Throws ClassCastException if the base class supplies a binding of another type.
        viewBind = getViewBind() as FragmentAi50CustomizedHomeBinding
        // Loads AppConstants; the value itself is not used
        AppConstants.SP_FILENAME

        // Logo for category panel
        viewBind.imageViewFirst.setImageResource(R.drawable.logo)
        viewBind.categoryView.setTitleName(getString(R.string.ai50_title))

        // RecyclerView: 8 items in 4x2 grid
        val adapter = Ai50MenuAdapter().apply {
            // Menu ids run from 1 to 8. Each entry's badge field is 0.
            setNewInstance(
                arrayListOf(
                    MenuData(1, R.drawable.ai5_0_edit_image, 0, getString(R.string.ai50_edit_image)),
                    MenuData(2, R.drawable.ai5_0_mask_cutout, 0, getString(R.string.ai50_mask_cutout)),
                    MenuData(3, R.drawable.ai5_0_four_square, 0, getString(R.string.doodle)),
                    MenuData(4, R.drawable.ai5_0_picture_book, 0, getString(R.string.collage)),
                    MenuData(5, R.drawable.ai5_0_aigc, 0, getString(R.string.album)),
                    MenuData(6, R.drawable.ai5_0_voice, 0, getString(R.string.sketch)),
                    MenuData(7, R.drawable.ai5_0_reflect, 0, getString(R.string.download_material)),
                    MenuData(8, R.drawable.ai5_0_other, 0, getString(R.string.ai50_other))
                )
            )
            // Child-view clicks on any entry go to one HomeItemClickListener bound to this
            // fragment.
            setOnItemChildClickListener(HomeItemClickListener(this@AI50CustomizedHomeFragment))
        }
        menuAdapter = adapter
        // With 4 columns, the 8 entries fill exactly two rows.
        viewBind.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        // getDimensionPixelSize converts dp_12 to whole pixels for the gap between grid cells.
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        viewBind.recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing))
        viewBind.recyclerView.adapter = adapter
    }

    override fun initView() {
        registerPictureSelectModel()
        // The listener is added before the connection check, so later connect and disconnect
        // events still arrive when no printer is connected yet.
        PrinterManager.getInstance().addListener(this, lifecycle)

        if (PrinterManager.isConnected()) {
            PrinterManager.getInstance().addCallback(this, lifecycle)
            if (this.connector == null) {
                this.connector = PrinterConnector(this).also { it.batteryListener = HomeItemClickListener(this) }
            }
            connector?.connect()

            PrinterHelper.getInstance().getWifiState(
                HomeImageCallback(
                    this,
                    0
                )
            )
        }
    }

    override fun initListener() {

        // The three click targets share one listener class and differ only by index 0, 1 or 2.
        viewBind.titleText.setOnClickListener(HomeClickListener(this, 0))

        viewBind.bottomDivider.setOnClickListener(HomeClickListener(this, 1))

        viewBind.footerDividerFirst.setOnClickListener(HomeClickListener(this, 2))
    }
}
