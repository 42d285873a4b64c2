/*
 * Pushes view-model values into DeviceDetailActivity, with one mode per observed stream. The modes
 * handle device info, a loading flag, a string-resource toast, and the cover-check state. Each
 * mode casts p1 to a nullable type. A null is ignored, except in mode 1, where it dismisses the
 * loading dialog.
 */
package app.device.callbacks

import android.view.View
import app.generated.Helpers
import com.pelvelix.newprint.device.DeviceDetailActivity

class DeviceDetailUpdater(val activity: DeviceDetailActivity, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Null info returns before any view or activity field changes.
                val info = p1 as DeviceInfo?
                if (info == null) return
                activity.vb.apply {
                    pageRow.visibility = if (activity.viewModel.supportsSetSpeed) View.VISIBLE else View.GONE
                    valueText.text = DeviceNameFormatter.format(info.name)
                    batteryLabel.text = Helpers.appendStringInt(StringBuilder(), "%", info.battery)
                    batteryView.progress = info.battery
                    // Density and speed arrive zero-based and are shown plus one, so density 2
                    // appears as "3". slot1 and slot2 keep the raw index for the wheel dialogs.
                    actionButton.text = (info.density + 1).toString()
                    thirdActionButton.text = (info.speed + 1).toString()
                    secondActionButton.text = activity.getVersionText(info.shutTime)
                    hintText.text = info.version
                    statusText.text = info.sn
                    labelText.text = info.mac
                }
                activity.model = info.model
                activity.deviceSn = info.sn
                activity.version = info.version
                activity.slot1 = info.density
                activity.slot2 = info.speed
                activity.loadCoverImage()
                // The firmware check is skipped while an update is in progress.
                if (!activity.updating) activity.fetchFirmware(false)
            }
            1 -> {
                // Both null and false dismiss the loading dialog.
                val loading = p1 as Boolean?
                if (loading == true) activity.showLoadingDialog() else activity.dismissLoadingDialog()
            }
            2 -> {
                (p1 as Int?)?.let { activity.showToast(activity.getString(it)) }
            }
            else -> {
                val checked = p1 as Boolean?
                if (checked != null) activity.vb.checkIcon.setCheck(checked)
            }
        }
    }
}
