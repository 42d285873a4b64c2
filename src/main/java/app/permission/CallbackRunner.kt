/*
 * Runs one deferred UI or listener update chosen by kind, with flag switching between two variants
 * of it. Kind 0 tells a PrinterManager's listeners that the printer connected or disconnected.
 * Kind 3 hands flag to the InitActivity's loading-dialog helper. Kind 4 either reloads every
 * folder in the background or reloads only the records of the selected tab. Any other kind makes
 * run do nothing, because the when has no else branch.
 */
package app.permission

import android.util.Log
import app.callback5.TaskExecutor
import app.tattoo.ai.FolderLoadTask
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity

// Runs one of several posted callbacks; kind selects which one
class CallbackRunner : Runnable {

    /**
     * Chooses the branch in run and fixes which type target must have; a mismatched pair fails its
     * cast inside run.
     */
    private val kind: Int
    /**
     * For kind 0, true means connected and false means disconnected. For kind 3 it goes to the
     * dialog helper as given. For kind 4, true means a full reload and false means reloading only
     * the current tab.
     */
    private val flag: Boolean
    /**
     * Its type depends on kind: 0 PrinterManager, 3 InitActivity, 4 TattooEditorDataRecordActivity.
     */
    private val target: Any?

    constructor(kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind; this.flag = flag; this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                val g = target as PrinterManager
                val info = g.connectInfo
                // Clearing extraInfo and alias happens before the loop, so a listener that reads
                // connectInfo inside onDisconnect already sees both as null; name and address are
                // kept.
                if (!flag) {
                    info.extraInfo = null
                    info.alias = null
                }
                val queue = g.listeners
                val iter = queue.iterator()
                while (iter.hasNext()) {
                    val observer = iter.next()
                    // Null entries in the listener collection are skipped rather than failing the
                    // loop.
                    if (observer != null) {
                        Log.e("addListener", "observer: " + observer.javaClass.name)
                        if (flag) {
                            observer.onConnected(info.name, info.address)
                        } else {
                            observer.onDisconnect()
                        }
                    }
                }
            }
            // Kinds 1 and 2 were CameraX's audio and Lottie's own lambdas merged into this class.
            3 -> {
                val initActivity = target as InitActivity
                InitActivity.showCancelableLoadingDialog(initActivity, flag)
            }
            4 -> {
                val editorActivity = target as TattooEditorDataRecordActivity
                // The folder list is emptied and the loading dialog shown before FolderLoadTask is
                // queued, so the list stays empty while the task runs on the executor.
                if (flag) {
                    TattooEditorDataRecordActivity.DEFAULT_TAB_INDEX
                    editorActivity.folderList.clear()
                    editorActivity.showLoadingDialog()
                    val task = FolderLoadTask(editorActivity, 1)
                    TaskExecutor.getInstance().execute(task)
                } else {
                    // Only the records of the tab the user has open are reloaded, so the view
                    // stays on that tab.
                    val currentTabIndex = editorActivity.tabLayout.selectedTabPosition
                    editorActivity.loadFolderRecords(currentTabIndex)
                }
            }
            // Kind 5 and the rest were the speech-to-text Flutter plugin's own lambdas.
        }
    }
}
