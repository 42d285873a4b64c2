/*
 * Runs a label editor with several pages. It reads its starting state from the intent: a saved
 * record, a set of history panel JSON strings, or just a paper size. It then fills the panel
 * layout with one page per scene and wires the toolbar, menu and voice control to listener objects
 * that call back into it. Each sticker type has its own edit dialog, built on first use and kept
 * in a field, filled from the sticker's values divided by the panel's sticker scale, and closed by
 * dismissDialogsExcept when another type is picked. loadScene fits a scene into the crop area and
 * attaches its stickers, buildPrintJson turns the pages back into one JSON string, and saves run
 * on the shared TaskExecutor.
 */
package com.pelvelix.newprint.evmevel

import app.sticker.BaseSticker
import app.sticker.BarCodeSticker
import app.sticker.DateTextSticker
import app.sticker.ItemsDrawableSticker
import app.sticker.LineSticker
import app.sticker.QrCodeSticker
import app.sticker.ShapeSticker
import app.sticker.TableSticker as TextGroupSticker
import app.sticker.TextSticker
import app.sticker.TextSticker3
import app.evmevel.TaskRunnable
import app.evmevel.EvmeVelEditCallback
import app.evmevel.EvmeVelEditClickListener
import app.evmevel.EvmeVelEditListener
import app.evmevel.EvmeVelEditAction
import app.evmevel.EvmeVelThumbnailEncoder
import com.pelvelix.newprint.R
import lannorex.dialog.EditorDialog
import app.editor.style.SpacingPanelView
import app.editor.style.SwitchPanelView
import app.meldatix.StickerIconSelectDialog
import app.meldatix.StickerIconPickerDialog
import com.pelvelix.newprint.util.setNonFastClickListener
import task.AutoSaveTask
import app.callback5.TaskExecutor
import timer.AutoSaveTimer
import app.scene.PanelDataMapper
import jobs.CreateEditorDataTask
import app.device.callbacks.CallbackDispatcher
import app.codec.PrintUtils
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityEvmeVelEditBinding
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.dialog.TextInputDialog
import com.pelvelix.newprint.editor.view.BarcodeDialog
import com.pelvelix.newprint.editor.view.BarcodeStyleView
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog
import com.pelvelix.newprint.editor.view.GraffitiDialog
import com.pelvelix.newprint.editor.view.DateTimePopup
import app.editor.style.TextPanelView
import com.pelvelix.newprint.editor.view.TextStyleDialog
import com.pelvelix.newprint.label.widget.VoiceControlView
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.LocalTextFont
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout
import com.dorvivia.api.DownLoadHelper
import com.dorvivia.api.bean.TextFont
import com.dorvivia.api.bean.EvmeVelEditorData
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.bean.PanelData
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.gson.Gson
import java.io.File
import java.text.MessageFormat
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * binding is assigned in initView and read throughout initData, so initView has to run first;
 * every dialog field stays null until its show method first builds it.
 */
class EvmeVelEditActivity : InitActivity() {
    companion object {
        const val INTENT_KEY_TEMPLATE: String = "template"
        const val INTENT_KEY_EDITOR_DATA: String = "editorData"

        const val INTENT_KEY_EDIT_SIZE: String = "size_data"
        /**
         * These three keys are read together: history mode applies only when the panels JSON is
         * non-empty and the size array has at least two entries, so a file name on its own is
         * ignored.
         */
        const val INTENT_KEY_HISTORY_PANELS_JSON: String = "history_panels_json"
        const val INTENT_KEY_HISTORY_STICKER_SIZE: String = "history_sticker_size"
        const val INTENT_KEY_HISTORY_FILE_NAME: String = "history_file_name"

        /** Saves the editor data as a new record, or updates the record of the opened editor data. */
        @JvmStatic
        fun saveEditorData(activity: EvmeVelEditActivity, name: String?, isNew: Boolean) {
            // A new record is made by CreateEditorDataTask on the shared executor, with the
            // callback built with code 0; the loading dialog is shown before the task is queued.
            if (isNew) {
                activity.showLoadingDialog()
                val viewModel = activity.viewModel
                val callback = EvmeVelEditAction(activity, 0)
                TaskExecutor.getInstance().execute(CreateEditorDataTask(activity, name, viewModel, callback, 2))
                return
            }
            activity.showLoadingDialog()
            val viewModel = activity.viewModel
            // editorData is null in history mode and for a fresh label, so an update requested in
            // those cases goes down the failure path below.
            val id = activity.editorData?.id
            val callback = EvmeVelEditAction(activity, 1)
            // Without an opened record id, no update task runs and the save is reported failed.
            if (id == null) {
                callback(false)
                return
            }
            TaskExecutor.getInstance().execute(TaskRunnable(activity, id, name, viewModel, callback, 1))
        }

        /** Opens the editor on a saved record, sized by its first scene (30 x 14 when it has none). */
        @JvmStatic
        fun start(context: Context, data: EvmeVelEditorData) {
            // Only the first scene's mm array sizes the editor, and each dimension falls back on
            // its own: a null parse, an empty list or mm = [40] gives 40 x 14.
            val mm = Gson().fromJson(data.content, EvmeVelEditorDataContent::class.java)?.list?.getOrNull(0)?.mm
            val intent = Intent(context, EvmeVelEditActivity::class.java)
            intent.putExtra(INTENT_KEY_EDIT_SIZE, EditSizeBean(mm?.getOrNull(0) ?: 30, mm?.getOrNull(1) ?: 14, data.name))
            intent.putExtra(INTENT_KEY_EDITOR_DATA, data)
            context.startActivity(intent)
        }

        @JvmStatic
        fun resetStickerControls(sticker: BaseSticker) {
            sticker.setShowSideControls(true, true, true, true)
            if (sticker is TextSticker3 || sticker is DateTextSticker) {
                sticker.setShowControls(false, false, true, false, false)
            }
        }
    }

    lateinit var binding: ActivityEvmeVelEditBinding
    lateinit var panelLayout: EvmeVelPanelLayout
    /**
     * While null, addSticker and loadScene return without doing anything, and the show methods
     * fall back to a scale of 1.
     */
    @JvmField var stickerPanelView: StickerPanelView? = null
    var voiceControlView: VoiceControlView? = null
    var sizeDialog: app.popup.BaseDialog? = null
    @JvmField var textDialog: TextPanelView? = null
    var imageDialog: DateTimePopup? = null

    var shapeDialog: BarcodeStyleView? = null
    /** The barcode sticker's edit dialog; shapeDialog is the scan result's style view. */
    var barcodeEditDialog: BarcodeDialog? = null
    var lineDialog: BarcodeTypeDialog? = null
    var barcodeDialog: GraffitiDialog? = null
    var numberDialog: SwitchPanelView? = null
    var tableDialog: app.popup.BaseDialog? = null
    var textEditDialog: TextStyleDialog? = null
    var shapeEditDialog: SpacingPanelView? = null
    var watermarkDialog: EditorDialog? = null
    /** The action bar's advanced-options dialog, made on first use. */
    @JvmField var advancedDialog: app.popup.BaseDialog? = null
    var confirmDialog: StickerIconSelectDialog? = null
    var saveDialog: InputDialog? = null
    var exitDialog: TextInputDialog? = null
    var loadingDialog: StickerIconPickerDialog? = null
    var editorData: EvmeVelEditorData? = null
    var templateData: EvmeVelSceneData? = null
    var editSizeBean: EditSizeBean? = null
    /**
     * Stored as [width, height]. The 30 x 14 default is the same fallback start uses, and initData
     * replaces it from history or from the EditSizeBean.
     */
    var paperSize: IntArray = intArrayOf(30, 14)
    var fileName: String? = null
    /**
     * Built on first access and passed into both save tasks in saveEditorData.
     */
    val viewModel by lazy { EvmeVelThumbnailEncoder(this) }
    /**
     * Set in initData; onDestroy reads it to stop the timer.
     */
    var autoSaveHelper: AutoSaveTask? = null

    fun updateSizeText() {
        // The format gets the height first and the width second, so a 30 x 14 paper passes 14,
        // then 30.
        binding.drawableText.text = this.getString(R.string.label_paper_size).format(paperSize[1], paperSize[0])
    }

    /**
     * The sticker is dropped when there is no panel view. Controls are reset before adding so it
     * looks like a loaded sticker.
     */
    fun addSticker(sticker: BaseSticker) {
        val editPanelView = stickerPanelView ?: return
        resetStickerControls(sticker)
        editPanelView.addSticker(sticker,  true,  true,  true)
    }

    fun loadScene(scene: EvmeVelSceneData?) {
        // Only the first panel of the scene is loaded; a null scene, null content or empty list
        // loads nothing.
        if (!isActivityAlive()) return
        val content = scene?.content
        val panelData = content?.list?.getOrNull(0) ?: return
        val stickerPanelView = stickerPanelView ?: return
        val mmToPx = stickerPanelView.getMmToPx()
        val size = panelData.mm
        // A null or unparsable scale string throws inside parseFloat and falls back to 1.
        val scale = try {
            java.lang.Float.parseFloat(panelData.scale)
        } catch (e: Exception) {
            e.printStackTrace()
            1f
        }
        val stickerSize = stickerPanelView.cropSizePx
        // The scene keeps its mm aspect ratio inside the crop box. With a 600 x 300 px crop (ratio
        // 2) and a 30 x 14 mm scene (ratio about 2.14), the scene is wider, so the width stays 600
        // and the height becomes 600 / 2.14 ≈ 280.
        val scaleStickerSize = stickerSize[0].toFloat() / stickerSize[1].toFloat()
        val scaleMm = size[0].toFloat() / size[1].toFloat() * 1.0f
        val viewWidth: Float
        val viewHeight: Float
        if (scaleMm >= scaleStickerSize) {
            viewWidth = stickerSize[0]
            viewHeight = viewWidth / scaleMm
        } else {
            viewHeight = stickerSize[1]
            viewWidth = viewHeight * scaleMm
        }
        // The factor maps mm sizes to the fitted box. With mmToPx 10 and the numbers above, 600 /
        // 300 = 2 and 280 / 140 = 2, so the factor is 2. Taking the smaller of the two keeps the
        // scene inside both bounds.
        val factor = Math.min((viewWidth / (size[0] * mmToPx)).toDouble(),
            (viewHeight / (size[1] * mmToPx)).toDouble()
        ).toFloat()
        val parsed = PanelDataMapper()
        parsed.applySceneData(panelData)
        @Suppress("UNCHECKED_CAST")
        downloadTextFonts(parsed.fontAttributes as ArrayList<TextFont>)
        if (!isActivityAlive()) return
        // Stickers are built from the mapped panel with the parsed scale and the fit factor worked
        // out above.
        val stickers = PrintUtils.createStickerList(this, scale, factor, parsed.panel, true)
        for (sticker in stickers) {
            resetStickerControls(sticker)
            // Date stickers are set to the current time in their own format, so a loaded label
            // shows the time it was opened.
            if (sticker is DateTextSticker) {
                sticker.setTimestamp(System.currentTimeMillis(), sticker.timeFormat, false)
            }
        }
        val crop = stickerPanelView.cropPadding
        // Centre the scene inside the crop area
        val left = stickerPanelView.stickerRect.left + crop[0] + (stickerSize[0] - viewWidth) / 2f
        val top = stickerPanelView.stickerRect.top + crop[1] + (stickerSize[1] - viewHeight) / 2f
        // The panel has no offset form of addStickers: each sticker is moved by the offset and
        // attached where it stands (no auto-placement), with an undo entry.
        for (sticker in stickers) {
            // postTranslate adds the offset on top of whatever placement createStickerList already
            // put in each matrix.
            sticker.matrix.postTranslate(left, top)
            stickerPanelView.attachSticker(sticker, false, true)
        }
    }

    /**
     * Fonts without media are skipped. A cached file is kept when it is non-empty and loads as a
     * Typeface. Otherwise it is deleted and downloaded again as <id>.ttf into the font directory.
     * A database row is added only after the new file loads and only when no row with that id
     * exists, so reloading a scene adds no duplicate rows.
     */
    fun downloadTextFonts(fonts: ArrayList<TextFont>) {
        for (textFont in fonts) {
            if (textFont.media != null) {
                val path = CachePathProvider.instance.getTextFontFile(textFont.id)
                val file = File(path)
                if (file.exists() && file.length() > 0 && File(path).exists()) {
                    try {
                        Typeface.createFromFile(path)
                        continue
                    } catch (e1: Exception) {
                        // not a usable font file, download it again
                    }
                }
                // The old file is removed before downloading so that only the new download can be
                // found at this path.
                if (file.exists()) file.delete()
                val name = DownLoadHelper.download(
                    textFont.media.files,
                    CachePathProvider.instance.textFontDir,
                    "${textFont.id}.ttf"
                )
                // A null name or a missing file skips the record. A downloaded file that fails to
                // load is not recorded, but it is left on disk.
                if (name != null && File(path).exists()) {
                    val loaded = try {
                        Typeface.createFromFile(path)
                        true
                    } catch (e2: Exception) {
                        false
                    }
                    if (loaded) {
                        if (LIDLDatabase.getInstance(applicationContext).textFontDao().findFontById(textFont.id) == null) {
                            val entity = LocalTextFont()
                            entity.id = textFont.id
                            entity.name = textFont.name
                            // The stored path is worked out again from the id, the same path the
                            // download was checked against.
                            entity.filePath = CachePathProvider.instance.getTextFontFile(textFont.id)
                            entity.image = textFont.media.cover
                            entity.timestamp = System.currentTimeMillis()
                            entity.url = textFont.media.files
                            LIDLDatabase.getInstance(applicationContext).textFontDao().insertFont(entity)
                        }
                    }
                }
                // Logs the returned file name, or null when the download gave none.
                Log.e("downTextFont", MessageFormat.format("{0}", name))
            }
        }
    }

    /**
     * loadScene checks this before and after fetching fonts, because that work may outlast the
     * screen.
     */
    fun isActivityAlive(): Boolean = !isFinishing && !isDestroyed


    /**
     * Each edit dialog that is showing is dismissed unless the given sticker is of the type it
     * edits, so the picked sticker keeps its own editor open. A barcode sticker keeps both barcode
     * views. Loading, size and confirm dialogs are always closed, and passing null closes every
     * one.
     */
    fun dismissDialogsExcept(except: BaseSticker?) {
        textDialog?.let { if (it.isShowing && except !is TextSticker3) it.dismiss() }
        imageDialog?.let { if (it.isShowing && except !is DateTextSticker) it.dismiss() }
        shapeDialog?.let { if (it.isShowing && except !is BarCodeSticker) it.dismiss() }
        barcodeEditDialog?.let { if (it.isShowing && except !is BarCodeSticker) it.dismiss() }
        lineDialog?.let { if (it.isShowing && except !is QrCodeSticker) it.dismiss() }
        barcodeDialog?.let { if (it.isShowing && except !is ItemsDrawableSticker) it.dismiss() }
        barcodeDialog?.let { if (it.isShowing && except !is ItemsDrawableSticker) it.dismiss() }
        numberDialog?.let { if (it.isShowing && except !is LineSticker) it.dismiss() }
        shapeEditDialog?.let { if (it.isShowing && except !is ShapeSticker) it.dismiss() }
        textEditDialog?.let { if (it.isShowing && except !is TextSticker) it.dismiss() }
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        sizeDialog?.let { if (it.isShowing) it.dismiss() }
        confirmDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun getLayoutId(): Int = 0

    /**
     * initView casts the binding to ActivityEvmeVelEditBinding, so that class has to match this
     * layout.
     */
    override fun getBindingLayoutId(): Int = R.layout.activity_tiny_label_edit

    /**
     * The menu hides table and number actions and shows templates, and refreshActions is called
     * after those three flags are set. The numeric codes given to the listener objects select
     * which callback runs.
     */
    override fun initView() {
        binding = getViewBind() as ActivityEvmeVelEditBinding
        binding.actionView.setOnStickerActionListener(EvmeVelEditListener(this, 5))
        binding.editorMenu.setShowTable(false)
        binding.editorMenu.setShowTemplate(true)
        binding.editorMenu.setShowNumber(false)
        binding.editorMenu.refreshActions()
        binding.editorMenu.setOnActionClickListener(EvmeVelEditCallback(this, 0))
        voiceControlView = binding.voiceControl
        voiceControlView?.setControlCallback(EvmeVelEditListener(this, 8))
    }

    /**
     * History mode takes priority over the intent's size, record and template. It clears
     * editorData and templateData, so no saved record or template is tied to these pages.
     */
    override fun initData() {
        registerPictureSelectModel()
        val panelsJson = intent.getStringExtra(INTENT_KEY_HISTORY_PANELS_JSON)
        val stickerSizeArr = intent.getIntArrayExtra(INTENT_KEY_HISTORY_STICKER_SIZE)
        val historyFileName = intent.getStringExtra(INTENT_KEY_HISTORY_FILE_NAME)

        val hasHistory = !panelsJson.isNullOrEmpty() && stickerSizeArr != null && stickerSizeArr.size >= 2
        if (hasHistory) {
            paperSize = intArrayOf(stickerSizeArr!![0], stickerSizeArr[1])
            fileName = historyFileName
            editSizeBean = EditSizeBean().apply {
                width = paperSize[0]
                height = paperSize[1]
                name = historyFileName
            }
            editorData = null
            templateData = null
        } else {
            // Without history, a missing EditSizeBean leaves the default 30 x 14 size and a null
            // fileName.
            editSizeBean = intent.getParcelableExtra(INTENT_KEY_EDIT_SIZE)
            editorData = intent.getSerializableExtra(INTENT_KEY_EDITOR_DATA) as EvmeVelEditorData?
            templateData = intent.getSerializableExtra(INTENT_KEY_TEMPLATE) as EvmeVelSceneData?
            if (editSizeBean != null) {
                paperSize = intArrayOf(editSizeBean!!.width, editSizeBean!!.height)
                fileName = editSizeBean!!.name
            }
        }
        // Each button is routed through EvmeVelEditClickListener with its own code. The zoom
        // buttons use setOnClickListener, while the rest use setNonFastClickListener.
        binding.previewImage.setNonFastClickListener(EvmeVelEditClickListener(this, 3))
        binding.drawableText.setNonFastClickListener(EvmeVelEditClickListener(this, 5))
        binding.titleText.setNonFastClickListener(EvmeVelEditClickListener(this, 6))
        binding.subtitleText.setNonFastClickListener(EvmeVelEditClickListener(this, 7))
        binding.undoImage.setNonFastClickListener(EvmeVelEditClickListener(this, 8))
        binding.drawImage.setNonFastClickListener(EvmeVelEditClickListener(this, 9))
        binding.textImage.setNonFastClickListener(EvmeVelEditClickListener(this, 10))
        binding.rotateImage.setNonFastClickListener(EvmeVelEditClickListener(this, 0))
        binding.drawImage.setNonFastClickListener(EvmeVelEditClickListener(this, 1))
        binding.zoomOutImage.setOnClickListener(EvmeVelEditClickListener(this, 4))
        binding.zoomInImage.setOnClickListener(EvmeVelEditClickListener(this, 2))

        // Called once paperSize is final, so the label shows the size actually used.
        updateSizeText()

        panelLayout = binding.panelLayout
        panelLayout.operationCallback = EvmeVelEditListener(this, 6)
        panelLayout.cacheChangeListener = EvmeVelEditCallback(this, 1)
        // The layout gets its own copy of the size array, so later changes to paperSize do not
        // reach it.
        panelLayout.stickerSize = intArrayOf(paperSize[0], paperSize[1])

        // Pages come from the first source that applies: the record's scene list, the history
        // panel strings, or a single default page. A parse error stops adding pages but keeps any
        // already appended, so the layout may end up with no pages.
        if (editorData != null) {
            try {
                val content: EvmeVelEditorDataContent? = Gson().fromJson(editorData!!.content, EvmeVelEditorDataContent::class.java)
                if (content != null) {
                    for (data in content.list) {
                        panelLayout.appendPanel(CallbackDispatcher(1, this, data))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (hasHistory) {
            try {
                val jsonArray = JSONArray(panelsJson!!)
                for (i in 0 until jsonArray.length()) {
                    val panelJson = jsonArray.getString(i)
                    panelLayout.appendPanel(CallbackDispatcher(2, this, panelJson))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            panelLayout.appendPanel(EvmeVelEditCallback(this, 9))
        }
        // Two AutoSaveTask objects point at this activity. The one with code 19 holds the timer,
        // and the one with code 18 is the timer's listener. Nothing here starts the timer.
        val helper = AutoSaveTask(this, 19)
        autoSaveHelper = helper
        val timer = AutoSaveTimer()
        helper.timer = timer
        timer.listener = AutoSaveTask(this, 18)
    }

    override fun initListener() {}

    /**
     * Every back press builds a new exit confirmation and returns true; what happens next is left
     * to the dialog's input listener.
     */
    override fun onBackPressedCompat(): Boolean {
        val dialog = TextInputDialog(this)
        dialog.setMessage(getString(R.string.exit_without_saving))
        dialog.inputListener = EvmeVelEditCallback(this, 5)
        dialog.show()
        return true
    }

    /**
     * Runs after the base teardown. A null helper or timer is skipped; otherwise the timer is
     * cancelled and marked not running.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoSaveHelper?.let {
            (it.timer as AutoSaveTimer?)?.apply {
                cancel()
                running = false
            }
        }
    }

    /**
     * The dialog and its listener are made once. Each call refills it with fileName, or, when that
     * is null or empty, with the current time in yyyy-MM-dd HH:mm:ss form.
     */
    fun showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = InputDialog(this)
            saveDialog!!.resultListener = EvmeVelEditListener(this, 10)
        }
        val name = if (TextUtils.isEmpty(fileName)) app.generated.Helpers.formatNow(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) else fileName
        saveDialog?.setInputText(name)
        saveDialog?.show()
    }

    /**
     * Sizes are shown unscaled: the text size is divided by the panel's sticker scale, or by 1
     * without a panel, so a size of 24 at scale 2 shows as 12. The show methods below use the same
     * rule.
     */
    fun showShapeDialog(sticker: BarCodeSticker) {
        if (barcodeEditDialog == null) {
            val dialog = BarcodeDialog(mContext)
            barcodeEditDialog = dialog
            val listener = EvmeVelEditListener(this, 12)
            dialog.setAlignCallback(listener)
            dialog.listener = listener
        }
        if (barcodeEditDialog != null) {
            barcodeEditDialog!!.setData(
                sticker.text,
                sticker.textSize / (stickerPanelView?.stickerScale ?: 1.0f),
                sticker.codeFormat, sticker.textPosition
            )
        }
        barcodeEditDialog?.show()
    }

    /**
     * The sticker's callback is set on every call, not only when the dialog is built, so whichever
     * date sticker is open reports back here.
     */
    fun showImageDialog(sticker: DateTextSticker) {
        if (imageDialog == null) {
            val listener = EvmeVelEditListener(this, 13)
            val dialog = DateTimePopup(mContext)
            dialog.setAlignCallback(listener)
            dialog.listener = listener
            dialog.sizeContainer.visibility = View.VISIBLE
            imageDialog = dialog
        }
        sticker.callback = EvmeVelEditCallback(this, 8)
        if (imageDialog != null) {
            imageDialog!!.setValues(
                sticker.timestamp, sticker.timeFormat,
                sticker.textSize / (stickerPanelView?.stickerScale ?: 1.0f),
                sticker.colorWhite, sticker.bold
            )
            imageDialog!!.show()
        }
    }

    /**
     * Unlike the other show methods, this one accepts null, which opens the drawing dialog with no
     * strokes.
     */
    fun showBarcodeDialog(sticker: ItemsDrawableSticker?) {
        if (barcodeDialog == null) {
            val dialog = GraffitiDialog(mContext, true)
            dialog.saveListener = EvmeVelEditCallback(this, 4)
            barcodeDialog = dialog
        }
        if (sticker != null) {
            // The drawing's strokes go back into the dialog. Without a sticker, null is passed.
            barcodeDialog?.setDrawPathList(sticker.items)
        } else {
            barcodeDialog?.setDrawPathList(null)
        }
        barcodeDialog?.show()
    }

    fun showNumberDialog(sticker: LineSticker) {
        if (numberDialog == null) {
            val dialog = SwitchPanelView(mContext, 0)
            numberDialog = dialog
            val listener = EvmeVelEditListener(this, 15)
            dialog.setAlignCallback(listener)
            dialog.listener = listener
        }
        if (numberDialog != null) {
            // Dashed is on exactly when the line has a path effect. The flag is set before
            // setChecked, so restoring it does not call the listener back.
            val isDashed = sticker.pathEffect != null
            // Line width is unscaled like text size, so a width of 6 at scale 2 shows as 3.
            val size = sticker.lineWidth / (stickerPanelView?.stickerScale ?: 1.0f)
            numberDialog!!.checked = isDashed
            numberDialog!!.setChecked(isDashed)
            (numberDialog!!.valueView as AddSubNumberView).updateValue(size, true, false)
        }
        numberDialog?.show()
    }

    /**
     * Fills the style dialog from a TextSticker: font id, unscaled size, bold, italic, underline
     * and alignment, spacing, and then the prefix, suffix, start and interval numbering fields.
     */
    fun showTextEditDialog(textSticker: TextSticker) {
        if (textEditDialog == null) {
            val dialog = TextStyleDialog(mContext)
            textEditDialog = dialog
            val listener = EvmeVelEditListener(this, 16)
            dialog.setAlignCallback(listener)
            dialog.listener = listener
            if (textEditDialog != null) {
                textEditDialog!!.textFontView.actionListener = EvmeVelEditListener(this, 18)
            }
        }
        textEditDialog?.selectFontId(textSticker.typefaceId)
        if (textEditDialog != null) {
            // The unscaled size is truncated to an Int: 25 at scale 2 gives 12.5, shown as 12.
            textEditDialog!!.textStyleView.setTextSize(
                (textSticker.textSize /
                        (stickerPanelView?.stickerScale ?: 1.0f)).toInt()
            )
        }
        if (textEditDialog != null) {
            // Apply the sticker's bold/italic/underline flags and alignment to the style view
            val styleView = textEditDialog!!.textStyleView
            val bold = textSticker.bold
            styleView.bold = bold
            styleView.italic = textSticker.skew
            styleView.underline = textSticker.underline
            styleView.alignment = textSticker.alignment
            // If setCheck leaves styleView.bold different from the sticker's value, the value is
            // set back and the callback receives setBold, so the view matches the sticker.
            styleView.boldButton.setCheck(bold)
            if (styleView.bold != bold) {
                styleView.bold = bold
                styleView.callback?.setBold(bold)
            }
            val italic = styleView.italic
            styleView.italicButton.setCheck(italic)
            if (styleView.italic != italic) {
                styleView.italic = italic
                styleView.callback?.setItalic(italic)
            }
            val underline = styleView.underline
            styleView.underlineButton.setCheck(underline)
            if (styleView.underline != underline) {
                styleView.underline = underline
                styleView.callback?.setUnderline(underline)
            }
            styleView.setAlignment(styleView.alignment)
        }
        if (textEditDialog != null) {
            // Line spacing is divided by the scale like the sizes, while letter spacing is passed
            // as stored.
            textEditDialog!!.textStyleView.setTextLineSpace(
                textSticker.lineSpacingMultiplier /
                        (stickerPanelView?.stickerScale ?: 1.0f)
            )
        }
        if (textEditDialog != null) {
            textEditDialog!!.textStyleView.setTextLetterSpace(textSticker.letterSpacing)
        }
        textEditDialog?.showNumbers(textSticker.prefix, textSticker.suffix, textSticker.startNumber, textSticker.intervalNumber)
        textEditDialog?.show()
    }

    /**
     * Only the code format and text go into this dialog; no scaled values are involved.
     */
    fun showLineDialog(sticker: QrCodeSticker) {
        if (lineDialog == null) {
            val dialog = BarcodeTypeDialog(mContext)
            lineDialog = dialog
            val listener = EvmeVelEditListener(this, 19)
            dialog.setAlignCallback(listener)
            dialog.callback = listener
        }
        lineDialog?.setData2(sticker.codeFormat, sticker.text)
        lineDialog?.show()
    }

    /**
     * Stroke width and corner radius are unscaled, and shape type and style are passed as stored.
     */
    fun showTableDialog(sticker: ShapeSticker) {
        if (shapeEditDialog == null) {
            val dialog = SpacingPanelView(mContext)
            shapeEditDialog = dialog
            val listener = EvmeVelEditListener(this, 20)
            dialog.setAlignCallback(listener)
            dialog.listener = listener
        }
        if (shapeEditDialog != null) {
            shapeEditDialog!!.setValues(
                sticker.strokeWidth / (stickerPanelView?.stickerScale ?: 1.0f),
                sticker.cornerRadius / (stickerPanelView?.stickerScale ?: 1.0f),
                sticker.shapeType, sticker.shapeStyle0
            )
        }
        shapeEditDialog?.show()
    }

    fun showStickerDialog(sticker: BaseSticker) {
        if (textDialog == null) {
            val dialog = TextPanelView(mContext)
            val listener = EvmeVelEditListener(this, 21)
            dialog.setAlignCallback(listener)
            dialog.changeListener = listener
            dialog.fontView.actionListener = EvmeVelEditListener(this, 23)
            textDialog = dialog
        }
        // The panel view's tag remembers the last sticker opened here, so updateMode can tell
        // whether the same sticker was opened again.
        val sameSticker = stickerPanelView?.tag == sticker
        stickerPanelView?.tag = sticker
        val scale = stickerPanelView?.stickerScale ?: 1.0f
        // TextSticker3 fills the dialog right away. A text group is filled by a runnable posted to
        // the layout, which runs after this method returns. Any other sticker type only reaches
        // updateMode.
        if (sticker is TextSticker3) {
            val size = (sticker.textSize / scale).toInt()
            if (textDialog != null) {
                textDialog!!.setFontSize(size)
                textDialog!!.setStyle(
                    sticker.bold, sticker.skew, sticker.underline,
                    sticker.alignment
                )
                textDialog!!.styleView.setColorWhite(sticker.colorWhite)
                textDialog!!.setLineSpace(sticker.lineSpacingMultiplier / scale)
                textDialog!!.setLetterSpace(sticker.letterSpacingExtra)
                textDialog!!.styleView.setTextRotation(sticker.vertical)
                textDialog!!.setInputText(sticker.text)
                textDialog!!.selectFont(sticker.typefaceId)
            }
            // The scale listener is attached again on each open, so it always belongs to the
            // sticker being edited.
            sticker.scaleListener = EvmeVelEditCallback(this, 3)
        } else if (sticker is TextGroupSticker) {
            panelLayout.post(
                app.evmevel.EditorRunnable(
                    this,
                    sticker,
                    scale,
                    2
                )
            )
        }
        textDialog?.updateMode(sticker is TextGroupSticker, sameSticker)
    }

    /**
     * Returns null when panelLayout was never set, has no pages, or any step throws.
     */
    fun buildPrintJson(): String? {
        return try {
            if (!::panelLayout.isInitialized || panelLayout.getPageSize() == 0) return null
            val root = JSONObject()
            root.put("fileName", fileName)
            root.put("paperWidth", paperSize[0])
            root.put("paperHeight", paperSize[1])
            val panelsArray = JSONArray()
            // Every page is given the same paper size and its own scale and sticker data. Each
            // page is written as a separate JSON string in the panels array, the form initData
            // expects for the history panels extra. Two 30 x 14 pages give paperWidth 30,
            // paperHeight 14 and two string entries.
            for (panelView in panelLayout.getPanelViews()) {
                val panel = PanelData()
                panel.width = paperSize[0]
                panel.height = paperSize[1]
                panel.scale = panelView.stickerScale
                panel.stickers = panelView.stickerData
                panelsArray.put(JSON.toJSONString(panel))
            }
            root.put("panels", panelsArray)
            root.toString()
        } catch (e: Exception) {
            null
        }
    }

}
