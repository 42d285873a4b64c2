/*
 * Handles the printer status check after closing the loading dialog. A null result or a failure
 * shows the state dialog with code 300 and a connect-failed toast.
 */
package com.pelvelix.newprint.print

import com.evrivia.sdk_new.callback.ResultCallback
import app.report.DailyPrintReporter

class PrinterResultCallback(
    private val activity: CommonPrintActivity
) : ResultCallback<Int> {

    override fun onSuccess(result: Int?) {
        activity.dismissLoadingDialog()
        if (result == null) {
            val errorCode = 300
            activity.showPrinterStateDialog(errorCode)
            activity.showToast(com.pelvelix.newprint.R.string.freesia_connect_failed)
            return
        }
        // Only a negative result counts as ready: it reports daily printing if needed, then calls
        // prePrint, while 0 and above go to the state dialog.
        if (result >= 0) {
            activity.showPrinterStateDialog(result)
            return
        }
        DailyPrintReporter.reportDailyPrintIfNeeded()
        activity.prePrint()
    }

    override fun onFail() {
        val errorCode = 300
        activity.showPrinterStateDialog(errorCode)
        activity.dismissLoadingDialog()
        activity.showToast(com.pelvelix.newprint.R.string.freesia_connect_failed)
    }
}
