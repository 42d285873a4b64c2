package app.device.callbacks

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.device.adapter.ScanDeviceAdapter

/** The panel listing the printers found; its rows come from the scan. */
class DeviceComponent(switcher: DeviceViewSwitcher, view: View?) : ModeSwitchAction(switcher, view, 3) {

    val adapter = ScanDeviceAdapter()

    /** The icon that spins while a scan runs; absent when the panel has none. */
    val scanIcon: ImageView? = view?.findViewById(R.id.iv_scan)

    init {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
