package tattoo.draft

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.core.helpers.DeleteRowStatement
import app.dispatch.DispatchTask
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment

/**
 * The public constructors differ only in argument order. (ids, fragment) deletes rows by id on a
 * background thread. (fragment, documents) replaces the adapter list and must run on the UI
 * thread.
 */
class DraftDocumentsUpdateTask private constructor(val action: Int, val fragment: DraftFolderDocumentsFragment, val documents: ArrayList<*>) : Runnable {

    constructor(documents: ArrayList<*>,  fragment: DraftFolderDocumentsFragment, ) : this(0, fragment, documents)
    constructor( fragment: DraftFolderDocumentsFragment, documents: ArrayList<*>) : this(1, fragment, documents)

    override fun run() {
        when (action) {
            0 -> {
                // The cast is unchecked, so any element that is not an Int fails at unboxing. Each
                // id gets its own transaction, so an exception stops the loop but keeps the
                // deletions already committed. The loop walks a copy, as each UI update below
                // drops its id from the adapter's selection, which is this list.
                for (id in (documents as ArrayList<Int>).toList()) {
                    val draftDao = LIDLDatabase.getInstance(fragment.context).tattooAiSaveDao
                    val database: RoomDatabase = draftDao.callback as LIDLDatabase_Impl
                    database.assertNotSuspendingTransaction()
                    val deleteStatement: SharedSQLiteStatement = draftDao.commandQueue as DeleteRowStatement
                    val statement: SupportSQLiteStatement = deleteStatement.acquire()
                    statement.bindLong(1, id.toLong())
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        // The statement goes back to the shared statement even if the delete
                        // throws.
                        deleteStatement.release(statement)
                    }
                    // The UI is notified once per deleted id, after its commit.
                    fragment.activity.runOnUiThread(DispatchTask(fragment, id, 17))
                }
            }
            else -> {
                fragment.adapter.setList(documents as ArrayList<LocalTattooDocument>)
            }
        }
    }
}
