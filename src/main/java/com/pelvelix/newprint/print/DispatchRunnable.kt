/*
 * Runs one of many unrelated actions, chosen by an integer task id, with an untyped target and
 * payload that each branch casts to the types it expects. Callers build an instance with an id and
 * two objects and hand it to a thread, view queue, UI thread or executor, and run() does the work
 * there. Some branches chain to others: 16 decodes a bitmap and posts 17 to the UI thread, and 20
 * ends by queuing a list reload on TaskExecutor. Any id without its own branch goes to the final
 * branch, which prepares and uploads a photo. An id paired with objects of the wrong types fails
 * with a ClassCastException when run() executes.
 */
package com.pelvelix.newprint.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import audio.AudioCapture
import recorder.RecordState
import app.core.helpers.EntityDeleteUpdateAdapter
import app.media.encoder.EncodeSink
import app.flutter.events.FlutterEventStreamHandler
import app.flutter.events.StateStreamHandler
import app.callback5.TaskExecutor
import app.flutter.print.PrintPluginHost
import recording.AudioRecordingSession
import app.tattoo.ai.AiPhotoPickCallback
import app.callbacks.MapUtils

import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.home.adapter.LabelMaterialAdapter
import com.pelvelix.newprint.print.view.SwitchTaskRunnable
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalPdfDocument
import com.pelvelix.newprint.shippingpdf.DrameVelFragment
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.lannorex.LannoRexTask
import com.dorvivia.common.base.BaseFragment
import com.google.android.gms.tasks.TaskCompletionSource
import com.evrivia.sdk_new.bean.PrintErrorSensorReport
import com.evrivia.sdk_new.client.FileEventRecorder

import dev.steenbakker.mobile_scanner.BarcodeHandler
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters

import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * The only contract between taskId, target and payload is the cast in each branch. For example, id
 * 16 needs a DrameVelFragment target and a String file path payload. No state is kept between runs
 * beyond what the target objects hold.
 */
class DispatchRunnable(
        val taskId: Int,
        val target: Any?,
        val payload: Any?
) : Runnable {

    // Shortcut for task 22: the name is the payload, the completion source the target.
    constructor(name: String, source: TaskCompletionSource<*>) : this(22, source, name)

    override fun run() {
        when (taskId) {
            // Passes the activity and the title text to the static applyTitle helper.
            0 -> PrintTitleActivity.applyTitle(target as PrintTitleActivity, payload as String)
            1 -> {
                // Copies each style field of editorData into the panel before the text and the
                // stickers are set, so the text and stickers are shown with the current style. The
                // font file for the typeface is looked up through CachePathProvider.
                val activity = target as com.pelvelix.newprint.lannorex.LannoRexEditorActivity
                activity.panel.setBold(activity.editorData.isBold)
                activity.panel.setUnderline(activity.editorData.isUnderline)
                activity.panel.setSkewX(activity.editorData.isSkew)
                activity.panel.setStickerTypeface(activity.editorData.typeface, CachePathProvider.instance.getTextFontFile(activity.editorData.typeface))
                activity.panel.setGravity(activity.editorData.gravity)
                activity.panel.setTextSize(activity.editorData.textSize)
                activity.panel.setLetterSpacing(activity.editorData.letterSpacing)
                activity.panel.setLineSpacing(activity.editorData.lineSpacing)
                activity.panel.setText(activity.editorData.text)
                activity.panel.setStickers(payload as java.util.LinkedList<app.sticker.BaseSticker>)
                // Runs LannoRexTask 3 after a 120 ms delay on the sticker view's queue, once
                // the settings above have been applied.
                activity.panel.postDelayed(LannoRexTask(activity, 3), 120L)
            }
            // The scheduled upload job is done and needs no reschedule.
            2 -> (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService).jobFinished(payload as android.app.job.JobParameters, false)
            // A cache removal handed to its listener on the listener's executor.
            3 -> @Suppress("UNCHECKED_CAST") (target as com.google.common.cache.RemovalListener<Any?, Any?>).onRemoval(payload as com.google.common.cache.RemovalNotification<Any?, Any?>)
            // Hands the sensor error report to the static PrinterHelper helper, with the helper
            // instance as the first argument.
            4 -> com.evrivia.sdk_new.device.PrinterHelper.reportSensorError(target as com.evrivia.sdk_new.device.PrinterHelper, payload as PrintErrorSensorReport)
            // Hands the bitmap to the device's static sendBitmapIfActive helper.
            5 -> com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice.sendBitmapIfActive(target as com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice, payload as android.graphics.Bitmap)
            6 -> {
                // Records audio and feeds it to the encoder while the session is active
                val session = target as AudioRecordingSession
                // The latch is counted down once start() has been called and again in finally, so
                // a thread waiting on it is released even when setup throws before start.
                val startLatch = payload as CountDownLatch
                var audioRecord: AudioCapture? = null
                // Holds the encoder only after prepare has returned, so if an earlier step throws,
                // finally passes null for it to release.
                var encorder: EncodeSink? = null
                try {
                    val encoder = session.createEncoder()
                    val encoderWithFormat = encoder.prepare(session.config, session)
                    audioRecord = AudioCapture(session.config, encoderWithFormat.second)
                    audioRecord.recorder.startRecording()
                    encorder = encoderWithFormat.first
                    // Publishes the capture on the session while recording, and finally clears it.
                    session.activeRecord = audioRecord
                    session.start()
                    startLatch.countDown()
                    while (session.isActive()) {
                        // Pausing applies only while a recording thread is set. The state listener
                        // gets PAUSE, then the loop blocks in gate.acquire() and checks isActive()
                        // again once it returns.
                        if (session.recordingThread != null && session.paused.get()) {
                            session.callback.stateListener.onStateChanged(RecordState.PAUSE)
                            session.gate.acquire()
                        } else {
                            val data = audioRecord.read()
                            // Empty reads are not encoded, and the loop goes back to the
                            // isActive() check.
                            if (data.isEmpty()) {
                                continue
                            }
                            encoderWithFormat.first.encode(data)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in setup or the loop goes to the session callback. The finally
                    // block still releases the capture and the encoder.
                    session.callback.onError(e)
                } finally {
                    startLatch.countDown()
                    session.activeRecord = null
                    session.release(audioRecord, encorder)
                }
            }
            // Hands the map to the scanner's static helper.
            7 -> BarcodeHandler.b(target as BarcodeHandler, payload as kotlin.collections.Map<*, *>)
            8 -> MobileScannerHandler.m(target as MobileScannerHandler, payload as kotlin.collections.List<*>)
            // Unlike the other scanner tasks, the target here is the Exception and the payload is
            // the MethodChannel.Result.
            9 -> MobileScannerHandler.l(payload as io.flutter.plugin.common.MethodChannel.Result, target as Exception)
            10 -> MobileScannerHandler.g(target as MobileScannerHandler, payload as String)
            // The target is the Result and the payload is the start parameters.
            11 -> MobileScannerHandler.n(target as io.flutter.plugin.common.MethodChannel.Result, payload as MobileScannerStartParameters)
            12 -> {
                val handler = target as FlutterEventStreamHandler
                // If no listener is subscribed, eventSink is null and the bytes are dropped.
                handler.eventSink?.success(payload as ByteArray)
            }
            13 -> {
                val handler = target as StateStreamHandler
                // The state is sent as its toValue() form, not as the enum itself.
                handler.eventSink?.success((payload as RecordState).toValue())
            }
            14 -> {
                val handler = target as StateStreamHandler
                val error = payload as Exception
                // Sends an error event with code "-1", the exception message and the exception
                // itself as details.
                handler.eventSink?.error("-1", error.message, error)
            }
            15 -> {
                val host = target as PrintPluginHost
                // The pending result is cleared before it is answered, so it gets only one reply.
                // A second run finds null and does nothing.
                host.result?.let {
                    host.result = null
                    it.success(MapUtils.toMap(Pair("text", payload as String)))
                }
            }
            16 -> {
                val fragment = target as DrameVelFragment
                val attached = fragment.activity
                // A detached fragment gets no decode and no follow-up. Otherwise the bitmap is
                // decoded on the current thread and task 17 is posted to the UI thread with it.
                if (attached != null) {
                    val value = com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView.decodeSampledBitmap(payload as String)
                    attached.runOnUiThread(DispatchRunnable(17, fragment, value))
                }
            }
            17 -> {
                val fragment = target as DrameVelFragment
                // Reads the crop range into pageSizes before the new bitmap replaces the image.
                // Switch task 7 is posted so it runs after the view has handled that change.
                fragment.pageSizes = fragment.cropLayout.getCropBitmapRangeValue()
                fragment.cropLayout.setImageBitmap(payload as Bitmap)
                fragment.cropLayout.post(SwitchTaskRunnable(fragment, 7))
            }
            18 -> {
                val activity = target as ShippingPdfActivity
                // Hands the PDF path to the activity's import routine.
                activity.importPdf(payload as String)
            }
            19 -> {
                val activity = target as ShippingPdfActivity
                // Replaces the adapter's list with the loaded documents, then hides the loading
                // dialog.
                activity.pdfAdapter.setNewInstance(payload as java.util.ArrayList<LocalPdfDocument?>)
                activity.dismissLoadingDialog()
            }
            20 -> {
                val deleted = payload as LocalPdfDocument
                val activity = target as ShippingPdfActivity
                activity.showLoadingDialog()
                val database = com.pelvelix.newprint.room.database.LIDLDatabase.getInstance(activity.mContext)
                val dao = database.pdfDocumentDao()
                val localDatabase = dao.database as LIDLDatabase_Impl
                // Deletes the row inside a database transaction. It is marked successful only
                // after the delete returns, and endTransaction in finally commits or rolls back.
                localDatabase.assertNotSuspendingTransaction()
                localDatabase.beginTransaction()
                try {
                    (dao.deleteAdapter as EntityDeleteUpdateAdapter).handle(deleted)
                    localDatabase.setTransactionSuccessful()
                } finally {
                    localDatabase.endTransaction()
                }
                try {
                    // Strips the extension from the stored name. For "label.v2.pdf",
                    // lastIndexOf('.') is 8, which gives "label.v2". A name with no dot is kept
                    // whole.
                    var name = deleted.fileName
                    if (!TextUtils.isEmpty(name)) {
                        val last = name.lastIndexOf('.')
                        name = name.substring(0, if (last < 0) name.length else last)
                    }
                    // Removes name.pdf and the folder named name under the document_pdf files
                    // directory. Any exception in this step is printed, and the refresh below
                    // still runs.
                    val dir = activity.getExternalFilesDir("document_pdf")
                    val childPath = dir!!.absolutePath
                    val pdf = File(childPath, "$name.pdf")
                    if (pdf.exists()) {
                        pdf.delete()
                    }
                    val fileDir = File(childPath + File.separator + name)
                    ShippingPdfActivity.deleteRecursively(fileDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog is dismissed and shown again around the reload, which is switch task
                // 8 run on TaskExecutor.
                activity.dismissLoadingDialog()
                activity.showLoadingDialog()
                TaskExecutor.getInstance().execute(SwitchTaskRunnable(activity, 8))
            }
            21 -> {
                val activity = target as com.pelvelix.newprint.history.PrintHistoryActivity
                // Refills the activity's existing list in place rather than replacing it, then
                // reapplies the filter.
                val items = activity.allItems
                items.clear()
                items.addAll((payload as java.util.ArrayList<com.pelvelix.newprint.room.entity.PrintHistoryItem?>))
                activity.filterHistory()
            }
            22 -> {
                val source = target as com.google.android.gms.tasks.TaskCompletionSource<*>
                // Hands the name and the completion source to the Firebase core plugin's static
                // helper.
                io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin.g(payload as String, source)
            }
            23 -> {
                val app = target as com.google.firebase.FirebaseApp
                // Hands the app and the completion source to the plugin registry's static helper.
                io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry.b(app, payload as com.google.android.gms.tasks.TaskCompletionSource<*>)
            }
            24 -> {
                val channel = target as io.flutter.plugins.webviewflutter.JavaScriptChannel
                // Passes the channel and the message string to the channel's static helper.
                io.flutter.plugins.webviewflutter.JavaScriptChannel.a(channel, payload as String)
            }
            25 -> {
                val cropView = target as CropBitmapView
                // Clamps the crop state to the given rectangle, then animates the view to fit it.
                cropView.cropState.clampRect(payload as android.graphics.RectF)
                cropView.animateToFit()
            }
            26 -> {
                val fragment = target as BaseFragment
                // Shows the payload text as a short toast using the fragment's context.
                android.widget.Toast.makeText(fragment.mContext, payload as String, android.widget.Toast.LENGTH_SHORT).show()
            }
            27 -> {
                val recorder = target as FileEventRecorder
                // Writes the event text through the recorder's static helper.
                FileEventRecorder.writeEvent(recorder, payload as String)
            }
            28 -> {
                val adapter = target as LabelMaterialAdapter
                // Recomputes item sizes from the given RecyclerView.
                adapter.updateItemSizes(payload as androidx.recyclerview.widget.RecyclerView)
            }
            else -> {
                // Reached by every id with no branch of its own, including negative ids.
                val path = payload as String
                val activity = target as TattooAiPhotoGeneratorActivity
                var processedPath: String? = null
                try {
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // Reads only the image bounds. If either side is zero or negative, as for an
                    // unreadable file, nothing is decoded and processedPath stays null.
                    BitmapFactory.decodeFile(path, options)
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        // Double the sample size until both sides fit within 2160 px
                        var scale = 1
                        // For 5000x3000, scale goes 1 → 2 → 4, where 1250x750 fits. The decode
                        // then uses inSampleSize 4.
                        while (options.outWidth / scale > 2160 || options.outHeight / scale > 2160) {
                            scale *= 2
                        }
                        val decodeOptions = BitmapFactory.Options().apply {
                            inSampleSize = scale
                        }
                        var bitmap = BitmapFactory.decodeFile(path, decodeOptions)
                        if (bitmap != null) {
                            if (bitmap.width > 1080 || bitmap.height > 1080) {
                                // Scales the longer side down to about 1080 and keeps the aspect
                                // ratio. For 1250x750 the ratio is 1080/1250, or 0.864, giving
                                // about 1080x648. Each side is kept at least 1.
                                val ratio = Math.min(1080f / bitmap.width, 1080f / bitmap.height)
                                val newWidth = (bitmap.width * ratio).toInt()
                                val safeNewWidth = if (newWidth < 1) 1 else newWidth
                                val newHeight = (bitmap.height * ratio).toInt()
                                val safeNewHeight = if (newHeight < 1) 1 else newHeight
                                val scaled = Bitmap.createScaledBitmap(bitmap, safeNewWidth, safeNewHeight, true)
                                // createScaledBitmap can return the same instance, so the source
                                // is recycled only when a new bitmap came back. The same check
                                // applies after compressing.
                                if (scaled !== bitmap) {
                                    bitmap.recycle()
                                    bitmap = scaled
                                }
                            }
                            val compressed = com.pelvelix.newprint.tattoo.util.BitmapUtils.compressBitmap(bitmap)
                            if (compressed !== bitmap) {
                                bitmap.recycle()
                                bitmap = compressed
                            }
                            // The output name is the current time in milliseconds plus ".jpg",
                            // appended to the directory string.
                            val outputPath = CachePathProvider.instance.getNorvaNexDir() + System.currentTimeMillis() + ".jpg"
                            val saved = com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(bitmap, outputPath)
                            // The bitmap is recycled after saving whether or not the save
                            // succeeded. processedPath is set only on success.
                            if (!bitmap.isRecycled) {
                                bitmap.recycle()
                            }
                            if (saved) {
                                processedPath = outputPath
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Results are used only while the host activity is neither finishing nor
                // destroyed. Otherwise the outcome is dropped.
                val isActivityActive = activity.mActivity != null && !activity.mActivity.isFinishing && !activity.mActivity.isDestroyed
                if (isActivityActive) {
                    if (!processedPath.isNullOrEmpty()) {
                        // Uploads the processed file with type 6, and AiPhotoPickCallback receives
                        // the response.
                        com.dorvivia.api.ApiHelper.getInstance().uploadFileLuisLink(activity.mContext, File(processedPath), 6, AiPhotoPickCallback(activity))
                    } else {
                        // When no processed file exists, the busy flag is cleared, the dialog is
                        // hidden and a failure toast is shown.
                        activity.isBusy = false
                        activity.dismissLoadingDialog()
                        activity.showToast(com.pelvelix.newprint.R.string.photo_new05_failed)
                    }
                }
            }
        }
    }
}
