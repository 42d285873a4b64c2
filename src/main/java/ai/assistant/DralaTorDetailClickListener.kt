/*
 * Handles clicks on the AI assistant record detail screen, and the kind value given at
 * construction picks the action. Kind 0 closes the screen. Kind 1 draws titleText into a bitmap
 * and saves it as a JPEG. Kind 2 loads the record's user image. Kinds 3 and 4 change the text
 * size. Any other kind exports a PDF once storage permission is held. Both image paths end in
 * ImagePrintListener, which hides the loading dialog and opens a print screen for the resulting
 * file.
 */
package ai.assistant

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.View
import app.bitmap.ImageSaveTask
import app.callback5.FileUtils2
import dialog.ImageLoader
import app.permission.PrinterManager
import app.util.CallbackDispatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.exampaper.AiAssistantRecordDetailActivity
import com.evrivia.sdk_new.device.normal.base.BaseA4Device

class DralaTorDetailClickListener(
    val activity: AiAssistantRecordDetailActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val path: String = CachePathProvider.instance.printDir
                // Without a context nothing happens, and no loading dialog is shown.
                if (activity.mContext != null) {
                    activity.showLoadingDialog()
                    var scale: Float = 1.0f
                    // A4 devices get a bitmap twice the view's size; for example, a 300 by 80
                    // pixel title gives a 600 by 160 bitmap.
                    if (PrinterManager.getCurrentDevice() is BaseA4Device) {
                        scale = 2.0f
                    }
                    val width: Int = (activity.viewBind.titleText.width * scale).toInt()
                    val bitmap: Bitmap =
                        Bitmap.createBitmap(width, (activity.viewBind.titleText.height * scale).toInt(), Bitmap.Config.ARGB_8888)
                    val canvas: Canvas = Canvas(bitmap)
                    // A new ARGB_8888 bitmap starts fully transparent and JPEG has no alpha
                    // channel, so it is filled with white first.
                    canvas.drawColor(Color.WHITE)
                    // The view draws at its own pixel size, so without this scale it would fill
                    // only the top-left quarter of a doubled bitmap.
                    canvas.scale(scale, scale)
                    activity.viewBind.titleText.draw(canvas)
                    // Clearing and recreating the print directory leaves only the file about to be
                    // written; earlier print files are removed.
                    FileUtils2.deleteDirByPath(path)
                    FileUtils2.createDirByPath(path)
                    ImageSaveTask(
                        activity.mContext,
                        bitmap,
                        path + System.currentTimeMillis() + ".jpg",
                        true,
                        ImagePrintListener(activity)
                    ).execute(*arrayOfNulls(0))
                }
            }
            2 -> {
                val url: String? = activity.record?.getUserImage()
                if (url != null) {
                    // The ImageLoader is created once and kept on the activity, so later clicks
                    // reuse its mode and callback and only call load again.
                    if (activity.textView == null) {
                        activity.textView = ImageLoader(activity.mContext).also { it.mode = 1 }
                        // A URL containing a backslash switches the loader from mode 1 to mode 0.
                        if (url.contains("\\")) {
                            activity.textView?.mode = 0
                        }
                        activity.textView?.callback = ImagePrintListener(activity)
                    }
                    activity.textView?.load(url)
                }
            }
            3 -> activity.adjustTextSize(true)
            4 -> activity.adjustTextSize(false)
            else -> {
                // From API 33 the array is empty, so hasPermissions and requestPermission receive
                // no storage permissions.
                var permission: Array<String?>? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOfNulls(0) else arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                if (activity.hasPermissions(*permission!!)) {
                    activity.exportPdf()
                } else {
                    activity.showPermissionUsageTip(R.string.permission_storage)
                    activity.requestPermission(CallbackDispatcher(activity, 3), *permission)
                }
            }
        }
    }

}
