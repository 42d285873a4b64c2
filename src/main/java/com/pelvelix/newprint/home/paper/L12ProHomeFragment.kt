/*
 * Builds the L12 Pro home screen: a category bar with paper type and connection state, plus four
 * option blocks that each show an icon, title and description. Each block launches a
 * LabelEditorLauncher callback. When PrinterConfigHelper reports that paper type can change, the
 * bar shows black_label, normal_label or roll, and onResume recomputes both the bar and the
 * continuous-print title. One PrinterConnector is created lazily, started on connection and
 * stopped on disconnect or destroy.
 */
package com.pelvelix.newprint.home.paper

import app.home.callbacks.LabelEditorLauncher
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tattoo.ai.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.print.view.PrintCategoryView
import app.device.callbacks.PrinterConnector
import app.dispatch3.FragmentLaunchClickListener
import app.permission.ConnectionListener
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager

class L12ProHomeFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    var connector: PrinterConnector? = null
    var countText: TextView? = null

    override fun getLayoutId(): Int = R.layout.fragment_l12pro_home

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.v_category_bar)
        // When paper change is unsupported, the bar's paper display is left as the layout sets it.
        // Any default other than the two label types, null included, maps to "roll".
        if (PrinterConfigHelper.getInstance().isSupportChangePaperType()) {
            categoryView?.setShowPaper(true)
            val paperType = PrinterConfigHelper.getInstance().defaultPaperType
            if (paperType == "black_label") {
                categoryView?.setPaperType("black_label")
            } else if (paperType == "normal_label") {
                categoryView?.setPaperType("normal_label")
            } else {
                categoryView?.setPaperType("roll")
            }
        }
        // 绑定 UI
        bindLabelOption(rootView.findViewById(R.id.item_label_design), R.drawable.ic_home_c60_fast, R.string.graffiti_label_design, R.string.label_paper_too, LabelEditorLauncher(this, 0))
        // countText keeps the continuous-print block's title view so onResume can rewrite it after
        // the paper type changes; bindLabelOption below sets its first text.
        val continuousView = rootView.findViewById<View>(R.id.item_continuous_print)
        countText = continuousView?.findViewById(R.id.tv_title)
        bindLabelOption(continuousView, R.drawable.ic_home_c60_list, getLabelTextRes(), R.string.size_change_paper, LabelEditorLauncher(this, 1))
        bindLabelOption(rootView.findViewById(R.id.item_paper_custom), R.drawable.ic_home_c60_grid, R.string.heaves_custom, R.string.calculation_choose, LabelEditorLauncher(this, 2))
        bindLabelOption(rootView.findViewById(R.id.item_frame), R.drawable.ic_home_c60_mold, R.string.paper_template, R.string.bg_size_change_paper, LabelEditorLauncher(this, 3))
    }

    override fun initView() {
        // Unlike the C50 screens, no picture-select model is registered. If a printer is already
        // connected, the connector is built and started here without waiting for onConnected.
        PrinterManager.getInstance().addListener(this, lifecycle)
        if (PrinterManager.isConnected()) {
            if (connector == null) {
                connector = PrinterConnector(this).also {
                    it.batteryListener = MultiCallback(this, 27)
                }
            }
            connector?.start()
        }
    }

    override fun initListener() {}

    override fun initArguments(bundle: Bundle?) {}

    /**
     * Builds the connector only if none exists, so the battery listener is attached once, then
     * starts it on each connection.
     */
    override fun onConnected(macAddress: String?, modelName: String?) {
        categoryView?.setConnectState(true)
        if (connector == null) {
            connector = PrinterConnector(this).also {
                it.batteryListener = MultiCallback(this, 27)
            }
        }
        connector?.start()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        // The connector is stopped but kept for reuse on the next connection.
        connector?.stop()
    }

    override fun onDestroy() {
        // Stopped before the superclass teardown; skipped when no printer was ever connected.
        connector?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        categoryView?.setConnectState(PrinterManager.isConnected())
        // Repeats beforeInit's paper-type mapping so a default changed while this fragment was in
        // the background shows when it returns.
        if (PrinterConfigHelper.getInstance().isSupportChangePaperType()) {
            categoryView?.setShowPaper(true)
            val paperType = PrinterConfigHelper.getInstance().defaultPaperType
            if (paperType == "black_label") {
                categoryView?.setPaperType("black_label")
            } else if (paperType == "normal_label") {
                categoryView?.setPaperType("normal_label")
            } else {
                categoryView?.setPaperType("roll")
            }
        }
        // Updates the continuous-print title to match: for example "black_label" gives
        // size_continuous and "roll" gives size_continuous_print.
        countText?.setText(getLabelTextRes())
    }

    companion object {
        /**
         * 返回连续打印按钮的标题文案资源 ID。
         * 纸类型为 black_label / normal_label 时为 size_continuous；否则为 size_continuous_print。
         */
        fun getLabelTextRes(): Int {
            // A null default equals neither label type and so yields size_continuous_print.
            val paperType = PrinterConfigHelper.getInstance().defaultPaperType
            return if (paperType == "normal_label" || paperType == "black_label") {
                R.string.size_continuous
            } else {
                R.string.size_continuous_print
            }
        }

        @JvmStatic
        fun getPaperType(): String {
            val paperType = PrinterConfigHelper.getInstance().defaultPaperType
            return if (paperType == "normal_label" || paperType == "black_label") {
                "gap"
            } else {
                "continuous"
            }
        }

        /**
         * 绑定图标、标题与描述文本，并设置点击回调。
         */
        fun bindLabelOption(
            view: View?,
            iconRes: Int,
            titleRes: Int,
            descRes: Int,
            callback: () -> Any?
        ) {
            // A null view returns early. Each child lookup is null-safe, so a block without
            // tv_desc still gets its icon, title and click listener. Clicks use
            // FragmentLaunchClickListener with 7.
            if (view == null) {
                return
            }
            view.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(iconRes)
            view.findViewById<TextView>(R.id.tv_title)?.setText(titleRes)
            view.findViewById<TextView>(R.id.tv_desc)?.setText(descRes)
            view.setOnClickListener(
                FragmentLaunchClickListener(7, callback)
            )
        }
    }

}
