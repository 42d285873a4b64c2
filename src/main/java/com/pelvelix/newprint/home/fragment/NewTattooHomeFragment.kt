/*
 * Shows the tattoo printer's home menu as a three-column grid and tracks the printer connection
 * the same way the label home does. A connection indicator is updated from connection events and
 * on resume, and a lazily created PrinterConnector is connected or disconnected along with them.
 * beforeInit binds the view, can enable a "tattoo" paper type on the indicator, and builds the
 * menu from printer capabilities. initView registers the picture-select model before the fragment
 * joins PrinterManager's listeners.
 */
package com.pelvelix.newprint.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.TattooFragmentHomeNewBinding
import com.pelvelix.newprint.home.adapter.TattooMenuAdapter
import com.dorvivia.common.view.GridSpacingItemDecoration
import app.device.callbacks.PrinterConnector
import app.dispatch3.TattooHomeItemClickListener
import app.dispatch3.TattooHomeOnClickListener
import label.material.MenuData
import app.permission.ConnectionListener
import app.permission.PrinterConfigCompanion
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.generated.Helpers

class NewTattooHomeFragment : InitFragment(), ConnectionListener {

    /**
     * Assigned in beforeInit; the connection callbacks and onResume read it, so reaching them
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: TattooFragmentHomeNewBinding

    /**
     * Created at most once, by onConnected or initView, whichever finds it null first;
     * disconnecting keeps the instance for a later connect.
     */
    private var connectManager: PrinterConnector? = null

    var adapter: TattooMenuAdapter? = null

    override fun onConnected(name: String?, address: String?) {
        viewBind.categoryView.setConnectState(true)
        // The null check stops repeated events from creating a second connector, so the battery
        // listener is attached only once.
        if (connectManager == null) {
            connectManager = PrinterConnector(this)
            connectManager?.batteryListener = TattooHomeItemClickListener(this)
        }
        connectManager?.connect()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectManager?.disconnect()
    }

    override fun onDisconnect() {
        viewBind.categoryView.setConnectState(false)
        connectManager?.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // The connection can change while paused, so the indicator is refreshed from Helpers.isReady
        // on resume.
        val isConnect = Helpers.isReady()
        viewBind.categoryView.setConnectState(isConnect)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_fragment_home_new
    }

    override fun initArguments(args: Bundle?) {
    }

    override fun initView() {
        registerPictureSelectModel()
        PrinterManager.getInstance().addListener(this, this.lifecycle)
        // If the printer is already connected at this point, the connector is started here rather
        // than waiting for onConnected.
        if (PrinterManager.isConnected()) {
            if (connectManager == null) {
                connectManager = PrinterConnector(this)
                connectManager?.batteryListener = TattooHomeItemClickListener(this)
            }
            connectManager?.connect()
        }
    }

    override fun initListener() {
        // One click listener class serves all three views, told apart by the index 0, 1 or 2.
        viewBind.actionText.setOnClickListener(TattooHomeOnClickListener(this, 0))
        viewBind.banner.setOnClickListener(TattooHomeOnClickListener(this, 1))
        viewBind.footer.setOnClickListener(TattooHomeOnClickListener(this, 2))
    }

    override fun beforeInit() {
        viewBind = getViewBind() as TattooFragmentHomeNewBinding

        PrinterConfigCompanion.getInstance()
        // The paper type is shown, and set to "tattoo", only on printers that support changing
        // paper type.
        if (PrinterConfigHelper.isSupportChangePaperType()) {
            viewBind.categoryView.setShowPaper(true)
            viewBind.categoryView.setPaperType("tattoo")
        }
        adapter = TattooMenuAdapter()
        val menuData = arrayListOf(
            MenuData(2, R.drawable.icon_tattoo_new_home2, 0, getString(R.string.main_tatto_new_home_item2)),
            MenuData(3, R.drawable.icon_tattoo_new_home3, 0, getString(R.string.main_tatto_new_home_item3)),
            MenuData(4, R.drawable.icon_tattoo_new_home4, 0, getString(R.string.main_tatto_new_home_item4)),
            MenuData(5, R.drawable.icon_tattoo_new_home5, 0, getString(R.string.main_tatto_new_home_item5)),
            MenuData(6, R.drawable.icon_tattoo_new_home6, 0, getString(R.string.main_tatto_new_home_item6)),
        )
        PrinterConfigCompanion.getInstance()
        // Item 1 goes in at index 0, so when present it leads the grid. Example: a tiny tattoo
        // printer shows items 2 to 6, while other printers show 1 to 6.
        if (!PrinterConfigHelper.isTinyTattooPrinter()) {
            menuData.add(
                0,
                MenuData(1, R.drawable.icon_tattoo_new_home1, 0, getString(R.string.main_tatto_new_home_item1))
            )
        }
        adapter!!.setNewInstance(menuData)
        adapter!!.setOnItemChildClickListener(TattooHomeItemClickListener(this))
        viewBind.recyclerList.let { list ->
            list.layoutManager = GridLayoutManager(activity, 3)
            val space: Int = app.generated.Sizes.dimenPx(activity, R.dimen.margin16)
            list.addItemDecoration(GridSpacingItemDecoration(space))
            list.adapter = adapter
        }
    }
}
