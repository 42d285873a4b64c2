/*
 * Connects the device detail screen's dialogs and pull-to-refresh to printer operations, writing
 * results back into the activity. A chosen shutdown time is sent to the printer and, on success,
 * shown on the second action button. A firmware confirmation either downloads the file into the
 * app's firmware folder or, when it is already there, hands it to the printer update. firmwareName
 * and firmwarePath are stored on the activity before either branch runs, so later update steps
 * read them from there.
 */
package app.device.callbacks

import android.app.DownloadManager
import android.net.Uri
import app.callback5.FileUtils2
import app.download.ChangeCallbackHolder
import app.generated.SwitchAction
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.bean.FirmWareConfirmListener
import com.pelvelix.newprint.device.bean.ShutTimeListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.File

class DeviceDetailCallback(
    @JvmField val activity: DeviceDetailActivity,
) : ShutTimeListener, FirmWareConfirmListener, OnRefreshListener {
    override fun onShutTime(second: Int) {
        // The button text and toast change only after the printer reports back; a false result
        // leaves the button showing its previous value.
        PrinterManager.getInstance().setShutTime(second) { result ->
            if (result) {
                activity.vb.secondActionButton.text = activity.getVersionText(second)
                activity.showToast(activity.getString(R.string.successfully))
            } else {
                activity.showToast(activity.getString(R.string.dialog_message_failed))
            }
        }
    }

    override fun onConfirm(url: String?, name: String?) {
        // A null or empty url returns before firmwareName and firmwarePath are touched, so both
        // keep their earlier values.
        if (url.isNullOrEmpty()) {
            return
        }
        activity.firmwareName = name
        val firmFile = FileUtils2.getFileName(url)
        val file = File(activity.getExternalFilesDir("firmware"), firmFile)
        activity.firmwarePath = file.absolutePath
        val isExists = FileUtils2.fileExistsPath(activity.firmwarePath)
        if (!isExists) {
            activity.showLoadingDialog()
            FileUtils2.ensureDirectory(file.parentFile)
            val firstRequest = DownloadManager.Request(Uri.parse(url)).apply {
                setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                )
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                setTitle("DownLoad")
                setMimeType("*/*")
                setAllowedOverRoaming(false)
                // The download target is the same firmware folder and file name as firmwarePath,
                // so the existence check above finds this file on the next confirm.
                setDestinationInExternalFilesDir(activity.mContext, "firmware", firmFile)
            }
            ChangeCallbackHolder.getInstance(activity.mContext).enqueue(firstRequest, name)
        } else {
            // The firmware is already downloaded, so update the printer with it.
            val path = activity.firmwarePath
            if (path != null && FileUtils2.fileExistsPath(path)) {
                PrinterManager.updatePrinter(File(path), activity)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // SwitchAction kind 1 stops the refresh indicator once the status has been read.
        activity.viewModel.refreshStatus(false, SwitchAction(activity, 1))
    }
}
