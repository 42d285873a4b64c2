/*
 * Builds a home screen from five fixed shortcut buttons plus a four-column menu grid whose entries
 * depend on what the printer supports. Each shortcut wraps a C50XPocketHomeTask with an index from
 * 0 to 4, and all grid taps go to one ActionDispatcher that is given the adapter. Connection
 * events update the category view's connected flag and start or stop a single lazily created
 * PrinterConnector, whose battery reports go to a MultiCallback. beforeInit expects rootView to be
 * inflated already, as every view here is looked up from it.
 */
package com.pelvelix.newprint.home.fragment

import app.dispatch3.ActionDispatcher
import app.dispatch3.C50XPocketHomeTask
import app.dispatch3.FragmentLaunchClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tattoo.ai.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.home.adapter.TattooMenuAdapter
import com.pelvelix.newprint.print.view.PrintCategoryView
import com.dorvivia.common.view.GridSpacingItemDecoration
import app.device.callbacks.PrinterConnector
import app.crop.CropManager
import label.material.MenuData
import java.text.SimpleDateFormat
import java.util.Locale
import app.permission.ConnectionListener
import app.permission.PrinterManager

class C50XPocketHomeFragment : InitFragment(), ConnectionListener {

    var categoryView: PrintCategoryView? = null
    private var recyclerView: RecyclerView? = null
    private var menuAdapter: TattooMenuAdapter? = null
    private var connectHelper: PrinterConnector? = null
    val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    override fun getLayoutId(): Int {
        return R.layout.fragment_c50x_pocket_home
    }

    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, lifecycle)
        // The connector starts here only for an already-connected printer; otherwise onConnected
        // starts it when the link comes up.
        if (PrinterManager.isConnected()) {
            if (connectHelper == null) {
                connectHelper = PrinterConnector(this)
                connectHelper!!.batteryListener = MultiCallback(this, 7)
            }
            connectHelper?.start()
        }
    }

    override fun initListener() {}

    override fun initArguments(bundle: Bundle?) {}

    override fun beforeInit() {
        categoryView = rootView.findViewById(R.id.category_view)
        recyclerView = rootView.findViewById(R.id.recycler_view)

        // The task index, 0 to 4, is the only thing that tells the five buttons' actions apart.
        bindMenuItem(rootView.findViewById(R.id.btn_auto_print), R.drawable.print_in_category, R.string.photoui_getstart_autoprintmode_32, C50XPocketHomeTask(this, 0))
        bindMenuItem(rootView.findViewById(R.id.btn_labels_print), R.drawable.label_category, R.string.b10_labels, C50XPocketHomeTask(this, 1))
        bindMenuItem(rootView.findViewById(R.id.btn_tattoo_print), R.drawable.tattoos_category, R.string.main_c51_tattoo, C50XPocketHomeTask(this, 2))
        bindMenuItem(rootView.findViewById(R.id.btn_custom_net_print), R.drawable.custom_drag_pictures, R.string.navigation_customize_title, C50XPocketHomeTask(this, 3))
        bindMenuItem(rootView.findViewById(R.id.btn_mood_print), R.drawable.mood_category, R.string.custom_mood, C50XPocketHomeTask(this, 4))

        // Menu ids are not in list order and two entries are optional, so positions shift: with
        // label support id 13 sits at position 1, without it at position 0.
        val beans = ArrayList<MenuData>()
        val adapter = TattooMenuAdapter().apply {
            if (PrinterManager.supportsLabel()) {
                beans.add(MenuData(4, R.drawable.image_pdf_pic_category, 0, getString(R.string.btn_import_picture)))
            }
            beans.add(MenuData(13, R.drawable.quotes_category, 0, getString(R.string.home2_quotes)))
            beans.add(MenuData(11, R.drawable.scan_book_category, 0, getString(R.string.move_printing_title)))
            beans.add(MenuData(12, R.drawable.image_card, 0, getString(R.string.btn_name_card_print)))
            if (PrinterManager.supportsTattoo()) {
                beans.add(MenuData(2, R.drawable.tatoos_category_menu, 0, getString(R.string.mood_selfie_title)))
            }
            beans.add(MenuData(3, R.drawable.system_default_menu, 0, getString(R.string.ai50_spark_pen)))
            beans.add(MenuData(5, R.drawable.gif_category_menu, 0, getString(R.string.mood_gif_title)))
            beans.add(MenuData(6, R.drawable.gridmatrix_category_menu, 0, getString(R.string.ai50_scanner_pen)))
            beans.add(MenuData(7, R.drawable.book_category_menu, 0, getString(R.string.english_tab_title)))
            beans.add(MenuData(8, R.drawable.note_paper_category_menu, 0, getString(R.string.my_material)))
            beans.add(MenuData(9, R.drawable.pattern_menu, 0, getString(R.string.image_print)))
            beans.add(MenuData(10, R.drawable.create_template_category_menu, 0, getString(R.string.tattoo_item_create_template)))
            beans.add(MenuData(1, R.drawable.decompose_category_menu, 0, getString(R.string.ai_image2)))
        }
        // setNewInstance takes the list filled inside apply, so beans must be complete before this
        // call.
        adapter.setNewInstance(beans)
        adapter.setOnItemChildClickListener(ActionDispatcher(0, this, adapter))
        menuAdapter = adapter

        recyclerView?.apply {
            layoutManager = GridLayoutManager(activity, 4)
            // The spacing comes from the margin_spacing dimension, converted to whole pixels.
            addItemDecoration(GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_spacing)))
            this.adapter = menuAdapter
        }
    }

    /**
     * Unlike initView, this path always sets the category view's connected flag before starting
     * the connector.
     */
    override fun onConnected(gattAddress: String?, macNumber: String?) {
        categoryView?.setConnectState(true)
        if (connectHelper == null) {
            connectHelper = PrinterConnector(this)
            connectHelper!!.batteryListener = MultiCallback(this, 7)
        }
        connectHelper?.start()
    }

    override fun onDisconnect() {
        categoryView?.setConnectState(false)
        connectHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        // The connection flag is read again on every resume, so the indicator shows
        // PrinterManager's current state rather than only the last event seen.
        categoryView?.setConnectState(PrinterManager.isConnected())
    }

    override fun onDestroy() {
        // Release failures are swallowed, so the connector below is still stopped before
        // super.onDestroy runs.
        try {
            CropManager.getInstance(activity).release()
        } catch (ignored: Exception) {
        }
        connectHelper?.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * Returns early on a null view, and each child lookup is null-safe, so a layout missing
         * the icon or title still gets its click handler.
         */
        private fun bindMenuItem(view: View?, icon: Int, text: Int, callback: () -> Unit) {
            if (view == null) return
            view.findViewById<ImageView>(R.id.icon)?.setImageResource(icon)
            view.findViewById<TextView>(R.id.title)?.setText(text)
            view.setOnClickListener(FragmentLaunchClickListener(0, callback))
        }
    }
}
