/*
 * Runs one of several jobs chosen by type, keeping the job's inputs in five untyped slots, arg1 to
 * arg5, that run() casts back. Types 0 and 1 save an edited label template to the server, 2 takes
 * a camera picture, 3 and 4 forward web view events, and 5 checks for printer firmware. Type 6 and
 * the fallback turn a tattoo export into tiles or open a print screen. The secondary constructors
 * reorder their parameters into the slots each branch reads, so what a slot means depends on type.
 */
package app.evmevel

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.camera.core.ImageCapture
import app.callback5.CallbackDispatcher
import app.callback5.ThreadPools
import app.document.ui.ResultHandler
import app.generated.Helpers
import app.home.tasks.FirmwareResultCallback
import app.permission.PrinterConfigCompanion
import app.permission.PrinterConfigHelper
import app.tattoo.ai.TattooEditExportTask
import app.tattoo.tiles.TileCropTask
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.EvmeVelEditorData
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl
import java.util.concurrent.Executor
import labeledit.ContinuousLabelViewModel
import labeledit.SaveResultCallback

class TaskRunnable(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val type: Int
) : Runnable {

    /**
     * Puts host in arg2, realm in arg3, view in arg4 and handler in arg5 with type 4, which is the
     * order branch 4 reads them back in.
     */
    constructor(
        impl: WebViewClientImpl?,
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) : this(impl, host, realm, view, handler, 4)

    /**
     * Puts realm in arg2, account in arg3, view in arg4 and args in arg5 with type 3, which is the
     * layout branch 3 expects.
     */
    constructor(
        impl: WebViewClientImpl?,
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) : this(impl, realm, account, view, args, 3)

    /**
     * Puts paperInfoName in arg2, bitmap in arg3, origin in arg4 and scale in arg5. Branch 6 and
     * the fallback read this layout and cast arg1 to TattooEditExportTask.
     */
    constructor(
        runnable: Runnable?,
        bitmap: Bitmap?,
        origin: IntArray?,
        scale: IntArray?,
        paperInfoName: String?,
        type: Int
    ) : this(runnable, paperInfoName, bitmap, origin, scale, type)

    /**
     * The casts are not checked against type, so a slot holding the wrong class throws
     * ClassCastException. Only branches 0 and 1 catch exceptions.
     */
    override fun run() {
        when (type) {
            0 -> {
                val activity = arg1 as ContinuousLabelEditActivity
                val templateId = arg2 as String?
                val name = arg3 as String?
                val holder = arg4 as ContinuousLabelViewModel
                val callback = arg5 as SaveResultCallback

                try {
                    val panel = activity.stickerPanel
                    val labels = listOf(panel)
                    // Serializes the single sticker panel. A null result reports false on the UI
                    // thread without contacting the server.
                    val content = EvmeVelExporter.serializeStickers(labels)
                    if (content == null) {
                        activity.runOnUiThread { callback.invoke(false) }
                    } else {
                        val editorData = EvmeVelEditorData()
                        editorData.id = templateId
                        editorData.type = 1
                        editorData.name = name
                        val labelActivity = holder.activity
                        labelActivity.stickerPanel
                        // The cover is drawn from the view model's activity panel and uploaded. A
                        // null bitmap makes !! throw, and the catch below turns that into a false
                        // result.
                        val bitmap = labelActivity.stickerPanel.createStickerBitmap(false)
                        val cover = EvmeVelExporter.uploadBitmap(bitmap!!)
                        editorData.coverImage = cover
                        editorData.content = content
                        // The outcome is reported through CallbackDispatcher code 16, not by this
                        // runnable.
                        ApiHelper.getInstance().halfInchUserTemplateEdit(
                            activity.mContext,
                            editorData,
                            CallbackDispatcher(16, activity, callback)
                        )
                    }
                } catch (e: Exception) {
                    // Any failure during serializing, drawing or uploading is logged and reported
                    // as false on the UI thread.
                    e.printStackTrace()
                    activity.runOnUiThread { callback.invoke(false) }
                }
            }

            1 -> {
                val activity = arg1 as EvmeVelEditActivity
                val templateId = arg2 as String?
                val name = arg3 as String?
                val encoder = arg4 as EvmeVelThumbnailEncoder
                val callback = arg5 as EvmeVelEditAction?

                try {
                    val panelLayout = activity.panelLayout
                    // Serializes every panel, but the cover is encoded from the first panel only.
                    // Unlike branch 0, no type is set on the data.
                    val labels = panelLayout.getPanelViews()
                    val content = EvmeVelExporter.serializeStickers(labels)
                    if (content == null) {
                        activity.runOnUiThread { callback?.invoke(false) }
                    } else {
                        val editorData = EvmeVelEditorData()
                        editorData.id = templateId
                        editorData.name = name
                        val cover = encoder.encodeFirstPanel()
                        editorData.coverImage = cover
                        editorData.content = content
                        // The outcome is reported through CallbackDispatcher code 21, and the
                        // callback may be null.
                        ApiHelper.getInstance().halfInchUserTemplateEdit(
                            activity.mContext,
                            editorData,
                            CallbackDispatcher(21, activity, callback)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread { callback?.invoke(false) }
                }
            }

            2 -> {
                val capture = arg1 as ImageCapture
                val options = arg2 as ImageCapture.OutputFileOptions
                val secondOptions = arg3 as ImageCapture.OutputFileOptions
                val executor = arg4 as Executor
                val callback = arg5 as ImageCapture.OnImageSavedCallback
                // Forwards both option objects, the executor and the saved callback to takePicture
                // unchanged.
                capture.takePicture(options, secondOptions, executor, callback)
            }

            3 -> {
                val impl = arg1 as WebViewClientImpl
                val view = arg4 as WebView?
                val realm = arg2 as String?
                val account = arg3 as String?
                val args = arg5 as String?
                WebViewClientImpl.v(impl, view, realm, account, args)
            }

            4 -> {
                val impl = arg1 as WebViewClientImpl
                val view = arg4 as WebView?
                val handler = arg5 as HttpAuthHandler?
                val host = arg2 as String?
                val realm = arg3 as String?
                WebViewClientImpl.l(impl, view, handler, host, realm)
            }

            5 -> {
                val activity = arg1 as HomeActivity
                val printerModel = arg2 as String?
                val firmwareVersion = arg3 as String?
                val hardwareVersion = arg4 as String?
                val serialNumber = arg5 as String?

                PrinterConfigCompanion.getInstance()
                // The firmware query is skipped only when the machine name equals "AI50", so a
                // null name still queries. FirmwareResultCallback receives the answer for the home
                // activity.
                if (!"AI50".equals(PrinterConfigHelper.machineName)) {
                    val api = ApiHelper.getInstance()
                    val context = activity.mContext
                    val callback = FirmwareResultCallback(activity)
                    api.getFirmware(context, printerModel, firmwareVersion, hardwareVersion, serialNumber, callback)
                }
            }

            6 -> {
                val task = arg1 as TattooEditExportTask
                val tattooActivity = task.activity as TattooEditLabelNewActivity
                // When the screen is finishing or destroyed, it only closes the loading dialog and
                // starts nothing.
                if (tattooActivity.isFinishing || tattooActivity.isDestroyed) {
                    tattooActivity.dismissLoadingDialog()
                } else {
                    // When the flags check passes, the image is cut as a 1 by 1 tile on
                    // ThreadPools.executor, and ResultHandler code 7 receives the result.
                    // Otherwise the loading dialog closes and the print screen opens at once with
                    // the same image, origin and scale. On the tile path, origin and scale must be
                    // non-null with at least two entries each, and there is no catch here.
                    val papEnabled = Helpers.checkFlags(PrinterConfigHelper.Companion)
                    val tattooImage = arg3 as Bitmap?
                    val origin = arg4 as IntArray?
                    val scale = arg5 as IntArray?
                    val paperInfoName = arg2 as String?

                    if (papEnabled) {
                        val context = tattooActivity.mContext
                        val handler = ResultHandler(task, 7, scale, paperInfoName)
                        TileCropTask(
                            context,
                            tattooImage,
                            1,
                            1,
                            origin!![0],
                            origin[1],
                            scale!![0],
                            scale[1],
                            handler
                        ).executeOnExecutor(ThreadPools.executor, *arrayOfNulls(0))
                    } else {
                        tattooActivity.dismissLoadingDialog()
                        TattooPrintNewActivity.launch(
                            tattooActivity,
                            tattooImage,
                            1,
                            1,
                            origin,
                            scale,
                            paperInfoName
                        )
                    }
                }
            }

            else -> {
                // Handles type 7 and any other value not matched above. It follows the same flow
                // as branch 6 but for TattooEditPageActivity, passing its rowCount and columnCount
                // instead of 1 and 1 and using ResultHandler code 8.
                val task = arg1 as TattooEditExportTask
                val pageActivity = task.activity as TattooEditPageActivity
                if (pageActivity.isFinishing || pageActivity.isDestroyed) {
                    pageActivity.dismissLoadingDialog()
                } else {
                    val papEnabled = Helpers.checkFlags(PrinterConfigHelper.Companion)
                    val tattooImage = arg3 as Bitmap?
                    val origin = arg4 as IntArray?
                    val scale = arg5 as IntArray?
                    val paperInfoName = arg2 as String?

                    if (papEnabled) {
                        val context = pageActivity.mContext
                        val rows = pageActivity.rowCount
                        val columns = pageActivity.columnCount
                        val handler = ResultHandler(task, 8, scale, paperInfoName)
                        TileCropTask(
                            context,
                            tattooImage,
                            rows,
                            columns,
                            origin!![0],
                            origin[1],
                            scale!![0],
                            scale[1],
                            handler
                        ).executeOnExecutor(ThreadPools.executor, *arrayOfNulls(0))
                    } else {
                        pageActivity.dismissLoadingDialog()
                        val rows = pageActivity.rowCount
                        val columns = pageActivity.columnCount
                        TattooPrintNewActivity.launch(
                            pageActivity,
                            tattooImage,
                            rows,
                            columns,
                            origin,
                            scale,
                            paperInfoName
                        )
                    }
                }
            }
        }
    }
}
