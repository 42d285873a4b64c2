/*
 * Turns the printer SDK's callbacks into steps of a multi-page print. A Boolean ref shared with
 * the caller is set in onStartPrint and cleared by the first result, so later duplicate callbacks
 * are ignored. Success counts the page and either advances with a new dialog or resets the index
 * and completes. Failure reopens the dialog for remaining pages and reports the code.
 */
package com.pelvelix.newprint.print

import com.evrivia.sdk_new.callback.OnPrintCallback
import kotlin.jvm.internal.Ref

class PrintBitmapCallback5(
    private val isHasStartPrint: Ref.BooleanRef,
    private val activity: CommonPrintActivity
) : OnPrintCallback {
    override fun onPrintSuccess() {
        if (!isHasStartPrint.element) return
        isHasStartPrint.element = false
        if (activity.isCancelPrint) {
            activity.setPrintButtonEnable(true)
            return
        }
        val printIndex = activity.printIndex
        printIndex.addSuccessCount()
        if (!printIndex.isComplete()) {
            printIndex.nextIndex()
            activity.showPrintDialog()
        } else {
            printIndex.reset()
            activity.onPrintComplete()
        }
    }

    override fun onStartPrint() {
        isHasStartPrint.element = true
        activity.onStartPrint()
    }

    override fun onPrinting(current: Int, total: Int) {
    }

    override fun onPrintFail(errorCode: Int) {
        if (!isHasStartPrint.element) return
        if (errorCode == 0) {
            onPrintSuccess()
            return
        }
        isHasStartPrint.element = false
        // After a cancel, only the print button is re-enabled; no dialog is shown and no failure
        // is reported.
        if (activity.isCancelPrint) {
            activity.setPrintButtonEnable(true)
            return
        }
        if (!activity.printIndex.isComplete()) {
            activity.showPrintDialog()
        }
        activity.onPrintFail(errorCode)
        activity.isCancelPrint = false
    }
}
