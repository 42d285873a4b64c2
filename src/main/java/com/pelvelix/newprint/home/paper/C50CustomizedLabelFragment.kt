/*
 * Builds a label-paper home screen: a category view set to "normal_label" paper and three fixed
 * menu entries, each opening a LabelFragmentAction with its own index. beforeInit finds every view
 * through rootView and wires the entries through bindItem. initView registers with PrinterManager
 * and connects a lazily created PrinterConnector when a printer is already connected. onConnected,
 * onDisconnect and onResume keep the category view's connect state matching the printer. onDestroy
 * disconnects the connector before calling the base class.
 */
package com.pelvelix.newprint.home.paper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.callbacks.LabelFragmentAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.print.view.PrintCategoryView
import app.device.callbacks.PrinterConnector
import app.dispatch3.FragmentLaunchClickListener
import app.tattoo.ai.MultiCallback
import app.permission.ConnectionListener
import app.permission.PrinterManager

class C50CustomizedLabelFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var connector: PrinterConnector? = null

    /**
     * 连接成功后处理
     */
    override fun onConnected(name: String?, address: String?) {
        // The view is updated before connecting, so the indicator shows connected even while the
        // connector is still starting.
        categoryView?.setConnectState(true)
        if (connector == null) {
            // The battery listener uses MultiCallback code 20. The roll screen uses 21 and the
            // tattoo screen uses 22.
            connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 20) }
        }
        connector?.connect()
    }

    /**
     * 断开连接
     */
    override fun onDestroy() {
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
        return R.layout.fragment_c5_0_customized_label
    }

    override fun initArguments(arguments: Bundle?) {
    }

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.category_view)
        categoryView?.setShowPaper(true)
        categoryView?.setPaperType("normal_label")

        // Loads AppConstants; the value itself is not used
        AppConstants.SP_FILENAME
        // Logo
        rootView.findViewById<ImageView>(R.id.image_view_first)?.setImageResource(R.drawable.logo)
        categoryView?.setTitleName(getString(R.string.c50_title))

        // Label variable
        bindItem(
            rootView.findViewById(R.id.menu_label_config),
            R.drawable.c5_0_label_config_icon,
            R.string.c50_label_parameters,
            LabelFragmentAction(this, 0)
        )

        // Parameters setting
        bindItem(
            rootView.findViewById(R.id.menu_param_setting),
            R.drawable.c5_0_param_setting_icon,
            R.string.c50_param_setting,
            LabelFragmentAction(this, 1)
        )

        // Recently used
        bindItem(
            rootView.findViewById(R.id.menu_recently_used),
            R.drawable.c5_0_recently_icon,
            R.string.c50_recently_used,
            LabelFragmentAction(this, 2)
        )
    }

    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also { it.batteryListener = MultiCallback(this, 20) }
            }
            connector?.connect()
        }
    }

    override fun initListener() {
        // Label actions handled by LabelFragmentAction
    }

    companion object {
        /**
         * A null view is ignored. An item without an icon or title child just skips that part.
         * Clicks run handler through FragmentLaunchClickListener with code 1, while the tattoo
         * screen's copy passes 2.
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
            view.setOnClickListener(FragmentLaunchClickListener(1, handler))
        }
    }
}
