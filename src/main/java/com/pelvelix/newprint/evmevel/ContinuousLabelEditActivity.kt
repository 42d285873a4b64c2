/*
 * Hosts an editor for continuous-roll labels, where stickers are laid out left to right on a
 * sticker panel and, in auto mode, the label length grows to fit them. Start-up chooses one
 * content source in a fixed order: saved editor data, then a history panel JSON from the intent,
 * then a scene template. Templates are applied only once the panel reports a non-zero crop size.
 * Adding a sticker places it to the right of the existing ones, vertically centred, and then
 * recomputes the length. Each sticker type has a lazily built edit dialog, and
 * `dismissDialogsExcept` keeps at most the one that matches the current sticker.
 */
package com.pelvelix.newprint.evmevel

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.databinding.ActivityContinuousLabelEditBinding
import com.pelvelix.newprint.device.bean.SelectLabelWidthDialog
import com.pelvelix.newprint.device.bean.SetLabelLengthDialog
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.editor.view.BarcodeStyleView
import com.pelvelix.newprint.editor.view.DateTimePopup
import com.pelvelix.newprint.editor.view.GraffitiDialog
import com.pelvelix.newprint.editor.view.TextStyleDialog
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog
import com.pelvelix.newprint.editor.view.BarcodeDialog
import com.pelvelix.newprint.tattoo.view.AddSubNumberView
import com.dorvivia.api.DownLoadHelper
import com.dorvivia.api.bean.TextFont
import com.dorvivia.api.bean.EvmeVelEditorData
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.bean.PanelData
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.gson.Gson
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.LocalTextFont
import app.sticker.BaseSticker
import app.sticker.BarCodeSticker
import app.sticker.DateTextSticker
import app.sticker.IconSticker
import app.sticker.ItemsDrawableSticker
import app.sticker.LineSticker
import app.sticker.QrCodeSticker
import app.sticker.ShapeSticker
import app.sticker.TableSticker
import app.sticker.TextSticker
import app.sticker.TextSticker3
import app.frame.IconClickHandler
import app.frame.StickerDragHandler
import app.device.callbacks.MultiTaskRunnable
import app.tasks.DispatchRunnable
import app.evmevel.ContinuousLabelClickListener
import app.evmevel.ContinuousLabelEditListener2
import labeledit.ContinuousLabelViewModel
import app.evmevel.EditorRunnable
import labeledit.LayoutUpdateCallback
import labeledit.SaveResultCallback
import app.evmevel.SceneApplyRunnable
import app.evmevel.ContinuousLabelEditListener
import app.evmevel.StickerPanelClickListener
import labeledit.StickerPlaceRunnable
import app.evmevel.TaskRunnable
import app.meldatix.StickerIconPickerDialog
import app.editor.style.SpacingPanelView
import app.editor.style.SwitchPanelView
import app.editor.style.TextPanelView
import templateload.TemplateLoadListener
import panelaction.PanelCallback
import app.util2.AppUtils
import util.ActionCallback
import com.blankj.utilcode.util.FileUtils
import app.callback5.TaskExecutor
import app.scene.PanelDataMapper
import app.codec.PrintUtils
import com.pelvelix.newprint.util.setNonFastClickListener
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONObject
import java.text.MessageFormat
import java.text.SimpleDateFormat

class ContinuousLabelEditActivity : InitActivity() {
    // The base activity inflates the bound layout as the content view; this is that binding.
    val binding: ActivityContinuousLabelEditBinding by lazy {
        getViewBind<ActivityContinuousLabelEditBinding>()
    }
    /**
     * Shortcut to the panel inside the binding; every layout, sizing and sticker call in this
     * class goes through it.
     */
    val stickerPanel: StickerPanelView by lazy {
        binding.stickerPanel
    }
    /**
     * Saved label being reopened. When it is set, `initData` loads its first scene and ignores the
     * history JSON and the template, and `saveLabel` needs its id for a non-preview save.
     */
    @JvmField var editorData: EvmeVelEditorData? = null
    var fileName: String? = null
    /**
     * Panel JSON taken from the intent in `initView`; `initData` consumes it once and then clears
     * it.
     */
    var historyPanelJson: String? = null
    var template: EvmeVelSceneData? = null
    /**
     * Label length in millimetres along the roll, read from "extra_hist_len_mm". It starts equal
     * to MIN_LABEL_LENGTH and is recomputed in auto mode.
     */
    @JvmField var paperWidth: Int = 30
    /**
     * Label width in millimetres across the roll, read from "extra_hist_w_mm";
     * `calculateAutoLength` scales by it.
     */
    @JvmField var paperHeight: Int = 14
    /**
     * Length mode. `updateLabelLength` recomputes the length only when this is 0.
     */
    @JvmField var lengthType: Int = 0
    /**
     * Horizontal gap in pixels left between a new sticker and the rightmost existing one; it is
     * set to 10dp in `initData`.
     */
    var padding = 0f

    @JvmField var widthDialog: SelectLabelWidthDialog? = null
    @JvmField var lengthDialog: SetLabelLengthDialog? = null
    @JvmField var textEditDialog: TextPanelView? = null
    var textStyleDialog: TextStyleDialog? = null
    var imageEditDialog: DateTimePopup? = null
    var stickerEditDialog: BarcodeDialog? = null
    var shapeDialog: BarcodeTypeDialog? = null
    var colorPickerDialog: GraffitiDialog? = null
    var numberDialog: SwitchPanelView? = null
    var codeDialog: SpacingPanelView? = null
    // Holds whichever extra dialog was opened last: the icon picker or the save-options dialog.
    @JvmField var extraDialog: app.popup.BaseDialog? = null
    var fileNameDialog: InputDialog? = null
    var pageDialog: StickerIconPickerDialog? = null
    var actionDialog: BarcodeStyleView? = null
    var optionDialog: app.popup.BaseDialog? = null
    /**
     * Created on first use with this activity and handed to the background save tasks.
     */
    val viewModel: ContinuousLabelViewModel by lazy { ContinuousLabelViewModel(this) }

    companion object {
        const val INTENT_KEY_EDITOR_DATA = "editorData"
        const val INTENT_KEY_TEMPLATE = "template"
        /**
         * Lower bound in millimetres that `calculateAutoLength` never goes below.
         */
        const val MIN_LABEL_LENGTH = 30

        /** The template load listener's entry: applies the template once the panel can take it. */
        @JvmStatic
        fun onSceneLoaded(loaded: Ref.BooleanRef, activity: ContinuousLabelEditActivity, data: EvmeVelSceneData) {
            activity.applyTemplateWhenReady(loaded, data)
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_continuous_label_edit
    }

    override fun initListener() {}

    /**
     * Only stores the new extras. They affect the panel only when `initData` reads them, so a
     * running editor is not reloaded here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        editorData = intent.getSerializableExtra(INTENT_KEY_EDITOR_DATA) as EvmeVelEditorData?
        template = intent.getSerializableExtra(INTENT_KEY_TEMPLATE) as EvmeVelSceneData?
    }

    /**
     * The branches are exclusive. Editor data wins, then the history JSON, then the template. If
     * none is present the panel stays empty.
     */
    override fun initData() {
        // 注册 activity 选择媒体 返回结果
        registerPictureSelectModel()
        padding = app.generated.Sizes.dpToPx(10.0f)
        val editorData = editorData
        if (editorData != null) {
            try {
                // Malformed content is caught and printed, leaving the panel empty rather than
                // closing the screen.
                val content = Gson().fromJson(editorData.content, EvmeVelEditorDataContent::class.java)
                if (content != null) {
                    val scene = content.list.getOrNull(0)
                    if (scene != null) {
                        // Only the first scene in the list is loaded. The listener defers loading
                        // until the panel reports it is ready.
                        stickerPanel.setOnStickerPanelLoadListner(ActionCallback(17, this, scene))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // `historyPanelJson` is only filled in `initView`, so this branch has data only if
            // `initView` ran before this method.
            val json = historyPanelJson
            if (!json.isNullOrEmpty()) {
                try {
                    val panelData = JSON.parseObject(json, PanelData::class.java)
                    if (panelData != null) {
                        // A stored scale of 0 or less falls back to the panel's current sticker
                        // scale.
                        val scale = if (panelData.scale > 0f) panelData.scale else stickerPanel.stickerScale
                        stickerPanel.post(EditorRunnable(this, scale, panelData, 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Cleared after one attempt, whether parsing worked or not, so the same history is
                // never applied twice.
                historyPanelJson = null
            } else {
                val template = template
                if (template != null) {
                    // One flag shared by the load listener and the posted runnable.
                    // `applyTemplateWhenReady` sets it before applying, so the template is applied
                    // at most once whichever path reaches it first.
                    val loaded = Ref.BooleanRef()
                    stickerPanel.setOnStickerPanelLoadListner(TemplateLoadListener(loaded, this, template))
                    stickerPanel.post(MultiTaskRunnable(loaded, 4, this, template))
                }
            }
        }
    }

    override fun initView() {
        // Both extras default to -1, and the history values are taken only when both are positive.
        // Any other case keeps the 30 by 14 defaults.
        val histWMm = intent?.getIntExtra("extra_hist_len_mm", -1) ?: -1
        val histHMm = intent?.getIntExtra("extra_hist_w_mm", -1) ?: -1
        if (histWMm > 0 && histHMm > 0) {
            paperWidth = histWMm
            paperHeight = histHMm
            lengthType = intent?.getIntExtra("extra_hist_len_type", 0) ?: 0
            fileName = intent?.getStringExtra("extra_hist_file_name")
            historyPanelJson = intent?.getStringExtra("extra_hist_panel_json")
        }
        // The binding's width value is fed the cross-roll size and its height value the along-roll
        // length.
        binding.setWidthValue(paperHeight)
        binding.setSizeMode(lengthType)
        binding.setHeightValue(paperWidth)

        // These five views use the non-fast click wrapper, while `unitIcon` below uses a plain
        // click listener.
        binding.backPageImage.setNonFastClickListener(ContinuousLabelClickListener(this, 1))
        binding.canvasLayout.setNonFastClickListener(ContinuousLabelClickListener(this, 2))
        binding.toolbarLayout.setNonFastClickListener(ContinuousLabelClickListener(this, 3))
        binding.subtitleText.setNonFastClickListener(ContinuousLabelClickListener(this, 4))
        binding.titleText.setNonFastClickListener(ContinuousLabelClickListener(this, 5))

        binding.unitIcon.setOnClickListener(ContinuousLabelClickListener(this, 0))
        binding.actionBar.setOnStickerActionListener(ContinuousLabelEditListener2(this, 3))
        binding.editorMenu.setOnActionClickListener(ContinuousLabelEditListener(this, 0))
        binding.editorMenu.setShowTable(false)
        binding.editorMenu.refreshActions()

        // Continuous mode: the panel fills the height, scrolls and flings only horizontally, and
        // shows crop guides.
        stickerPanel.setIsHeightMatchParent(true)
        stickerPanel.setEnableScrollVertical(false)
        stickerPanel.setEnableFlingScroll(true)
        stickerPanel.continuousMode = true
        stickerPanel.drawCropGuide(getColor(R.color.edit_bg_F3F4F7), resources.getDimension(R.dimen.x16), resources.getDimension(R.dimen.x80))
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.x16)
        val strokeColor = getColor(R.color.display_stroke_color)
        val cropStrokePaint = stickerPanel.borderPaint
        cropStrokePaint.strokeWidth = strokeWidth.toFloat()
        cropStrokePaint.color = strokeColor
        stickerPanel.setZoomMode(1)
        // The panel is initialised before its size is set from the millimetre values, and the
        // icons are attached after both.
        stickerPanel.initPanel()
        // The array order is length then width, matching `updateLabelLength` and `buildPanelJson`.
        stickerPanel.setStickerSize(intArrayOf(paperWidth, paperHeight))

        val panelView = stickerPanel
        val style = Paint.Style.FILL
        // Each icon gets a slot number and a handler. The delete, rotate and focus icons also get
        // a small corner radius.
        val deleteIcon = IconSticker(ContextCompat.getDrawable(this, R.drawable.edit_icon_delete), 2, StickerDragHandler(0))
        deleteIcon.setPaintStyle(0, 1.0f, style)
        deleteIcon.iconRadius = resources.getDimension(R.dimen.x4)
        val pasteIcon = IconSticker(ContextCompat.getDrawable(this, R.drawable.edit_icon_paste), 5,
            ActionCallback(PanelCallback(panelView, 29)))
        pasteIcon.setPaintStyle(0, 1.0f, style)
        val rotateIcon = IconSticker(ContextCompat.getDrawable(this, R.drawable.edit_icon_rotate), 0,
            IconClickHandler(StickerPanelClickListener(panelView, this, 0)))
        rotateIcon.setPaintStyle(0, 1.0f, style)
        rotateIcon.iconRadius = resources.getDimension(R.dimen.x4)
        val focusIcon = IconSticker(ContextCompat.getDrawable(this, R.drawable.edit_icon_focus), 1,
            IconClickHandler(StickerPanelClickListener(panelView, this, 1)))
        focusIcon.setPaintStyle(0, 1.0f, style)
        focusIcon.iconRadius = resources.getDimension(R.dimen.x4)
        panelView.setStickerIcons(deleteIcon, rotateIcon, focusIcon, pasteIcon)

        // Draw, action, cache, click and check events from the panel all route back into this
        // activity through listener objects told apart by an integer.
        stickerPanel.setOnViewDrawCallback(ContinuousLabelEditListener(this, 1))
        stickerPanel.setOnStickerPanelActionListener(ContinuousLabelEditListener2(this, 5))
        stickerPanel.setOnCacheChangeListener(ContinuousLabelEditListener(this, 2))
        stickerPanel.setOnStickerClickListener(ContinuousLabelEditListener(this, 3))
        stickerPanel.setOnStickerCheckListener(ContinuousLabelEditListener(this, 4))
    }

    /**
     * Each open dialog is dismissed so none stays attached to the destroyed activity's window.
     * Passing null to `dismissDialogsExcept` matches no sticker type, so it closes every sticker
     * dialog there.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (widthDialog?.isShowing == true) {
            widthDialog?.dismiss()
        }
        if (lengthDialog?.isShowing == true) {
            lengthDialog?.dismiss()
        }
        dismissDialogsExcept(null)
        if (extraDialog?.isShowing == true) {
            extraDialog?.dismiss()
        }
        if (fileNameDialog?.isShowing == true) {
            fileNameDialog?.dismiss()
        }
        if (actionDialog?.isShowing == true) {
            actionDialog?.dismiss()
        }
    }

    // Applies the template once the sticker panel has a usable crop size
    fun applyTemplateWhenReady(loaded: Ref.BooleanRef, data: EvmeVelSceneData) {
        // A crop size missing, shorter than two entries, or with either side at 0 or below means
        // the panel is not laid out yet. The call then does nothing and the flag stays false for a
        // later attempt.
        if (!loaded.element) {
            val cropSizePx = stickerPanel.cropSizePx
            if (cropSizePx != null && cropSizePx.size >= 2 && !(cropSizePx[0] <= 0.0f) && !(cropSizePx[1] <= 0.0f)) {
                loaded.element = true
                // The load listener is detached so later load events do not re-enter. The scene
                // itself is built on the task executor, off this call.
                stickerPanel.setOnStickerPanelLoadListner(null)
                TaskExecutor.getInstance().execute(SceneApplyRunnable(this, data, 0))
            }
        }
    }

    /**
     * Fits the first scene of the template into the crop area, downloads its fonts, builds its
     * stickers and hands them off for placement. A missing scene returns silently.
     */
    fun loadTemplateScene(sceneData: EvmeVelSceneData?) {
        val scene = sceneData?.content?.list?.getOrNull(0) ?: return
        val stickerPanel = stickerPanel
        val mmToPx = stickerPanel.getMmToPx()
        val mm = scene.mm
        // A scale that cannot be converted falls back to 1.0.
        val scale: Float = try {
            scene.scale.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            1.0f
        }
        val cropSizePx = stickerPanel.getCropSizePx()
        val panelRatio = cropSizePx[0] / cropSizePx[1]
        val sceneRatio = mm[0].toFloat() / (mm[1].toFloat() * 1.0f)
        val sceneWidth: Float
        val sceneHeight: Float
        // Aspect fit. With a crop of 800×200 px the panel ratio is 4. A 40×10 mm scene (ratio 4)
        // takes the full width, 800×200. A 20×10 mm scene (ratio 2) is height-bound at 200 and
        // becomes 400×200.
        if (sceneRatio >= panelRatio) {
            sceneWidth = cropSizePx[0]
            sceneHeight = sceneWidth / sceneRatio
        } else {
            sceneHeight = cropSizePx[1]
            sceneWidth = sceneRatio * sceneHeight
        }
        // Pixels per scene pixel in the smaller direction. For the 20×10 mm case with 8 px per mm,
        // this is min(400/160, 200/80) = 2.5.
        val minScale = min((sceneWidth / (mm[0] * mmToPx)).toDouble(), (sceneHeight / (mm[1] * mmToPx)).toDouble()).toFloat()
        val mapper = PanelDataMapper()
        mapper.applySceneData(scene)
        @Suppress("UNCHECKED_CAST")
        val fonts = mapper.fontAttributes as ArrayList<TextFont>
        // Runs the download and database work inline, so this method does not return until every
        // font has been handled.
        downloadFonts(fonts)
        val panelData = mapper.panel
        val stickers = PrintUtils.createStickerList(this, scale, minScale, panelData, true)
        for (item in stickers) {
            val sticker = item as BaseSticker
            disableStickerControls(sticker)
            if (sticker is DateTextSticker) {
                // Date stickers from a template are reset to the current time, keeping their
                // format.
                sticker.setTimestamp(System.currentTimeMillis(), sticker.timeFormat, false)
            }
        }
        val cropPadding = stickerPanel.getCropPadding()
        // New stickers start at the right edge of everything already on the panel, so a template
        // is appended rather than replacing content.
        val startX = stickerPanel.getMaxRightExcluding(null)
        val top = stickerPanel.getStickerRect().top + cropPadding[1]
        // Top offset that centres the fitted scene height inside the crop area, below the panel's
        // top padding.
        val startY = (cropSizePx[1] - sceneHeight) / 2 + top
        for (item in stickers) {
            disableStickerControls(item as BaseSticker)
        }
        // Placement is posted rather than done directly; the runnable gets the panel, the stickers
        // and the start point.
        postDelay(StickerPlaceRunnable(stickerPanel, stickers, startX, this, startY), 0)
    }

    /**
     * Scales the panel's auto length, measured in panel units relative to the sticker rect height,
     * into millimetres through the label width. With width 14 and a ratio of 3, ceil(42) gives 42.
     * A ratio of 1.5 gives 21, which is raised to 30.
     */
    fun calculateAutoLength(): Int {
        val stickerAutoLength = stickerPanel.getStickerAutoLength()
        val height = stickerPanel.getStickerRect().height()
        val height2 = stickerAutoLength / height
        val number = ceil((paperHeight * height2)).toInt()
        if (number < MIN_LABEL_LENGTH) {
            return MIN_LABEL_LENGTH
        }
        return number
    }

    /**
     * Only in length mode 0. It writes the new length into the binding and the panel size.
     * `shouldUpdate` decides whether a layout pass is posted, and `scrollToEnd` is passed into
     * that pass.
     */
    fun updateLabelLength(shouldUpdate: () -> Boolean = { true }, scrollToEnd: Boolean = false) {
        if (lengthType == 0) {
            paperWidth = calculateAutoLength()
            binding.setHeightValue(paperWidth)
            stickerPanel.setStickerSize(intArrayOf(paperWidth, paperHeight))
            if (shouldUpdate()) {
                stickerPanel.postLayoutUpdate(LayoutUpdateCallback(scrollToEnd))
            }
        }
    }

    /**
     * Adds a sticker as the current selection and moves it to the right of all other stickers,
     * centred vertically in the overlay bounds. It then records a cache entry and recomputes the
     * length with scroll to end.
     */
    fun addSticker(sticker: BaseSticker, autoZoom: Boolean) {
        if (sticker is TextSticker3) {
            sticker.isNew = true
        }
        disableStickerControls(sticker)

        val stickerPanel: StickerPanelView = stickerPanel
        val padding = padding
        val current = stickerPanel.currentSticker
        // A previously selected table loses its selection and its merge listener, so only the new
        // current table keeps one.
        if (current is TableSticker) {
            current.clearSelection()
            (stickerPanel.currentSticker as TableSticker).listener = null
        }
        if (sticker is TableSticker) {
            sticker.setListener(stickerPanel.onTableStickerMergeListener)
        }
        stickerPanel.currentSticker = sticker
        stickerPanel.stickers.add(sticker)
        // In select type 1 the selection is replaced; otherwise the new sticker is appended to the
        // existing multi-selection.
        val isCurrentMode = stickerPanel.stickerSelectType == 1
        val selectedStickers = stickerPanel.selectStickers
        if (isCurrentMode) {
            selectedStickers.clear()
        }
        selectedStickers.addLast(sticker)
        val limitRect = stickerPanel.panelOverlay.bounds
        // Transforms are built on the panel's shared temp matrix, seeded from the sticker's own
        // matrix, and applied only by `setStickerMatrix`.
        val matrix = stickerPanel.tempMatrix
        matrix.set(sticker.matrix)
        if (autoZoom) {
            val stickerIconSize = stickerPanel.getStickerIconSize()
            limitRect.width()
            // Shrink-only fit to the overlay height minus the icon size. With a height of 200,
            // icons of 40 and a sticker 320 high, the zoom is 0.5. A value of 1 or more, or 0 or
            // less, leaves the size unchanged.
            val zoom = (limitRect.height() - stickerIconSize) / sticker.getDisplayHeight()
            if (zoom < 1.0f && zoom > 0.0f) {
                matrix.postScale(zoom, zoom, 0.0f, 0.0f)
            }
        }
        val bound = sticker.getBoundsWith(matrix)
        // Bounds are taken after the zoom, so the shift lands the sticker's left edge exactly
        // `padding` past the rightmost other sticker.
        val offsetX = stickerPanel.getMaxRightExcluding(sticker) - bound.left + padding
        val top = limitRect.top
        matrix.postTranslate(offsetX, (limitRect.height() - bound.height()) / 2.0f + top - bound.top)
        stickerPanel.setStickerMatrix(sticker, matrix)
        stickerPanel.addCache(StickerPanelCache(1, sticker), false)
        updateLabelLength(scrollToEnd = true)
    }

    /**
     * Both paths run on the task executor and report through a `SaveResultCallback`. Preview uses
     * callback 0 and a dispatch task. A normal save uses callback 1 and needs an editor data id.
     */
    fun saveLabel(fileName: String?, preview: Boolean) {
        if (preview) {
            showLoadingDialog()
            val viewModel = this.viewModel
            val callback = SaveResultCallback(this, 0)
            TaskExecutor.getInstance().execute(DispatchRunnable(this, fileName, viewModel, callback, 1))
        } else {
            val viewModel = this.viewModel
            val editorData = this.editorData
            val id = editorData?.getId()
            val callback = SaveResultCallback(this, 1)

            // Without an id, nothing is saved and no loading dialog appears, so the caller gets no
            // callback.
            if (id != null) {
                this.showLoadingDialog()
                TaskExecutor.getInstance().execute(TaskRunnable(this, id, fileName, viewModel, callback, 0))
            }
        }
    }

    /**
     * The dialog is built once and reused. Its prefilled name is the current file name, otherwise
     * the editor data name, otherwise the current time as "yyyy-MM-dd HH:mm:ss".
     */
    fun showFileNameDialog() {
        if (fileNameDialog == null) {
            fileNameDialog = InputDialog(this)
            fileNameDialog?.resultListener = ContinuousLabelEditListener2(this, 6)
        }

        var name = fileName
        if (TextUtils.isEmpty(name)) {
            val editorData = editorData
            name = if (editorData != null) {
                editorData.getName()
            } else {
                app.generated.Helpers.formatNow(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            }
        }

        fileNameDialog?.setInputText(name)
        fileNameDialog?.show()
    }

    /**
     * Like the other sticker dialogs, it is created once with one listener bound to both the align
     * callback and the value listener, then refilled on each call.
     */
    fun showStickerEditDialog(barCodeSticker: BarCodeSticker) {
        if (stickerEditDialog == null) {
            stickerEditDialog = BarcodeDialog(mContext).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 10)
                setAlignCallback(listener)
                this.listener = listener
            }
        }
        stickerEditDialog?.apply {
            val codeType = barCodeSticker.codeFormat
            val content = barCodeSticker.text
            val textMode = barCodeSticker.textPosition
            // Sizes are divided by the panel's sticker scale so the dialog shows unscaled values.
            // A text size of 48 at scale 2 shows as 24.
            setData(content, barCodeSticker.textSize / stickerPanel.getStickerScale(), codeType, textMode)
        }
        stickerEditDialog?.show()
    }

    fun showImageEditDialog(dateTextSticker: DateTextSticker) {
        if (imageEditDialog == null) {
            val listener = ContinuousLabelEditListener2(this, 11)
            imageEditDialog = DateTimePopup(mContext).apply {
                setAlignCallback(listener)
                this.listener = listener
                sizeContainer.visibility = View.VISIBLE
            }
        }
        // The date sticker's callback is reassigned on every call, so only the most recently
        // edited sticker reports back.
        dateTextSticker.callback = ContinuousLabelEditListener(this, 7)
        imageEditDialog?.apply {
            setValues(
                dateTextSticker.timestamp,
                dateTextSticker.timeFormat,
                dateTextSticker.textSize / stickerPanel.getStickerScale(),
                dateTextSticker.colorWhite,
                false
            )
            show()
        }
    }

    fun showColorPickerDialog(colorSticker: ItemsDrawableSticker?) {
        if (colorPickerDialog == null) {
            colorPickerDialog = GraffitiDialog(mContext, true)
            colorPickerDialog?.saveListener = ContinuousLabelEditListener(this, 11)
        }
        // A null sticker clears the drawing list, so the dialog opens blank for a new drawing.
        colorSticker?.let {
            colorPickerDialog?.setDrawPathList(it.items)
        } ?: colorPickerDialog?.setDrawPathList(null)
        colorPickerDialog?.show()
    }

    fun showNumberDialog(lineSticker: LineSticker) {
        if (numberDialog == null) {
            numberDialog = SwitchPanelView(mContext, 0).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 12)
                setAlignCallback(listener)
                this.listener = listener
            }
        }
        numberDialog?.let {
            // A dashed line is detected by a non-null path effect, and the switch's state and
            // value are both set from it.
            val initialIsOpen = lineSticker.pathEffect != null
            val initialStepValue = lineSticker.lineWidth / stickerPanel.getStickerScale()
            it.checked = initialIsOpen
            it.setChecked(initialIsOpen)
            (it.valueView as AddSubNumberView).updateValue(initialStepValue, true, false)
        }
        numberDialog?.show()
    }

    fun showTextStyleDialog(textSticker: TextSticker) {
        if (textStyleDialog == null) {
            textStyleDialog = TextStyleDialog(mContext).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 13)
                setAlignCallback(listener)
                this.listener = listener
            }
            textStyleDialog?.textFontView?.actionListener = ContinuousLabelEditListener2(this, 15)
        }
        textStyleDialog?.selectFontId(textSticker.typefaceId)
        // The unscaled size is truncated to an integer, so 23.8 shows as 23.
        textStyleDialog?.textStyleView?.setTextSize((textSticker.textSize / stickerPanel.getStickerScale()).toInt())
        textStyleDialog?.let {
            val isBold = textSticker.bold
            val isItalic = textSticker.skew
            val isUnderline = textSticker.underline
            val alignment = textSticker.alignment
            val styleView = it.textStyleView
            styleView.bold = isBold
            styleView.italic = isItalic
            styleView.underline = isUnderline
            styleView.alignment = alignment
            styleView.boldButton.setCheck(isBold)
            if (styleView.bold != isBold) {
                styleView.bold = isBold
                styleView.callback?.setBold(isBold)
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

        textStyleDialog?.textStyleView?.setTextLineSpace(textSticker.lineSpacingMultiplier / stickerPanel.getStickerScale())
        textStyleDialog?.textStyleView?.setTextLetterSpace(textSticker.letterSpacing)
        // Numbering fields (prefix, suffix, start and step) are copied into the dialog from the
        // sticker.
        textStyleDialog?.showNumbers(textSticker.prefix, textSticker.suffix, textSticker.startNumber, textSticker.intervalNumber)
        textStyleDialog?.show()
    }

    fun showShapeDialog(qrCodeSticker: QrCodeSticker) {
        if (shapeDialog == null) {
            shapeDialog = BarcodeTypeDialog(mContext).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 16)
                setAlignCallback(listener)
                callback = listener
            }
        }
        shapeDialog?.setData2(qrCodeSticker.codeFormat, qrCodeSticker.text)
        shapeDialog?.show()
    }

    fun showCodeDialog(shapeSticker: ShapeSticker) {
        if (codeDialog == null) {
            codeDialog = SpacingPanelView(mContext).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 17)
                setAlignCallback(listener)
                this.listener = listener
            }
        }
        codeDialog?.let {
            val shapeType = shapeSticker.shapeType
            it.setValues(
                shapeSticker.strokeWidth / stickerPanel.getStickerScale(),
                shapeSticker.cornerRadius / stickerPanel.getStickerScale(),
                shapeType,
                shapeSticker.shapeStyle0
            )
        }
        codeDialog?.show()
    }

    fun showTextEditDialog(sticker: BaseSticker) {
        if (textEditDialog == null) {
            textEditDialog = TextPanelView(mContext).apply {
                val listener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 18)
                setAlignCallback(listener)
                changeListener = listener
                fontView.actionListener = ContinuousLabelEditListener2(this@ContinuousLabelEditActivity, 20)
            }
        }
        // Compared before the tag is replaced, so this is true only when the same sticker is
        // edited twice in a row.
        val tagCache = stickerPanel.getTag() == sticker
        stickerPanel.setTag(sticker)
        val scale = stickerPanel.getStickerScale()
        // Only `TextSticker3` fills the text panel directly. A table is filled by a posted editor
        // runnable instead, and any other type fills nothing.
        if (sticker is TextSticker3) {
            val textSize = (sticker.textSize / scale).toInt()
            textEditDialog?.let {
                it.setFontSize(textSize)
                it.setStyle(
                    sticker.bold,
                    sticker.skew,
                    sticker.underline,
                    sticker.alignment
                )
                val isColorWhite = sticker.colorWhite
                it.styleView.setColorWhite(isColorWhite)
                it.setLineSpace(sticker.lineSpacingMultiplier / scale)
                it.setLetterSpace(sticker.letterSpacingExtra)
                val isRotated = sticker.vertical
                it.styleView.setTextRotation(isRotated)
                it.setInputText(sticker.text)
                it.selectFont(sticker.typefaceId)
            }
            // Scale changes on the text sticker are reported back through this listener while it
            // is being edited.
            sticker.scaleListener = ContinuousLabelEditListener(this, 8)
        } else if (sticker is TableSticker) {
            stickerPanel.post(EditorRunnable(this, sticker, scale, 1))
        }
        // A table adds the sheet tab; a sticker edited again keeps the tab it was left on.
        textEditDialog?.showTabs(
            sticker is TableSticker,
            !tagCache
        )
    }

    /**
     * All four side controls are turned on for every sticker. Text and date stickers then keep
     * only the third flag of the main control set on. A null sticker is ignored.
     */
    fun disableStickerControls(sticker: BaseSticker?) {
        sticker?.setShowSideControls(true, true, true, true)
        if (sticker is TextSticker3 || sticker is DateTextSticker) {
            sticker?.setShowControls(false, false, true, false, false)
        }
    }

    fun dismissDialogsExcept(sticker: BaseSticker?) {
        // Each dialog stays open only while the given sticker is the type it edits. The page and
        // option dialogs are always closed.
        if (textEditDialog?.isShowing == true && sticker !is TextSticker3) {
            textEditDialog?.dismiss()
        }
        if (imageEditDialog?.isShowing == true && sticker !is DateTextSticker) {
            imageEditDialog?.dismiss()
        }
        if (stickerEditDialog?.isShowing == true && sticker !is BarCodeSticker) {
            stickerEditDialog?.dismiss()
        }
        if (shapeDialog?.isShowing == true && sticker !is QrCodeSticker) {
            shapeDialog?.dismiss()
        }
        if (colorPickerDialog?.isShowing == true && sticker !is ItemsDrawableSticker) {
            colorPickerDialog?.dismiss()
        }
        if (colorPickerDialog?.isShowing == true && sticker !is ItemsDrawableSticker) {
            colorPickerDialog?.dismiss()
        }
        if (numberDialog?.isShowing == true && sticker !is LineSticker) {
            numberDialog?.dismiss()
        }
        if (codeDialog?.isShowing == true && sticker !is ShapeSticker) {
            codeDialog?.dismiss()
        }
        if (textStyleDialog?.isShowing == true && sticker !is TextSticker) {
            textStyleDialog?.dismiss()
        }
        if (pageDialog?.isShowing == true) {
            pageDialog?.dismiss()
        }
        if (optionDialog?.isShowing == true) {
            optionDialog?.dismiss()
        }
    }

    /**
     * For each font that has media and is not yet cached, it downloads the file as "<id>.ttf" into
     * the font directory. A local record is inserted only when the download returned a result and
     * no record with that id exists, so repeated templates do not duplicate rows.
     */
    fun downloadFonts(fonts: ArrayList<TextFont>) {
        fonts.forEach { textFont ->
            if (textFont.media != null) {
                val cachePathProvider: CachePathProvider = CachePathProvider.instance
                if (!FileUtils.isFileExists(cachePathProvider.getTextFontFile(textFont.id))) {
                    val download = DownLoadHelper.download(textFont.media.files, cachePathProvider.getTextFontDir(), textFont.id.toString() + ".ttf")
                    if (download != null && LIDLDatabase.getInstance(mContext).textFontDao().findFontById(textFont.id) == null) {
                        val localTextFont = LocalTextFont()
                        localTextFont.setId(textFont.id)
                        localTextFont.setName(textFont.name)
                        localTextFont.setFilePath(cachePathProvider.getTextFontFile(textFont.id))
                        localTextFont.setImage(textFont.media.cover)
                        localTextFont.setTimestamp(System.currentTimeMillis())
                        localTextFont.setUrl(textFont.media.files)
                        LIDLDatabase.getInstance(mContext).textFontDao().insertFont(localTextFont)
                    }
                    Log.e("downTextFont", MessageFormat.format("{0}", download))
                }
            }
        }
    }

    /**
     * Builds a JSON snapshot holding the file name, both sizes, the length mode and the panel. The
     * panel is embedded as a nested JSON string, not an object, so a reader must parse it a second
     * time. Any failure returns null.
     */
    fun buildPanelJson(): String? {
        return try {
            val jSONObject = JSONObject()
            jSONObject.put("fileName", fileName)
            jSONObject.put("paperWidth", paperWidth)
            jSONObject.put("paperHeight", paperHeight)
            jSONObject.put("lengthType", lengthType)
            val panelData = PanelData()
            panelData.setWidth(paperWidth)
            panelData.setHeight(paperHeight)
            // The current sticker scale is stored so the history branch of `initData` can restore
            // it; a stored value of 0 or less is replaced there.
            panelData.setScale(stickerPanel.getStickerScale())
            panelData.setStickers(stickerPanel.getStickerData())
            jSONObject.put("panelData", JSON.toJSONString(panelData))
            jSONObject.toString()
        } catch (e: Exception) {
            null
        }
    }
}
