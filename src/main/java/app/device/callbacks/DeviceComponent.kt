package app.device.callbacks

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.R
import app.callback5.CallbackDispatcher
import com.pelvelix.newprint.device.adapter.DeviceAdapter

/** The panel listing the printers found; its rows come from the scan. */
class DeviceComponent(switcher: DeviceViewSwitcher, view: View?) : ModeSwitchAction(switcher, view, 3) {

    /**
     * A row's select goes through ClickDispatcher kind 3 and its more button through
     * ActionClickListener kind 6; both reach this panel (and so the page) as the select
     * listener's payload.
     */
    val adapter = DeviceAdapter().also {
        it.selectListener = CallbackDispatcher(5, switcher.activity, this)
    }

    /** The icon that spins while a scan runs; absent when the panel has none. */
    val scanIcon: ImageView? = view?.findViewById(R.id.iv_scan)

    init {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
