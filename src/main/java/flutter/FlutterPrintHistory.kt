package flutter

import android.content.Context
import app.flutter.print.PrintHistory

/**
 * State of one print from the Flutter label editor: what has been reported back to the editor
 * (the result, the end of the session) and the editor's id of the saved label.
 */
class FlutterPrintHistory {
    var historyId: Long = -1L
    var fromFlutterLabel = false
    var labelTitle: String? = null
    var sourceDataJson: String? = null
    var localLabelId: String? = null
    var pendingStatus: String? = null
    var isLocalLabelSaved = false
    var isEndReported = false
    var isResultReported = false

    /** Tells the editor the print status; the editor answers with the id of its saved label. */
    fun reportStatus(status: String, callback: (String?) -> Unit) {
        val session = PrintHistory().also { it.localLabelId = localLabelId }
        session.requestFlutterPrintSessionEnd(status) { labelId ->
            if (!labelId.isNullOrBlank()) {
                localLabelId = labelId.trim()
            }
            callback(labelId)
        }
    }

    /** The "saved" report came back: once the editor has given an id, the label counts as saved. */
    fun onSavedReported(context: Context?) {
        if (!localLabelId.isNullOrBlank()) {
            isLocalLabelSaved = true
        }
        syncLocalLabelId(context)
    }

    fun onHistorySaved(context: Context?) {
        syncLocalLabelId(context)
    }

    /** The history row keeps the editor's label id, so a reprint reopens that label. */
    private fun syncLocalLabelId(context: Context?) {
        val labelId = localLabelId
        if (labelId.isNullOrBlank() || historyId <= 0L) {
            return
        }
        PrintHistory().apply {
            printTaskId = historyId
            extrasJson = sourceDataJson
        }.updateLocalLabelId(context, labelId)
    }
}
