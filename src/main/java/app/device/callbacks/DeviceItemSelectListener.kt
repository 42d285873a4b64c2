/*
 * Applies a picker selection on the device detail screen. Type 0 stores it in slot1, shows it on
 * the action button and sends it as density. Any other type does the same with slot2, the third
 * action button and speed.
 */
package app.device.callbacks

import app.permission.PrinterManager
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.bean.ItemPickListener
import com.pelvelix.newprint.device.bean.ItemSelectListener

class DeviceItemSelectListener(
    val activity: DeviceDetailActivity,
    val type: Int
) : ItemPickListener, ItemSelectListener {

    override fun onItemSelect(position: Int) {
        when (type) {
            0 -> {
                activity.slot1 = position
                // The button shows a 1-based number, so position 0 reads "1".
                activity.vb.actionButton.text = (position + 1).toString()
                PrinterManager.setDensity(position, ValueFormatter(1))
            }

            else -> {
                activity.slot2 = position
                activity.vb.thirdActionButton.text = (position + 1).toString()
                PrinterManager.setSpeed(position, ValueFormatter(0))
            }
        }
    }
}
