/*
 * Routes many unrelated callback interfaces through one object. Each constructor fixes an integer
 * kind and fills target and payload. Each override either serves a single caller or switches on
 * kind to decide how to cast those two fields and what to do. Results from API, printer,
 * permission, voice, touch, activity-result and bitmap callbacks become UI updates on the
 * activities, fragments and view models held there, often by posting a runnable to a handler or
 * running on the UI thread. The touch, text and permission overrides never read kind and rely on
 * the constructor having stored the matching types. The companion keeps a lazily created singleton
 * of kind 0.
 */
package app.callback5

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import chain.Chained
import chain.EmptyChain

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceDetailViewModel
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.device.fragment.PrinterModelFragment
import com.pelvelix.newprint.dialog.OnTextInputListener
import com.pelvelix.newprint.dialog.OptionDialog
import com.pelvelix.newprint.document.FileHomeActivity
import com.pelvelix.newprint.document.adapter.DocumentPreviewAdapter
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment
import com.pelvelix.newprint.service.ParseDocumentService
import com.pelvelix.newprint.templateprint.fragment.TimeTemplateFragment
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditorDataListFragment
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.BitmapCallback
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.api.bean.SceneData
import com.dorvivia.api.bean.TicketBean
import com.dorvivia.api.bean.EvmeVelEditorData
import com.dorvivia.api.bean.UploadDocumentConfig
import com.dorvivia.sticker.panel.view.BasePanelView
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.bean.PrinterStatusData
import com.evrivia.sdk_new.callback.OnPrintCallback
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.PrinterHelper

import app.permission.ToggleListener
import app.permission.PrinterStatusListener
import app.list.PermissionAction
import com.pelvelix.newprint.print.PrintManager

import app.pdf.ConvertListener

import app.device.callbacks.MultiTaskRunnable
import com.pelvelix.newprint.base.InitActivity
import androidx.core.content.ContextCompat
import app.device.callbacks.DispatchFunction

import app.picker.ImageInfo
import app.picker.PickCallback

import flow.Upstream

import app.core.helpers.MultiCallbackHandler
import helpers.UploadLimitViewCallback

import holder.ValueHolder

import java.io.File


import app.mistakes2.StickerUpdateTask
import com.dorvivia.api.bean.OcrStructureResult
import com.pelvelix.newprint.editor.AiLabelParse
import java.util.LinkedList
import app.evmevel.EvmeVelDataCallback

import app.sticker.IconSticker
import app.sticker.view.StickerActionListener
import app.touch.StickerController
import listener.OnStickerPanelLoadListener

import model.Segment

import app.result.ActivityResultListener

import status.PrinterStatusCallback

import app.sticker.TextSticker3 as TextSticker

import app.device.TaskRunnable

import app.print.task.TicketMapper
import app.ticket.model.ServiceTicket
import app.ticket.model.TicketStatus

import app.datetime.DateFormatType

import voice.VoiceResultListener

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] and [payload] hold the objects
 * that the selected kind works on.
 */
class CallbackDispatcher :
    ResultCallback<Any?>,
    StickerActionListener,
    PermissionAction,
    PrinterStatusCallback,
    PrinterStatusListener,
    VoiceResultListener,
    OnResultCallback<Any?>,
    OnStickerPanelLoadListener,
    ActivityResultListener,
    OnTextInputListener,
    Chained,
    BitmapCallback,
    ConvertListener {
    /**
     * Selects the branch in onFail, both onResult and both onSuccess overloads, onResultOK,
     * onResultCanceled and both onError overloads. It is fixed at construction, while target can
     * be reassigned by the text callbacks.
     */
    val kind: Int
    /**
     * First object the selected kind works on, and its type follows kind. For example, it is a
     * fragment for 1, 24 and 25, a Context for 7 and 13, the last touch PointF for the touch
     * callbacks, and the sticker being edited for the text callbacks.
     */
    @JvmField var target: Any? = null
    /**
     * Second object; for kinds 7, 15, 16, 20 and 21 it is a function invoked on completion,
     * otherwise usually the hosting activity, fragment, file, bitmap or holder.
     */
    @JvmField var payload: Any? = null

    /**
     * General form: both fields are stored exactly as given.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Takes payload before target; both fields are stored as given.
     */
    constructor(kind: Int, payload: Any?, flag: Boolean, target: Any?) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Stores the editor activity in payload and leaves target null, which the text callbacks read
     * as no sticker being edited yet, so the first text result creates a new sticker.
     */
    constructor(activity: EvmeVelEditActivity?, kind: Int) {
        this.kind = kind
        this.payload = activity
    }

    /**
     * Every kind except 12 starts with an empty list in each field, matching finishAll, which
     * walks target as a list of activities; kind 12 leaves both fields null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {}
            else -> {
                target = ArrayList<Any?>()
                payload = ArrayList<Any?>()
            }
        }
    }

    /**
     * Touch tracking, kind 2: target is the PointF holding the last touch position that
     * onTouchDown, onTouchMove and onTouchUp share, and payload holds the panel view in its value.
     */
    constructor(holder: ValueHolder?) {
        kind = 2
        target = PointF()
        payload = holder
    }

    /**
     * Kind 23 link: target is the upstream and payload starts as the empty chain singleton.
     */
    constructor(upstream: Upstream?) {
        kind = 23
        target = upstream
        payload = EmptyChain.INSTANCE
    }

    /**
     * Kind 8: payload is the panel view and target is a two-int array starting at zero.
     */
    constructor(panelView: StickerPanelView?) {
        kind = 8
        payload = panelView
        target = intArrayOf(0, 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun finishAll() {
        // Finishes every activity in the list in order; an empty list finishes nothing.
        for (activity in target as ArrayList<AppCompatActivity>) {
            activity.finish()
        }
    }

    /**
     * Denial only shows a toast; payload must be the DeviceListActivity for this cast.
     */
    override fun onDenied(permissions: List<String>?) {
        (payload as DeviceListActivity).showToast(R.string.neededPermission)
    }

    override fun onGranted(permissions: List<String>?) {
        // With the permission held or just granted (InitActivity.connect's path): Bluetooth is
        // switched on, then device CallbackDispatcher 0 connects target.
        InitActivity.ensureBluetoothEnabled(
            payload as DeviceListActivity,
            app.device.callbacks.CallbackDispatcher(0, this, target as LocalDevice?)
        )
    }

    override fun onStickerPanelChanged(view: BasePanelView?, from: RectF?, to: RectF?, offset: IntArray?) {}

    /**
     * The rectangles and offset are ignored. Once the panel has loaded, a kind 2 MultiTaskRunnable
     * runs on the shared executor with the scene data from payload and the activity's current
     * panel.
     */
    override fun onStickerPanelLoaded(view: BasePanelView?, from: RectF?, to: RectF?, offset: IntArray?) {
        val activity = target as ContinuousLabelEditActivity
        val panelView = activity.stickerPanel
        TaskExecutor.getInstance().execute(MultiTaskRunnable(activity, 2, payload as SceneData?, panelView))
    }

    override fun onConverted(items: MutableList<Any?>?) {
        // A null or empty list, or a null first entry, changes nothing; only the first segment is
        // read, so later entries never update the preview.
        if (null == items || items.size <= 0 || items[0] == null) {
            return
        }
        // A rendered page carries its image path in label and its page number in start.
        val filePath = (items[0] as Segment?)?.label
        // target is the preview's page segment: its label takes the rendered path and its start is
        // the adapter position redrawn, e.g. start 3 refreshes item 3.
        val item = target as Segment
        item.label = filePath
        val adapter = payload as DocumentPreviewAdapter
        adapter.notifyItemChanged(item.start)
    }

    /**
     * Creates or edits the sticker being typed: with no sticker in target a new one is built and
     * remembered in target, so a second result rewrites that same sticker instead of adding
     * another.
     */
    override fun onTextResult(result: String) {
        val activity = payload as EvmeVelEditActivity
        val panelView = activity.stickerPanelView
        // Without a panel the editor view is not ready and the text is dropped.
        if (null == panelView) {
            return
        }
        var m = target as TextSticker?
        if (null == m) {
            val defaultTextSize = panelView.getDefaultTextSize()
            val maxWidth: Int = panelView.measuredWidth
            // New stickers are capped at two thirds of the panel's measured width, e.g. 600 px
            // gives 400 px.
            m = TextSticker(
                result,
                activity.getString(R.string.default_content),
                defaultTextSize,
                (maxWidth * 2f) / 3,
                0,
            )
            target = m
            panelView.addSticker(m, true, true, false)
            Log.d("LabelEditorActivity", "sticker obj: $m")
        } else {
            // An existing sticker only gets the new text, and the panel is invalidated so it
            // redraws.
            m.setText(result, false)
            panelView.invalidate()
        }
    }

    override fun onPrinterStatus(data: PrinterStatusData?) {
        // The status is not handled here but posted to the view model's handler as a kind 0
        // MultiTaskRunnable, together with the dispatch function in payload.
        val viewModel = target as DeviceDetailViewModel
        viewModel.handler.post(MultiTaskRunnable(data, 0, viewModel, payload as DispatchFunction?))
    }

    /** The printer SDK's status answer (CallbackAdapter 19); a failure goes to onFail kind 3. */
    override fun onStatus(status: PrinterStatusData?) = onPrinterStatus(status)

    override fun onRmsChanged(rms: Float) {
        var level = rms
        // Clamping first keeps the mapping below inside 1..100 for any input.
        if (level < -80f) {
            level = -80f
        } else if (level > 0f) level = 0f

        // Maps the level range -80..0 onto a signal strength of 1..100.
        val minValue = (level - -80f) / 80f * 99
        // E.g. -40 gives 0.5 times 99 = 49.5, plus 1 is 50.5, truncated to 50; -80 gives 1 and 0
        // gives 100.
        val finalValue = (minValue + 1).toInt()
        val activity = payload as EvmeVelEditActivity
        val voiceControlView = activity.voiceControlView
        // The voice view can be absent, in which case the level is dropped.
        if (null != voiceControlView) {
            voiceControlView.setSignal(finalValue.toFloat())
        }
    }

    override fun onTouchDown(tracker: StickerController?, icon: IconSticker?, event: MotionEvent?) {
        // Stores the touch point as the origin for move deltas. Then a text sticker under the
        // finger that lays out on one line is put in single-line mode while touched; onTouchUp
        // turns that mode off again.
        if (event != null) (target as PointF).set(event.x, event.y)
        val cd = payload as ValueHolder?
        if (cd != null) {
            val panel = cd.value as StickerPanelView
            if (panel.getPointDownSticker() is TextSticker) {
                val sticker = panel.getPointDownSticker() as TextSticker
                // Only text that currently fits on one line is switched; multi-line text keeps its
                // layout.
                if (sticker.layout.lineCount == 1) {
                    val e = panel.getPointDownSticker() as TextSticker
                    e.singleLine = true
                }
            }
        }
    }

    override fun onTouchMove(tracker: StickerController?, icon: IconSticker?, event: MotionEvent?) {
        val lastPoint = target as PointF
        // Sends the movement since the stored point. The stored point only advances when the
        // controller returns true, so a rejected move is measured again from the older point. For
        // example, from x 10, a rejected move to 12 then a move to 15 sends a delta of 5.
        if (tracker!!.onStickerTapped(event!!.x - lastPoint.x, event.y - lastPoint.y)) {
            // The indexed assignment calls PointF.set(x, y) through Kotlin's set operator
            // convention.
            lastPoint[event.x] = event.y
        }
    }

    override fun onTouchUp(tracker: StickerController?, icon: IconSticker?, event: MotionEvent?) {
        val lastPoint = target as PointF
        // Records the lift point so a later touch sequence starts from it.
        lastPoint[event!!.x] = event.y
        val stickerIndex = icon!!.iconType
        tracker!!.onStickerAction(-1)

        // Reverses onTouchDown: any text sticker under the finger goes back to multi-line mode,
        // whether or not onTouchDown switched it.
        val cd = payload as ValueHolder?
        if (cd != null) {
            val panel = cd.value as StickerPanelView
            if (panel.getPointDownSticker() is TextSticker) {
                val m = panel.getPointDownSticker() as TextSticker
                m.singleLine = false
            }
        }
    }

    override fun onFail() {
        // Failures by kind. Kind 1 reports a failed time-template restore, 3 posts TaskRunnable 7
        // to the view model's handler, and 7 only runs the continuation in payload. Any other kind
        // reports a print failure with code -1.
        when (kind) {
            1 -> {
                val fragment = target as TimeTemplateFragment
                fragment.showToastById(R.string.restore_failed)
                fragment.dismissLoadingDialog()
            }

            3 -> {
                val viewModel = target as DeviceDetailViewModel
                // Uses the same handler as onPrinterStatus, so a failed query reaches the view
                // model the same way a status does.
                viewModel.handler.post(TaskRunnable(7, viewModel, payload as DispatchFunction?))
            }

            // Kind 7 skips the printer matching done in onSuccess but still runs the caller's next
            // step.
            7 -> (payload as () -> Any?).invoke()

            else -> (target as OnPrintCallback).onPrintFail(-1)
        }
    }

    override fun onResult(code: Int, result: Any?) {
        when (kind) {
            11 -> {
                val bean = result as TicketBean?
                val activity = target as ServiceTicketDetailActivity
                // The loading state is reset before the answer is examined, so it is cleared
                // whether or not the ticket maps.
                activity.loading = false
                activity.dismissLoadingDialog()
                val ticket = TicketMapper.toTicketItem(bean)
                val previous = payload as ServiceTicket
                // A null mapping is taken as a finished ticket: the previous ticket is marked
                // COMPLETED and the progress steps and input state are updated from that status.
                if (ticket != null) {
                    val items = ticket.replies
                    // When the refreshed ticket has no replies, the previous ticket's replies are
                    // copied in so the shown thread does not empty.
                    if (items.isEmpty()) {
                        items.addAll(previous.replies)
                    }
                    activity.ticketDetail = ticket
                    activity.showTicketDetail(ticket)
                } else {
                    val status = TicketStatus.COMPLETED
                    previous.status = status
                    activity.updateProgressSteps(status)
                    activity.updateInputState()
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val list = result as List<DeviceMachine>
                // The list is cached in AppState before being published, which is the cache that
                // onError kind 13 falls back to.
                AppState.setPrinterModelList(target as Context, list)
                (payload as PrinterModelFragment).modelListState.value = list
            }

            14 -> {
                val device = result as DeviceMachine?
                // The handler is the main-looper one the connector's CallbackAdapter holds; the
                // device and query are passed to its thread.
                val handler = (payload as app.callback.CallbackAdapter).target as Handler
                val query = target as MultiCallbackHandler?
                handler.post(TaskRunnable(20, device, query))
            }

            // The result value is ignored: the editor's save callback is told true on a result and
            // false on an error. runOnUiThread runs it at once when already on the UI thread and
            // posts it otherwise.
            15 -> {
                val session = payload as ((Any?) -> Any?)
                (target as ContinuousLabelEditActivity).runOnUiThread { session.invoke(true) }
            }

            16 -> {
                val session = payload as ((Any?) -> Any?)
                (target as ContinuousLabelEditActivity).runOnUiThread { session.invoke(true) }
            }

            20 -> {
                // For kinds 20 and 21 payload may be null, and then no one is told the result.
                val session = payload as ((Any?) -> Any?)?
                (target as EvmeVelEditActivity).runOnUiThread { session?.invoke(true) }
            }

            21 -> {
                val session = payload as ((Any?) -> Any?)?
                (target as EvmeVelEditActivity).runOnUiThread { session?.invoke(true) }
            }

            25 -> {
                val list = result as Collection<*>?
                val fragment = target as MistakeRefactoringFragment
                if (list != null) {
                    val file = payload as File
                    // A missing file or an empty result skips sticker creation, but the loading
                    // dialog is still dismissed below.
                    if (file.exists() && list.isNotEmpty()) {
                        val option = BitmapFactory.Options()
                        // Only bounds are decoded, so no pixels are allocated; outWidth is the
                        // image's width in pixels.
                        option.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, option)
                        // Image-to-view scale, e.g. a 1000 px wide image shown in a 500 px view
                        // gives 0.5.
                        val scale = fragment.viewBind.imageView.width / (option.outWidth * 1f)
                        // The OCR blocks become stickers off the main thread; StickerUpdateTask
                        // then sets them on the edit panel from the panel's queue.
                        TaskExecutor.getInstance().execute {
                            @Suppress("UNCHECKED_CAST")
                            val stickers = AiLabelParse.toStickers(list as List<OcrStructureResult>, scale)
                            StickerUpdateTask(fragment, LinkedList(stickers), 0).run()
                        }
                    }
                }
                // Dismissed at once, while stickers may still be built on the executor.
                fragment.dismissLoadingDialog()
            }

            else -> {
                // Upload-size check for a chosen document: target is its path, payload the home
                // activity and result the per-type size limits.
                val data = result as UploadDocumentConfig?
                val activity = payload as FileHomeActivity
                activity.dismissLoadingDialog()
                val filePath = target as String
                val file1 = File(filePath)
                // Stays 0 for types outside the six listed, so any non-empty file of another type
                // exceeds it and gets the limit dialog.
                var maxUploadSize = 0L
                when (com.pelvelix.newprint.document.util.DocumentCommon.getFileTypeFromMimeType(FileUtils2.getFileExtension(filePath))) {
                    "pdf" -> maxUploadSize = data!!.pdf
                    "word" -> maxUploadSize = data!!.word
                    "excel" -> maxUploadSize = data!!.excel
                    "txt" -> maxUploadSize = data!!.txt
                    "ppt" -> maxUploadSize = data!!.ppt
                    "hwp" -> maxUploadSize = data!!.hwp
                }
                // With no config the dialog is shown with empty text.
                var s = ""
                if (file1.length() > maxUploadSize) {
                    if (null != data) {
                        // The dialog lists every type's limit, not only the one that was exceeded.
                        s = "PDF：" + FileUtils2.formatSize(data.pdf) + "\n" +
                            "WORD：" + FileUtils2.formatSize(data.word) + "\n" +
                            "TXT：" + FileUtils2.formatSize(data.txt) + "\n" +
                            "EXCEL：" + FileUtils2.formatSize(data.excel) + "\n" +
                            "PPT：" + FileUtils2.formatSize(data.ppt) + "\n" +
                            "HWP：" + FileUtils2.formatSize(data.hwp)
                    }
                    val optionDialog = OptionDialog(activity)
                    optionDialog.setInitViewCallback(UploadLimitViewCallback(activity, optionDialog, s, false))
                    optionDialog.show()
                } else if (null != activity.mContext) {
                    // Parsing is handed to ParseDocumentService with the path in the filePath
                    // extra, and only while the activity still has a context.
                    val intent = Intent(activity.mContext, ParseDocumentService::class.java)
                    intent.putExtra("filePath", filePath)
                    // From Android O a service started this way must be started as a foreground
                    // service; a failed start is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            ContextCompat.startForegroundService(activity, intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activity.startService(intent)
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Bitmap) {
        // Kind 24 serves MistakeOriginalFragment and any other kind MistakeRemoveNoteFragment.
        // Both recycle the intermediate bitmap in payload, then set the result as the fragment's
        // bitmap and refresh the preview.
        when (kind) {
            24 -> {
                val fragment = target as MistakeOriginalFragment
                fragment.dismissLoadingDialog()
                val intermediate = payload as Bitmap
                // After recycle that bitmap is unusable, so payload has to be a different bitmap
                // from result.
                intermediate.recycle()
                fragment.bitmap?.let {
                    // The slider is computed from the bitmap being replaced: paper width times
                    // height-to-width ratio gives a length. Above 10 the scale becomes 10 divided
                    // by it, e.g. width 5 and ratio 4 give 20, so scale 0.5. Otherwise the
                    // fragment's scale is kept.
                    val per = it.height.toFloat() / it.width
                    var curW = PrintManager.getInstance().getPaperWidth() * per
                    if (curW > 10f) {
                        fragment.scale = 10f / curW
                    }
                    curW = fragment.scale
                    // Progress is the scale in hundredths, e.g. 0.5 gives 50.
                    val progress = (100 * curW).toInt()
                    fragment.viewBind.scaleSizeView.setProgress(progress)
                }
                fragment.bitmap = result
                fragment.refreshPreview()
            }

            else -> {
                val fragment = target as MistakeRemoveNoteFragment
                fragment.dismissLoadingDialog()
                val intermediate = payload as Bitmap
                intermediate.recycle()
                fragment.bitmap?.let {
                    val per = it.height.toFloat() / it.width
                    var curW = PrintManager.getInstance().getPaperWidth() * per
                    if (curW > 10f) {
                        fragment.scale = 10f / curW
                    }
                    curW = fragment.scale
                    val progress = (100 * curW).toInt()
                    fragment.viewBind.scaleSizeView.setProgress(progress)
                }
                fragment.bitmap = result
                fragment.refreshPreview()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 1 finishes a time-template restore: the saved format type is reselected in the
            // fragment and adapter, and success is reported.
            1 -> {
                val selection = payload as DateFormatType
                val index = selection.type
                val fragment = target as TimeTemplateFragment
                // The index is set before the time text is refreshed; the adapter gets the same
                // index afterwards.
                fragment.selectedId = index
                TimeTemplateFragment.refreshTimeText(fragment)
                fragment.adapter.selectedID = selection.type
                fragment.adapter.notifyDataSetChanged()
                fragment.showToastById(R.string.restore_success)
                fragment.dismissLoadingDialog()
            }

            7 -> {
                // The first bound machine whose types contain the reported identifier becomes the
                // current machine. With no match, an empty identifier or no bound machines, the
                // current one stays; payload runs in every case.
                val ident = result as String?
                val bindedPrinters = AppState.getMachineList(target as Context)
                if (bindedPrinters.isNotEmpty()) {
                    var matchedPrinter: DeviceMachine? = null
                    for (item in bindedPrinters) {
                        val machine = item as DeviceMachine?
                        var `is` = false
                        val types = machine?.types
                        if (types != null && types.isNotEmpty() && !android.text.TextUtils.isEmpty(ident)) {
                            `is` = types.contains(ident)
                        }
                        if (`is`) {
                            matchedPrinter = machine
                            break
                        }
                    }
                    if (matchedPrinter != null) {
                        AppState.setMachine(target as Context, matchedPrinter)
                    }
                }
                (payload as () -> Any?).invoke()
            }

            else -> {
                // For printers using the helper's new protocol, print success is not reported from
                // here.
                if (!PrinterHelper.getInstance().isLujiangNewProtocolPrinter) {
                    (target as OnPrintCallback).onPrintSuccess()
                }
            }
        }
    }

    override fun onResultOK(intent: Intent?) {
        when (kind) {
            // Kind 4 follows a Bluetooth enable request: the actual adapter state is read instead
            // of relying on the result code, so OK and cancel are handled alike.
            4 -> {
                val activity = payload as DeviceListActivity
                val isEnabled = activity.isBluetoothEnabled
                if (!isEnabled) {
                    activity.showToast(R.string.blue_tooth_off_title)
                }
                val callback = target as ToggleListener?
                callback?.onToggle(isEnabled)
            }

            else -> {
                // Other kinds take the result as one picked image whose path is in the path extra;
                // the callback receives a one-item list.
                val path = intent!!.getStringExtra("path")
                val callback = target as PickCallback?
                if (callback != null) {
                    val list = ArrayList<ImageInfo>()
                    list.add(ImageInfo(path))
                    callback.onResult(list)
                }
            }
        }
    }

    override fun onError() {
        // A bitmap failure only closes the loading dialog, with the fragment chosen by the same
        // kind 24 rule as onSuccess.
        when (kind) {
            24 -> (target as MistakeOriginalFragment).dismissLoadingDialog()
            else -> (target as MistakeRemoveNoteFragment).dismissLoadingDialog()
        }
    }

    override fun onResultCanceled(intent: Intent?) {
        when (kind) {
            4 -> {
                val activity = payload as DeviceListActivity
                val isEnabled = activity.isBluetoothEnabled
                if (!isEnabled) {
                    activity.showToast(R.string.blue_tooth_off_title)
                }
                val callback = target as ToggleListener?
                callback?.onToggle(isEnabled)
            }

            else -> {
                // Other kinds forward the cancel to the picker callback when one is set.
                val callback = target as PickCallback?
                callback?.onCancel()
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        // Error side of onResult(code, result), branched by the same kinds.
        when (kind) {
            11 -> {
                val activity = target as ServiceTicketDetailActivity
                activity.loading = false
                activity.dismissLoadingDialog()
                // A null or blank message is replaced with the generic load-failed text.
                val errorMsg = if (msg.isNullOrBlank()) activity.getString(R.string.load_failed_1) else msg
                activity.showToast(errorMsg)
            }

            13 -> {
                // Falls back to the list cached by the kind 13 success path; the !! requires that
                // a cached list exists.
                val models = AppState.getPrinterModelList(target as Context)
                (payload as PrinterModelFragment).modelListState.value = models!!
            }

            14 -> {
                // Same handler lookup as the kind 14 result.
                val handler = (payload as app.callback.CallbackAdapter).target as Handler
                val query = target as MultiCallbackHandler?
                // Without the model info the query goes on as for an unknown machine: the same
                // runnable as a success, with no machine.
                handler.post(TaskRunnable(20, null, query))
            }

            15 -> {
                // Same UI-thread calls as in onResult, but the callback is told false.
                val session = payload as ((Any?) -> Any?)
                (target as ContinuousLabelEditActivity).runOnUiThread { session.invoke(false) }
            }

            16 -> {
                val session = payload as ((Any?) -> Any?)
                (target as ContinuousLabelEditActivity).runOnUiThread { session.invoke(false) }
            }

            20 -> {
                val session = payload as ((Any?) -> Any?)?
                (target as EvmeVelEditActivity).runOnUiThread { session?.invoke(false) }
            }

            21 -> {
                val session = payload as ((Any?) -> Any?)?
                (target as EvmeVelEditActivity).runOnUiThread { session?.invoke(false) }
            }

            25 -> {
                val fragment = target as MistakeRefactoringFragment
                fragment.showToastById(R.string.ai_convert_fail_1)
                fragment.dismissLoadingDialog()
            }

            else -> {
                // The upload-config request failed, so the document is neither checked nor parsed.
                val activity = payload as FileHomeActivity
                activity.showToast(R.string.request_failed_1)
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun onResult(result: String) {
        // An empty result forgets the sticker being edited. After an edit target is cleared, and a
        // newly added sticker is not stored, so unlike onTextResult each later result adds a new
        // sticker.
        if (TextUtils.isEmpty(result)) {
            if (null != target as TextSticker?) {
                target = null
            }
            return
        }

        val activity = payload as EvmeVelEditActivity
        val panelView = activity.stickerPanelView

        if (null != panelView) {
            val sticker = target as TextSticker?
            if (null != sticker) {
                sticker.setText(result, false)
                panelView.invalidate()
                target = null
            } else {
                val defaultTextSize = panelView.getDefaultTextSize()
                val maxWidth2 = (panelView.measuredWidth * 2f) / 3
                val m = TextSticker(result, activity.getString(R.string.default_content), defaultTextSize, maxWidth2, 0)
                panelView.addSticker(m, true, true, false)
                Log.d("LabelEditorActivity", "sticker obj: $m")
            }
        }
    }

    override fun onTextInput(text: String?) {
        // Confirming the dialog deletes the template in payload by its id, and EvmeVelDataCallback
        // of kind 1 handles the answer.
        val fragment = target as EvmeVelEditorDataListFragment
        fragment.showLoadingDialog()
        val label = payload as EvmeVelEditorData
        ApiHelper.getInstance().halfInchUserTemplateDelete(fragment.mContext, label.id, EvmeVelDataCallback(fragment, 1))
    }

    companion object {
        @JvmField
        @Volatile
        var sharedInstance: CallbackDispatcher? = null

        @JvmStatic
        val instance: CallbackDispatcher
            get() {
                // Double-checked: the lock is taken only while no instance exists, and the second
                // check stops two threads that both saw null from creating two.
                if (sharedInstance == null) {
                    synchronized(CallbackDispatcher::class.java) {
                        if (sharedInstance == null) sharedInstance = CallbackDispatcher(0)
                    }
                }
                return sharedInstance!!
            }
    }
}
