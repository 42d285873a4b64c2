/*
 * Routes each click on the device detail screen to one action, picked by the mode fixed when the
 * listener is built. Some modes act straight away: closing, starting the time-style template print
 * screen, or fetching firmware. Others send a printer request through PrinterHelper, and its reply
 * comes back through a callback object that holds the view model. The density, speed and editor
 * dialogs are built on the first click and stored in activity fields, so later clicks reuse the
 * same instance.
 */
package app.device.callbacks

import android.view.View
import app.callback.CallbackAdapter
import app.callback5.CallbackDispatcher
import app.dispatch.RunnableDispatcher
import app.generated.Helpers
import app.permission.PrinterManager
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.bean.IndexWheelDialog
import com.pelvelix.newprint.device.bean.NumberWheelDialog
import com.pelvelix.newprint.templateprint.TimeStyleTemplatePrintActivity
import com.evrivia.sdk_new.device.PrinterHelper
import lannorex.dialog.EditorDialog

/**
 * 设备详情页面点击事件监听器
 * @param mode 0=关闭页面, 1=断开连接, 2=获取打印机状态, 3=密度, 4=速度, 6=时间样式模板打印, 其他=开盖检测
 */
class DeviceDetailClickListener(val activity: DeviceDetailActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                // The loading dialog is shown and AppState.isDoDisconnect is set to true before
                // PrinterManager runs the task.
                activity.showLoadingDialog()
                activity.viewModel
                AppState.isDoDisconnect = true
                PrinterManager.getInstance().executeTask(null)
            }
            2 -> {
                val viewModel = activity.viewModel
                val function = DispatchFunction(activity, 0)
                // If the SDK is not ready, no printer request is made: a null result is posted and
                // DispatchFunction code 0 runs through the view model's handler. If it is ready,
                // the same DispatchFunction is wrapped in CallbackDispatcher 3, so both paths end
                // in one handler.
                if (!Helpers.isReady()) {
                    viewModel.resultLiveData.postValue(null)
                    viewModel.handler.post(RunnableDispatcher(function, 1))
                } else {
                    PrinterManager.getInstance()
                    val callback = CallbackDispatcher(3, viewModel, function)
                    PrinterHelper.getInstance().getPrinterStatus(CallbackAdapter(callback, 19))
                }
            }
            3 -> {
                // The wheel entries come from Sizes.until over 0 and the size of the density list.
                // The dialog is created only when machineInfo is still null.
                if (activity.machineInfo == null) {
                    val list = app.generated.Sizes.until(0, PrinterHelper.getInstance().densityList.size).toList()
                    val dialog = IndexWheelDialog(activity.mContext)
                    dialog.wheelView.setData(list)
                    dialog.listener = DeviceItemSelectListener(activity, 0)
                    activity.machineInfo = dialog
                }
                // slot1 holds the raw density index that DeviceDetailUpdater stored, so the wheel
                // opens on the printer's current value. The pick goes to DeviceItemSelectListener
                // mode 0.
                activity.machineInfo?.selectIndex(activity.slot1)
                activity.machineInfo?.show()
            }
            4 -> {
                // This mirrors the density branch, but uses the speed list, deviceInfo and
                // DeviceItemSelectListener mode 1.
                if (activity.deviceInfo == null) {
                    val list = app.generated.Sizes.until(0, PrinterHelper.getInstance().speedList.size).toList()
                    val dialog = NumberWheelDialog(activity.mContext)
                    dialog.wheelView.setData(list)
                    dialog.listener = DeviceItemSelectListener(activity, 1)
                    activity.deviceInfo = dialog
                }
                // slot2 is the raw speed index set by DeviceDetailUpdater.
                activity.deviceInfo?.selectIndex(activity.slot2)
                activity.deviceInfo?.show()
            }
            5 -> {
                // The editor dialog is built once, with type 3 and a DeviceDetailCallback as its
                // host, and then cached in shareHelper.
                if (activity.shareHelper == null) {
                    val dialog = EditorDialog(activity.mContext, 3)
                    dialog.host = DeviceDetailCallback(activity)
                    activity.shareHelper = dialog
                }
                activity.shareHelper?.show()
            }
            6 -> activity.startActivity(TimeStyleTemplatePrintActivity::class.java)
            7 -> {
                // This passes true. DeviceDetailUpdater calls fetchFirmware(false) after device
                // info arrives.
                activity.fetchFirmware(true)
            }
            else -> {
                val checkIcon = activity.vb.checkIcon
                // The icon flips before the printer replies, and PrinterResultCallback receives
                // the requested value.
                val toggled = !checkIcon.checked
                checkIcon.setCheck(toggled)
                val viewModel = activity.viewModel
                // postValue delivers the loading state later on the main thread, so this works
                // even if the click path changes threads.
                viewModel.loadingLiveData.postValue(true)
                PrinterManager.getInstance()
                PrinterHelper.getInstance().setPrinterCoverOpenDetection(toggled, PrinterResultCallback(viewModel, toggled))
            }
        }
    }
}
