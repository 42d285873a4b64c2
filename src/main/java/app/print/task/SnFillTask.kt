package app.print.task

import android.widget.EditText
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity

// mode 0 fills the serial number field, any other mode the firmware field; user edits are not overwritten.
class SnFillTask(val activity: ServiceTicketSubmitActivity, val text: String, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val act = activity
                val viewBind = act.binding
                val machineField: EditText = viewBind.editText5
                // Skipped once finishing, because the fields are no longer used.
                if (act.isFinishing) {
                    return
                }
                val current = ServiceTicketSubmitActivity.editText(machineField)
                // machineField is the serial number field here, so the tracked value is savedSn.
                val trackedText = if (machineField === viewBind.editText4) act.savedFirmware else act.savedSn
                // Fill only an empty field or one still holding the value last written here; other
                // text was typed by the user and is kept.
                val shouldFill = current.isEmpty() || current == trackedText
                if (shouldFill) {
                    machineField.setText(text)
                    // Recording the written value lets a later reading replace it.
                    act.savedSn = text
                }
            }
            else -> {
                val act = activity
                val viewBind = act.binding
                val machineField: EditText = viewBind.editText4
                if (act.isFinishing) {
                    return
                }
                val current = ServiceTicketSubmitActivity.editText(machineField)
                // machineField is the firmware field here, so the tracked value is savedFirmware.
                val trackedText = if (machineField === viewBind.editText4) act.savedFirmware else act.savedSn
                val shouldFill = current.isEmpty() || current == trackedText
                if (shouldFill) {
                    machineField.setText(text)
                    act.savedFirmware = text
                }
            }
        }
    }
}
