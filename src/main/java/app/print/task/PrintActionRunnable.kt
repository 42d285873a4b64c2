/*
 * Runs one of several unrelated UI or file tasks, chosen by the integer action code, with the
 * other three constructor values cast to whatever types that code expects. Actions 0 and 2 do
 * their work first and then post a new PrintActionRunnable with action 1 or 3 through
 * runOnUiThread to hand over the result. In both of those pairs the boolean option carries through
 * unchanged, so the follow-up step knows what the first step decided. The other actions each do
 * their whole job in one run: building a doodle view, showing a loading dialog, filling a
 * text-style panel from a table's selected cell, calling the analytics plugin, or firing a change
 * callback.
 */
package app.print.task

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import app.prefs.AppUtil
import app.download.ChangeCallbackHolder
import app.download.ChangeEvent
import app.generated.Helpers
import app.doodle.DoodleColor
import app.doodle.DoodlePen
import app.doodle.DoodleShape
import app.doodle.DoodleTouchDetector
import app.doodle.DoodleTouchHelper
import app.callback5.FileUtils2
import app.permission.PrinterConfigHelper
import app.sticker.TableSticker
import app.sticker.TableTextSticker
import ai.assistant.PaperRestorationCallback
import ai.assistant.PaperRestorationListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import com.dorvivia.api.bean.WifiPrintHistoryBean
import com.dorvivia.doodle.DoodleView
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import java.io.File

/**
 * Each action code reads target and payload as different types, so a caller passing the wrong
 * types for a code gets a ClassCastException inside run.
 */
class PrintActionRunnable constructor(
    val action: Int,
    val target: Any?,
    val option: Boolean,
    val payload: Any?
) : Runnable {

    /**
     * Any code not listed below falls into the else branch, which treats payload as a
     * ChangeCallbackHolder and target as a ChangeEvent.
     */
    override fun run() {
        val flag = option
        val receiver = target
        val extra = payload
        when (action) {
            0 -> {
                // For action 0 the payload must be a file path String and the target a
                // MediaPickerController.
                val path = extra as String
                val controller = receiver as MediaPickerController

                // A true flag means the media is a video: only videos get the length check, and
                // only videos get a .mp4 name and copyVideo.
                if (flag) {
                    // Videos longer than the allowed length are rejected
                    val retriever = MediaMetadataRetriever()
                    // The duration becomes 0 if the data source fails or the metadata is missing
                    // or not a number, so an unreadable video passes the length check.
                    val duration = try {
                        retriever.setDataSource(path)
                        retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull() ?: 0L
                    } catch (ignored: Exception) {
                        0L
                    } finally {
                        // Release runs whether or not extraction failed, and its own exceptions
                        // are swallowed so they cannot replace the duration already worked out.
                        try {
                            retriever.release()
                        } catch (ignored: Exception) {
                        }
                    }
                    // METADATA_KEY_DURATION is in milliseconds, so the limit is 15.5 s: 15 501 ms
                    // is rejected, while exactly 15 500 ms passes because the test is strictly
                    // greater.
                    if (duration > 15_500L) {
                        controller.activity.runOnUiThread(TicketUiAction(controller, 0))
                        // Returning here skips the copy and never posts action 1.
                        return
                    }
                }

                controller.activity.runOnUiThread(TicketUiAction(controller, 1))

                // Copy the picked media into the cache, falling back to the source file
                val activity = controller.activity
                val source = File(path)
                var result: File? = null
                // A missing or zero-length source leaves result null, which action 1 reports as a
                // file format error.
                if (source.exists() && source.length() > 0L) {
                    val mediaDir = File(activity.cacheDir, "ticket_media")
                    // If the cache subfolder cannot be created, the original file is used without
                    // copying.
                    if (mediaDir.exists() || mediaDir.mkdirs()) {
                        // The millisecond timestamp keeps names distinct between picks, giving
                        // names like ticket_<millis>.jpg.
                        val name = "ticket_" + System.currentTimeMillis() + (if (flag) ".mp4" else ".jpg")
                        val copy = File(mediaDir, name)
                        var copied = false
                        try {
                            // An exception from either copy helper leaves copied false, so the
                            // code falls back to the source file.
                            copied = if (flag) MediaFiles.copyVideo(copy, path) else MediaFiles.copyImage(copy, path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The copy is kept only if the helper reported success and the file exists
                        // with content. Otherwise the partial copy is deleted and the source file
                        // is used instead.
                        if (copied && copy.exists() && copy.length() > 0L) {
                            result = copy
                        } else {
                            copy.delete()
                            result = source
                        }
                    } else {
                        result = source
                    }
                }

                // Hands the chosen File (or null) to action 1 with the same controller and flag.
                activity.runOnUiThread(
                    PrintActionRunnable(
                        1,
                        controller,
                        flag,
                        result
                    )
                )
            }

            1 -> {
                val controller = receiver as MediaPickerController
                // Each finished item frees the controller and lowers pendingCount, floored at 0 so
                // a stray extra result cannot make it negative.
                controller.busy = false
                controller.pendingCount = (controller.pendingCount - 1).coerceAtLeast(0)

                val act = controller.activity
                // When the activity is closing, queued picks are dropped and processNext is not
                // called, so the chain of items stops here.
                if (act.isFinishing || act.isDestroyed) {
                    controller.queue.clear()
                    controller.pendingCount = 0
                    act.dismissLoadingDialog()
                } else {
                    (extra as File?)
                        ?.takeIf { it.exists() && it.length() > 0L }
                        ?.absolutePath
                        ?.let { controller.sink(it, flag) }
                        ?: act.showToast(R.string.qn_file_format_error)
                    // Whether sink received the path or a format-error toast was shown,
                    // processNext runs next, so the queue keeps going one item at a time.
                    controller.processNext()
                }
            }

            2 -> {
                // Action 2 reverses the roles: the activity arrives as payload and the history
                // record as target.
                val controller = extra as WifiPrintHistoryActivity
                val data = receiver as WifiPrintHistoryBean.Data
                var previewPath: String? = null
                controller.run {
                    val workRoot = CachePathProvider.instance.getTemplateDir("record")
                    // The file name comes from the record id, so a record with id 42 always maps
                    // to wifi_history_42.png and later opens reuse it.
                    val outputName = "wifi_history_" + data.id + ".png"
                    File(workRoot, outputName).apply {
                        // An existing preview is reused without decoding the Base64 data again.
                        if (FileUtils2.fileExists(this)) {
                            previewPath = absolutePath
                        } else {
                            // If decoding returns null or saving the PNG fails, previewPath stays
                            // null and action 3 shows an error.
                            val image = AppUtil.decodeBase64Bitmap(data.printDataBase64)
                            if (image != null && com.bumptech.glide.FileHelpers.saveBitmapAsPng(image, absolutePath)) {
                                previewPath = absolutePath
                            }
                        }
                    }
                    // Posts action 3 with the activity as target and the path, which may be null,
                    // as payload.
                    mActivity.runOnUiThread(
                        PrintActionRunnable(
                            3,
                            this,
                            flag,
                            previewPath
                        )
                    )
                }
            }

            3 -> {
                val controller = receiver as WifiPrintHistoryActivity
                controller.run {
                    // The loading dialog is dismissed first, so it closes even when the preview
                    // failed.
                    dismissLoadingDialog()
                    val imagePath = extra as String?
                    if (imagePath == null) {
                        showToast(R.string.qn_file_format_error)
                    } else {
                        // A true flag sends the image to printing; false opens it in
                        // ImageHomeActivity instead.
                        if (flag) {
                            // Helpers.checkFlags decides which print screen is used:
                            // CommonPrintActivity with PrintType.IMAGE, or PrintActivity.
                            if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                                CommonPrintActivity.start(
                                    mContext,
                                    PrintType.IMAGE,
                                    imagePath,
                                    0
                                )
                            } else {
                                PrintActivity.start(mContext, imagePath, 0)
                            }
                        } else {
                            ImageHomeActivity.start(mContext, imagePath)
                        }
                    }
                }
            }

            4 -> {
                val controller = extra as PaperRestorationActivity
                controller.run {
                    // Nothing is built when mContext is null.
                    mContext?.let {
                        // For action 4 the target must be the Bitmap to draw on; the view is also
                        // stored in changeDoodleView for later use by the activity.
                        val view = DoodleView(it, receiver as Bitmap, PaperRestorationCallback(this, 2))
                        changeDoodleView = view
                        val touchDetector = DoodleTouchDetector(
                            mContext,
                            DoodleTouchHelper(view)
                        )
                        // The new view starts with pen NONE, the hand-write shape and white
                        // colour.
                        changeDoodleView?.run {
                            setDefaultTouchDetector(touchDetector)
                            setOnDoodleItemChangedListener(PaperRestorationListener(controller, 1))
                            setPen(DoodlePen.NONE)
                            setShape(DoodleShape.HAND_WRITE)
                            setColor(DoodleColor(Color.WHITE))
                        }
                        // The container is cleared and given the new view only when the flag is
                        // true; otherwise the view is stored but not shown.
                        if (flag) {
                            viewBind.container.apply {
                                removeAllViews()
                                addView(changeDoodleView)
                            }
                        }
                    }
                }
            }

            5 -> {
                // Action 5 passes the activity (target), the message (payload) and the flag
                // straight to the static dialog helper.
                InitActivity.showCancelableMessageLoadingDialog(
                    receiver as InitActivity,
                    extra as String,
                    flag
                )
            }

            6 -> {
                // Action 6 fills the editor's text style dialog from the last cell Paths.fromEnd
                // picks out of the table's selected cells.
                val controller = extra as EditorActivity
                controller.run {
                    val active = receiver as TableSticker
                    val cells = active.getSelectedCells()
                    // The padding is divided by the screen density to convert pixels to dp, so a
                    // padding of 6 at density 3 gives a line size of 2.
                    textStyleDialog.sheetStyleView!!.setTableLineSize(
                        active.padding / Resources.getSystem().displayMetrics.density
                    )
                    if (cells.isNotEmpty()) {
                        // The picked cell is cast to TableTextSticker?. When it is null, or no
                        // cells are selected, only the input text is cleared and the other fields
                        // keep their old values.
                        val first = app.generated.Paths.fromEnd(cells, 1) as TableTextSticker?
                        if (first != null) {
                            // firstToggle is disabled when the table is in single-select mode, and
                            // secondToggle is disabled when more than one cell is selected.
                            val mergeToggle = active.singleSelect
                            val mergeAlignment = active.selectedCells.size > 1
                            textStyleDialog.sheetStyleView?.run {
                                secondToggle.setEnabled(!mergeAlignment)
                                firstToggle.setEnabled(!mergeToggle)
                            }
                            // Text size and line spacing are converted from pixels through pxToDp,
                            // while letter spacing and font id are copied as they are.
                            textStyleDialog.setTextSize(app.generated.Sizes.pxToDp(first.textSize))
                            textStyleDialog.setTextStyle(
                                first.bold,
                                first.underline,
                                first.skew,
                                first.alignment
                            )
                            textStyleDialog.setLineSpace(
                                app.generated.Sizes.pxToDp(first.lineSpacingExtra).toFloat()
                            )
                            textStyleDialog.setLetterSpace(first.letterSpacing)
                            textStyleDialog.setSelectedFontId(first.typefaceId)
                            textStyleDialog.setInputText(first.getTextOrEmpty())
                        } else {
                            textStyleDialog.setInputText("")
                        }
                    } else {
                        textStyleDialog.setInputText("")
                    }
                    // The dialog opens for editing in every case, with the flag passed through.
                    textStyleDialog.showForEdit(true, flag)
                }
            }

            7 -> {
                // Action 7 works like action 6 for the label editor, with these differences:
                // padding is passed without density conversion, and the toggles are not changed.
                val controller = extra as LabelEditorActivity
                controller.run {
                    val active = receiver as TableSticker
                    val textScale = active.padding
                    stickerEditDialog.sheetStyleView!!.setTableLineSize(textScale)
                    val cells = active.getSelectedCells()
                    if (cells.isNotEmpty()) {
                        val style = app.generated.Paths.fromEnd(cells, 1) as TableTextSticker?
                        if (style != null) {
                            // Text size is divided by the panel's sticker scale and truncated by
                            // toInt, so a quotient of 22.5 becomes 22.
                            stickerEditDialog.setTextSize(
                                (style.textSize / stickerPanel.stickerScale).toInt()
                            )
                            stickerEditDialog.setTextStyle(
                                style.bold,
                                style.underline,
                                style.skew,
                                style.alignment
                            )
                            // Line spacing is passed in its raw units, with no pxToDp conversion
                            // as in actions 6 and 8.
                            stickerEditDialog.setLineSpace(
                                style.lineSpacingExtra
                            )
                            stickerEditDialog.setLetterSpace(
                                style.letterSpacing
                            )
                            stickerEditDialog.setSelectedFontId(
                                style.typefaceId
                            )
                            stickerEditDialog.setInputText(
                                style.getTextOrEmpty()
                            )
                        } else {
                            stickerEditDialog.setInputText("")
                        }
                    } else {
                        stickerEditDialog.setInputText("")
                    }
                    stickerEditDialog.showForEdit(true, flag)
                }
            }

            8 -> {
                // Action 8 mirrors action 6 step for step, using the LannoRex editor's sheetPanel
                // instead of a dialog.
                val controller = extra as LannoRexEditorActivity
                controller.run {
                    val active = receiver as TableSticker
                    val cells = active.getSelectedCells()
                    sheetPanel.sheetStyleView!!.setTableLineSize(
                        active.padding / Resources.getSystem().displayMetrics.density
                    )
                    if (cells.isNotEmpty()) {
                        val cell = app.generated.Paths.fromEnd(cells, 1) as TableTextSticker?
                        if (cell != null) {
                            val mergeToggle = active.singleSelect
                            val mergeAlignment = active.selectedCells.size > 1
                            sheetPanel.sheetStyleView?.run {
                                secondToggle.setEnabled(!mergeAlignment)
                                firstToggle.setEnabled(!mergeToggle)
                            }
                            sheetPanel.setTextSize(
                                app.generated.Sizes.pxToDp(cell.textSize)
                            )
                            sheetPanel.setTextStyle(
                                cell.bold,
                                cell.underline,
                                cell.skew,
                                cell.alignment
                            )
                            sheetPanel.setLineSpace(
                                app.generated.Sizes.pxToDp(cell.lineSpacingExtra).toFloat()
                            )
                            sheetPanel.setLetterSpace(cell.letterSpacing)
                            sheetPanel.setSelectedFontId(cell.typefaceId)
                            sheetPanel.setInputText(cell.getTextOrEmpty())
                        } else {
                            sheetPanel.setInputText("")
                        }
                    } else {
                        sheetPanel.setInputText("")
                    }
                    sheetPanel.showForEdit(true, flag)
                }
            }

            9 -> {
                // Generic types are erased at runtime, so this cast checks only that the target is
                // a TaskCompletionSource.
                @Suppress("UNCHECKED_CAST")
                val source = receiver as TaskCompletionSource<Void>
                // Action 9 passes the plugin (payload), the flag and the completion source to q
                // unchanged.
                FlutterFirebaseAnalyticsPlugin.q(extra as FlutterFirebaseAnalyticsPlugin, flag, source)
            }

            else -> {
                (extra as ChangeCallbackHolder).run {
                    // If callback is null, nothing happens; otherwise the target is cast to
                    // ChangeEvent and passed with the flag.
                    callback?.onChanged(receiver as ChangeEvent, flag)
                }
            }
        }
    }

    /**
     * Builds action 9 with the completion source as target and the plugin as payload, matching the
     * casts in run.
     */
    constructor(plugin: FlutterFirebaseAnalyticsPlugin, enabled: Boolean, task: TaskCompletionSource<*>) : this(9, task, enabled, plugin)
    /**
     * Takes its arguments in the order payload, target, option, action and passes them to the
     * primary constructor in the order action, target, option, payload.
     */
    constructor(payload: Any?, target: Any?, option: Boolean, action: Int, ignoredFlag: Boolean) : this(action, target, option, payload)
    /**
     * Starts the media pick flow as action 0, with isVideo as the flag and the path as payload.
     */
    constructor(isVideo: Boolean, path: String, controller: MediaPickerController) : this(0, controller, isVideo, path)
}
