/*
 * Serves as one Function1 for several unrelated callbacks, each tied to the mode and context given
 * at construction. The context is cast to the screen that the mode expects. Modes 0 and 2 pass a
 * result back with setResult and then finish. Mode 1 opens a ticket's detail screen, mode 9 moves
 * scan results onto the UI thread, and mode 6 replaces the adapter's data. Modes 3 and 28 store
 * the chosen printer category and model JSON in preferences, post the category on AppEventBus, and
 * finish.
 */
package app.device.callbacks

import android.app.Activity
import android.content.Intent
import utils.AppEventBus
import app.document.ui.DispatchTask
import app.common.JsonUtils
import app.permission.PrinterManager
import app.prefs.AppUtil
import app.ticket.model.ServiceTicket
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.PrinterModelActivity
import com.pelvelix.newprint.device.fragment.PrinterModelFragment
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.setting.SettingActivity
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketListActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.dorvivia.api.bean.DeviceMachine
import com.evrivia.sdk_new.device.PrinterHelper

// Shared callback: mode selects which action runs against the captured target
class MultiActionFunction(val context: Any, val mode: Int) : Function1<Any?, Any?> {
    /**
     * p1 is cast to the type each mode expects, and a wrong type throws ClassCastException. Mode
     * 28 returns null and the rest return Unit. In the fallback a null p1 prints as "null" through the Any?
     * toString extension. "(this Collection)" stops a collection that holds itself from printing
     * recursively.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null machine skips all work but still returns Unit.
                val machine = p1 as DeviceMachine?
                if (machine != null) {
                    val activity = context as PrinterModelActivity
                    // The back callback is switched off before finishing, so the screen's own back
                    // handling does not run while the activity closes.
                    activity.backpressCallback.isEnabled = false
                    val intent = Intent().apply {
                        putExtra("machine", machine)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                Unit
            }
            1 -> {
                val ticket = p1 as ServiceTicket
                val activity = context as ServiceTicketListActivity
                // The detail screen gets the ticket's rowId and false for the submit-success flag.
                activity.startActivity(Intent(activity, ServiceTicketDetailActivity::class.java)
                    .putExtra("extra_ticket_id", ticket.rowId)
                    .putExtra("extra_show_submit_success", false))
                Unit
            }
            2 -> {
                // p1 must be a non-null String. A null throws here before any result is set.
                val resultPath = p1 as String
                val intent = Intent().apply {
                    putExtra("image", resultPath)
                }
                val activity = context as MistakePhotoEditActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            3 -> {
                val machine = p1 as DeviceMachine?
                if (machine != null) {
                    // A null presenter skips the whole branch, and Unit is still returned.
                    val presenter = (context as PrinterModelFragment).presenter
                    presenter?.let { modelPresenter ->
                        val activity = modelPresenter.activity
                        PrinterManager.getInstance()
                        // The device is reset first, then the category and model JSON are stored.
                        // Only after that does AppEventBus post, so observers read the new
                        // preferences.
                        PrinterHelper.getInstance().resetPrinterDevice()
                        val printerCategorys = machine.printerCategorys
                        // PrinterModelCache reads "printer_category_value" to decide whether its
                        // cached model list is still valid. Writing a new category here makes its
                        // next load fetch the list again.
                        AppUtil.putPrefInt(activity.mActivity, printerCategorys, "printer_category_value")
                        AppUtil.putPrefString(App.context, null, "select_printer_model", JsonUtils.toJson(machine))
                        AppEventBus.liveData.postValue(printerCategorys)
                        // Only when opened from the connect guide does the screen report
                        // RESULT_OK. Otherwise it finishes with the default result.
                        if (activity.intent.getBooleanExtra("from_connect_guide", false)) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        } else activity.finish()
                    }
                }
                Unit
            }
            6 -> {
                val list = p1 as List<*>
                val activity = context as NorvaNexListActivity
                // The adapter's contents are replaced by the received list. A null adapter makes
                // this a no-op.
                activity.adapter?.setNewInstance(list as MutableList<NorvaNexEditorData>?)
                Unit
            }
            9 -> {
                val scanResults = p1 as List<*>
                val activity = context as ConfigureNetworkActivity
                // The results go to runOnUiThread inside DispatchTask code 12, so
                // ConfigureNetworkActivity handles them on the main thread.
                activity.runOnUiThread(DispatchTask(12, activity, scanResults))
                Unit
            }
            // Modes 4, 5, 7, 8 and 10 to 27 were library lambdas (serialization descriptors,
            // CameraX, Compose, navigation events) merged into this class; the libraries run their
            // own copies.
            28 -> {
                // Unlike mode 3, the machine must be non-null and no presenter is involved. This
                // branch also refreshes the device name label from AppState before posting the
                // event and finishing.
                val machine = p1 as DeviceMachine
                val activity = context as SettingActivity
                PrinterManager.getInstance()
                PrinterHelper.getInstance().resetPrinterDevice()
                val printerCategorys = machine.printerCategorys
                AppUtil.putPrefInt(activity.mActivity, printerCategorys, "printer_category_value")
                AppUtil.putPrefString(App.context, null, "select_printer_model", JsonUtils.toJson(machine))
                val selected = AppState.getSelectedMachine()
                // The label keeps its old text if no machine is selected.
                if (selected != null) {
                    activity.deviceNameTextView.text = selected.name
                }
                AppEventBus.liveData.postValue(printerCategorys)
                activity.finish()
                null
            }
            else -> if (p1 === (context as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }
}
