/*
 * Runs the draft document database work and the list updates that follow it, choosing the step by
 * action code. Code 1 reads every row of local_document_tattoo, highest id first, and hands the
 * list to DraftDocumentsUpdateTask on the UI thread. Any code other than 0 or 1 saves
 * selectedDocument in a transaction and then posts code 0 to the UI thread. Code 0 replaces the
 * matching adapter row.
 */
package tattoo.draft

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.core.helpers.EntityDeleteUpdateAdapter
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment

class DraftDocumentsTask(
    val fragment: DraftFolderDocumentsFragment,
    val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // This step runs on the UI thread after a save. With no selected document it does
                // nothing, and if no row has the same id the list stays unchanged.
                val selectedDocument = fragment.selectedDocument ?: return
                val adapter = fragment.adapter
                val size = adapter.data.size
                for (index in 0 until size) {
                    if (adapter.data[index].id == selectedDocument.id) {
                        adapter.data[index] = selectedDocument
                        adapter.notifyItemChanged(index, "1")
                        return
                    }
                }
            }
            1 -> {
                fragment.dismissLoadingDialog()
                val draftDao = LIDLDatabase.getInstance(fragment.context).tattooAiSaveDao
                // Load all documents, newest first
                val query = RoomSQLiteQuery.acquire(
                    "Select `local_document_tattoo`.`id` AS `id`, `local_document_tattoo`.`timestamp` AS `timestamp`, `local_document_tattoo`.`type` AS `type`, `local_document_tattoo`.`size` AS `size`, `local_document_tattoo`.`modifyTime` AS `modifyTime`, `local_document_tattoo`.`file_name` AS `file_name`, `local_document_tattoo`.`pdf_path` AS `pdf_path`, `local_document_tattoo`.`pdf_path0` AS `pdf_path0` from local_document_tattoo order by id desc",
                    0
                )
                val database: RoomDatabase = draftDao.callback as LIDLDatabase_Impl
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = androidx.room.util.query(database, query, false, null)
                val loadedData = try {
                    val list = ArrayList<LocalTattooDocument>(cursor.count)
                    while (cursor.moveToNext()) {
                        val document = LocalTattooDocument()
                        // Cursor indices follow the select list: 0 id, 1 timestamp, 2 type, 3
                        // size, 4 modifyTime, 5 file_name, 6 pdf_path, 7 pdf_path0.
                        document.id = cursor.getInt(0)
                        document.timestamp = cursor.getLong(1)
                        // Text columns that hold NULL are kept as null rather than read as
                        // strings.
                        document.type = if (cursor.isNull(2)) null else cursor.getString(2)
                        document.size = cursor.getLong(3)
                        document.modifyTime = if (cursor.isNull(4)) null else cursor.getString(4)
                        document.fileName = if (cursor.isNull(5)) null else cursor.getString(5)
                        document.pdfPath = if (cursor.isNull(6)) null else cursor.getString(6)
                        document.pdfPath0 = if (cursor.isNull(7)) null else cursor.getString(7)
                        list.add(document)
                    }
                    list
                } finally {
                    // The cursor is closed and the pooled query released even when reading a row
                    // throws. In that case nothing is posted to the UI.
                    cursor.close()
                    query.release()
                }
                // The constructor that takes the fragment first selects the set-list branch of
                // DraftDocumentsUpdateTask. That branch replaces the adapter's data on the UI
                // thread.
                fragment.activity.runOnUiThread(DraftDocumentsUpdateTask(fragment, loadedData))
            }
            else -> {
                val draftDao = LIDLDatabase.getInstance(fragment.context).tattooAiSaveDao
                val document = fragment.selectedDocument
                val database: RoomDatabase = draftDao.callback as LIDLDatabase_Impl
                database.assertNotSuspendingTransaction()
                // The transaction is begun, marked successful and then ended. If handle throws, it
                // ends unmarked, so its changes roll back and no row update is posted.
                database.beginTransaction()
                try {
                    (draftDao.machineRepository as EntityDeleteUpdateAdapter).handle(document)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                fragment.activity.runOnUiThread(DraftDocumentsTask(fragment, 0))
            }
        }
    }
}
