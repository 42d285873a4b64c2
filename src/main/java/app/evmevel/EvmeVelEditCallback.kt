/*
 * Routes editor events from the sticker panel, dialogs and menus to the edit activity, which it
 * holds and changes directly. Several callbacks create a sticker, add it through addSticker and
 * open the matching property dialog at once, while clicks and checks on existing stickers reopen
 * that dialog. The action type chosen at construction changes only how scale changes and text
 * input are handled. Work that may finish off the UI thread comes back through runOnUiThread, and
 * scene changes are handed to TaskExecutor. Dialogs created here are cached in activity fields, so
 * later taps reuse one instance.
 */
package app.evmevel

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.TypedValue
import app.callback5.TaskExecutor
import app.cache.CacheChangeListener
import app.device.TaskRunnable
import app.device.callbacks.MultiTaskRunnable
import com.dorvivia.api.DownLoadHelper
import com.pelvelix.newprint.R
import java.io.File
import app.editor.click.EditorCallback
import app.editor.item.EditorItem
import app.sticker.BarCodeSticker
import app.sticker.BaseSticker
import app.sticker.DateTextSticker
import app.sticker.DrawableSticker
import app.sticker.ItemsDrawableSticker
import app.sticker.LineSticker
import app.sticker.QrCodeSticker
import app.sticker.ShapeSticker
import app.sticker.TableSticker
import app.sticker.TextSticker
import app.sticker.TextSticker3
import listener.OnStickerCheckListener
import listener.OnStickerClickListener
import listener.OnStickerDoubleClickListener
import listener.ScaleListener
import app.meldatix.SceneDataListener
import app.meldatix.StickerIconPickerDialog
import app.meldatix.StickerIconSelectDialog
import app.meldatix.TextCallback
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.dialog.OnTextInputListener
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.editor.view.ConfirmCallback
import com.pelvelix.newprint.editor.view.GraffitiSaveListener
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.view.StickerPanelCallback
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.zxing.BarcodeFormat
import com.google.zxing.helper.BarCodeHelper
import com.google.zxing.helper.QRCodeHelper
import java.util.LinkedList

/**
 * The activity builds an instance with its own action type, and this class makes further instances
 * with types 2 and 6 to serve as listeners for the icon dialogs.
 */
class EvmeVelEditCallback(
    val activity: EvmeVelEditActivity,
    private val actionType: Int
) : EditorCallback,
    CacheChangeListener,
    TextCallback,
    ScaleListener,
    app.sticker.view.ScaleListener,
    GraffitiSaveListener,
    OnTextInputListener,
    SceneDataListener,
    StickerPanelCallback,
    ConfirmCallback,
    OnStickerDoubleClickListener,
    OnStickerClickListener,
    OnStickerCheckListener {

    /**
     * Only a selection counts, and the last sticker in the checked list decides the dialog. An
     * empty list gives null, which is passed to dismissDialogsExcept and matches no branch, so no
     * dialog opens. Unlike onStickerClick, tables, plain TextSticker and ItemsDrawableSticker open
     * nothing here.
     */
    override fun onStickersChecked(stickers: LinkedList<BaseSticker>, selected: Boolean) {
        if (!selected) return
        val sticker = if (stickers.isEmpty()) null else stickers.last
        activity.dismissDialogsExcept(sticker)
        // Only the first matching branch runs, so the order matters if one listed sticker type
        // extends another.
        when (sticker) {
            is TextSticker3 -> activity.showStickerDialog(sticker as BaseSticker)
            is LineSticker -> activity.showNumberDialog(sticker)
            is BarCodeSticker -> activity.showShapeDialog(sticker)
            is QrCodeSticker -> activity.showLineDialog(sticker)
            is ShapeSticker -> activity.showTableDialog(sticker)
            is DateTextSticker -> activity.showImageDialog(sticker)
        }
    }

    /**
     * The panel is stored on the activity first because the load listener is attached through that
     * field. A null panel clears the field, and the safe calls then skip the rest.
     */
    override fun onStickerPanelSelected(panelView: StickerPanelView?) {
        activity.stickerPanelView = panelView
        panelView?.setTag(true)
        activity.stickerPanelView?.setOnStickerPanelLoadListner(
            EvmeVelEditListener(activity, 3)
        )
    }

    /**
     * Converts a scaled size from panel coordinates back to dialog units by dividing by the
     * panel's sticker scale, which is 1 when there is no panel. For example, offsetX 60 at scale
     * 1.5 gives font size 40, and 61 gives 40.67, which toInt truncates to 40. Type 3 updates the
     * text dialog's font size and line spacing, and every other type moves only the image dialog's
     * size bar.
     */
    override fun onTextScaled(offsetX: Float, offsetY: Float) {
        when (actionType) {
            3 -> {
                val scaleX = activity.stickerPanelView?.stickerScale ?: 1.0f
                // Both axes use the same stickerScale, so line spacing is offsetY divided by that
                // one factor.
                val scaleY = activity.stickerPanelView?.stickerScale ?: 1.0f
                val fontSize = offsetX / scaleX
                val lineSpace = offsetY / scaleY
                activity.textDialog?.setFontSize(fontSize.toInt())
                activity.textDialog?.setLineSpace(lineSpace)
            }
            else -> {
                val scaleX = activity.stickerPanelView?.stickerScale ?: 1.0f
                val fontSize = offsetX / scaleX
                activity.imageDialog?.sizeSeekBar?.updateProgress(fontSize.toInt(), false)
            }
        }
    }

    /** A date sticker (kind 8) reports its size like a text scale: the width is the font size. */
    override fun onScaleChanged(width: Float, height: Float) = onTextScaled(width, height)

    /**
     * Other dialogs are dismissed for any sticker, but only drawable stickers that have a picture
     * path go on. The path then reaches an EvmeVelEditAction of type 2, which opens free cropping
     * for whatever path it receives.
     */
    override fun onStickerDoubleClick(sticker: BaseSticker) {
        activity.dismissDialogsExcept(sticker)
        if (sticker !is DrawableSticker) return
        val wrapper = EvmeVelEditAction(activity, 2)
        val picPath = sticker.picPath ?: return

        // Local pictures outside the assets are used directly; others are saved to the print directory first
        val shouldDownloadPicture = !sticker.isLocalPicture || picPath.contains("file:///android_asset/")

        if (!shouldDownloadPicture) {
            wrapper.invoke(picPath)
            return
        }

        // The copy is stored in the print directory under a name built from the current time in
        // milliseconds plus the extension.
        val printDir = CachePathProvider.instance.getPrintDir()
        // The check is case-sensitive, so "a.png" is saved as png while "a.PNG" or "a.webp" is
        // saved as jpg.
        val extension = if (picPath.endsWith(".png", false)) "png" else "jpg"
        // The downloaded copy's path goes to the wrapper on the UI thread; a failed download
        // leaves the picture as it is.
        DownLoadHelper.download(picPath, printDir, "" + System.currentTimeMillis() + "." + extension,
            object : DownLoadHelper.Callback {
                override fun onError(code: Int, msg: String?) {}

                override fun onProgress(current: Long, total: Long, progress: Float) {}

                override fun onSuccess(file: File) {
                    // Cropping starts another activity, so the downloaded path is handed over on
                    // the UI thread.
                    activity.runOnUiThread { wrapper.invoke(file.absolutePath) }
                }
            })
    }

    /**
     * Builds a sticker from confirmed text. Type 0 makes a TextSticker3 marked new, type 1 makes a
     * CODE_128 barcode, and any other type makes a QR code. Each sticker is added to the panel and
     * its property dialog opens at once.
     */
    override fun onConfirmed(type: Int, value: String) {
        when (type) {
            0 -> {
                val title = activity.getString(R.string.double_click)
                // With no panel the size falls back to 80, so the sticker gets 72 after the 0.9
                // factor.
                val defaultTextSize = activity.stickerPanelView?.defaultTextSize ?: 80.0f
                val textSticker3 = TextSticker3(defaultTextSize * 0.9f, value, title).also {
                    it.isNew = true
                }
                activity.addSticker(textSticker3)
                activity.showStickerDialog(textSticker3 as BaseSticker)
            }
            1 -> {
                val bitmapEncoder = BarCodeHelper()
                val barcodeFormat = BarcodeFormat.CODE_128
                // The prepared contents, not the raw input, are both encoded and stored on the
                // sticker, so the drawn code and the stored text come from the same string.
                val contents = bitmapEncoder.getContents(value, barcodeFormat)
                val matrix = bitmapEncoder.encode(contents, barcodeFormat)
                val defaultTextSize = activity.stickerPanelView?.defaultTextSize ?: 80.0f
                val frameSticker = BarCodeSticker(4, contents, matrix, 400.0f, 200.0f, defaultTextSize * 0.9f, 0)
                activity.addSticker(frameSticker)
                activity.showShapeDialog(frameSticker)
            }
            else -> {
                val bitmapEncoder = QRCodeHelper()
                val barcodeFormat = BarcodeFormat.QR_CODE
                val contents = bitmapEncoder.getContents(value, barcodeFormat)
                val matrix = bitmapEncoder.encode(contents, barcodeFormat)
                val frameSticker = QrCodeSticker(11, contents, matrix, 400.0f)
                activity.addSticker(frameSticker)
                activity.showLineDialog(frameSticker)
            }
        }
    }

    /**
     * A null or recycled bitmap is ignored, because drawing a recycled bitmap throws.
     */
    override fun onGraffitiSaved(image: Bitmap?, mosaics: List<*>?) {
        if (image == null || image.isRecycled) return
        val target = activity.stickerPanelView?.setPictureStickerBitmap(image, mosaics)
        // Controls are reset only when the panel returned a sticker, and with no panel the safe
        // call skips the whole step.
        if (target != null) {
            EvmeVelEditActivity.resetStickerControls(target)
        }
    }

    override fun onSceneChanged(sceneData: EvmeVelSceneData) {
        // The scene is wrapped in a TaskRunnable and run by TaskExecutor rather than applied on
        // the calling thread.
        TaskExecutor.getInstance().execute(TaskRunnable(21, activity, sceneData))
    }

    /**
     * Handles a toolbar item by its type code. Nothing happens without a sticker panel, since
     * several branches read its default text size or scale, and unlisted types also do nothing.
     * Text sizes are 0.9 times the panel default, so a default of 50 gives 45.
     */
    override fun onItemSelected(item: EditorItem) {
        val panelView = activity.stickerPanelView ?: return
        when (item.type) {
            1 -> { // Text
                val text = activity.getString(R.string.input_text)
                val textSticker = TextSticker3(text, panelView.defaultTextSize * 0.9f)
                textSticker.isNew = true
                activity.addSticker(textSticker)
                activity.showStickerDialog(textSticker)
            }
            2 -> { // Table
                val tableSticker = TableSticker(600, 600, 3, 3)
                tableSticker.setStrokeWidth(6.0f, true)
                activity.addSticker(tableSticker)
                return
            }
            3 -> { // Photo
                // From Android 13 (TIRAMISU) only camera permission is requested, because
                // READ_EXTERNAL_STORAGE no longer covers media there. Earlier versions also ask
                // for storage.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // The usage tip shows only when a permission is missing, but requestPermission
                // runs either way, so its listener decides what follows.
                if (!activity.hasPermissions(*permissions)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                }
                activity.requestPermission(EvmeVelEditListener(activity, 2), *permissions)
                return
            }
            4 -> { // Icon
                // The icon dialog is built once and cached in confirmDialog, and later taps show
                // the same instance with its original listener.
                if (activity.confirmDialog == null) {
                    activity.confirmDialog = StickerIconSelectDialog(activity.mActivity).apply {
                        groupId = 1
                        selectListener = EvmeVelEditCallback(activity, 2)
                    }
                }
                activity.confirmDialog?.show()
                return
            }
            5 -> { // Date
                // Starts from the current time, formatted from year down to seconds.
                val dateSticker = DateTextSticker(
                    "yyyy/MM/dd HH:mm:ss",
                    System.currentTimeMillis(),
                    panelView.defaultTextSize * 0.9f
                )
                activity.addSticker(dateSticker as BaseSticker)
                activity.showImageDialog(dateSticker)
                return
            }
            6 -> { // Barcode
                val bitmapEncoder = BarCodeHelper()
                val barcodeFormat = BarcodeFormat.CODE_128
                // Barcode and QR items start from the fixed sample text "123456".
                val contents = bitmapEncoder.getContents("123456", barcodeFormat)
                val matrix = bitmapEncoder.encode(contents, barcodeFormat)
                val barCodeSticker = BarCodeSticker(
                    4, contents, matrix, 400.0f, 200.0f,
                    panelView.defaultTextSize * 0.9f, 0
                )
                activity.addSticker(barCodeSticker)
                activity.showShapeDialog(barCodeSticker)
            }
            7 -> { // QRCode
                val bitmapEncoder = QRCodeHelper()
                val barcodeFormat = BarcodeFormat.QR_CODE
                val contents = bitmapEncoder.getContents("123456", barcodeFormat)
                val matrix = bitmapEncoder.encode(contents, barcodeFormat)
                val qrCodeSticker = QrCodeSticker(11, contents, matrix, 400.0f)
                activity.addSticker(qrCodeSticker)
                activity.showLineDialog(qrCodeSticker)
            }
            8 -> { // Shape
                val shapeSticker = ShapeSticker(panelView.stickerScale)
                activity.addSticker(shapeSticker)
                activity.showTableDialog(shapeSticker)
                return
            }
            9 -> { // Line/Number
                // Converts 12dp to pixels for the screen density and truncates the result. At
                // density 2.75 this gives 33px, and at 1.5 it gives 18px.
                val strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    activity.resources.displayMetrics
                ).toInt()
                val lineSticker = LineSticker(activity.stickerPanelView?.stickerScale ?: 1.0f, 300.0f, strokeWidth.toFloat())
                activity.addSticker(lineSticker)
                activity.showNumberDialog(lineSticker)
                return
            }
            10 -> { // Scan
                // With camera permission the scanner opens right away and its result goes to a
                // type 24 listener. Otherwise a tip shows and the permission listener takes over,
                // so the scanner does not open from this tap.
                if (activity.hasPermissions(*LabelEditorActivity.CAMERA_PERMISSION)) {
                    activity.startActivityForResult(
                        Intent(activity.mContext, ScanCodeActivity::class.java),
                        EvmeVelEditListener(activity, 24)
                    )
                } else {
                    activity.showPermissionUsageTip(R.string.desc_permissions_camera_usage)
                    activity.requestPermission(
                        EvmeVelEditListener(activity, 4),
                        *LabelEditorActivity.CAMERA_PERMISSION
                    )
                }
                return
            }
            11 -> { // Manual barcode input
                activity.showBarcodeDialog(null)
                return
            }
            12 -> { // Text
                val textSticker = TextSticker(panelView.defaultTextSize * 0.9f)
                activity.addSticker(textSticker)
                activity.showTextEditDialog(textSticker)
                return
            }
            13 -> { // Sticker resource
                // The resource picker is built once and cached in loadingDialog, with a type 6
                // instance of this class as its listener.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = StickerIconPickerDialog(activity, true).apply {
                        listener = EvmeVelEditCallback(activity, 6)
                    }
                }
                activity.loadingDialog?.show()
                return
            }
        }
    }

    /**
     * Dismisses other dialogs, then opens the property dialog for the sticker's kind, and tables
     * share the text dialog. Any other kind only has its dialogs dismissed.
     */
    override fun onStickerClick(sticker: BaseSticker): Boolean {
        activity.dismissDialogsExcept(sticker)
        when (sticker) {
            is TextSticker3,
            is TableSticker -> {
                activity.showStickerDialog(sticker)
            }
            is LineSticker -> {
                activity.showNumberDialog(sticker)
            }
            is BarCodeSticker -> {
                activity.showShapeDialog(sticker)
            }
            is QrCodeSticker -> {
                activity.showLineDialog(sticker)
            }
            is ShapeSticker -> {
                activity.showTableDialog(sticker)
            }
            is DateTextSticker -> {
                activity.showImageDialog(sticker)
            }
            is TextSticker -> {
                activity.showTextEditDialog(sticker)
            }
            is ItemsDrawableSticker -> {
                activity.showBarcodeDialog(sticker)
            }
        }
        return false
    }

    /**
     * The entered text is not read. Type 5 leaves the screen through finishByBack, and any other
     * type deletes the current page when more than one page exists.
     */
    override fun onTextInput(value: String) {
        when (actionType) {
            5 -> {
                activity.finishByBack()
                return
            }
            else -> {
                val pages = activity.panelLayout.fragments
                // A lone page is never removed here.
                if (pages.size != 1) {
                    val currentPage = activity.panelLayout.viewPager.currentItem
                    // The page leaves the list before the adapter is told, so the adapter sees the
                    // new size. For example, with 3 pages and index 2 current, index 2 is removed,
                    // notifyItemRangeChanged(2, 2) runs and updateNavigation gets false, because
                    // the removed page was the last one. With index 0 current it gets true.
                    pages.removeAt(currentPage)
                    activity.panelLayout.adapter.notifyItemRemoved(currentPage)
                    activity.panelLayout.adapter.notifyItemRangeChanged(currentPage, pages.size)
                    activity.panelLayout.updateNavigation(currentPage != pages.size)
                }
                return
            }
        }
    }

    override fun onPicked(path: String) {
        // The file is decoded at full size and then passed to limitBitmapSize.
        val bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
        // Only a usable bitmap goes to the UI thread, wrapped in a MultiTaskRunnable together with
        // its source path.
        if (bitmap != null && !bitmap.isRecycled) {
            activity.runOnUiThread(MultiTaskRunnable(activity, 5, bitmap, path))
        }
    }
}
