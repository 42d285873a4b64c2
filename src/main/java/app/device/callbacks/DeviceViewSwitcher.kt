package app.device.callbacks

import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.device.bean.LocalDevice

/**
 * Shows one panel of the device list page at a time: searching (listAction), the printers found
 * (deviceComponent), nothing found (scanAction) or Bluetooth off (switchAction).
 */
class DeviceViewSwitcher(val activity: DeviceListActivity) {

    lateinit var scanAction: ModeSwitchAction
    lateinit var listAction: ModeSwitchAction
    lateinit var deviceComponent: DeviceComponent
    lateinit var switchAction: ModeSwitchAction
    var current: ModeSwitchAction? = null
    @set:JvmName("assignScanning")
    var scanning = false

    fun refresh() {
        for (panel in listOf(scanAction, listAction, deviceComponent, switchAction)) {
            panel.show(panel === current)
        }
    }

    /** restart: a new scan replaces the list; otherwise the running scan keeps its rows. */
    fun setScanning(restart: Boolean) {
        scanning = true
        if (restart) {
            deviceComponent.adapter.setList(null)
        }
        DeviceListActivity.startRotateAnimation(activity, deviceComponent.scanIcon)
        if (current !== deviceComponent || deviceComponent.adapter.data.isEmpty()) {
            current = listAction
            refresh()
        }
    }

    fun showBluetoothOff() {
        scanning = false
        current = switchAction
        refresh()
    }

    /** A printer found by the scan; one row per address. */
    fun addDevice(device: LocalDevice) {
        val rows = deviceComponent.adapter.data
        if (rows.any { it.address == device.address }) {
            return
        }
        deviceComponent.adapter.addData(device)
        current = deviceComponent
        refresh()
    }

    /** Back from a prompt: the found printers if any, else the searching panel. */
    fun showContent() {
        current = if (deviceComponent.adapter.data.isNotEmpty()) deviceComponent else listAction
        refresh()
    }

    /** Bluetooth was refused: the list is emptied and the Bluetooth-off panel shown. */
    fun reset() {
        deviceComponent.adapter.setList(null)
        showBluetoothOff()
    }
}
