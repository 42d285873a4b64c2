package tattoo.draft

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.core.helpers.DeleteRowStatement
import app.dispatch.DispatchTask
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment

/**
 * The public constructors differ only in argument order. (items, fragment) deletes by id on a
 * background thread. (fragment, items) replaces the adapter list and must run on the UI thread.
 */
class SavedContentUpdateTask private constructor(
    val action: Int,
    val fragment: DraftFolderSavedCountFragment,
    val items: ArrayList<*>,
) :
    Runnable {

    constructor(fragment: DraftFolderSavedCountFragment, items: ArrayList<*>) : this(
        1,
        fragment,
        items
    )

    constructor(items: ArrayList<*>, fragment: DraftFolderSavedCountFragment) : this(
        0,
        fragment,
        items
    )

    override fun run() {
        when (action) {
            0 -> {
                // The cast is unchecked, so a non-Int element fails at unboxing. Each delete
                // commits in its own transaction, so an exception stops the loop but keeps the
                // earlier deletions.
                for (id in items as ArrayList<Int>) {
                    val draftDao = LIDLDatabase.getInstance(fragment.context).getLocalFontDao()
                    val database: RoomDatabase = draftDao.database as LIDLDatabase_Impl
                    database.assertNotSuspendingTransaction()
                    val deleteStatement: SharedSQLiteStatement = draftDao.deleteStatement as DeleteRowStatement
                    val statement: SupportSQLiteStatement = deleteStatement.acquire()
                    // The delete statement's single parameter is bound to the row id.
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
                        // The statement is released even when the delete throws.
                        deleteStatement.release(statement)
                    }
                    // The UI is notified once per id, after that row's commit.
                    fragment.activity.runOnUiThread(DispatchTask(fragment, id, 18))
                }
            }

            else -> {
                fragment.adapter.setList(items as ArrayList<TattooEditorData>)
            }
        }
    }
}
