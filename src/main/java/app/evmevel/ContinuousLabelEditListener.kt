/*
 * Routes editor events from a continuous-label screen to its activity. One listener object
 * implements the callback interfaces of the editor, the sticker panel, the dialogs and the
 * pickers, and each method turns an event into calls on the held ContinuousLabelEditActivity. Taps
 * and check changes pick an edit dialog from the sticker's class. Menu items and confirmed input
 * build new stickers and open their dialog right after adding them. Undo/redo and scale events
 * update the action bar or the open dialogs. The class is also created with other mode values as
 * the listener of icon dialogs, and mode only changes how onTextScaled maps sizes.
 */
package app.evmevel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.TypedValue
import app.callback5.TaskExecutor
import app.device.callbacks.MultiTaskRunnable
import app.editor.click.EditorCallback
import app.editor.item.EditorItem
import app.sticker.BarCodeSticker
import app.sticker.BaseSticker
import app.sticker.DateTextSticker
import app.sticker.ItemsDrawableSticker
import app.sticker.LineSticker
import app.sticker.QrCodeSticker
import app.sticker.ShapeSticker
import app.sticker.TableSticker
import app.sticker.TextSticker
import app.sticker.TextSticker3
import com.pelvelix.newprint.R
import listener.OnCacheChangeListener
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache
import listener.OnStickerCheckListener
import listener.OnStickerClickListener
import listener.OnViewDrawCallback
import listener.ScaleListener
import app.meldatix.SceneDataListener
import app.meldatix.StickerIconPickerDialog
import app.meldatix.StickerIconSelectDialog
import app.meldatix.TextCallback
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.editor.view.ConfirmCallback
import com.pelvelix.newprint.editor.view.GraffitiSaveListener
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.dorvivia.api.bean.EvmeVelSceneData
import com.google.zxing.BarcodeFormat
import com.google.zxing.helper.BarCodeHelper
import com.google.zxing.helper.QRCodeHelper
import java.util.LinkedList

/**
 * Only onTextScaled reads mode. A value of 7 drives the image edit dialog's size bar, and every
 * other value drives the text edit dialog's font size and line spacing. The instances made with 9
 * and 10 for the icon dialogs take that else path.
 */
class ContinuousLabelEditListener(
    val editActivity: ContinuousLabelEditActivity,
    val mode: Int
) : EditorCallback, OnViewDrawCallback, OnCacheChangeListener, OnStickerClickListener,
    OnStickerCheckListener, ConfirmCallback, ScaleListener, app.sticker.view.ScaleListener, SceneDataListener, TextCallback, GraffitiSaveListener {

    /**
     * First closes every dialog except the one for this sticker, then opens one dialog chosen by
     * the first class check that matches. The checks run in this order, so a sticker that matches
     * several of them gets the dialog of the earliest match. It always returns false, and a null
     * or unlisted sticker only closes dialogs.
     */
    override fun onStickerClick(sticker: BaseSticker?): Boolean {
        val activity = editActivity
        activity.dismissDialogsExcept(sticker)

        if (sticker is TextSticker3 || sticker is TableSticker) {
            activity.showTextEditDialog(sticker)
            return false
        }
        if (sticker is LineSticker) {
            activity.showNumberDialog(sticker)
            return false
        }
        if (sticker is BarCodeSticker) {
            activity.showStickerEditDialog(sticker)
            return false
        }
        if (sticker is QrCodeSticker) {
            activity.showShapeDialog(sticker)
            return false
        }
        if (sticker is ShapeSticker) {
            activity.showCodeDialog(sticker)
            return false
        }
        if (sticker is DateTextSticker) {
            activity.showImageEditDialog(sticker)
            return false
        }
        if (sticker is TextSticker) {
            activity.showTextStyleDialog(sticker)
            return false
        }
        if (sticker is ItemsDrawableSticker) {
            activity.showColorPickerDialog(sticker)
            return false
        }
        return false
    }

    /**
     * A null or recycled bitmap is ignored. Otherwise the drawing's bitmap and its item list go
     * together, either into the sticker under the last touch or into a new sticker.
     */
    override fun onGraffitiSaved(bitmap: Bitmap?, items: List<*>?) {
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        val panel = editActivity.stickerPanel
        // When the pressed sticker is already a drawing sticker, re-editing updates it in place.
        // Any other pressed sticker, or none, leads to a new ItemsDrawableSticker being added with
        // true.
        if (panel.pointDownSticker is ItemsDrawableSticker) {
            panel.setPictureStickerBitmap(bitmap, items)
        } else {
            val activity = editActivity
            val drawableSticker = ItemsDrawableSticker(BitmapDrawable(activity.resources, bitmap))
            drawableSticker.setItems(items)
            activity.addSticker(drawableSticker, true)
        }
    }

    /**
     * Does nothing unless shouldUpdate is true, and stickers must then be non-null or the !!
     * throws. The last element decides which dialog opens, and an empty list gives null, which
     * only closes dialogs. Unlike onStickerClick, TextSticker and ItemsDrawableSticker open no
     * dialog here.
     */
    override fun onStickersChecked(stickers: LinkedList<BaseSticker?>?, shouldUpdate: Boolean) {
        if (!shouldUpdate) {
            return
        }
        val last = if (stickers!!.isEmpty()) null else stickers.last
        val activity = editActivity
        activity.dismissDialogsExcept(last)

        if (last is TextSticker3 || last is TableSticker) {
            activity.showTextEditDialog(last)
            return
        }
        if (last is LineSticker) {
            activity.showNumberDialog(last)
            return
        }
        if (last is BarCodeSticker) {
            activity.showStickerEditDialog(last)
            return
        }
        if (last is QrCodeSticker) {
            activity.showShapeDialog(last)
            return
        }
        if (last is ShapeSticker) {
            activity.showCodeDialog(last)
            return
        }
        if (last is DateTextSticker) {
            activity.showImageEditDialog(last)
        }
    }

    /**
     * Hands the scene to TaskExecutor as a SceneApplyRunnable with code 1 instead of applying it
     * inline. A null scene is passed on unchanged.
     */
    override fun onSceneChanged(data: EvmeVelSceneData?) {
        TaskExecutor.getInstance().execute(SceneApplyRunnable(editActivity, data, 1))
    }

    /**
     * Builds the element for the chosen editor item type, 1 through 13, and any other type does
     * nothing. Most branches add the sticker first and then open its dialog, so the dialog edits
     * the sticker just placed.
     */
    override fun onItemSelected(item: EditorItem) {
        val type = item.type
        val activity = editActivity
        when (type) {
            1 -> {
                val defaultText = activity.getString(R.string.input_text)
                val textSticker =
                    TextSticker3("", defaultText, activity.stickerPanel.defaultTextSize, -1f, -1, 0, true)
                textSticker.rotatable = false
                activity.addSticker(textSticker, true)
                activity.showTextEditDialog(textSticker)
            }
            2 -> {
                val tableSticker = TableSticker(600, 600, 3, 3)
                tableSticker.setStrokeWidth(6f, true)
                activity.addSticker(tableSticker, true)
            }
            3 -> {
                var permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // From Android 13 (API 33) onward only the camera permission is requested. Older
                // versions also ask to read external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = arrayOf(Manifest.permission.CAMERA)
                }
                // The usage tip appears only when a permission is missing, but requestPermission
                // is called on both paths with ContinuousLabelEditListener2 code 2.
                if (!activity.hasPermissions(*permissions)) {
                    activity.showPermissionUsageTip(com.pelvelix.newprint.R.string.desc_permissions_camera_gallery_usage)
                }
                activity.requestPermission(
                    ContinuousLabelEditListener2(activity, 2),
                    *permissions
                )
            }
            4 -> {
                // The icon dialog is built once and kept in activity.extraDialog with group 1 and
                // a mode 10 listener. Later picks reuse it and only show it again.
                if (activity.extraDialog == null) {
                    val dialog = StickerIconSelectDialog(activity.mActivity)
                    activity.extraDialog = dialog
                    dialog.groupId = 1
                    dialog.selectListener = ContinuousLabelEditListener(activity, 10)
                }
                activity.extraDialog?.show()
            }
            5 -> {
                val dateTextSticker = DateTextSticker(
                    "yyyy/MM/dd HH:mm:ss",
                    System.currentTimeMillis(),
                    activity.stickerPanel.defaultTextSize
                )
                activity.addSticker(dateTextSticker, true)
                activity.showImageEditDialog(dateTextSticker)
            }
            6 -> {
                val panel = activity.stickerPanel
                val barCodeHelper = BarCodeHelper()
                val barcodeFormat = BarcodeFormat.CODE_128
                // The sample contents "123456" go through the helper before encoding. The
                // processed contents are stored on the sticker along with the encoded bits, at 400
                // by 200 and the panel's default text size.
                val contents = barCodeHelper.getContents("123456", barcodeFormat)
                val bits = barCodeHelper.encode(contents, barcodeFormat)
                val barCodeSticker =
                    BarCodeSticker(4, contents, bits, 400f, 200f, panel.defaultTextSize, 0)
                activity.addSticker(barCodeSticker, true)
                activity.showStickerEditDialog(barCodeSticker)
            }
            7 -> {
                val qrCodeHelper = QRCodeHelper()
                val qrFormat = BarcodeFormat.QR_CODE
                val qrContents = qrCodeHelper.getContents("123456", qrFormat)
                val qrBits = qrCodeHelper.encode(qrContents, qrFormat)
                // The QR code is built the same way as the barcode, from processed sample
                // contents, and takes a single size of 400.
                val qrCodeSticker = QrCodeSticker(11, qrContents, qrBits, 400f)
                activity.addSticker(qrCodeSticker, true)
                activity.showShapeDialog(qrCodeSticker)
            }
            8 -> {
                val shapeSticker = ShapeSticker(activity.stickerPanel.stickerScale)
                activity.addSticker(shapeSticker, true)
                activity.showCodeDialog(shapeSticker)
            }
            9 -> {
                // Converts 12 dp to pixels for the current screen and truncates the result. At
                // density 2.625 that is 31.5, stored as 31 and passed on as a float for a line of
                // length 300 at the panel's scale.
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.resources.displayMetrics).toInt()
                val lineSticker = LineSticker(activity.stickerPanel.stickerScale, 300f, width.toFloat())
                activity.addSticker(lineSticker, true)
                activity.showNumberDialog(lineSticker)
            }
            10 -> {
                // If the camera permission is already held, the scanner opens directly with result
                // callback code 21. Otherwise the camera tip is shown and the permission is
                // requested with code 4.
                if (activity.hasPermissions(*LabelEditorActivity.CAMERA_PERMISSION)) {
                    val intent = Intent(activity.mContext, ScanCodeActivity::class.java)
                    activity.startActivityForResult(intent, ContinuousLabelEditListener2(activity, 21))
                } else {
                    activity.showPermissionUsageTip(com.pelvelix.newprint.R.string.desc_permissions_camera_usage)
                    val listener = ContinuousLabelEditListener2(activity, 4)
                    activity.requestPermission(
                        listener,
                        *LabelEditorActivity.CAMERA_PERMISSION
                    )
                }
            }
            11 -> {
                activity.showColorPickerDialog(null)
            }
            12 -> {
                val textSticker2 = TextSticker(activity.stickerPanel.defaultTextSize)
                activity.addSticker(textSticker2, true)
                activity.showTextStyleDialog(textSticker2)
            }
            13 -> {
                // The picker dialog is created once with a mode 9 listener and kept in
                // activity.pageDialog. Later picks reuse it.
                if (activity.pageDialog == null) {
                    activity.pageDialog =
                        StickerIconPickerDialog(activity, true).apply {
                            listener = ContinuousLabelEditListener(activity, 9)
                        }
                }
                activity.pageDialog?.show()
            }
        }
    }

    /**
     * Both lists must be non-null or !! throws. Each action-bar button is checked while its list
     * holds at least one entry. For example, a one-entry undone list with an empty redone list
     * checks undo and unchecks redo.
     */
    override fun onCacheChanged(
        undone: LinkedList<StickerPanelCache>?,
        redone: LinkedList<StickerPanelCache>?
    ) {
        val binding = editActivity.binding
        val canUndo = undone!!.isNotEmpty()
        val canRedo = redone!!.isNotEmpty()
        val actionBar = binding.actionBar
        actionBar.undoView.setCheck(canUndo)
        actionBar.redoView.setCheck(canRedo)
    }

    /** A date sticker (mode 7) reports its size like a text scale. */
    override fun onScaleChanged(width: Float, height: Float) = onTextScaled(width, height)

    override fun onTextScaled(dx: Float, dy: Float) {
        val activity = editActivity
        when (mode) {
            7 -> {
                // Divides the panel-space width by stickerScale and truncates it. For example, dx
                // 47 at scale 2 gives 23.5, so the progress becomes 23, and false is passed as the
                // bar's second argument.
                val scale = dx / activity.stickerPanel.stickerScale
                activity.imageEditDialog?.sizeSeekBar?.updateProgress(scale.toInt(), false)
            }
            else -> {
                // Width sets the font size and height sets the line spacing, both divided by
                // stickerScale. For example, dx 60 and dy 31 at scale 2 give a font size of 30 and
                // a line space of 15.5, because only the font size is truncated.
                val scale = dx / activity.stickerPanel.stickerScale
                val lineScale = dy / activity.stickerPanel.stickerScale
                activity.textEditDialog?.setFontSize(scale.toInt())
                activity.textEditDialog?.setLineSpace(lineScale)
            }
        }
    }

    /**
     * The panel changed: a continuous label's auto length follows its stickers.
     */
    override fun onViewDraw() {
        editActivity.updateLabelLength()
    }

    /**
     * Builds a sticker from confirmed user text: type 0 makes text, 1 makes a CODE_128 barcode,
     * and any other value makes a QR code. Each one is added and its dialog opened, as in the menu
     * branches, but uses content instead of sample values.
     */
    override fun onConfirmed(type: Int, content: String) {
        val activity = editActivity
        when (type) {
            0 -> {
                val defaultText = activity.getString(R.string.double_click)
                val textSticker = TextSticker3(
                    activity.stickerPanel.defaultTextSize * 0.9f,
                    content,
                    defaultText
                )
                textSticker.rotatable = false
                activity.addSticker(textSticker, true)
                activity.showTextEditDialog(textSticker)
            }
            1 -> {
                val barCodeHelper = BarCodeHelper()
                val barcodeFormat = BarcodeFormat.CODE_128
                val barcodeContents = barCodeHelper.getContents(content, barcodeFormat)
                val barcodeBits = barCodeHelper.encode(barcodeContents, barcodeFormat)
                val barCodeSticker = BarCodeSticker(
                    4,
                    barcodeContents,
                    barcodeBits,
                    400f,
                    200f,
                    activity.stickerPanel.defaultTextSize * 0.9f,
                    0
                )
                activity.addSticker(barCodeSticker, true)
                activity.showStickerEditDialog(barCodeSticker)
            }
            else -> {
                val qrCodeHelper = QRCodeHelper()
                val qrFormat = BarcodeFormat.QR_CODE
                val qrContents = qrCodeHelper.getContents(content, qrFormat)
                val qrBits = qrCodeHelper.encode(qrContents, qrFormat)
                val qrCodeSticker = QrCodeSticker(11, qrContents, qrBits, 400f)
                activity.addSticker(qrCodeSticker, true)
                activity.showShapeDialog(qrCodeSticker)
            }
        }
    }

    /**
     * The path must be non-null or !! throws, and decoding runs on the calling thread.
     * BitmapFactory.decodeFile returns null for an unreadable file. The size-limited result goes
     * to the UI thread as MultiTaskRunnable code 3, but only when it is non-null and not recycled.
     */
    override fun onPicked(path: String?) {
        val activity: Activity = editActivity
        val decoded = BitmapFactory.decodeFile(path!!)
        val limited = com.bumptech.glide.PrintHelpers.limitBitmapSize(decoded)
        if (limited != null && !limited.isRecycled) {
            activity.runOnUiThread(MultiTaskRunnable(activity, 3, limited, path))
        }
    }
}
