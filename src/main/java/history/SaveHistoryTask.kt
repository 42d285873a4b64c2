package history

import android.content.Context
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.PrintHistoryItem

/** Writes one print-history row off the main thread, then runs [callback]. */
class SaveHistoryTask(
    private val context: Context,
    private val item: PrintHistoryItem?,
    private val callback: Runnable?
) : Runnable {
    override fun run() {
        if (item == null) return
        LIDLDatabase.getInstance(context).printHistoryDao().insertItem(item)
        callback?.run()
    }
}
