/*
 * Runs the saved-content database steps by action code. Code 0 loads the entries of one editor
 * type and posts them to the adapter through SavedContentUpdateTask. Code 1 saves the renamed
 * selectedData and posts code 2 to the UI thread, which swaps the saved entry into the list.
 */
package tattoo.draft

import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment

class SavedContentTask(
    val fragment: DraftFolderSavedCountFragment,
    val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                fragment.dismissLoadingDialog()
                val draftDao = LIDLDatabase.getInstance(fragment.context).getLocalFontDao()
                PrinterConfigHelper.getInstance()
                // The type loaded depends on the printer: 3 for a tiny tattoo printer, 2
                // otherwise.
                val editorType = if (PrinterConfigHelper.isTinyTattooPrinter()) 3 else 2
                val loadedData = draftDao.getByType(editorType)
                fragment.activity.runOnUiThread(SavedContentUpdateTask(fragment, loadedData))
            }
            1 -> {
                val draftDao = LIDLDatabase.getInstance(fragment.context).getLocalFontDao()
                draftDao.update(fragment.selectedData)
                fragment.activity.runOnUiThread(SavedContentTask(fragment, 2))
            }
            else -> {
                // With no selection this returns at once, and an id with no matching row leaves
                // the list untouched.
                val savedData = fragment.selectedData ?: return
                val items = fragment.adapter.data
                val len = items.size
                for (index in 0 until len) {
                    if (items[index].id == savedData.id) {
                        items[index] = savedData
                        fragment.adapter.notifyItemChanged(index, "1")
                        return
                    }
                }
            }
        }
    }
}
