package app.docprint

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.LocalPrintDocument

/**
 * Task that refreshes the document list state.
 *
 * mode 0: run on the UI thread to reset selection and reload documents
 *         after a delete operation.
 * mode non-0: queries the local print document table and hands the
 *             result to DocumentListUpdateTask on the UI thread.
 */
class DocumentListRefreshTask(
  private val activity: DocumentListActivity,
  private val mode: Int,
) : Runnable {

  override fun run() {
    when (mode) {
      0 -> {
        // UI thread: clear selection and reload the document list
        val adapter = activity.adapter
        // Selection is cleared before leaving selection mode, so no stale positions survive the
        // reload.
        adapter.selectedPositions.clear()
        adapter.notifyDataSetChanged()
        adapter.selectable = false
        adapter.notifyDataSetChanged()
        activity.updateSelectionBar()
        activity.dismissLoadingDialog()
        activity.loadDocuments()
      }
      else -> {
        // Query the document list from Room, newest first
        val dao = LIDLDatabase.getInstance(activity.mContext).localPrintDocumentDao()
        // No bind arguments; the column order fixes the cursor indices read below, 0 for id
        // through 5 for file_path.
        val query = RoomSQLiteQuery.acquire(
          "Select `local_print_document`.`id` AS `id`, `local_print_document`.`timestamp` AS `timestamp`, `local_print_document`.`type` AS `type`, `local_print_document`.`size` AS `size`, `local_print_document`.`file_name` AS `file_name`, `local_print_document`.`file_path` AS `file_path` from local_print_document order by timestamp desc",
          0
        )
        val db: RoomDatabase = dao.first as RoomDatabase
        db.assertNotSuspendingTransaction()
        // With false, the cursor is read directly rather than copied first.
        val cursor: Cursor = androidx.room.util.query(db, query, false, null)
        val entities = try {
          // Sized from cursor.count so the list does not grow while filling.
          val list = ArrayList<LocalPrintDocument>(cursor.count)
          while (cursor.moveToNext()) {
            val document = LocalPrintDocument()
            document.setId(cursor.getInt(0))
            document.setTimestamp(cursor.getLong(1))
            // Nullable text columns are mapped to null explicitly.
            document.setType(if (cursor.isNull(2)) null else cursor.getString(2))
            document.setSize(cursor.getLong(3))
            document.setFileName(if (cursor.isNull(4)) null else cursor.getString(4))
            document.setFilePath(if (cursor.isNull(5)) null else cursor.getString(5))
            list.add(document)
          }
          list
        } finally {
          cursor.close()
          query.release()
        }

        activity.dismissLoadingDialog()
        // The adapter is touched only through this task posted to the UI thread.
        activity.runOnUiThread(
          DocumentListUpdateTask(activity, entities)
        )
      }
    }
  }
}
