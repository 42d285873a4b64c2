package app.flutter.print

import android.content.Context
import com.pelvelix.newprint.room.database.LIDLDatabase

/**
 * Writes a print history entry's extras (its source data JSON) back to the database, off the main
 * thread; [historyId] is the entry's row id.
 */
internal class PrintHistoryExtrasTask(
    private val context: Context,
    private val historyId: Long,
    private val extrasJson: String,
) : Runnable {
    override fun run() {
        LIDLDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "UPDATE print_history SET source_data_json = ? WHERE id = ?",
            arrayOf<Any>(extrasJson, historyId)
        )
    }
}
