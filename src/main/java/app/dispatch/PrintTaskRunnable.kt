/*
 * Runs one deferred job chosen by kind, casting target and payload to the types that job expects.
 * A mismatched pairing fails with ClassCastException. Several branches follow the same pattern:
 * they delete a Room row on the calling thread, dismiss the loading dialog, then pass position to
 * a refresh runnable on the UI thread. Other branches drop stale work by comparing position with a
 * token held by the target, upload and save a label scene, or drive printing with fixed pauses
 * between jobs. What position means depends on the branch: a request code, a copy count, a folder
 * id or a generation token.
 */
package app.dispatch

import android.content.ComponentCallbacks
import android.content.IntentSender
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.common.util.ListenerSet
import androidx.profileinstaller.DeviceProfileWriter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.room.CursorUtil
import app.coroutines.AnimeConfigRequest
import app.core.helpers.EntityDeleteUpdateAdapter
import app.device.callbacks.TimeoutAction
import app.docprint.PageRenderTask
import excel.ExcelIndex
import app.flow.RechargeVerifyCallback
import app.permission.PrinterManager
import app.prefs.AppUtil
import app.print.crop.CropActionRunnable
import app.print.crop.PrintProgressCallback
import app.scan2.LocalFileUpdateTask
import app.scan2.ScanHomeUpdateRunnable
import app.scene.SceneDataBuilder
import app.sticker.BaseSticker
import app.sticker.DrawableSticker
import app.sticker.ItemsDrawableSticker
import app.sticker.TextSticker
import app.tattoo.ai.FolderListTask
import app.evmevel.PrintTaskCallback
import app.title.TitleAdapterUpdater
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.R
import com.pelvelix.newprint.device.DeviceDetailViewModel
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.editor.EditorListRefreshTask
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.editor.LabelEditorListener2
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment
import com.pelvelix.newprint.home.fragment.TattooHomeFragment
import com.pelvelix.newprint.image.A4ScanHomeActivity
import com.pelvelix.newprint.image.LocalFileListActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.EditorData
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData
import com.pelvelix.newprint.room.entity.LocalDocument
import com.pelvelix.newprint.room.entity.LocalFile
import com.pelvelix.newprint.room.entity.MicroText
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.room.entity.TattooLocalFolder
import com.pelvelix.newprint.service.ParseDocumentService
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.title.TitleListActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.api.bean.SceneData
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.device.PrinterHelper
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [kind], on [target] with [payload] and [position].
 */
class PrintTaskRunnable(
    val position: Int,
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Builds the PDF-opening job (kind 5) for a preview activity, with position as the render
     * generation it must still match when it runs.
     */
    constructor(position: Int, target: DocumentPreviewActivity, payload: File) :
        this(position, 5, target, payload)
    /**
     * Takes the same fields as the primary constructor in a different argument order, for targets
     * that are component callbacks such as activities and fragments.
     */
    constructor(target: ComponentCallbacks, payload: Any?, position: Int, kind: Int)
        : this(position, kind, target, payload)

    /**
     * Every branch casts target and payload without checks, so each caller must pair kind with the
     * matching target and payload types. Several branches block on database, network, file access
     * or Thread.sleep.
     */
    override fun run() {
        when (kind) {
            // Kind 0 deletes the MicroText synchronously before closing the dialog, so the
            // refresher posted afterwards runs after the row is gone.
            0 -> {
                val activity = target as BannerTextListActivity
                LIDLDatabase.getInstance(activity.mContext).microTextDao().delete(payload as MicroText)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(BannerListRefresher(activity, position, 0))
            }
            // Kind 1 does the same as kind 0 for the plain text list, refreshing through
            // ListUpdateTask with mode 1.
            1 -> {
                val activity = target as TextListActivity
                LIDLDatabase.getInstance(activity.mContext).microTextDao().delete(payload as MicroText)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(ListUpdateTask(activity, position, 1))
            }
            2 -> {
                val viewModel = target as DeviceDetailViewModel
                // Kind 2 acts only while position equals requestSeq. Raising requestSeq first
                // turns any other timeout carrying the same token into a no-op: for example, token
                // 4 runs and moves the sequence to 5, so a second token-4 job is ignored.
                if (position == viewModel.requestSeq) {
                    viewModel.requestSeq = position + 1
                    viewModel.pendingTimeout = null
                    (payload as TimeoutAction).invoke()
                    // postValue may be called from any thread, so this branch does not need the
                    // main thread.
                    viewModel.progressLiveData.postValue(R.string.dialog_download_failed)
                }
            }
            3 -> {
                val panel = target as StickerPanelView
                // refresh starts true and is combined with the non-short-circuit and, so
                // callDealExcelSticker still runs for every later editable sticker even after one
                // returns false. A single false suppresses the final panel refresh.
                var refresh = true
                for (sticker in panel.stickers) {
                    val baseSticker = sticker as BaseSticker
                    // Editable stickers already on this row index are skipped. Non-editable
                    // TextStickers are always dealt again, and their results are not counted
                    // toward refresh.
                    if (baseSticker.editable) {
                        if (position != baseSticker.textIndex) {
                            baseSticker.textIndex = position
                            refresh = refresh and (payload as ExcelIndex).callDealExcelSticker(baseSticker, position)
                        }
                    } else if (baseSticker is TextSticker) {
                        (payload as ExcelIndex).callDealExcelSticker(baseSticker, position)
                    }
                }
                if (refresh) {
                    panel.refresh(true)
                }
            }
            4 -> {
                // Kind 4 sets a bitmap on the image view at index position. Because it touches a
                // view, Android requires it to run on the UI thread.
                val task = target as PrintTaskCallback
                (task.activity.imageViews[position] as ImageView).setImageBitmap(payload as Bitmap)
            }
            5 -> {
                val activity = target as DocumentPreviewActivity
                val file = payload as File
                // A generation that no longer matches renderGeneration means a newer render was
                // requested, so this job does nothing.
                if (position == activity.renderGeneration) {
                    var renderer: PdfRenderer? = null
                    var descriptor: ParcelFileDescriptor? = null
                    var error: Exception? = null
                    try {
                        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                        renderer = PdfRenderer(descriptor)
                        // A document reporting 0 pages is treated as 1 page, so the render task
                        // always gets a count of at least 1.
                        var pageCount = renderer.pageCount
                        if (pageCount < 1) {
                            pageCount = 1
                        }
                        // Locking on the activity lets any reader that takes the same lock see the
                        // descriptor and renderer as a matching pair.
                        synchronized(activity) {
                            activity.pdfDescriptor = descriptor
                            activity.pdfRenderer = renderer
                        }
                        // On success the early return skips the cleanup below, so the open
                        // descriptor and renderer stay owned by the activity.
                        activity.mainHandler.post(PageRenderTask(activity, position, pageCount))
                        return
                    } catch (e: Exception) {
                        error = e
                    }
                    // Reached only if opening the file, building the renderer or reading the page
                    // count threw. Each close is guarded separately, so a failure closing the
                    // renderer still lets the descriptor close.
                    error?.printStackTrace()
                    renderer?.let { try { it.close() } catch (ignored: Exception) {} }
                    descriptor?.let { try { it.close() } catch (ignored: Exception) {} }
                    // The failure path posts DispatchTask mode 4 with the same generation to the
                    // main handler.
                    activity.mainHandler.post(DispatchTask(activity, position, 4))
                }
            }
            6 -> {
                val activity = target as TitleListActivity
                // Kind 6 deletes a LocalFile for the title list, then refreshes it on the UI
                // thread with mode 0.
                LIDLDatabase.getInstance(activity.mContext).localFileDao().deleteFile(payload as LocalFile)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(TitleAdapterUpdater(activity, position, 0))
            }
            7 -> {
                val activity = target as PaperRestorationListActivity
                val examPaper = payload as ExamPaperRestorationData
                val database = LIDLDatabase.getInstance(activity.mContext).examPaperRestorationDataDao()
                val roomDatabase: RoomDatabase = database.database as LIDLDatabase_Impl
                // Room throws here if this thread is inside a suspending (coroutine) transaction,
                // where a blocking transaction is not allowed.
                roomDatabase.assertNotSuspendingTransaction()
                roomDatabase.beginTransaction()
                // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the delete back. The exception then propagates, the dialog stays open and no
                // refresh is posted.
                try {
                    (database.deleteOrUpdateAdapter as EntityDeleteUpdateAdapter).handle(examPaper)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
                activity.dismissLoadingDialog()
                activity.runOnUiThread(ai.assistant.ListUpdateTask(activity, position, 0))
            }
            8 -> {
                // A contract answered at once: its value is delivered as the result of the request.
                (target as ActivityResultRegistry).dispatchResult(
                    position,
                    (payload as ActivityResultContract.SynchronousResult<*>).value
                )
            }
            9 -> {
                // The intent sender could not start: the request is answered as cancelled and the
                // exception travels in the result intent.
                (target as ActivityResultRegistry).dispatchResult(
                    position,
                    android.app.Activity.RESULT_CANCELED,
                    android.content.Intent()
                        .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(
                            ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                            payload as IntentSender.SendIntentException
                        )
                )
            }
            10 -> {
                // The player's listener set replays the event to its own private holders; the
                // library offers no public call for that step.
                throw UnsupportedOperationException(
                    "ListenerSet event $position for ${target as CopyOnWriteArraySet<*>} is private to the player")
            }
            11 -> {
                // The profile writer reports to its private diagnostics callback itself.
                throw UnsupportedOperationException(
                    "profile writer result $position is private to ${target as DeviceProfileWriter}")
            }
            12 -> {
                val service = target as ParseDocumentService
                val listener = service.fileHomeResultListener
                // The same file name posted twice keeps only the later position.
                if (listener != null) {
                    // The file name maps to position, and a repeated name overwrites the earlier
                    // entry. Nothing is recorded when fileHomeResultListener is null.
                    service.pendingFiles.put((payload as LocalDocument).fileName, position)
                    listener.refreshChangedDocuments()
                }
            }
            13 -> {
                val activity = target as EditortListActivity
                val data = payload as EditorData
                // The editor data DAO deletes the row in its own transaction.
                LIDLDatabase.getInstance(activity.mContext).editorDataDao().delete(data)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(EditorListRefreshTask(activity, position, 0))
            }
            14 -> {
                val activity = target as LabelEditorActivity
                // Upload local sticker images first so the scene only references remote paths
                for (sticker in activity.stickerPanel.stickers) {
                    // Local-picture DrawableStickers are uploaded on every run, whatever picPath
                    // they already hold. A null PNG leaves the sticker untouched.
                    if (sticker is DrawableSticker && (sticker as DrawableSticker).isLocalPicture()) {
                        val pngBytes = (sticker as DrawableSticker).toPngBytes()
                        if (pngBytes != null) {
                            val picPath = activity.uploadImage(pngBytes)
                            // An empty or null upload result closes the dialog and abandons the
                            // whole save. Stickers uploaded earlier in the loop keep their new
                            // picPath.
                            if (TextUtils.isEmpty(picPath)) {
                                activity.dismissLoadingDialog()
                                return
                            }
                            (sticker as DrawableSticker).picPath = picPath
                        }
                    } else if (sticker is ItemsDrawableSticker) {
                        val s = sticker as ItemsDrawableSticker
                        // ItemsDrawableStickers upload only when they have no picPath yet, and
                        // continue skips any that cannot produce PNG bytes.
                        if (TextUtils.isEmpty(s.picPath)) {
                            val bytes = s.toPngBytes() ?: continue
                            val picPath = activity.uploadImage(bytes)
                            if (TextUtils.isEmpty(picPath)) {
                                activity.dismissLoadingDialog()
                                return
                            } else {
                                s.picPath = picPath
                            }
                        }
                    }
                }

                // Renders the whole panel into one bitmap for the scene diagram. PNG is lossless,
                // so the quality value 100 has no effect.
                val bitmap = activity.stickerPanel.createStickerBitmap(true)
                val output = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                val bytes = output.toByteArray()
                // The bitmap is recycled as soon as it has been compressed, because only the bytes
                // are used after this point.
                bitmap.recycle()
                try {
                    output.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val diagramPath = activity.uploadImage(bytes)
                // A failed diagram upload ends the job with only the dialog dismissed; no cloud
                // call is made.
                if (TextUtils.isEmpty(diagramPath)) {
                    activity.dismissLoadingDialog()
                } else {
                    val builder = SceneDataBuilder(activity.mContext)
                    val name = payload as String
                    builder.scene.name = name
                    builder.scene.diagram = diagramPath
                    var bg = activity.backgroundUrl
                    // Only a background that does not start with "http" is treated as a local file
                    // path and uploaded. A value starting with "http" is used as it is.
                    if (bg != null && !bg.startsWith("http")) {
                        bg = ApiHelper.getInstance()
                            .uploadFileToQiniu(activity.mContext, File(activity.backgroundUrl))
                        if (TextUtils.isEmpty(bg)) {
                            activity.dismissLoadingDialog()
                            return
                        }
                        // Storing the uploaded address back means a later save finds an http value
                        // and skips this upload.
                        activity.backgroundUrl = bg
                    }
                    builder.scene.templateUrl = activity.backgroundUrl
                    builder.setCanvasSize(activity.stickerPanel.stickerSize)
                    builder.scene.columns = activity.columns
                    builder.scene.columnsGap = activity.columnsGap
                    // A missing preference yields the empty default, in which case the scene gets
                    // no print option. A JSON string that parses to null is skipped the same way.
                    val machineInfo = AppUtil.getPrefString(activity.mContext, null, "machine_selected", "")
                    if (!TextUtils.isEmpty(machineInfo)) {
                        val machine = JSON.parseObject(machineInfo, DeviceMachine::class.java)
                        if (machine != null) {
                            builder.scene.printOption = SceneData.PrintOptionBean(0, machine.name)
                        }
                    }
                    val stickerDataList = activity.stickerPanel.stickerData
                    // The scale is stored in the scene as a string rather than a number.
                    builder.scene.scale = activity.stickerPanel.stickerScale.toString()
                    @Suppress("UNCHECKED_CAST")
                    builder.scene.stickers = builder.toStickerBeans(stickerDataList) as java.util.ArrayList<SceneData.StickersBean>
                    // Only the first entry of cropPadding goes into the scene.
                    builder.scene.cropPadding = activity.stickerPanel.cropPadding[0]

                    val existing = activity.cloudData
                    // An existing cloud document is edited only when cloudData is set and
                    // isModified is false. Otherwise a new document is created. Both calls pass
                    // position through and report to listener mode 18.
                    if (existing != null && !activity.isModified) {
                        val id = existing.id
                        val sceneData = builder.scene
                        ApiHelper.getInstance().editCloudDocument(
                            activity.mContext, id, sceneData, name, position,
                            LabelEditorListener2(activity, 18)
                        )
                    } else {
                        val sceneData = builder.scene
                        ApiHelper.getInstance().putCloudDocument(
                            activity.mContext, sceneData, name, position,
                            LabelEditorListener2(activity, 18)
                        )
                    }
                }
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (target as PrintActivity).calculatePrintLength(payload as List<String>, position)
            }
            16 -> {
                val device = target as BaseLujiangNewDevice
                // Kind 16 sends the bitmap to the device together with position.
                BaseLujiangNewDevice.sendContinueBitmap(device, payload as Bitmap, position)
            }
            17 -> {
                val onceFlag = target as Ref.BooleanRef
                // Kind 17 fires at most once per shared flag: the first job sets it and invokes
                // the callback, and later jobs sharing the flag do nothing.
                if (!onceFlag.element) {
                    onceFlag.element = true
                    Log.e("FlutterPrintBridge", "warmPrintImages: timeout maxSerial=" + position)
                    (payload as AnimeConfigRequest).invoke(Unit)
                }
            }
            18 -> {
                val activity = target as CropPdfPrintActivity
                val images = payload as ArrayList<String>
                val presenter = activity.presenter
                // Kind 18 treats position as a copy count. With one image, all copies are sent in
                // a single print call.
                if (images.size == 1) {
                    val bitmap = activity.createPrintBitmap(images[0])
                    if (bitmap != null && !bitmap.isRecycled) {
                        PrinterManager.getInstance()
                        if (PrinterManager.isSheetLabelPrinter2()) {
                            // Sheet-label printers receive the tag width and height taken from
                            // reviseView along with the bitmap.
                            val tagSize = activity.reviseView.getTagSize()
                            PrinterManager.getInstance()
                            PrinterManager.printSheetLabel2(
                                bitmap,
                                tagSize[0],
                                tagSize[1],
                                position
                            )
                        } else {
                            val manager = PrinterManager.getInstance()
                            val callback = PrintProgressCallback(0)
                            manager.callbackRef = WeakReference(callback)
                            PrinterHelper.getInstance().printTag(bitmap, position, callback)
                        }
                        // printCount grows by the full copy count, but only when a usable bitmap
                        // was produced.
                        presenter.printCount = presenter.printCount + position
                    }
                    try {
                        // The pause scales with the copy count, for example 3 copies wait 1500 ms.
                        // It happens even when no bitmap was printed.
                        Thread.sleep((position * 500).toLong())
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    // With several images, every image is printed once per pass, for position
                    // passes. For example, 2 images and 3 copies give a total of 6.
                    val total = images.size * position
                    var current = 0
                    for (pass in 0 until position) {
                        for (imagePath in images) {
                            // The break leaves only the inner loop, so once the activity is
                            // destroyed each remaining pass stops at its first image.
                            if (activity.destroyed) break
                            // current counts every attempted image, including ones whose bitmap
                            // fails, so progress can reach total even when fewer jobs were
                            // printed.
                            current++
                            val bitmap = activity.createPrintBitmap(imagePath)
                            if (bitmap != null && !bitmap.isRecycled) {
                                PrinterManager.getInstance()
                                if (PrinterManager.isSheetLabelPrinter2()) {
                                    val tagSize = activity.reviseView.getTagSize()
                                    PrinterManager.getInstance()
                                    PrinterManager.printSheetLabel2(
                                        bitmap,
                                        tagSize[0],
                                        tagSize[1],
                                        1
                                    )
                                } else {
                                    // Each job here prints one copy and reports its progress as
                                    // current out of total.
                                    PrinterManager.getInstance().printTag(
                                        bitmap, false, 16, current, total, PrintProgressCallback(1)
                                    )
                                }
                                presenter.printCount = presenter.printCount + 1
                            }
                            try {
                                // A fixed 500 ms pause follows every image, whether or not it
                                // printed.
                                Thread.sleep(500L)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // The UI action is posted after both paths, including when printing stopped
                // because the activity was destroyed.
                activity.runOnUiThread(CropActionRunnable(activity, 2))
            }
            19 -> {
                val activity = target as TattooLocalFolderListActivity
                val folderDao = LIDLDatabase.getInstance(activity).tattooLocalFolderDao()
                // Kind 19 uses position as the id of the folder to rename.
                val query = RoomSQLiteQuery.acquire("select * from tattoo_local_folder where id =(?)", 1)
                query.bindLong(1, position.toLong())
                val roomDatabase: RoomDatabase = folderDao.database as LIDLDatabase_Impl
                roomDatabase.assertNotSuspendingTransaction()
                val cursor: Cursor = androidx.room.util.query(roomDatabase, query, false, null)
                var folder: TattooLocalFolder? = null
                try {
                    // Each index lookup throws if the result set lacks that column.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort")
                    val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                    val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    // Only the first row is read. If no row exists, folder stays null and nothing
                    // is updated.
                    if (cursor.moveToFirst()) {
                        folder = TattooLocalFolder()
                        folder.id = cursor.getInt(idIndex)
                        folder.name = if (!cursor.isNull(nameIndex)) cursor.getString(nameIndex) else null
                        folder.sort = cursor.getInt(sortIndex)
                        folder.timestamp = cursor.getLong(timestampIndex)
                        folder.type = cursor.getInt(typeIndex)
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally returns the pooled
                    // query object even when reading throws.
                    cursor.close()
                    query.release()
                }
                if (folder != null) {
                    // The name comes from payload. pendingChange is set only when a row was
                    // actually renamed.
                    folder.name = payload as String
                    LIDLDatabase.getInstance(activity).tattooLocalFolderDao().update(folder)
                    activity.pendingChange = true
                }
                activity.dismissLoadingDialog()
                // The dialog is dismissed and the list task posted whether or not the folder was
                // found. The task runs through the list view's message queue.
                activity.folderList.post(FolderListTask(activity, 3))
            }
            20 -> {
                val fragment = target as A49TattooHomeFragment
                // Kinds 20 to 22 delete the editor data and reload on the calling thread, then
                // post DispatchTask with a mode specific to each fragment type.
                LIDLDatabase.getInstance(fragment.context).tattooEditorDataDao().delete(payload as TattooEditorData)
                fragment.reloadData()
                // activity!! throws if the fragment has already been detached when the job runs.
                fragment.activity!!.runOnUiThread(DispatchTask(fragment, position, 14))
            }
            21 -> {
                val fragment = target as C3TattooHomeFragment
                LIDLDatabase.getInstance(fragment.context).tattooEditorDataDao().delete(payload as TattooEditorData)
                fragment.reloadData()
                fragment.activity!!.runOnUiThread(DispatchTask(fragment, position, 15))
            }
            22 -> {
                val fragment = target as TattooHomeFragment
                LIDLDatabase.getInstance(fragment.context).tattooEditorDataDao().delete(payload as TattooEditorData)
                fragment.reloadData()
                fragment.activity!!.runOnUiThread(DispatchTask(fragment, position, 16))
            }
            23 -> {
                val activity = target as A4ScanHomeActivity
                // Kind 23 deletes the LocalFile for the scan home screen, then refreshes it on the
                // UI thread with mode 1.
                LIDLDatabase.getInstance(activity.mContext).localFileDao().deleteFile(payload as LocalFile)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(ScanHomeUpdateRunnable(activity, position, 1))
            }
            else -> {
                // Every kind not matched above, including any value outside 0 to 23, is treated as
                // a LocalFile delete for the local file list.
                val activity = target as LocalFileListActivity
                LIDLDatabase.getInstance(activity.mContext).localFileDao().deleteFile(payload as LocalFile)
                activity.dismissLoadingDialog()
                activity.runOnUiThread(LocalFileUpdateTask(activity, position, 0))
            }
        }
    }
}
