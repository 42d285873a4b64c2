package tattoo.draft

import app.dispatch.DispatchTask
import com.pelvelix.newprint.room.database.LIDLDatabase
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
                // earlier deletions. The loop walks a copy, as each UI update below drops its id
                // from the adapter's selection, which is this list.
                for (id in (items as ArrayList<Int>).toList()) {
                    val draftDao = LIDLDatabase.getInstance(fragment.context).getLocalFontDao()
                    // The DAO deletes by id alone (its own transaction), so an entity holding
                    // just the id is enough.
                    draftDao.delete(TattooEditorData().apply { this.id = id })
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
