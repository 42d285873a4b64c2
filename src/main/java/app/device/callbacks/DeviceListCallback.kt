/*
 * Handles three things for the device list screen: runtime permission outcomes, the printer-model
 * list result and the QR scan result. The type selects the permission flow: 1 is the Bluetooth
 * flow and any other value is the camera flow. The scan result is expected as "code?address"; it
 * becomes a temporary LocalDevice, and a Bluetooth permission check is then started for it. The
 * captureStarted flag is cleared on both scan outcomes so that another scan can start.
 */
package app.device.callbacks

import android.content.Intent
import android.text.TextUtils
import app.list.PermissionAction
import app.permission.PrinterManager
import app.result.ActivityResultListener
import app.callback5.CallbackDispatcher
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.dialog.ConnectHintDialog
import com.pelvelix.newprint.dialog.PermissionType
import com.dorvivia.api.OnResultCallback
import com.google.zxing.decode.CaptureHelper

/**
 * Permission, scan-result and printer-model callbacks of [DeviceListActivity]; [type] selects
 * which permission flow is handled.
 */
class DeviceListCallback(
    val activity: DeviceListActivity,
    val type: Int
) : OnResultCallback<Any?>, PermissionAction, ActivityResultListener {
    /**
     * Type 1 shows the Bluetooth permission dialog. Otherwise the screen's single permission
     * dialog is reused or created; if it is already showing, nothing happens, so dialogs are never
     * stacked.
     */
    override fun onDenied(permissions: MutableList<String?>?) {
        when (type) {
            1 -> {
                DeviceListActivity.showPermissionDialog(activity)
            }
            else -> {
                val shown = activity.permissionDialog
                if (shown == null || !shown.isShowing) {
                    // The confirm opens the app's settings and marks the camera scan as pending.
                    val dialog = shown ?: ConnectHintDialog(activity).apply {
                        hintMessageHolder = PermissionSettingsAction(activity, 2)
                    }
                    activity.permissionDialog = dialog
                    // The mode and hint text are set every time, on a reused dialog as well as a
                    // new one, so the dialog always shows the camera text.
                    dialog.connectMode = PermissionType.CAMERA
                    dialog.updateHintText()
                    dialog.show()
                }
            }
        }
    }

    override fun onGranted(permissions: MutableList<String?>?) {
        when (type) {
            1 -> {
                // Even after a grant, Bluetooth permissions are checked again; scanning starts
                // only when all of them are present, and otherwise the permission dialog is shown
                // again.
                if (!activity.isHasBluePermissions()) {
                    DeviceListActivity.showPermissionDialog(activity)
                } else {
                    activity.startScanIfReady()
                }
            }
            // Type 2 asked for the camera: granted, the code scan opens.
            else -> {
                activity.openCameraScan()
            }
        }
    }

    /**
     * Errors from the model-list request are ignored, so the stored list stays as it was.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(resultCode: Int, resultBean: Any?) {
        // The element type is only known to the receiving methods.
        val list = resultBean as List<Nothing>?
        AppState.setPrinterModelList(activity.mActivity, list)
        // The list, which may be null, is stored in AppState first and then passed on to have its
        // custom properties applied.
        PrinterManager.applyCustomProperties(list)
    }

    override fun onResultOK(data: Intent?) {
        // The flag is cleared before any parsing, so a null or unparsable result still allows a
        // new scan.
        activity.captureStarted = false
        if (data != null) {
            val result = data.getStringExtra(CaptureHelper.KEY_DATA)
            if (!TextUtils.isEmpty(result)) {
                // Splits on a literal "?" and drops trailing empty parts: "P1?AA:BB" gives
                // ["P1","AA:BB"], while "P1?" gives ["P1"] and is ignored. Any parts after the
                // second are ignored.
                val split = result!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 1) {
                    val code = split[0]
                    val address = split[1]
                    val tempItem = LocalDevice()
                    tempItem.name = code
                    tempItem.address = address
                    tempItem.status = 1
                    // Discovery is stopped before the permission check that leads to connecting
                    // the scanned device.
                    activity.stopScanDevice()
                    // This is the four-argument dispatcher from app.callback5, which is a
                    // different class from the one in this package; it is given selector 5 and the
                    // temporary device.
                    activity.hasBluePermissions(
                        CallbackDispatcher(
                            5,
                            activity,
                            false,
                            tempItem
                        )
                    )
                }
            }
        }
    }

    override fun onResultCanceled(data: Intent?) {
        activity.captureStarted = false
    }
}
