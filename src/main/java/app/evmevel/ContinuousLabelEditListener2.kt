/*
 * Routes results from dialogs, pickers, permission requests and launched activities back into the
 * continuous-label editor, mostly by passing values to its sticker panel. One class implements
 * many listener interfaces, and the constructor's kind number picks the branch a shared method
 * takes. For example, 13 targets the current text sticker, 10 a barcode, 11 a date sticker, 12 a
 * line sticker, and the default targets the selected sticker. Multi-step flows are built by
 * creating new instances with other kinds: a grant under kind 2 opens the picker, the picked image
 * goes to cropping with kind 0, and font-manager launches use 14 and 19.
 */
package app.evmevel

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Layout
import android.text.TextUtils
import app.codec.PrintUtils
import app.device.callbacks.MultiTaskRunnable
import app.device.callbacks.ValueFormatter
import app.dispatch.RunnableDispatcher
import app.editor.style.OnStyleChangeListener
import app.editor.style.TextEditorCallback
import app.list.PermissionAction
import listener.OnStickerPanelActionListener
import app.picker.ImageInfo
import app.picker.PickCallback
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog
import app.result.ActivityResultListener
import app.sticker.BaseSticker
import app.sticker.TableSticker
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.dialog.OnBooleanResultListener
import com.pelvelix.newprint.editor.view.BarcodeInputCallback
import com.pelvelix.newprint.editor.view.BarcodeListener
import com.pelvelix.newprint.editor.view.BarcodeStyleView
import com.pelvelix.newprint.editor.view.TextStyleListener
import com.pelvelix.newprint.editor.view.DateTimeStyleListener
import com.pelvelix.newprint.editor.view.ValueListener2
import com.pelvelix.newprint.font.FontManagerActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.view.ContinuousLabelActionHandler
import com.dorvivia.api.bean.TextFont
import com.google.zxing.decode.CaptureHelper
import com.google.zxing.helper.BarCodeHelper
import com.google.zxing.helper.QRCodeHelper
import java.text.MessageFormat

/**
 * Callbacks of [ContinuousLabelEditActivity]; [kind] selects which action a shared callback performs.
 */
class ContinuousLabelEditListener2(
    @JvmField val activity: ContinuousLabelEditActivity,
    val kind: Int,
) : ActivityResultListener, PickCallback, PermissionAction,
    ContinuousLabelActionHandler, OnStickerPanelActionListener, InputResultListener,
    OnBooleanResultListener, BaseBottomSheetDialog.OnCreateCallback, BarcodeListener, DateTimeStyleListener,
    OnStyleChangeListener, TextStyleListener, ValueListener2, BarcodeInputCallback,
    TextEditorCallback {

    /**
     * Kind says which launched activity answered: 0 is the crop result holding a file path, 14 and
     * 19 are font-manager results holding a font id, and any other kind reads scanned text under
     * CaptureHelper.KEY_DATA.
     */
    override fun onResultOK(data: Intent?) {
        when (kind) {
            0 -> {
                val path = data?.getStringExtra("path")
                if (path != null) {
                    // The decoded file goes through limitBitmapSize first. A failed decode or a
                    // recycled bitmap skips the update, and otherwise the work is posted to the UI
                    // thread as a MultiTaskRunnable with code 3.
                    val bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(path))
                    if (bitmap != null && !bitmap.isRecycled) {
                        activity.runOnUiThread(MultiTaskRunnable(activity, 3, bitmap, path))
                    }
                }
            }

            // The text style dialog is shown again before the id is read, and onResultCanceled
            // does the same, so leaving the font manager always brings this dialog back.
            14 -> {
                activity.textStyleDialog?.show()
                // getIntExtra returns 0 when the extra is absent, so id is null only when data
                // itself is null, and a result without an id selects font 0.
                val id = data?.getIntExtra("id", 0)
                if (id != null) {
                    activity.textStyleDialog?.selectFontId(id)
                    activity.stickerPanel.setStickerTextCurrent(id, CachePathProvider.instance.getTextFontFile(id))
                }
            }

            19 -> {
                activity.textEditDialog?.show()
                val id = data?.getIntExtra("id", 0)
                if (id != null) {
                    activity.textEditDialog?.selectFont(id)
                    activity.stickerPanel.setStickerTextCurrent(id, CachePathProvider.instance.getTextFontFile(id))
                }
            }

            else -> {
                // A null intent or missing text returns early, and an empty string is filtered out
                // by TextUtils.isEmpty below.
                val text = data?.getStringExtra(CaptureHelper.KEY_DATA) ?: return
                if (!TextUtils.isEmpty(text)) {
                    // The barcode style view is created once and then reused. Its confirm callback
                    // is a ContinuousLabelEditListener with kind 6, not an instance of this class.
                    if (activity.actionDialog == null) {
                        activity.actionDialog = BarcodeStyleView(activity.mContext).apply {
                            confirmCallback = ContinuousLabelEditListener(activity, 6)
                        }
                    }
                    // Content is replaced with the scanned text and currentMode is reset to -1
                    // before showMode(0), so each scan opens the view in mode 0.
                    activity.actionDialog?.run {
                        content = text
                        currentMode = -1
                        showMode(0)
                    }
                    activity.actionDialog?.show()
                }
            }
        }
    }

    /**
     * A cancelled font-manager launch reopens the dialog it came from, while kind 0 and any other
     * kind do nothing.
     */
    override fun onResultCanceled(data: Intent?) {
        when (kind) {
            0 -> {}
            14 -> activity.textStyleDialog?.show()
            19 -> activity.textEditDialog?.show()
        }
    }

    /**
     * The work is handed to activity.postDelay with a 0 delay, using RunnableDispatcher code 12,
     * instead of being run directly here.
     */
    override fun onCreate() {
        activity.postDelay(RunnableDispatcher(activity, 12), 0)
    }

    override fun onResult(data: ArrayList<ImageInfo>) {
        // An empty selection is ignored and only the first image is used. Its path goes to
        // FreeCropActivity with a kind 0 listener, so the crop result reaches the first branch of
        // onResultOK.
        if (data.size == 0) {
            return
        }
        val item = data[0]
        val imageInfo = item as ImageInfo
        FreeCropActivity.start(activity.mActivity, imageInfo.path, false, ContinuousLabelEditListener2(activity, 0))
    }

    /**
     * Both branches open the font manager with the given font id. Kind 15 receives the result as
     * kind 14 (text style dialog), and anything else receives it as kind 19 (text edit dialog).
     */
    override fun onValueChanged(value: Int) {
        when (kind) {
            15 -> {
                val intent0 = Intent(activity.mContext, FontManagerActivity::class.java)
                intent0.putExtra("id", value)
                activity.startActivityForResult(intent0, ContinuousLabelEditListener2(activity, 14))
            }

            else -> {
                val intent1 = Intent(activity.mContext, FontManagerActivity::class.java)
                intent1.putExtra("id", value)
                activity.startActivityForResult(intent1, ContinuousLabelEditListener2(activity, 19))
            }
        }
    }

    /**
     * Both branches look up the font file by id through CaptureHelper-free CachePathProvider. Kind
     * 13 applies it to the current sticker, and other kinds apply it to the selected one.
     */
    override fun setFont(font: TextFont) {
        when (kind) {
            13 -> activity.stickerPanel.setStickerTextCurrent(font.id, CachePathProvider.instance.getTextFontFile(font.id))
            else -> activity.stickerPanel.setSelectStickerTextCurrent(font.id, CachePathProvider.instance.getTextFontFile(font.id))
        }
    }

    /**
     * Writes the text through the table path when the touched sticker is a TableSticker. It then
     * calls animateToEdge if the current sticker is the one reaching furthest right among those
     * overlapping the overlay's vertical span.
     */
    fun setText(text: String?) {
        if (activity.stickerPanel.pointDownSticker is TableSticker) {
            activity.stickerPanel.setTableTextUseCacheByDuration(text)
        } else {
            activity.stickerPanel.setStickerTextUseCacheByDuration(text)
        }
        val panel = activity.stickerPanel
        val rendererRect = panel.panelOverlay.bounds
        val stickers = panel.stickers
        var bestSticker: BaseSticker? = null
        var bestScore = 0.0f
        // Among stickers overlapping the renderer's vertical range, find the one reaching furthest right
        for (sticker in stickers as Iterable<BaseSticker>) {
            val b = sticker.mappedBounds
            // A sticker passes if its top lies inside the overlay, its bottom lies inside it, or
            // it spans the whole overlay. For example, with an overlay from 100 to 300, a sticker
            // from 50 to 350 passes only the third test.
            if (b.top >= rendererRect.top && b.top < rendererRect.bottom ||
                b.bottom > rendererRect.top && b.bottom <= rendererRect.bottom ||
                b.top < rendererRect.top && b.bottom > rendererRect.bottom
            ) {
                // The score is the right edge measured from the overlay's left. Because bestScore
                // starts at 0, stickers ending at or left of that edge are never chosen, and on a
                // tie the earlier sticker keeps its place. For example, with left 20 and rights
                // 120 and 80, the scores are 100 and 60.
                val right = b.right - rendererRect.left
                if (right > bestScore) {
                    bestScore = right
                    bestSticker = sticker
                }
            }
        }
        // This is an identity comparison. When no sticker qualifies, bestSticker stays null, and
        // the null check on currentSticker keeps that from counting as a match.
        if (panel.currentSticker != null && bestSticker === panel.currentSticker) {
            panel.animateToEdge(ValueFormatter(8))
        }
    }

    override fun onCancel() {
    }

    /**
     * True asks for a file name through the dialog, while false saves at once under the stored
     * fileName with flag false.
     */
    override fun onResult2(isInput: Boolean) {
        if (isInput) {
            activity.showFileNameDialog()
        } else {
            activity.saveLabel(activity.fileName, false)
        }
    }

    /**
     * The path becomes the stored file name before saving with flag true, and name is not used.
     */
    override fun onResult3(name: Any?, path: String?) {
        activity.fileName = path
        activity.saveLabel(path, true)
    }

    /**
     * Kind 10 builds a linear barcode and any other kind builds a matrix code. PrintUtils maps the
     * type to a format, getContents adjusts the value, and the encoded bitmap is stored together
     * with the original type.
     */
    override fun onInputConfirmed(type: Int, value: String) {
        when (kind) {
            10 -> {
                val helper = BarCodeHelper()
                val contents = helper.getContents(value, PrintUtils.codeToLinearFormat(type))
                val bitmap = helper.encode(contents, PrintUtils.codeToLinearFormat(type))
                activity.stickerPanel.setBarCodeStickerData(contents, bitmap, type)
            }

            else -> {
                val helper = QRCodeHelper()
                val contents = helper.getContents(value, PrintUtils.codeToMatrixFormat(type))
                val bitmap = helper.encode(contents, PrintUtils.codeToMatrixFormat(type))
                activity.stickerPanel.setQrCodeStickerData(contents, bitmap, type)
            }
        }
    }

    fun onTableLineSizeChanged(progress: Float) {
        activity.stickerPanel.setTableStickerLineSize(progress)
    }

    fun onTableCheckChanged(isChecked: Boolean) {
        activity.stickerPanel.setTableCheckType(isChecked)
    }

    fun onCellRangeChanged(position: Int, progress: Int) {
        activity.stickerPanel.setTableSize(position, progress)
    }

    fun onTableMergeChanged(isChecked: Boolean) {
        activity.stickerPanel.setTableMerge(isChecked)
    }

    /**
     * Kind 11 ignores italic, just as it ignores bold, underline and alignment. Kind 13 changes
     * the current sticker, and other kinds change the selected sticker with a position adjustment.
     */
    override fun onItalicChanged(isChecked: Boolean) {
        when (kind) {
            11 -> {}
            13 -> activity.stickerPanel.setStickerSkewXText(isChecked)
            else -> activity.stickerPanel.setSelectStickerSkewXTextAdjustPosition(isChecked)
        }
    }

    /**
     * The id is used as the number sticker's start number. The next two methods likewise store a
     * name as its suffix and a color string as its prefix.
     */
    override fun setStrokeId(id: Long) {
        activity.stickerPanel.setNumberStickerStartNum(id)
    }

    override fun setFontName(name: String) {
        activity.stickerPanel.setNumberStickerSuffix(name)
    }

    override fun setColor(color: String) {
        activity.stickerPanel.setNumberStickerPrefix(color)
    }

    override fun setAlignment(alignment: Layout.Alignment) {
        when (kind) {
            11 -> {}
            13 -> activity.stickerPanel.setStickerAlignment(alignment)
            else -> activity.stickerPanel.setSelectStickerAlignment(alignment)
        }
    }

    override fun setLineSpacing(value: Float) {
        when (kind) {
            13 -> activity.stickerPanel.setStickerLineSpacingExtra(value)
            else -> activity.stickerPanel.setSelectStickerLineSpacingExtra(value)
        }
    }

    override fun setLetterSpacing(value: Float) {
        when (kind) {
            13 -> activity.stickerPanel.setStickerLetterSpacing(value)
            else -> activity.stickerPanel.setSelectStickerLetterSpacing(value)
        }
    }

    fun setTextRotation(isChecked: Boolean) {
        activity.stickerPanel.setTextRotation(isChecked)
    }

    /**
     * The size arrives as an Int and is widened to Float, and kind chooses among the barcode,
     * date, current or selected sticker.
     */
    override fun onStyleInt(value: Int) {
        when (kind) {
            10 -> activity.stickerPanel.setBarCodeStickerTextSize(value.toFloat())
            11 -> activity.stickerPanel.setDateStickerTextSize(value.toFloat())
            13 -> activity.stickerPanel.setStickerTextSize(value.toFloat())
            else -> activity.stickerPanel.setSelectStickerTextSize(value.toFloat())
        }
    }

    override fun onBoldChanged(isChecked: Boolean) {
        when (kind) {
            11 -> {}
            13 -> activity.stickerPanel.setStickerBlodText(isChecked)
            else -> activity.stickerPanel.setSelectStickerBoldText(isChecked)
        }
    }

    override fun onUnderlineChanged(isChecked: Boolean) {
        when (kind) {
            11 -> {}
            13 -> activity.stickerPanel.setStickerUnderlineText(isChecked)
            else -> activity.stickerPanel.setSelectStickerUnderlineText(isChecked)
        }
    }

    override fun onIndexChanged(value: Int) {
        activity.stickerPanel.setSelectStickerGravity(value)
    }

    override fun setChecked(isChecked: Boolean) {
        activity.stickerPanel.setSelectStickerTextWhite(isChecked)
    }

    override fun setTabSelected(value: Int) {
        activity.stickerPanel.setShapeStickerType(value)
    }

    override fun setSpacing(value: Float) {
        activity.stickerPanel.setShapeStickerRectRadius(value)
    }

    override fun onAlignChanged(value: Int) {
        activity.stickerPanel.setBarCodeStickerTextType(value)
    }

    override fun setBold(isChecked: Boolean) {
        activity.stickerPanel.setLineStickerPathEffect(isChecked)
    }

    override fun onRangeChanged(min: Float, max: Float) {
        // Both bounds are converted from dp to pixels before the selected stickers are moved.
        activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(min), app.generated.Sizes.dpToPx(max))
    }

    /**
     * Mode 0 takes the paper width from calculateAutoLength, and other modes use the height
     * argument. That value fills paperWidth and the height field, and the panel is resized with
     * width first, then paperHeight. For example, mode 1 with height 80 sets paperWidth to 80.
     */
    fun onSizeModeChanged(mode: Int, height: Int) {
        val binding = activity.binding
        binding.setSizeMode(mode)
        activity.lengthType = mode
        if (mode == 0) {
            activity.paperWidth = activity.calculateAutoLength()
            binding.setHeightValue(activity.paperWidth)
        } else {
            activity.paperWidth = height
            binding.setHeightValue(height)
        }
        activity.stickerPanel.setStickerSize(intArrayOf(activity.paperWidth, activity.paperHeight))
    }

    override fun onScaleChanged(scale: Float) {
        // Rounds to one decimal, so 1.26 becomes round(12.6) = 13 and then 1.3. MessageFormat
        // renders the number in the default locale's format.
        val value = Math.round(scale * 10).toFloat() / 10
        val text = MessageFormat.format("{0}", value)
        activity.binding.actionBar.setScaleText(text)
    }

    override fun setShadowId(value: Long) {
        activity.stickerPanel.setNumberStickerIntervalNum(value)
    }

    /**
     * Kind 12 sets the line sticker's width, and any other kind sets the shape sticker's line
     * width.
     */
    override fun setTextSize(value: Float) {
        when (kind) {
            12 -> activity.stickerPanel.setLineStickerWidth(value)
            else -> activity.stickerPanel.setShapeStickerLineWidth(value)
        }
    }

    override fun onDateChanged(position: Long, text: String) {
        activity.stickerPanel.setDateStickerFormat(position, text)
    }

    override fun setSelectedFont(value: Int) {
        activity.stickerPanel.setShapeStickerStyle(value)
    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Kind 2 opens the image picker with a kind 1 listener, which leads on to cropping. Any other
     * kind opens ScanCodeActivity with kind 21, whose result falls into the default branch of
     * onResultOK.
     */
    override fun onGranted(grantedList: List<String>) {
        when (kind) {
            2 -> activity.pictureSelectionModel.pick(ContinuousLabelEditListener2(activity, 1))

            else -> {
                val intent = Intent(activity.mContext, ScanCodeActivity::class.java)
                activity.startActivityForResult(intent, ContinuousLabelEditListener2(activity, 21))
            }
        }
    }

    /**
     * Denied permissions are ignored, so the flow simply stops.
     */
    override fun onDenied(deniedList: List<String>) {
    }
}
