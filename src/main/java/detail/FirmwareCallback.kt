package detail

import android.text.TextUtils
import app.device.callbacks.DeviceDetailCallback
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.FirmWare
import com.pelvelix.newprint.R
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.bean.FirmWareDialog

/**
 * Answer of the firmware check. A newer firmware is offered in the firmware dialog, whose confirm
 * downloads and uploads it; only a check the user started says so when there is none.
 */
class FirmwareCallback(
    val activity: DeviceDetailActivity,
    val reactToResult: Boolean
) : OnResultCallback<FirmWare> {
    override fun onResult(code: Int, firmWare: FirmWare?) {
        if (reactToResult) activity.dismissLoadingDialog()
        if (activity.isFinishing || activity.isDestroyed) return
        val files = firmWare?.media?.files
        // The server answers with the newest firmware; the same version as the printer's is no
        // update.
        if (firmWare == null || TextUtils.isEmpty(files) || firmWare.version == activity.version) {
            if (reactToResult) activity.showToast(activity.getString(R.string.firmware_is_latest))
            return
        }
        var dialog = activity.firmwareInfo
        if (dialog == null) {
            dialog = FirmWareDialog(activity)
            dialog.listener = DeviceDetailCallback(activity)
            activity.firmwareInfo = dialog
        }
        dialog.setFirmWare(firmWare)
        dialog.show()
    }

    override fun onError(code: Int, message: String?) {
        if (reactToResult) {
            activity.dismissLoadingDialog()
            activity.showToast(message ?: activity.getString(R.string.dialog_message_failed))
        }
    }
}
