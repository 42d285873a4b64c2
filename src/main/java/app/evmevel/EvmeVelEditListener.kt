/*
 * Routes callbacks from the label editor's dialogs, pickers, permission requests and activity
 * results to the sticker panel and to the owning activity. One class implements many listener
 * interfaces, and each instance carries a kind number, fixed at construction, that picks the
 * branch a shared callback takes; the same callback can therefore set a barcode, date or plain
 * text sticker property depending on who created the listener. Multi-step flows chain by building
 * a fresh listener with the next kind, so a permission grant starts a picker or scanner and its
 * result returns to another instance. Instances hold nothing beyond the activity and kind, and
 * sticker calls go through the nullable stickerPanelView, so they do nothing when no panel exists.
 */
package app.evmevel

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.text.Layout
import android.text.TextUtils
import app.codec.PrintUtils
import app.core.helpers.LocalTextFontDao
import app.device.callbacks.MultiTaskRunnable
import app.dispatch.RunnableDispatcher
import app.editor.style.OnStyleChangeListener
import app.editor.style.TextEditorCallback
import app.list.PermissionAction
import com.pelvelix.newprint.R
import listener.OnStickerPanelLoadListener
import app.picker.ImageInfo
import app.picker.PickCallback
import app.prefs.AppUtil
import app.result.ActivityResultListener
import app.sticker.TableSticker
import app.callback5.TaskExecutor
import com.pelvelix.newprint.speech.SpeechRecognizerHelperFix
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.dialog.ConfirmDialog
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.dialog.OnBooleanResultListener
import com.pelvelix.newprint.dialog.OnSureListener
import com.pelvelix.newprint.editor.view.BarcodeInputCallback
import com.pelvelix.newprint.editor.view.BarcodeListener
import com.pelvelix.newprint.editor.view.BarcodeStyleView
import com.pelvelix.newprint.editor.view.DateTimeStyleListener
import com.pelvelix.newprint.editor.view.TextStyleListener
import com.pelvelix.newprint.editor.view.ValueChangeListener
import com.pelvelix.newprint.editor.view.ValueListener
import com.pelvelix.newprint.editor.view.ValueListener2
import com.pelvelix.newprint.font.FontManagerActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.image.FreeCropNewActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.pelvelix.newprint.evmevel.view.StickerActionListener
import com.pelvelix.newprint.evmevel.view.EvmeVelMarker
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.TextFont
import com.dorvivia.sticker.panel.view.BasePanelView
import com.google.zxing.decode.CaptureHelper
import com.google.zxing.helper.BarCodeHelper
import com.google.zxing.helper.QRCodeHelper
import voice.VoiceStateCallback
import java.io.File

/**
 * kind never changes after construction; a value matched by no branch of a method falls through to
 * that method's else case.
 */
class EvmeVelEditListener(@JvmField val activity: EvmeVelEditActivity, val kind: Int) : ActivityResultListener, PickCallback, PermissionAction, OnStickerPanelLoadListener, StickerActionListener, EvmeVelMarker, VoiceStateCallback, OnSureListener, InputResultListener, OnBooleanResultListener, BarcodeListener, DateTimeStyleListener, ValueListener, OnStyleChangeListener, TextStyleListener, ValueChangeListener, BarcodeInputCallback, TextEditorCallback, ValueListener2 {

    /**
     * Ignores kind; the text type always goes to the barcode sticker setter.
     */
    override fun onAlignChanged(textType: Int) {
        activity.stickerPanelView?.setBarCodeStickerTextType(textType)
    }

    override fun onBoldChanged(bold: Boolean) {
        // Kinds 13 and the default both use the selected-sticker setter; only a kind 16 listener
        // calls the other setter, for example one built as EvmeVelEditListener(activity, 16).
        when (kind) {
            13 -> {
                activity.stickerPanelView?.setSelectStickerBoldText(bold)
                return
            }
            16 -> {
                activity.stickerPanelView?.setStickerBlodText(bold)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerBoldText(bold)
                return
            }
        }
    }

    /**
     * Dismissing the dialog leaves the editor unchanged.
     */
    override fun onCancel() {
    }

    override fun onDateChanged(time: Long, format: String) {
        activity.stickerPanelView?.setDateStickerFormat(time, format)
    }

    override fun onGranted(perms: MutableList<String>) {
        // Kind 4 opens the scanner, and its result comes back to a kind 24 listener in onResultOK.
        // Kind 2 starts the picker with a kind 1 listener, whose onResult opens the crop screen
        // with kind 0. Any other kind, including the 7 passed by onRecordStart, starts speech.
        when (kind) {
            4 -> {
                activity.startActivityForResult(Intent(activity.mContext, ScanCodeActivity::class.java), EvmeVelEditListener(activity, 24))
                return
            }
            2 -> {
                activity.pictureSelectionModel.pick(EvmeVelEditListener(activity, 1))
                return
            }
            else -> {
                // Without a helper there is no recognizer, and the grant then does nothing.
                val autoSaveHelper = activity.autoSaveHelper
                if (autoSaveHelper != null) {
                    // The recognizer refuses a start while its delayed stop is pending and clears
                    // the previous take's text itself.
                    (autoSaveHelper.target as SpeechRecognizerHelperFix?)?.startSpeech()
                }
                return
            }
        }
    }

    /**
     * Every kind ignores a refusal.
     */
    override fun onDenied(perms: MutableList<String>) {
        when (kind) {
            2 -> {
                return
            }
            4 -> {
                return
            }
            else -> return
        }
    }

    override fun onIndexChanged(gravity: Int) {
        // Every listed kind and the default call the same setter, so the gravity change does not
        // depend on kind.
        when (kind) {
            12 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            13 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            16 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            15 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            19 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            20 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            14 -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerGravity(gravity)
                return
            }
        }
    }

    /**
     * Kind 12 treats type as a linear barcode format; any other kind treats it as a matrix format.
     * The contents that getContents derives from the text, not the raw text, are both encoded and
     * stored on the sticker, and the same converted format is used for both calls.
     */
    override fun onInputConfirmed(type: Int, text: String) {
        when (kind) {
            12 -> {
                val barCodeHelper = BarCodeHelper()
                val contents = barCodeHelper.getContents(text, PrintUtils.codeToLinearFormat(type))
                val encode = barCodeHelper.encode(contents, PrintUtils.codeToLinearFormat(type))
                activity.stickerPanelView?.setBarCodeStickerData(contents, encode, type)
                return
            }
            else -> {
                val qRCodeHelper = QRCodeHelper()
                val contents2 = qRCodeHelper.getContents(text, PrintUtils.codeToMatrixFormat(type))
                val encode2 = qRCodeHelper.encode(contents2, PrintUtils.codeToMatrixFormat(type))
                activity.stickerPanelView?.setQrCodeStickerData(contents2, encode2, type)
                return
            }
        }
    }

    /**
     * Kinds 13 and 16 set the skew directly; every other kind uses the variant that also adjusts
     * position.
     */
    override fun onItalicChanged(italic: Boolean) {
        when (kind) {
            13 -> {
                activity.stickerPanelView?.setStickerSkewXText(italic)
                return
            }
            16 -> {
                activity.stickerPanelView?.setStickerSkewXText(italic)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerSkewXTextAdjustPosition(italic)
                return
            }
        }
    }

    /**
     * Position changes are accepted and ignored.
     */
    override fun onPositionChanged(i: Int) {
    }

    /**
     * Every kind passes both offsets through dpToPx before moving the selected stickers.
     */
    override fun onRangeChanged(dx: Float, dy: Float) {
        when (kind) {
            12 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            13 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            16 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            15 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            19 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            20 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            14 -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
            else -> {
                activity.stickerPanelView?.moveSelectStickers(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy))
                return
            }
        }
    }

    /**
     * The preference read here is the one onSure writes. When it is set, the picker opens at once
     * with kind 28. Its onResult takes the else branch and opens FreeCropNewActivity with kind 27,
     * whose result reaches the OCR branch of onResultOK. Otherwise the confirm dialog asks first
     * through a kind 9 listener.
     */
    override fun onRecordCancel() {
        if (AppUtil.getPrefBoolean(activity.mContext, "remember_ai_label_image_prompt")) {
            activity.pictureSelectionModel.pick(EvmeVelEditListener(activity, 28))
            return
        }
        ConfirmDialog(activity).also {
            it.listener = EvmeVelEditListener(activity, 9)
        }.show()
    }

    override fun onRecordStart() {
        // The tip is shown only when the permission is missing, but the request is made in both
        // cases. The kind 7 listener's onGranted then falls into its else branch and starts
        // speech. Each call receives its own copy of the array as the vararg.
        val strArr = arrayOf(Manifest.permission.RECORD_AUDIO)
        val hasPermissions = activity.hasPermissions(*strArr.copyOf())
        if (!hasPermissions) {
            activity.showPermissionUsageTip(R.string.txt_permission_voice)
        }
        activity.requestPermission(EvmeVelEditListener(activity, 7), *strArr.copyOf())
    }

    override fun onRecordStop() {
        // A null helper makes the stop a no-op.
        val autoSaveHelper = activity.autoSaveHelper
        if (autoSaveHelper != null) {
            // The recognizer stops at once and the text goes out 800 ms later, so the result the
            // stop brings still joins it; a second stop while that one is pending does nothing.
            (autoSaveHelper.target as SpeechRecognizerHelperFix?)?.stopSpeech()
        }
    }

    override fun onResult(result: ArrayList<ImageInfo>) {
        // Only the first picked image is used, and an empty list does nothing. Kind 1 crops with
        // FreeCropActivity and returns to kind 0; any other kind crops with FreeCropNewActivity
        // and returns to kind 27.
        when (kind) {
            1 -> {
                if (result.size != 0) {
                    FreeCropActivity.start(activity.mActivity, result[0].path, false, EvmeVelEditListener(activity, 0))
                    return
                }
                return
            }
            else -> {
                if (!result.isEmpty()) {
                    FreeCropNewActivity.start(activity.mActivity, result[0].path, EvmeVelEditListener(activity, 27))
                    return
                }
                return
            }
        }
    }

    /**
     * True shows the save dialog. False saves right away under the current fileName with a false
     * flag, while onResult3 first stores the given name and then saves with a true flag.
     */
    override fun onResult2(result: Boolean) {
        if (result) {
            activity.showSaveDialog()
            return
        }
        EvmeVelEditActivity.saveEditorData(activity, activity.fileName, false)
    }

    override fun onResult3(result: Any?, fileName: String) {
        activity.fileName = fileName
        EvmeVelEditActivity.saveEditorData(activity, fileName, true)
    }

    override fun onResultCanceled(data: Intent?) {
        // Kinds 17 and 22 are the listeners onValueChanged builds for the font manager, so a
        // cancelled font pick brings back the dialog that started it.
        when (kind) {
            17 -> {
                activity.textEditDialog?.show()
                return
            }
            22 -> {
                activity.textDialog?.show()
                return
            }
            else -> return
        }
    }

    override fun onResultOK(data: Intent?) {
        // Fetched once, because the font branches and the OCR branch both need it.
        val cachePathProvider: CachePathProvider = CachePathProvider.instance
        when (kind) {
            // The cropped image path is decoded and size-limited. A null or recycled bitmap stops
            // here; otherwise the bitmap and its path go to a runnable on the UI thread.
            0 -> {
                val path = data?.getStringExtra("path")
                path?.let {
                    val decodeFile = BitmapFactory.decodeFile(it)
                    val limitBitmapSize = com.bumptech.glide.PrintHelpers.limitBitmapSize(decodeFile)
                    if (limitBitmapSize == null || limitBitmapSize.isRecycled) {
                        return
                    }
                    activity.runOnUiThread(MultiTaskRunnable(activity, 5, limitBitmapSize, it))
                    return
                }
                return
            }
            17 -> {
                activity.textEditDialog?.show()
                // The id extra defaults to 0, so the let is skipped only when data itself is null.
                // The dialog's selection and the sticker's font file stay in step because both use
                // the same id.
                data?.getIntExtra("id", 0)?.let {
                    activity.textEditDialog?.selectFontId(it)
                    activity.stickerPanelView?.setStickerTextCurrent(it, cachePathProvider.getTextFontFile(it))
                    return
                }
                return
            }
            22 -> {
                activity.textDialog?.show()
                // Same steps as kind 17, but for textDialog and its selectFont.
                data?.getIntExtra("id", 0)?.let {
                    activity.textDialog?.selectFont(it)
                    activity.stickerPanelView?.setStickerTextCurrent(it, cachePathProvider.getTextFontFile(it))
                    return
                }
                return
            }
            24 -> {
                // A missing or empty scan result does nothing.
                val stringExtra2 = data?.getStringExtra(CaptureHelper.KEY_DATA)
                if (!TextUtils.isEmpty(stringExtra2)) {
                    val scannedText = stringExtra2!!
                    // The style view is created once and kept on the activity with a kind 10
                    // confirm callback; later scans reuse it and only replace its content.
                    if (activity.shapeDialog == null) {
                        val barcodeStyleView = BarcodeStyleView(activity.mContext)
                        barcodeStyleView.confirmCallback = EvmeVelEditCallback(activity, 10)
                        activity.shapeDialog = barcodeStyleView
                    }
                    activity.shapeDialog?.content = scannedText
                    // A mode of -1 clears any previous selection before the view opens on the
                    // first (text) mode.
                    activity.shapeDialog?.currentMode = -1
                    activity.shapeDialog?.showMode(0)
                    activity.shapeDialog?.show()
                    return
                }
                return
            }
            25 -> {
                // Both paper dimensions and the file name come from the returned bean. paperSize
                // must be assigned before applyStickerSize reads it, and the size label is
                // refreshed last. A result without the bean changes nothing.
                val parcelableExtra = data?.getParcelableExtra<EditSizeBean>("size_data")
                parcelableExtra?.let {
                    activity.paperSize = intArrayOf(it.width, it.height)
                    activity.fileName = it.name
                    activity.panelLayout.applyStickerSize(activity.paperSize)
                    activity.updateSizeText()
                    return
                }
                return
            }
            26 -> {
                // The decoded bitmap and the same path go together to the photo sticker setter.
                val stringExtra3 = data?.getStringExtra("path")
                val decodeFile3 = BitmapFactory.decodeFile(stringExtra3)
                activity.stickerPanelView?.setPhotoStickerBitmap(decodeFile3, stringExtra3, true)
                return
            }
            else -> {
                // OCR branch: it needs both a path and an autoSaveHelper, otherwise nothing
                // happens.
                data?.getStringExtra("path")?.let {
                    val autoSaveHelper = activity.autoSaveHelper
                    if (autoSaveHelper != null) {
                        var file = File(it)
                        // A millisecond timestamp names the scaled copy inside the print
                        // directory.
                        val absolutePath = cachePathProvider.getPrintDir() + File.separator + System.currentTimeMillis() + ".jpg"
                        val options = BitmapFactory.Options()
                        val decodeFile4 = BitmapFactory.decodeFile(file.absolutePath, options)
                        // Images larger than 1080 px are scaled down before being sent for recognition
                        if (decodeFile4 != null && (decodeFile4.width > 1080 || decodeFile4.height > 1080)) {
                            // The smaller ratio keeps the aspect. For example, 2160 × 1620 gives
                            // min(0.5, 0.667) = 0.5, so the copy is 1080 × 810. An image that
                            // fails to decode, or that fits within 1080, is sent unchanged.
                            val coerceAtMost = minOf((1080 * 1.0f) / decodeFile4.width, (1080 * 1.0f) / decodeFile4.height)
                            val createScaledBitmap = Bitmap.createScaledBitmap(decodeFile4, (decodeFile4.width * coerceAtMost).toInt(), (decodeFile4.height * coerceAtMost).toInt(), true)
                            // file switches to the copy only when the JPEG save succeeds;
                            // otherwise the original is uploaded.
                            if (com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(createScaledBitmap, absolutePath)) {
                                file = File(absolutePath)
                            }
                        }
                        // The helper's payload is the editing activity, which shows the loading
                        // dialog before the request starts.
                        val payload = autoSaveHelper.payload as EvmeVelEditActivity
                        payload.showLoadingDialog()
                        // file as Any picks the constructor that keeps the slots in this order
                        // (helper, file, editor), the one onResult and onError read
                        ApiHelper.getInstance().ocrStructure(payload.mActivity, file, LocalTextFontDao(autoSaveHelper, file as Any, payload))
                        return
                    }
                    return
                }
                return
            }
        }
    }

    override fun onSure(rememberChoice: Boolean) {
        // The choice is stored whatever its value, and the picker opens with kind 28 in either
        // case.
        AppUtil.putPrefBoolean(activity.mContext, "remember_ai_label_image_prompt", rememberChoice)
        activity.pictureSelectionModel.pick(EvmeVelEditListener(activity, 28))
    }

    /**
     * The table setters below ignore kind and forward their value unchanged.
     */
    fun onTableCheckChanged(checked: Boolean) {
        activity.stickerPanelView?.setTableCheckType(checked)
    }

    fun onTableLineSizeChanged(size: Float) {
        activity.stickerPanelView?.setTableStickerLineSize(size)
    }

    fun onTableMergeChanged(merge: Boolean) {
        activity.stickerPanelView?.setTableMerge(merge)
    }

    fun onTableSizeChanged(left: Int, top: Int) {
        activity.stickerPanelView?.setTableSize(left, top)
    }

    override fun onStyleInt(size: Int) {
        // Kind 12 sizes barcode text, 13 date text, 16 the sticker text, and any other kind the
        // selected sticker. The int is widened to float in every branch.
        when (kind) {
            12 -> {
                activity.stickerPanelView?.setBarCodeStickerTextSize(size.toFloat())
                return
            }
            13 -> {
                activity.stickerPanelView?.setDateStickerTextSize(size.toFloat())
                return
            }
            16 -> {
                activity.stickerPanelView?.setStickerTextSize(size.toFloat())
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerTextSize(size.toFloat())
                return
            }
        }
    }

    override fun onUnderlineChanged(underline: Boolean) {
        // Same split as onBoldChanged: only kind 16 uses the non-selected setter.
        when (kind) {
            13 -> {
                activity.stickerPanelView?.setSelectStickerUnderlineText(underline)
                return
            }
            16 -> {
                activity.stickerPanelView?.setStickerUnderlineText(underline)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerUnderlineText(underline)
                return
            }
        }
    }

    override fun onValueChanged(id: Int) {
        // The font id travels to the font manager as the id extra, and onResultOK reads it back
        // under the same key. Kind 18 returns to kind 17 (textEditDialog); every other kind
        // returns to kind 22 (textDialog).
        when (kind) {
            18 -> {
                val intent = Intent(activity.mContext, FontManagerActivity::class.java)
                intent.putExtra("id", id)
                activity.startActivityForResult(intent, EvmeVelEditListener(activity, 17))
                return
            }
            else -> {
                val intent2 = Intent(activity.mContext, FontManagerActivity::class.java)
                intent2.putExtra("id", id)
                activity.startActivityForResult(intent2, EvmeVelEditListener(activity, 22))
                return
            }
        }
    }

    override fun setAlignment(alignment: Layout.Alignment) {
        // Kinds 13 and 16 align the sticker; every other kind aligns the selected sticker.
        when (kind) {
            13 -> {
                activity.stickerPanelView?.setStickerAlignment(alignment)
                return
            }
            16 -> {
                activity.stickerPanelView?.setStickerAlignment(alignment)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerAlignment(alignment)
                return
            }
        }
    }

    override fun setBold(bold: Boolean) {
        // Regardless of kind, the flag goes to the line sticker's path effect.
        activity.stickerPanelView?.setLineStickerPathEffect(bold)
    }

    override fun setChecked(checked: Boolean) {
        // Both branches call the same setter.
        when (kind) {
            13 -> {
                activity.stickerPanelView?.setSelectStickerTextWhite(checked)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerTextWhite(checked)
                return
            }
        }
    }

    override fun setColor(prefix: String) {
        // Whatever the parameter name says, the string becomes the number sticker's prefix.
        activity.stickerPanelView?.setNumberStickerPrefix(prefix)
    }

    override fun setFont(font: TextFont) {
        // The font's file is looked up by its id in the cache provider. Kind 16 applies it to the
        // sticker; every other kind applies it to the selected sticker.
        when (kind) {
            16 -> {
                activity.stickerPanelView?.setStickerTextCurrent(font.id, CachePathProvider.instance.getTextFontFile(font.id))
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerTextCurrent(font.id, CachePathProvider.instance.getTextFontFile(font.id))
                return
            }
        }
    }

    /**
     * The string becomes the number sticker's suffix.
     */
    override fun setFontName(suffix: String) {
        activity.stickerPanelView?.setNumberStickerSuffix(suffix)
    }

    override fun setLetterSpacing(letterSpacing: Float) {
        // Kind 16 sets spacing on the sticker; every other kind sets it on the selected sticker.
        when (kind) {
            16 -> {
                activity.stickerPanelView?.setStickerLetterSpacing(letterSpacing)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerLetterSpacing(letterSpacing)
                return
            }
        }
    }

    override fun setLineSpacing(lineSpacing: Float) {
        // Same kind split as setLetterSpacing, applied to extra line spacing.
        when (kind) {
            16 -> {
                activity.stickerPanelView?.setStickerLineSpacingExtra(lineSpacing)
                return
            }
            else -> {
                activity.stickerPanelView?.setSelectStickerLineSpacingExtra(lineSpacing)
                return
            }
        }
    }

    fun setRotated(rotated: Boolean) {
        activity.stickerPanelView?.setTextRotation(rotated)
    }

    /**
     * The int is applied as the shape sticker's style.
     */
    override fun setSelectedFont(font: Int) {
        activity.stickerPanelView?.setShapeStickerStyle(font)
    }

    /**
     * The value becomes the number sticker's interval.
     */
    override fun setShadowId(result: Long) {
        activity.stickerPanelView?.setNumberStickerIntervalNum(result)
    }

    /**
     * The value becomes the shape sticker's corner radius.
     */
    override fun setSpacing(spacing: Float) {
        activity.stickerPanelView?.setShapeStickerRectRadius(spacing)
    }

    /**
     * The value becomes the number sticker's starting number.
     */
    override fun setStrokeId(result: Long) {
        activity.stickerPanelView?.setNumberStickerStartNum(result)
    }

    /**
     * The tab position becomes the shape sticker's type.
     */
    override fun setTabSelected(position: Int) {
        activity.stickerPanelView?.setShapeStickerType(position)
    }

    /**
     * When the pressed sticker is a TableSticker, the text goes through the table setter; any
     * other sticker takes it as plain sticker text.
     */
    fun setText(text: String) {
        if (activity.stickerPanelView?.getPointDownSticker() is TableSticker) {
            activity.stickerPanelView?.setTableTextUseCacheByDuration(text)
        } else {
            activity.stickerPanelView?.setStickerTextUseCacheByDuration(text)
        }
    }

    /**
     * Despite its name, the value is a stroke width: kind 15 applies it to the line sticker, and
     * every other kind to the shape's outline.
     */
    override fun setTextSize(fontId: Float) {
        when (kind) {
            15 -> {
                activity.stickerPanelView?.setLineStickerWidth(fontId)
                return
            }
            else -> {
                activity.stickerPanelView?.setShapeStickerLineWidth(fontId)
                return
            }
        }
    }

    override fun onStickerPanelLoaded(view: BasePanelView, stickerPanel: RectF, stickerCropPanel: RectF, stickerSize: IntArray) {
        // Only a panel tagged true with template data loaded posts the task.
        if (view.tag as? Boolean ?: false) { // null -> false
            if (activity.templateData != null) {
                TaskExecutor.getInstance().post(RunnableDispatcher(activity, 13))
            }
        }
        // The tag is reset after every load, so a later load will not post the task again unless
        // the tag is set true first.
        view.tag = false
    }

    /**
     * Panel changes are accepted and ignored.
     */
    override fun onStickerPanelChanged(view: BasePanelView, stickerPanel: RectF, stickerCropPanel: RectF, stickerSize: IntArray) {
    }
}
