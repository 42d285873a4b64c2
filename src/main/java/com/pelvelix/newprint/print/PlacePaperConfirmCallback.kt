/*
 * Handles the SDK's answer to the place-paper confirmation on the UI thread, then either ends the
 * place-paper session or prints the current page. Both handlers do nothing if the activity is
 * finishing or destroyed, or if printing was cancelled, and otherwise re-enable the dialog's
 * confirm button first.
 */
package com.pelvelix.newprint.print

import com.pelvelix.newprint.R
import com.evrivia.sdk_new.callback.ResultCallback

class PlacePaperConfirmCallback(
    private val activity: CommonPrintActivity
) : ResultCallback<Int> {

    companion object {
        private fun CommonPrintActivity.onSuccessLambda(result: Int?) {
            if (isFinishing || isDestroyed || isCancelPrint) return
            printIndexDialog?.let { it.confirmView.isClickable = true }
            // A null result is handled like a failure, with code 300.
            if (result == null) {
                stopPlacePaperPrintSession(true, 300)
                showToast(R.string.freesia_connect_failed)
                return
            }
            // A result of zero or more ends the session with that value; only a negative result
            // goes on to print.
            if (result >= 0) {
                stopPlacePaperPrintSession(true, result)
                return
            }
            dismissPrintDialog()
            printCurrent()
        }

        private fun CommonPrintActivity.onFailLambda() {
            if (isFinishing || isDestroyed || isCancelPrint) return
            printIndexDialog?.let { it.confirmView.isClickable = true }
            stopPlacePaperPrintSession(true, 300)
            showToast(R.string.freesia_connect_failed)
        }
    }

    override fun onSuccess(result: Int?) {
        activity.runOnUiThread { activity.onSuccessLambda(result) }
    }

    override fun onFail() {
        activity.runOnUiThread { activity.onFailLambda() }
    }
}
