package app.device.callbacks

import android.content.Intent
import android.media.MediaPlayer
import app.preview.VideoPreviewDialog
import app.ticket.model.ServiceTicket
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvivia.api.bean.DeviceMachine
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

/**
 * One action run later by a click or a posted runnable: kind 0 hands the cached printer models
 * on (target the context, arg the callback); kind 1 opens a ticket of the ticket list
 * (target the list adapter, arg the ticket); kind 2 starts a prepared video once its view has a
 * size (target the preview dialog, arg its player).
 */
class TicketClickAction(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The printer models are cached (PrinterModelCache): they and the selected machine go
            // to the waiting callback (arg).
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as (List<DeviceMachine>, DeviceMachine?) -> Any?)
                    .invoke(PrinterModelCache.printerModels, PrinterModelCache.selectedMachine)
            }
            1 -> {
                val context = (target as BaseQuickAdapter<*, *>).context
                val ticket = arg as ServiceTicket
                val intent = Intent(context, ServiceTicketDetailActivity::class.java)
                intent.putExtra(ServiceTicketDetailActivity.EXTRA_TICKET_ID, ticket.rowId)
                context.startActivity(intent)
            }
            2 -> {
                val dialog = target as VideoPreviewDialog
                dialog.fitVideoToView()
                (arg as MediaPlayer).start()
            }
        }
    }
}
