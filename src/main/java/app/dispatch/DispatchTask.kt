/*
 * Packs a target object, an int argument and a kind code into a Runnable, so one class can carry
 * many small deferred actions. run() switches on kind, casts target to the type that branch
 * expects, and reads arg as an index, id, color, priority or status code. A mismatched kind and
 * target only fails with ClassCastException when run() executes, not when the task is built. The
 * three fields are fixed at construction, so running the same instance again repeats the same
 * action. Branches that change views or adapters must run on the UI thread; the database branch
 * does its queries where it runs and posts its result to the UI thread itself.
 */
package app.dispatch

import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.room.CursorUtil

import app.core.helpers.EntityDeleteUpdateAdapter
import app.device.callbacks.MultiCallback
import app.sticker.BaseSticker
import app.sticker.TextSticker
import app.text.editor.TextEditor
import app.tattoo.ai.ActionTask
import app.tattoo.ai.FolderListTask

import com.pelvelix.newprint.R
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment
import com.pelvelix.newprint.home.fragment.TattooHomeFragment
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.TattooAiSaveData
import com.pelvelix.newprint.room.entity.TattooLocalFolder
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment
import com.pelvelix.newprint.template.TemplateHomeActivity
import com.pelvelix.newprint.template.fragment.TemplateFragment
import com.pelvelix.newprint.text.TextEditorActivity
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView
import com.dorvivia.sticker.panel.view.AutoSizeStickerPanelView
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.callback.OnPrintCallback
import com.evrivia.sdk_new.device.PrinterHelper
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice

import java.text.MessageFormat
import java.util.ArrayList
import java.util.LinkedList

class DispatchTask : Runnable {
    /**
     * Receiver of the action; each branch casts it to a different type, and only kinds 9 and 10
     * accept null.
     */
    @JvmField
    val target: Any?
    @JvmField
    val arg: Int
    /**
     * Selects the branch in run(); any value outside 0..19 falls to the MultiCallback branch at
     * the end.
     */
    @JvmField
    val kind: Int

    override fun run() {
        when (kind) {
            0 -> {
                // arg must be 0 or 1, because both arg and 1 - arg index the fragment list.
                val activity: TextEditorActivity = target as TextEditorActivity

                var fragments: ArrayList<TextEditor> = activity.fragments as ArrayList<TextEditor>
                if (arg == 1) {
                    activity.optionsTab.visibility = android.view.View.VISIBLE
                    activity.optionsTab.text = MessageFormat.format("{0}cm",
                        fragments[arg].getTextSize()
                    )
                } else {
                    activity.optionsTab.visibility = android.view.View.GONE
                }
                // Copies the other editor's text into the selected one: arg 1 copies fragment 0
                // into fragment 1, and arg 0 copies fragment 1 into fragment 0.
                fragments[arg].text = fragments[1 - arg].text
            }

            1 -> {
                var gridStickerView: AutoHeightStickerPanelView =
                    target as AutoHeightStickerPanelView
                // stickers must really be a LinkedList, or the cast throws before any sticker is
                // visited.
                var iterator: Iterator<BaseSticker> =
                    (gridStickerView.stickers as LinkedList<BaseSticker>).iterator()
                var sticker: BaseSticker
                while (iterator.hasNext()) {
                    sticker = iterator.next()
                    // setIndex's Boolean result decides the redraw, so stickers that report no
                    // change cost nothing; several changed stickers each request an invalidate.
                    if (sticker is TextSticker && sticker.setIndex(arg)) {
                        gridStickerView.invalidate()
                    }
                }
            }

            2 -> {
                var autoSizeStickerPanel: AutoSizeStickerPanelView =
                    target as AutoSizeStickerPanelView
                var iterator: Iterator<BaseSticker> =
                    (autoSizeStickerPanel.stickers as LinkedList<BaseSticker>).iterator()
                var sticker: BaseSticker
                while (iterator.hasNext()) {
                    sticker = iterator.next()
                    // Same pass as the previous branch, for the auto-size panel.
                    if (sticker is TextSticker && sticker.setIndex(arg)) {
                        autoSizeStickerPanel.invalidate()
                    }
                }
            }

            3 -> {
                var baseStickerPanel: StickerPanelView = target as StickerPanelView
                var iterator: Iterator<BaseSticker> =
                    (baseStickerPanel.stickers as LinkedList<BaseSticker>).iterator()
                var sticker: BaseSticker
                while (iterator.hasNext()) {
                    sticker = iterator.next()
                    if (sticker is TextSticker && sticker.setIndex(arg)) {
                        // This panel is refreshed through refresh(true) rather than invalidate().
                        baseStickerPanel.refresh(true)
                    }
                }
            }

            4 -> {
                val activity = target as DocumentPreviewActivity

                // Report the failure only for the current request of a screen still open
                if (activity.destroyed || arg != activity.renderGeneration) return

                // The dialog is closed before the toast so the message is not shown behind a
                // loading overlay.
                activity.dismissLoadingDialog()
                activity.showToast(R.string.get_data_failed)
            }

            // The capture request with config id arg was aborted.
            5 -> (target as CameraCaptureCallback).onCaptureCancelled(arg)

            // A thread body at priority arg: the priority applies to the running thread, so it is
            // set before the wrapped work starts.
            6 -> {
                // The priority is never restored, so it stays on the thread after the wrapped work
                // returns.
                android.os.Process.setThreadPriority(arg)
                (target as Runnable).run()
            }

            // The stream resizes its collection buffer only from inside; the library keeps that
            // step private, so it can't be run from here.
            7 -> throw UnsupportedOperationException(
                "BufferedAudioStream buffer resize ($arg) is private to ${target as BufferedAudioStream}"
            )

            // The font could not be loaded; arg is the failure reason.
            8 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(arg)

            // target may be null and is passed through unchanged with arg.
            9 -> PrinterHelper.dispatchState(
                target as PrinterHelper?,
                arg
            )

            // Passes the possibly null callback and the code in arg to the device class.
            10 -> BaseLujiangNewDevice.notifyPrintFail(
                target as OnPrintCallback?, arg
            )

            // ColorStateList.valueOf applies the single ARGB color in arg to every view state.
            11 -> ImageViewCompat.setImageTintList(
                target as ImageView, ColorStateList.valueOf(arg)
            )

            12 -> {
                val tattooGalleryActivity = target as TattooGalleryActivity
                val lIDLDatabase = LIDLDatabase.getInstance(tattooGalleryActivity.mContext)
                val dao = lIDLDatabase.tattooAiSaveDataDao()
                // The query binds one value, so "in (?)" matches rows whose type equals arg; rows
                // come back newest id first.
                val acquire = RoomSQLiteQuery.acquire(
                    "Select * from lidl_tattoo_ai_save_data where type in (?) order by id desc",
                    1
                )
                acquire.bindLong(1, arg.toLong())
                // first and third are the DAO's database and delete adapter; both are reached by
                // cast.
                val __db: RoomDatabase = dao.first as RoomDatabase
                __db.assertNotSuspendingTransaction()
                val query = androidx.room.util.query(__db, acquire, false, null)
                val arrayList: ArrayList<TattooAiSaveData>
                try {
                    // Columns are looked up by name, so a missing column throws before any row is
                    // read.
                    val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id")
                    val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type")
                    val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "from")
                    val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "path")
                    val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestamp")
                    arrayList =
                        ArrayList<TattooAiSaveData>(query.count)
                    while (query.moveToNext()) {
                        val tattooAiSaveData = TattooAiSaveData()
                        tattooAiSaveData.id = query.getInt(columnIndexOrThrow)
                        tattooAiSaveData.type = query.getInt(columnIndexOrThrow2)
                        tattooAiSaveData.from = query.getInt(columnIndexOrThrow3)
                        // path is the only nullable column; the others are read straight and would
                        // give 0 for SQL NULL.
                        tattooAiSaveData.path =
                            if (query.isNull(columnIndexOrThrow4)) null else query.getString(
                                columnIndexOrThrow4
                            )
                        tattooAiSaveData.timestamp = query.getLong(columnIndexOrThrow5)
                        arrayList.add(tattooAiSaveData)
                    }
                } finally {
                    // The cursor is closed and the query returned to Room's pool even if reading a
                    // row throws.
                    query.close()
                    acquire.release()
                }

                // Filter data within last 7 days
                val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L

                val recentDataList = ArrayList<TattooAiSaveData>()
                val oldDataList = ArrayList<TattooAiSaveData>()

                for (item in arrayList) {
                    // Both lists keep the query's descending id order.
                    if (item.timestamp > sevenDaysAgo) {
                        recentDataList.add(item)
                    } else {
                        oldDataList.add(item)
                    }
                }

                // Delete data older than 7 days
                for (item in oldDataList) {
                    // Each old row is deleted in its own transaction, so a failure part way leaves
                    // earlier deletions committed.
                    val itemDao = LIDLDatabase.getInstance(tattooGalleryActivity.mContext).tattooAiSaveDataDao()
                    val db: RoomDatabase = itemDao.first as RoomDatabase
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        (itemDao.third as EntityDeleteUpdateAdapter).handle(item)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }

                // Show only recent data
                tattooGalleryActivity.runOnUiThread(
                    ActionTask(
                        4,
                        tattooGalleryActivity,
                        recentDataList
                    )
                )
            }

            13 -> {
                var activity: TattooLocalFolderListActivity =
                    target as TattooLocalFolderListActivity
                // The entity carries nothing but arg as its id.
                val entity = TattooLocalFolder()
                entity.id = arg

                val database = LIDLDatabase.getInstance(activity)
                // The DAO's delete runs Room's deletion adapter in its own transaction.
                database.tattooLocalFolderDao().delete(entity)

                // The flag is set before the list task is queued, so that task runs after it is
                // set.
                activity.pendingChange = true
                activity.dismissLoadingDialog()
                // post() queues the refresh on the list view's message queue instead of running it
                // inline.
                activity.folderList.post(FolderListTask(activity, 4))
            }

            14 -> {
                (target as A49TattooHomeFragment).apply {
                    // An arg outside the list is ignored, so a stale index after an earlier
                    // removal does nothing.
                    if (templateAdapter.data.size > arg && arg >= 0) {
                        templateAdapter.removeAt(arg)
                        // The whole list is rebound, and the hint is then updated from the
                        // remaining items.
                        templateAdapter.notifyDataSetChanged()
                        updateHintVisibility(templateAdapter.data)
                    }
                }
            }

            15 -> {
                (target as C3TattooHomeFragment).apply {
                    // Same bounds-checked removal as kind 14, for this fragment's adapter and hint
                    // method.
                    if (templateAdapter.data.size > arg && arg >= 0) {
                        templateAdapter.removeAt(arg)
                        templateAdapter.notifyDataSetChanged()
                        setHintVisible(templateAdapter.data)
                    }
                }
            }

            16 -> {
                (target as TattooHomeFragment).apply {
                    // Same bounds-checked removal as kind 14.
                    if (templateAdapter.data.size > arg && arg >= 0) {
                        templateAdapter.removeAt(arg)
                        templateAdapter.notifyDataSetChanged()
                        updateHintVisibility(templateAdapter.data)
                    }
                }
            }

            17 -> {
                (target as DraftFolderDocumentsFragment).apply {
                    val adapter = this.adapter
                    val checkList = adapter.selectedIds

                    // Walking backwards means removeAt does not shift unvisited entries, so every
                    // copy of arg is removed; selectedIds [5, 3, 5] with arg 5 leaves [3].
                    for (i in checkList.size - 1 downTo 0) {
                        if (checkList[i] == arg) {
                            checkList.removeAt(i)
                        }
                    }
                    // Only the first item whose id equals arg is removed; the break also stops the
                    // loop before it reads past the shortened list.
                    for (i in adapter.data.indices) {
                        val data = adapter.data[i]
                        if (data.id == arg) {
                            adapter.data.removeAt(i)
                            // notifyItemRemoved(i) lets the list animate just that row instead of
                            // rebinding everything.
                            adapter.notifyItemRemoved(i)
                            break
                        }
                    }
                }
            }

            18 -> {
                (target as DraftFolderSavedCountFragment).apply {
                    val adapter = this.adapter
                    val checkList = adapter.selectedIds

                    // Same backward removal of every selected entry equal to arg.
                    for (i in checkList.size - 1 downTo 0) {
                        if (checkList[i] == arg) {
                            checkList.removeAt(i)
                        }
                    }
                    // Same single removal by id, stopped by break.
                    for (i in adapter.data.indices) {
                        val raw = adapter.data[i]
                        if (raw.id == arg) {
                            adapter.data.removeAt(i)
                            adapter.notifyItemRemoved(i)
                            break
                        }
                    }
                }
            }

            // arg 2 selects tab 1, arg 3 selects tab 2, and any other value selects tab 0;
            // getTabAt returns null for a missing tab, which !! turns into an exception.
            19 -> (target as TemplateHomeActivity).tabLayout.getTabAt(
                (when (arg) {
                    2 -> 1
                    3 -> 2
                    else -> 0
                })
            )!!.select()

            else -> {
                // Reached for every kind not listed above; target must be a MultiCallback whose
                // own target is a TemplateFragment.
                val callback = target as MultiCallback
                // arg is only logged here; the adapter is always rebound in full.
                Log.d("TemplateFragment", "setList: $arg")
                (callback.target as TemplateFragment).adapter.notifyDataSetChanged()
            }
        }
    }

    constructor(
        target: Any?,
        arg: Int,
        kind: Int
    ) {
        this.target = target
        this.arg = arg
        this.kind = kind
    }

    /**
     * DispatchTask(p, r) is the same as DispatchTask(r, p, 6): it wraps r so that it runs at
     * thread priority p.
     */
    constructor(arg: Int, target: Runnable?) {
        this.target = target
        this.arg = arg
        this.kind = 6
    }
}
