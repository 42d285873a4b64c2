package dialog

import android.view.View
import app.permission.PrinterManager
import com.evrivia.sdk_new.device.PrinterHelper

/**
 * Clicks of the factory-reset dialog: 0 the close icon and 1 cancel only close it; 2 confirms, and
 * the printer is told to restore its factory settings, its answer going to the dialog's printer
 * callback.
 */
class ActivityTaskRunnable(val dialog: InitializeDeviceDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (action == 2) {
            PrinterManager.getInstance()
            PrinterHelper.getInstance().setRecoveryLuck(dialog.printer)
        }
    }
}
