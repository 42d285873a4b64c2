/*
 * Drives a home screen whose footer, header texts and category view mirror the printer link.
 * PrinterManager reports connection changes through the ConnectionListener and ObserverEvents
 * callbacks, and each one funnels into updateWifiState or showState, which rewrite the same
 * binding views. While a printer is connected, a single PrinterConnector is kept in poller and
 * started, and a Wi-Fi state query is sent through PrinterHelper. beforeInit assigns binding and
 * the menu adapter, so it must run before any method that touches binding. The poller is stopped
 * on disconnect and on destroy, and the fragment removes itself from PrinterManager's observers
 * when destroyed.
 */
package com.pelvelix.newprint.home.paper

import app.tattoo.ai.MultiCallback
import app.tattoo.ai.TaggedCallback
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentSyzAi50HomeBinding
import com.pelvelix.newprint.home.adapter.C50PaperMenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.evrivia.sdk_new.device.PrinterHelper
import app.device.callbacks.PrinterConnector
import app.dispatch3.ActionDispatcher
import label.material.MenuData
import app.home.callbacks.SyzHomeClickListener
import app.permission.ConnectionListener
import app.permission.ObserverEvents
import app.permission.PrinterManager

class SYZAI50HomeFragment : InitFragment(), ConnectionListener, ObserverEvents {

    lateinit var binding: FragmentSyzAi50HomeBinding
    lateinit var adapter: C50PaperMenuAdapter
    /**
     * Created the first time a connection is seen and reused afterwards; stop() keeps the
     * reference, so a later onConnected restarts the same instance.
     */
    var poller: PrinterConnector? = null

    companion object {
        
    }

    override fun initView() {
        // Registered even when no printer is connected yet, so that a later onConnected reaches
        // this fragment.
        PrinterManager.getInstance().addListener(this, lifecycle)
        val isConnected = PrinterManager.isConnected()
        // The callback registration, poller start and Wi-Fi query run only when a printer is
        // already linked; otherwise onConnected performs the same steps later.
        if (isConnected) {
            PrinterManager.getInstance().addCallback(this@SYZAI50HomeFragment, lifecycle)
            // The null check keeps a repeated initView or onConnected from replacing an existing
            // poller with a second one.
            if (poller == null) {
                poller = PrinterConnector(this@SYZAI50HomeFragment)
                poller!!.batteryListener = MultiCallback(this@SYZAI50HomeFragment, 28)
            }
            poller?.start()
            PrinterHelper.getInstance().getWifiState(
                TaggedCallback(this@SYZAI50HomeFragment, 15)
            )
        }
    }

    override fun initArguments(arguments: Bundle) {
        
    }

    /**
     * With true, it sets the category view to state 1 and asks the printer for its Wi-Fi state
     * again; with false, it sets state 0 and shows the unpaired footer.
     */
    fun updateWifiState(isConnected: Boolean) {
        if (isConnected) {
            binding.categoryView.setWifiConnectState(1)
            PrinterHelper.getInstance().getWifiState(
                TaggedCallback(this@SYZAI50HomeFragment, 15)
            )
        } else {
            binding.categoryView.setWifiConnectState(0)
            showState(0)
        }
    }

    // 0: no printer paired, 1: printer paired, 2: state panel hidden
    fun showState(state: Int) {
        // getString needs the fragment attached to its context, so callbacks that arrive after
        // detach are ignored.
        if (!isAdded) return
        if (state == 0) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.backImage.setImageResource(R.drawable.icon_syz_wifi_not_connect)
            binding.subtitleText.text = getString(R.string.printer_unpair)
            binding.descriptionText.text = getString(R.string.find_the_powerful_printer)
            binding.titleText.text = getString(R.string.global_confirm)
        } else if (state == 1) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.backImage.setImageResource(R.mipmap.icon_paired_printer)
            binding.subtitleText.text = getString(R.string.paired_printer)
            binding.descriptionText.text = getString(R.string.printer_is_ready)
            binding.titleText.text = getString(R.string.print_now)
        } else if (state == 2) {
            // Unlike states 0 and 1, state 2 leaves the footer texts as they were; it only hides
            // the footer and moves the category view to state 2.
            binding.footerLayout.visibility = View.GONE
            binding.categoryView.setWifiConnectState(2)
        }
    }

    override fun initListener() {
        val listener1 = SyzHomeClickListener(this@SYZAI50HomeFragment, 0)
        binding.titleText.setOnClickListener(listener1)
        val listener2 = SyzHomeClickListener(this@SYZAI50HomeFragment, 1)
        binding.contentLayout.setOnClickListener(listener2)
        val listener3 = SyzHomeClickListener(this@SYZAI50HomeFragment, 2)
        binding.headerLayout.setOnClickListener(listener3)
    }

    override fun beforeInit() {
        binding = getViewBind() as FragmentSyzAi50HomeBinding

        // The menu holds two fixed entries with ids 1 and 2, labelled from string resources.
        adapter = C50PaperMenuAdapter()
        val string = getString(R.string.remove_background)
        val obj = MenuData(1, R.drawable.icon_syz_voice_sticker, 0, string)
        val string2 = getString(R.string.horoscope)
        adapter.setNewInstance(
            arrayListOf(
                obj,
                MenuData(2, R.drawable.icon_syz_print_history, 0, string2)
            )
        )

        adapter.setOnItemChildClickListener(
            ActionDispatcher(
                19,
                this,
                adapter
            )
        )

        // Uses four columns, with a spacing decoration sized from the matisse_item_size dimension
        // converted to pixels.
        val layoutManager = GridLayoutManager(activity, 4)
        binding.recyclerView.layoutManager = layoutManager

        val i = app.generated.Sizes.dimenPx(activity, R.dimen.matisse_item_size)
        val divider = GridSpacingItemDecoration(i)
        binding.recyclerView.addItemDecoration(divider)

        binding.recyclerView.adapter = adapter
    }

    override fun onConnected(deviceId: String?, mac: String?) {
        // Mirrors the connected branch of initView, so a link that appears after the screen opened
        // gets the same callback, poller and Wi-Fi setup.
        PrinterManager.getInstance().addCallback(this, lifecycle)
        updateWifiState(true)
        if (poller == null) {
            poller = PrinterConnector(this@SYZAI50HomeFragment)
            poller!!.batteryListener = MultiCallback(this@SYZAI50HomeFragment, 28)
        }
        poller?.start()
    }

    /**
     * Hides the state panel only; unlike onDisconnect, it leaves the poller running.
     */
    override fun onDisconnected() {
        showState(2)
    }

    override fun onDestroy() {
        poller?.stop()
        // The poller is stopped before the observer entry is removed; the contains check makes the
        // removal a no-op when the fragment is not in the collection.
        val callbacks = PrinterManager.getInstance().observers
        if (callbacks.contains(this)) {
            callbacks.remove(this)
        }
        super.onDestroy()
    }

    /**
     * The connecting and forbidden states both show the unpaired footer (state 0).
     */
    override fun onConnecting() {
        showState(0)
    }

    override fun onDisconnect() {
        updateWifiState(false)
        poller?.stop()
    }

    override fun onForbidden() {
        showState(0)
    }

    /**
     * Re-reads the connection on every resume, so the footer and category view catch up with
     * changes made while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        val isConnected = PrinterManager.isConnected()
        updateWifiState(isConnected)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_syz_ai50_home
    }
}
