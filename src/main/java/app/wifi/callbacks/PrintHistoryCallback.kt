package app.wifi.callbacks

import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity

/**
 * Actions of the print history "more" sheet on the entry the list remembered (selectedData):
 * edit opens it in the image editor, print opens the print screen, delete removes it on the server.
 */
internal class PrintHistoryCallback(private val activity: WifiPrintHistoryActivity) {
    fun onEdit() = activity.printRecord(activity.selectedData, false)

    fun onPrint() = activity.printRecord(activity.selectedData, true)

    fun onDelete() {
        val data = activity.selectedData ?: return
        activity.deleteHistory(listOf(data.id))
    }
}
