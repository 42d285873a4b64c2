package app.device.callbacks

import android.view.View

/**
 * One panel of the device list page (kind 0: nothing found, 1: Bluetooth off); the switcher shows
 * the current panel and hides the others.
 */
open class ModeSwitchAction(val host: DeviceViewSwitcher, val view: View?, val kind: Int) {

    open fun show(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
