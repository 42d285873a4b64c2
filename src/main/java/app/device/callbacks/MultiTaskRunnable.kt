/*
 * Runs one of several UI, file, database and printer jobs, chosen by taskType, with target,
 * payload and extra carrying that job's inputs. The constructor only stores the four values and
 * all work happens in run(), so the caller picks the thread by where it posts the Runnable.
 * Branches that wait on a latch or condition variable, or write files or rows, block their thread
 * and hand results on through runOnUiThread, LiveData.postValue, EventBus or a callback. Any
 * taskType that matches no branch falls through to the print-history rename branch.
 */
package app.device.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.BitmapDrawable
import android.os.ConditionVariable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.room.RoomDatabase
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.BluetoothStateCallbackTask
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.device.DeviceDetailViewModel
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.history.PrintHistoryActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.EditorData
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.SceneData
import com.dorvivia.api.bean.TextFont
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.bean.PanelData
import com.dorvivia.sticker.panel.bean.StickerData
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.bean.PrinterStatusData
import com.evrivia.sdk_new.device.PrinterHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.MessageFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import app.callback5.CallbackDispatcher
import app.callback5.FileUtils2
import app.codec.PrintUtils
import app.core.helpers.MultiCallbackHandler
import app.document.ui.DispatchTask
import app.event.RefreshEvent
import app.mistakes2.FragmentCallbackRunnable
import app.permission.PrinterManager
import app.permission.ToggleListener
import app.callback.CallbackAdapter
import app.scene.PanelDataMapper
import app.sticker.DrawableSticker
import app.sticker.ItemsDrawableSticker
import command.LatchResultCallback
import model.Segment

/**
 * The meaning of target, payload and extra changes with taskType, and each branch casts them to
 * the types it expects. A wrong type fails with a ClassCastException at the first cast that reads
 * it. For example, the refresh-result task needs a LinearLayout, a Bitmap and an ImageView, in
 * that order.
 */
class MultiTaskRunnable(val target: Any?, val taskType: Int, val payload: Any?, val extra: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A single when picks the job. Each branch reads only its own three inputs and shares no
        // state with the other branches.
        when (taskType) {
            // The target may be null, in which case printerStatusUi stays null. Null is then both
            // posted to the LiveData and passed to the callback.
            TYPE_UPDATE_PRINTER_STATUS_RESULT_TASK -> {
                val viewModel = payload as DeviceDetailViewModel
                val printerStatusData: PrinterStatusData? = target as PrinterStatusData?
                var printerStatusUi: PrinterStatusUi? = null
                if (printerStatusData != null) {
                    val status: Int
                    // The flags are tested in a fixed priority order: paper, lid, printing, power,
                    // overheating, charging. The first flag equal to 1 wins. A report with isOpen
                    // = 1 and isPrinting = 1 therefore shows the cover-open text. The printer
                    // counts as idle only when every flag differs from 1.
                    status = if (printerStatusData.isLackPaper == 1) {
                        STATUS_PAPER_INSUFFICIENCY
                    } else if (printerStatusData.isOpen == 1) {
                        STATUS_LID_OPENING
                    } else if (printerStatusData.isPrinting == 1) {
                        STATUS_PRINTING
                    } else if (printerStatusData.isLackElec == 1) {
                        STATUS_POWER_INSUFFICIENCY
                    } else if (printerStatusData.isOverheat == 1) {
                        STATUS_OVERHEATING
                    } else if (printerStatusData.isRecharge == 1) {
                        STATUS_CHARGING
                    } else {
                        STATUS_IDLE
                    }
                    if (status != Int.MIN_VALUE) {
                        val res: Int
                        val bgIndicatorColor: Int
                        val bgLabelColor: Int
                        // Only the idle state gets the green indicator and label colors. Every
                        // other state, including charging, gets the yellow pair.
                        val idle = status == STATUS_IDLE
                        // Converts the status code into the string resource shown on the device
                        // screen. The else branch supplies the unknown-status text.
                        res = when (status) {
                            STATUS_IDLE -> {
                                R.string.printer_status_idle
                            }
                            STATUS_PAPER_INSUFFICIENCY -> {
                                R.string.printer_status_no_paper
                            }
                            STATUS_LID_OPENING -> {
                                R.string.printer_status_cover_open
                            }
                            STATUS_OVERHEATING -> {
                                R.string.printer_status_overheated
                            }
                            STATUS_POWER_INSUFFICIENCY -> {
                                R.string.printer_status_low_battery
                            }
                            STATUS_PRINTING -> {
                                R.string.printing
                            }
                            STATUS_CHARGING -> {
                                R.string.printer_state_charging
                            }
                            6 -> {
                                R.string.printer_status_discarding
                            }
                            else -> {
                                R.string.printer_status_unknown
                            }
                        }
                        bgIndicatorColor = if (idle) DeviceDetailViewModel.COLOR_GREEN else DeviceDetailViewModel.COLOR_YELLOW
                        bgLabelColor = if (idle) DeviceDetailViewModel.COLOR_GREEN_TRANSLUCENT else DeviceDetailViewModel.COLOR_YELLOW_TRANSLUCENT
                        printerStatusUi = PrinterStatusUi(status, res, bgIndicatorColor, bgLabelColor)
                    }
                }
                // postValue may be called from a worker thread, and observers receive the value on
                // the main thread. If several values are posted before the main thread runs,
                // observers may see only the last one.
                viewModel.resultLiveData.postValue(printerStatusUi)
                val callback = extra as DispatchFunction
                // The callback always gets TRUE as its first argument, even when the status is
                // null.
                callback.invoke(java.lang.Boolean.TRUE, printerStatusUi)
            }
            // Asks the printer for its model and its serial number through two callbacks that
            // share one latch of count 2. The thread then waits until the count reaches zero or 5
            // seconds pass, whichever comes first.
            TYPE_PRINT_EXEC_PRINT_DATA_TASK -> {
                // PrinterConnector passes its CallbackAdapter, which goes on as the answer's payload.
                val loader = target as CallbackAdapter
                val latch = CountDownLatch(2)
                // filled by the callbacks: model at index 0, serial number at index 1
                val results = arrayOf<String?>(null, null)
                PrinterManager.getInstance()
                val latchResultCallback = LatchResultCallback(results, latch, 0)
                PrinterHelper.getInstance().printerModelLuck(latchResultCallback)
                PrinterManager.getInstance()
                PrinterHelper.getInstance().printerSNLuck(LatchResultCallback(results, latch, 1))
                try {
                    // The return value of await is ignored. After a timeout or an interrupt, any
                    // slot not yet written keeps its initial null, and that null goes to the
                    // model-info request. This wait blocks the thread for up to 5 seconds.
                    latch.await(5, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val model = results[0]
                val sn = results[1]
                val multiCallbackHandler = extra as MultiCallbackHandler
                // The device id in payload, and the model and serial number read above, are sent
                // to getPrinterModelInfo. The CallbackDispatcher carries the loader and the
                // MultiCallbackHandler taken from extra.
                ApiHelper.getInstance().getPrinterModelInfo(App.context, payload as String, model, sn, CallbackDispatcher(14, loader, false, multiCallbackHandler))
            }
            // Rebuilds the sticker panel from a scene. The mapper turns the SceneData into
            // PanelData plus a font list, the fonts are requested, then the stickers are built and
            // restored into the view.
            TYPE_STICKERS_REFRESH_STICKERS_FORM_SCENE_WITH_FONT -> {
                val activity = target as ContinuousLabelEditActivity
                val sceneData = payload as SceneData
                val stickerPanelView = extra as StickerPanelView
                // Locking on the activity means two refreshes for the same activity cannot
                // interleave their font downloads and sticker restores.
                synchronized(activity) {
                    val mapper = PanelDataMapper()
                    mapper.applySceneData(sceneData)
                    val panelData = mapper.panel
                    // The padding multiple is taken from the scene's panel scale as it stands.
                    // Unlike the update-sticker-list branch, a scale of zero or less is not
                    // replaced here.
                    val paddingMultiple = panelData.scale
                    val stickerMultiple = stickerPanelView.stickerScale
                    val attrs = mapper.fontAttributes
                    activity.downloadFonts(attrs as ArrayList<TextFont>)
                    val loadStickers = PrintUtils.createStickerList(activity, paddingMultiple, stickerMultiple, panelData, true)
                    for (sticker in loadStickers) {
                        // Each rebuilt sticker goes through disableStickerControls before being
                        // handed to the panel.
                        activity.disableStickerControls(sticker)
                    }
                    // Stickers are restored relative to the top-left corner of the panel's
                    // stickerRect, so the layout follows the panel's current on-screen offset.
                    stickerPanelView.restoreStickersDelayed(loadStickers, stickerPanelView.stickerRect.left, stickerPanelView.stickerRect.top, false)
                }
            }
            // Wraps the decoded bitmap as a drawable sticker. picPath keeps the source path given
            // in extra so the image can be found again later. This branch touches the activity's
            // views, so it needs the main thread.
            TYPE_STICKERS_ADD_IMAGE_STICKER_RUNNABLE -> {
                val activity = target as ContinuousLabelEditActivity
                val sticker = DrawableSticker(BitmapDrawable(activity.getResources(), payload as Bitmap))
                sticker.picPath = (extra as String)
                activity.addSticker(sticker, true)
            }
            TYPE_STICKERS_LOAD_SCENE_TASK -> {
                // Hands the flag holder, the activity and the scene data to the activity's static
                // onSceneLoaded.
                ContinuousLabelEditActivity.onSceneLoaded(target as kotlin.jvm.internal.Ref.BooleanRef, payload as ContinuousLabelEditActivity, extra as EvmeVelSceneData)
            }
            TYPE_TINY_ADD_IMAGE_STICKER_RUNNABLE -> {
                val activity = target as EvmeVelEditActivity
                val sticker = DrawableSticker(BitmapDrawable(activity.getResources(), payload as Bitmap))
                sticker.picPath = (extra as String)
                activity.addSticker(sticker)
            }
            // Builds stickers from PanelData that is already at hand, so there is no mapper and no
            // font step.
            TYPE_TINY_UPDATE_STICKER_LIST_TASK -> {
                val panelData = target as PanelData
                val stickerPanelView = payload as StickerPanelView
                // A panel scale of zero or less falls back to the view's sticker scale. For
                // example, with panel scale 0 and view scale 1.5, both multiples passed to
                // createStickerList are 1.5.
                val actualScale = if (panelData.scale > 0) panelData.scale else stickerPanelView.stickerScale
                val loadStickers = PrintUtils.createStickerList(extra as EvmeVelEditActivity, actualScale, stickerPanelView.stickerScale, panelData, true)
                for (sticker in loadStickers) {
                    EvmeVelEditActivity.resetStickerControls(sticker)
                }
                stickerPanelView.restoreStickersDelayed(loadStickers, stickerPanelView.stickerRect.left, stickerPanelView.stickerRect.top, false)
            }
            // The same flow as the scene refresh above, but the activity's liveness is checked
            // both before taking the lock and again after the font download. A screen that closed
            // during the download therefore gets no stickers restored.
            TYPE_TINY_REFRESH_STICKERS_FORM_SCENE_WITH_FONT -> {
                val activity = target as EvmeVelEditActivity
                val sceneData = payload as SceneData
                val stickerPanelView = extra as StickerPanelView
                if (!activity.isActivityAlive()) {
                    return
                }
                synchronized(activity) {
                    val mapper = PanelDataMapper()
                    mapper.applySceneData(sceneData)
                    val panelData = mapper.panel
                    val paddingMultiple = panelData.scale
                    val stickerMultiple = stickerPanelView.stickerScale
                    val attrs = mapper.fontAttributes
                    activity.downloadTextFonts(attrs as ArrayList<TextFont>)
                    if (!activity.isActivityAlive()) {
                        return
                    }
                    val loadStickers = PrintUtils.createStickerList(activity, paddingMultiple, stickerMultiple, panelData, true)
                    for (sticker in loadStickers) {
                        EvmeVelEditActivity.resetStickerControls(sticker)
                    }
                    stickerPanelView.restoreStickersDelayed(loadStickers, stickerPanelView.stickerRect.left, stickerPanelView.stickerRect.top, false)
                }
            }
            // Writes the bitmap to the save directory under the current millisecond time with a
            // .jpg suffix, then reports the path on the UI thread. The first argument, 0, 1 or 2,
            // tells the three fragment branches apart.
            TYPE_MISTAKE_SAVE_GRAPHIC_JPEG_TASK -> {
                val savePath = CachePathProvider.instance.saveDir + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(target as Bitmap, savePath)
                val fragment = payload as MistakeGraphicFragment
                val activity = fragment.activity
                // If the fragment is no longer attached, activity is null and the callback is
                // skipped, even though the file has already been written.
                activity?.runOnUiThread(FragmentCallbackRunnable(0, savePath, extra as Function1<Any?, Any?>?))
            }
            TYPE_MISTAKE_SAVE_ORIGINAL_JPEG_TASK -> {
                val savePath = CachePathProvider.instance.saveDir + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(target as Bitmap, savePath)
                val fragment = payload as MistakeOriginalFragment
                val activity = fragment.activity
                activity?.runOnUiThread(FragmentCallbackRunnable(1, savePath, extra as Function1<Any?, Any?>?))
            }
            TYPE_MISTAKE_SAVE_REMOVE_NOTE_JPEG_TASK -> {
                val savePath = CachePathProvider.instance.saveDir + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(target as Bitmap, savePath)
                val fragment = payload as MistakeRemoveNoteFragment
                val activity = fragment.activity
                activity?.runOnUiThread(FragmentCallbackRunnable(2, savePath, extra as Function1<Any?, Any?>?))
            }
            // Rotates a segment's image by 90 degrees and writes it over the file given in extra.
            // Width and height swap, so an 800x600 image becomes 600x800.
            TYPE_ROTATE_AND_SAVE_FILE_TASK -> {
                val activity = target as DocumentPreviewActivity
                activity.showLoadingDialog()
                val segmentPreviewData = payload as Segment
                val bm1 = BitmapFactory.decodeFile(segmentPreviewData.label)
                val matrix = Matrix()
                matrix.postRotate(90f)
                val bm2 = Bitmap.createBitmap(bm1, 0, 0, bm1.width, bm1.height, matrix, true)
                val file = extra as File
                try {
                    val extension = FileUtils2.getFileExtension(file.path)
                    // Only the extension "png" keeps PNG. Every other extension, including an
                    // empty one, is written as JPEG. Both formats use quality 100.
                    if ("png" == extension) {
                        FileOutputStream(file).use { bm2.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    } else {
                        FileOutputStream(file).use { bm2.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                activity.dismissLoadingDialog()
                // DispatchTask with code 2 passes the segment back to the activity on the UI
                // thread once the file has been written.
                activity.runOnUiThread(DispatchTask(2, activity, segmentPreviewData))
            }
            TYPE_ANIME_LOAD_DATA_TASK -> {
                // Passes the loaded list to the callback first, then ends the pull-to-refresh
                // animation on the list screen.
                val callback = target as MultiActionFunction
                callback.invoke(payload as ArrayList<*>)
                val activity = extra as NorvaNexListActivity
                activity.binding.refreshLayout.finishRefresh()
            }
            // Keeps a source/result pair under one timestamp in the portrait_anime external-files
            // folder. For time 1234, the files are "<dir>/1234_source.jpg" and
            // "<dir>/1234_result.jpg". The original file is copied, the result bitmap saved, a row
            // inserted, and a RefreshEvent posted.
            TYPE_ANIME_SAVE_PORTRAIT_FILE_TASK -> {
                val time = System.currentTimeMillis()
                // getExternalFilesDir can return null when external storage is unavailable, and
                // the !! then throws a NullPointerException.
                val cachePath = MessageFormat.format("{0}/", (CachePathProvider.instance.context as Context).getExternalFilesDir("portrait_anime")!!.absolutePath)
                val sourcePath = "$cachePath${time}_source.jpg"
                FileUtils2.copyFile(FileUtils2.toFile(target as String), FileUtils2.toFile(sourcePath))
                val resultPath = "$cachePath${time}_result.jpg"
                val activity = payload as NorvaNexResultActivity
                // resultPath is set on the activity before the JPEG is written. Anything that
                // reads it at once may find the file not yet there.
                activity.resultPath = resultPath
                val bm = extra as Bitmap
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(bm, resultPath)
                val editorData = NorvaNexEditorData()
                editorData.setOriginal(sourcePath)
                editorData.setResult(resultPath)
                editorData.setTimestamp(System.currentTimeMillis())
                val dao = LIDLDatabase.getInstance(activity).norvaNexEditorDao()
                val database: RoomDatabase = dao.database
                // Opens the transaction by hand around the DAO's insertion adapter. endTransaction
                // runs in finally, so the insert is committed only if setTransactionSuccessful was
                // reached, and is rolled back if insert throws.
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    dao.insertionAdapter.insert(editorData)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The event is posted only after the commit, so subscribers that reload data can
                // see the new row.
                EventBus.getDefault().post(RefreshEvent())
            }
            // Sizes the ImageView to the layout's width while keeping the bitmap's aspect ratio. A
            // 400x600 bitmap in a 1000-px-wide layout gives 1000x1500. If the layout has not been
            // measured, its width is 0 and so is the image size. Both the view calls and
            // layoutParams need the main thread.
            TYPE_ANIME_REFRESH_RESULT_TASK -> {
                val layout = target as LinearLayout?
                val param = layout!!.width
                val bitmap = payload as Bitmap
                val scale = bitmap.height.toFloat() / bitmap.width.toFloat()
                val height = param * scale
                val image = extra as ImageView
                val lp = image.layoutParams
                lp.width = param
                lp.height = height.toInt()
                image.layoutParams = lp
                image.setImageBitmap(bitmap)
            }
            // Types 15 to 25 were library lambdas (CameraX processing, audio, futures, Room's query
            // interceptor) merged into this class; the libraries run their own copies.
            // This blocks the calling thread for up to 15 seconds until someone else opens the
            // ConditionVariable, so it must not run on the main thread. The UI callback runs
            // afterwards whether the wait was opened or timed out.
            TYPE_PRINTER_BLUETOOTH_DELAY -> {
                val activity = target as InitActivity
                val block = payload as ConditionVariable
                block.block(15000L)
                val toggleListener = extra as ToggleListener
                activity.runOnUiThread(BluetoothStateCallbackTask(activity, toggleListener, 1))
            }
            TYPE_PRINT_SHOW_LOADING_DIALOG_TASK -> {
                // Passes the activity and the two strings in payload and extra to InitActivity's
                // static showLoadingDialogWithTip.
                InitActivity.showLoadingDialogWithTip(target as InitActivity, payload as String, extra as String)
            }
            // Saves the editor: sticker images go into a folder named by extra under the save
            // directory, a scaled JPEG preview is written, and then EditorData is filled and
            // inserted or updated before the activity finishes. A null, recycled or zero-sized
            // bitmap makes the branch return before anything is written.
            TYPE_WATER_TRANSFER_SAVE_DATA_RUNNABLE -> {
                val activity = target as LannoRexEditorActivity
                val sourceBitmap = payload as Bitmap?

                if (sourceBitmap == null || sourceBitmap.isRecycled || sourceBitmap.width <= 0 || sourceBitmap.height <= 0) {
                    return
                }

                var currentType = false
                var editorData = activity.editorData
                val path = CachePathProvider.instance

                val dir = extra as String

                // For an editor that already has data, the folder is emptied first, so numbered
                // PNGs left by an earlier save with more stickers do not remain. A new editor
                // skips the clearing.
                if (editorData != null) {
                    FileUtils2.clearDirectory(File(path.saveDir, dir))
                }

                val stickers = activity.panel.stickers
                // Files are named by sticker index, so the sticker at index 3 goes to
                // "<dir>/3.png". Local-picture DrawableStickers are written again on every save.
                // ItemsDrawableStickers are written only while their picPath is empty. A
                // DrawableSticker whose bytes are null keeps its old path.
                for ((index, sticker) in stickers.withIndex()) {
                    if (sticker is DrawableSticker) {
                        if (sticker.isLocalPicture()) {
                            val stickerBytes: ByteArray? = sticker.toPngBytes()
                            if (stickerBytes != null) {
                                val stickerFile = File(path.saveDir, dir + "/" + index + ".png")
                                stickerFile.parentFile!!.mkdirs()
                                if (FileUtils2.writeBytes(stickerFile, stickerBytes)) {
                                    sticker.picPath = stickerFile.absolutePath
                                    continue
                                }
                                // One failed write ends the whole save. The dialog is closed and
                                // no preview or record is written.
                                activity.dismissLoadingDialog()
                                return
                            }
                            continue
                        }
                    }
                    if (sticker is ItemsDrawableSticker) {
                        if (TextUtils.isEmpty(sticker.picPath)) {
                            val stickerBytes = sticker.toPngBytes()
                            val stickerFile = File(path.saveDir, dir + "/" + index + ".png")
                            stickerFile.parentFile!!.mkdirs()
                            if (FileUtils2.writeBytes(stickerFile, stickerBytes)) {
                                sticker.picPath = stickerFile.absolutePath
                                continue
                            }
                            activity.dismissLoadingDialog()
                            return
                        }
                    }
                }

                // The preview is scaled uniformly to the screen width minus the dp_44 dimension.
                // On a 1080-px screen where that dimension is 132 px, the target is 948 px, so a
                // 1896x1000 source gets scale 0.5 and becomes 948x500.
                val screenWidth = activity.resources.displayMetrics.widthPixels
                val editorMaxWidth = screenWidth - activity.resources.getDimension(R.dimen.dp_44)
                val m = Matrix()

                val scaleWidth = editorMaxWidth / sourceBitmap.width
                val scaleHeight = scaleWidth

                m.postScale(scaleWidth, scaleHeight)
                // The output bitmap uses RGB_565, which has no alpha channel, and its size is the
                // scaled dimensions truncated to whole pixels.
                val scaledBmp = Bitmap.createBitmap((sourceBitmap.width * scaleWidth).toInt(), (sourceBitmap.height * scaleHeight).toInt(), Bitmap.Config.RGB_565)
                val canvas = Canvas(scaledBmp)
                // The draw filter adds anti-aliasing and bitmap filtering, so the scaled drawing
                // is smoothed rather than nearest-pixel.
                val pfd = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                canvas.drawFilter = pfd
                canvas.drawBitmap(sourceBitmap, m, null)
                // The source bitmap is recycled here, so the caller must not draw or read it after
                // this task runs.
                sourceBitmap.recycle()
                val bos = ByteArrayOutputStream()
                // The preview is compressed to JPEG at quality 80 in memory, and the bytes are
                // written to disk further down.
                scaledBmp.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                val bytes = bos.toByteArray()
                scaledBmp.recycle()
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The preview name repeats the folder name, so a folder "abc" gives
                // "<saveDir>/abc/abc_.jpg".
                val file = File(path.saveDir, "$dir/${dir}_.jpg")
                file.parentFile!!.mkdirs()
                if (!FileUtils2.writeBytes(file, bytes)) {
                    activity.dismissLoadingDialog()
                    return
                }

                val data = activity.panel.createPanelData()
                // currentType becomes true only when the activity already held EditorData before
                // this save. That flag later chooses between update and insert.
                if (activity.editorData == null) {
                    activity.editorData = EditorData()
                } else {
                    currentType = true
                }
                editorData = activity.editorData

                // A record with id 0 or less takes the activity's editorType. A stored record
                // keeps the type it already has.
                if (editorData == null || editorData.id <= 0) {
                    activity.editorData!!.setType(activity.editorType)
                } else {
                    activity.editorData!!.setType(editorData.type)
                }
                activity.editorData!!.setImage(file.absolutePath)
                // Size is stored as the panel size divided by pixelScale and then by heightFactor,
                // with Math.ceil rounding any fractional result up. The width uses heightFactor
                // too. For example, height 500 with pixelScale 10 and heightFactor 2 gives 25.
                activity.editorData!!.setHeight(Math.ceil((data.height / activity.pixelScale / activity.heightFactor).toDouble()).toInt())
                activity.editorData!!.setWidth(Math.ceil((data.width / activity.pixelScale / activity.heightFactor).toDouble()).toInt())
                activity.editorData!!.setScale(data.scale)
                activity.editorData!!.setName(dir)

                val stickerJson = activity.panel.stickers
                val stickerDatas: MutableList<StickerData> = ArrayList()

                // Every sticker on the panel is turned into StickerData in panel order.
                // ItemsDrawableSticker entries are then given sticker type 10, replacing whatever
                // toStickerData set.
                for (sticker in stickerJson) {
                    val s = sticker.toStickerData()
                    if (sticker is ItemsDrawableSticker) {
                        s.setStickerType(10)
                    }
                    stickerDatas.add(s)
                }
                // The sticker list is stored as one fastjson string on the record.
                activity.editorData!!.setStickers(JSON.toJSONString(stickerDatas))
                activity.editorData!!.setTimestamp(System.currentTimeMillis())
                activity.editorData!!.setFixHeight(data.isFixHeight)
                activity.editorData!!.setText(data.text)
                activity.editorData!!.setGravity(data.gravity)
                activity.editorData!!.setSkew(data.isSkew)
                activity.editorData!!.setBold(data.isBold)
                activity.editorData!!.setUnderline(data.isUnderline)
                activity.editorData!!.setTextSize(data.textSize)
                activity.editorData!!.setTypeface(data.typeface)
                activity.editorData!!.setLetterSpacing(data.letterSpacing)
                activity.editorData!!.setLineSpacing(data.lineSpacing)

                // Both DAO calls run on the current thread, and the screen closes only after the
                // write returns.
                if (currentType) {
                    // 非新建
                    LIDLDatabase.getInstance(activity.mContext).editorDataDao().update(activity.editorData!!)
                } else {
                    // 新建
                    LIDLDatabase.getInstance(activity.mContext).editorDataDao().insert(activity.editorData!!)
                }
                activity.dismissLoadingDialog()
                activity.finish()

            }
            else -> {
                // Any taskType not matched above ends up here. It renames a history item, writes
                // it through the activity's DAO on the calling thread, and then refilters on the
                // UI thread.
                val activity = target as PrintHistoryActivity
                val fileName = extra as String
                val item = payload as PrintHistoryItem
                item.setFileName(fileName)
                activity.dao.update(item)
                // The renamed item is the one the screen holds, so re-filtering shows the new name.
                activity.runOnUiThread { activity.filterHistory() }
            }

        }
    }

    /**
     * The TYPE_ constants pick a branch in run(). The STATUS_ constants are private to the
     * printer-status branch.
     */
    companion object {
        const val TYPE_UPDATE_PRINTER_STATUS_RESULT_TASK = 0
        const val TYPE_PRINT_EXEC_PRINT_DATA_TASK = 1
        const val TYPE_STICKERS_REFRESH_STICKERS_FORM_SCENE_WITH_FONT = 2
        const val TYPE_STICKERS_ADD_IMAGE_STICKER_RUNNABLE = 3
        const val TYPE_STICKERS_LOAD_SCENE_TASK = 4
        const val TYPE_TINY_ADD_IMAGE_STICKER_RUNNABLE = 5
        const val TYPE_TINY_UPDATE_STICKER_LIST_TASK = 6
        const val TYPE_TINY_REFRESH_STICKERS_FORM_SCENE_WITH_FONT = 7
        const val TYPE_MISTAKE_SAVE_GRAPHIC_JPEG_TASK = 8
        const val TYPE_MISTAKE_SAVE_ORIGINAL_JPEG_TASK = 9
        const val TYPE_MISTAKE_SAVE_REMOVE_NOTE_JPEG_TASK = 10
        const val TYPE_ROTATE_AND_SAVE_FILE_TASK = 11
        const val TYPE_ANIME_LOAD_DATA_TASK = 12
        const val TYPE_ANIME_SAVE_PORTRAIT_FILE_TASK = 13
        const val TYPE_ANIME_REFRESH_RESULT_TASK = 14
        const val TYPE_LIVE_DATA_REDIRECT_TASK = 15
        const val TYPE_DEFAULT_SURFACE_PROCESSOR_TASK = 16
        const val TYPE_INTERNAL_IMAGE_PROCESSOR_TASK = 17
        const val TYPE_SURFACE_PROCESSOR_NODE_TASK = 18
        const val TYPE_DUAL_SURFACE_PROCESSOR_TASK = 19
        const val TYPE_AUDIO_SOURCE_TASK = 20
        const val TYPE_BUFFERED_AUDIO_STREAM_TASK = 21
        const val TYPE_FUTURE_RUNNABLE_TASK = 22
        const val TYPE_FUTURE_ASYNC_FUNCTION_TASK = 23
        const val TYPE_QUERY_WITH_ARGS_TASK = 24
        const val TYPE_QUERY_WITH_ARG_LIST_TASK = 25
        const val TYPE_PRINTER_BLUETOOTH_DELAY = 26
        const val TYPE_PRINT_SHOW_LOADING_DIALOG_TASK = 27
        const val TYPE_WATER_TRANSFER_SAVE_DATA_RUNNABLE = 28

        /**
         * Idle is -1, kept apart from the fault and activity codes 0 to 5. Only idle maps to the
         * green colors.
         */
        private const val STATUS_IDLE = -1
        private const val STATUS_PAPER_INSUFFICIENCY = 0
        private const val STATUS_LID_OPENING = 1
        private const val STATUS_OVERHEATING = 2
        private const val STATUS_POWER_INSUFFICIENCY = 3
        private const val STATUS_PRINTING = 4
        private const val STATUS_CHARGING = 5
    }

}
