package app.docprint

import androidx.room.RoomDatabase
import app.core.helpers.EntityDeleteUpdateAdapter
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import java.io.File

/**
 * Task working on local print documents.
 *
 * Mode 0 puts a document list into the adapter.
 *
 * Mode 1, the delete flow:
 *  1. For each document, delete the database entity + the local file.
 *  2. Notify the UI thread to refresh the document list and clear selections.
 */
class DocumentListUpdateTask private constructor(
  private val mode: Int,
  private val activity: DocumentListActivity,
  private val documents: ArrayList<LocalPrintDocument>,
) : Runnable {

  // Mode 0: update the adapter with a replacement document list
  constructor(activity: DocumentListActivity, documents: ArrayList<LocalPrintDocument>)
      : this(0, activity, documents)

  // Mode 1 (default): delete each document from database and local filesystem
  constructor(documents: ArrayList<LocalPrintDocument>, activity: DocumentListActivity)
      : this(1, activity, documents)

  /**
   * Argument order alone picks the mode, so swapping the constructor arguments turns a list update
   * into a delete.
   */
  override fun run() {
    when (mode) {
      // Mode 0 touches the adapter and is posted with runOnUiThread; mode 1 does blocking database
      // and file work and is run on TaskExecutor.
      0 -> {
        // Just update the adapter data; no file operations
        activity.adapter.setNewInstance(documents)
      }
      else -> {
        // If deleting a row throws, the loop stops before that document's file is removed.
        for (doc in documents) {
          // Delete entity from database
          val dao = LIDLDatabase.getInstance(activity.mContext).localPrintDocumentDao()
          val db: RoomDatabase = dao.first as RoomDatabase
          // Room throws here if this thread holds a suspending transaction, which this blocking
          // one would conflict with.
          db.assertNotSuspendingTransaction()
          db.beginTransaction()
          // One transaction per document, so rows deleted before a failure stay deleted.
          try {
            (dao.third as EntityDeleteUpdateAdapter).handle(doc)
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
          // Delete the actual file from storage
          File(doc.getFilePath()).delete()
        }

        // Schedule UI refresh after deletion
        activity.runOnUiThread(DocumentListRefreshTask(activity, 0))
      }
    }
  }
}
