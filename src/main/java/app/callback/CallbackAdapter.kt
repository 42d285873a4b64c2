/*
 * Routes results from many listener interfaces to screens, view models and printer objects through
 * one class. Each instance pairs an untyped target with an integer kind, and each callback either
 * switches on the kind or assumes one fixed target type before casting. Text styling events are
 * sent to the fragment on the text editor's current pager page, and firmware upgrade events always
 * go to a ProgressListener. The kind must match the target's real type, because a mismatch throws
 * ClassCastException only when the callback fires. Kinds that no branch names do nothing in
 * onError and onFail and fall to the else branches elsewhere.
 */
package app.callback

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.device.DeviceDetailViewModel
import com.pelvelix.newprint.device.PrinterModelActivity
import com.pelvelix.newprint.editor.view.LayoutCallback
import com.pelvelix.newprint.editor.view.ValueListener2
import com.pelvelix.newprint.font.FontManagerActivity
import com.pelvelix.newprint.label.fragment.LabelTemplateFragment
import com.pelvelix.newprint.material.MaterialDetailActivity
import com.pelvelix.newprint.material.fragment.MaterialListFragment
import com.pelvelix.newprint.templateprint.fragment.TimeTemplateFragment
import com.pelvelix.newprint.text.TextEditorActivity
import com.pelvelix.newprint.ticket.ServiceTicketListActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.D80PrintTattooConfig
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.api.bean.MistakeNotebook
import com.dorvivia.api.bean.TextFont
import com.dorvivia.api.bean.TicketBean
import com.evrivia.sdk_new.bean.PrinterStatusData
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.callback.UpdateListener
import com.evrivia.sdk_new.device.normal.a4.DP_D80
import app.device.callbacks.MultiActionFunction
import app.device.callbacks.PrinterConnector
import app.device.callbacks.PrinterModelCache
import app.device.callbacks.TicketClickAction
import device.ImagePathCollector
import app.device.TaskRunnable
import device.VideoPathCollector
import app.download.ChangeCallbackHolder
import app.text.editor.TextEditor
import app.callback5.TaskExecutor
import app.callback5.FilePathCallback
import app.mistakes.MistakeLabelDialog
import com.pelvelix.newprint.text.bean.PageSize
import com.pelvelix.newprint.text.view.PageSizeDialog
import app.list.PermissionAction
import app.picker.ImageInfo
import app.picker.PickCallback
import app.permission.PrinterInfoCallbackAdapter
import app.permission.PrinterStatusListener
import app.permission.ProgressListener
import app.permission.RefreshListener
import app.result.ActivityResultListener
import sync.LoadingLatchHolder
import app.print.task.TicketMapper
import app.codec.PrintUtils

// Shared callback: [kind] selects how [target] is cast and which branch handles the event.
class CallbackAdapter(@JvmField val target: Any?, val kind: Int) : OnResultCallback<Any?>,
    ResultCallback<Any?>, ActivityResultListener, PickCallback, LayoutCallback, PermissionAction,
    FilePathCallback, UpdateListener, ValueListener2 {

    /**
     * Uses a Handler bound to the main looper as the target, with kind 27, which no branch below
     * names, so it only reaches else branches.
     */
    constructor() : this(Handler(Looper.getMainLooper()), 27)

    /**
     * The flag is ignored; the listener becomes the target with kind 17, whose branches use a safe
     * call, so a null listener is tolerated there.
     */
    constructor(flag: Int, listener: RefreshListener?) : this(listener, 17)

    /**
     * Kind 23 (the ticket's camera) runs its function target once the permission is held.
     */
    override fun onGranted(permissions: MutableList<String>?) {
        // Every kind except 15 casts the target to a no-argument function and calls it, and kind
        // 15 does nothing when the permission is granted.
        if (kind != 15) {
            (target as () -> Any?).invoke()
        }
    }

    /**
     * Kind 15 still starts the download on denial, with no callback.
     */
    override fun onDenied(permissions: MutableList<String>?) {
        if (kind == 15) {
            val activity = target as MaterialDetailActivity
            // The download holder is looked up through the activity's context, and the activity's
            // own pending request is passed in.
            ChangeCallbackHolder.getInstance(activity.mContext).enqueue(activity.downloadRequest, null)
        }
    }

    /**
     * Text style events (the style int is the text size) go to the fragment on the current pager
     * page, so every page fragment must implement TextEditor or the cast throws.
     */
    override fun onStyleInt(style: Int) {
        val activity = target as TextEditorActivity
        // The fragment list is indexed by the pager position, so the list order must match the
        // page order.
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setTextSize(style.toFloat())
    }

    override fun onTextChanged(line: String?) {
    }

    /**
     * Routed like onStyleInt: the current page's fragment receives the change, and it must
     * implement TextEditor.
     */
    override fun onBoldChanged(isBold: Boolean) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setBold(isBold)
    }

    override fun onItalicChanged(isItalic: Boolean) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setItalic(isItalic)
    }

    override fun onUnderlineChanged(isUnderline: Boolean) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setUnderline(isUnderline)
    }

    override fun onRangeChanged(value: Float, offset: Float) {
    }

    fun onEditStateChanged(isEdit: Boolean) {
    }

    override fun setLetterSpacing(spacing: Float) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setLetterSpacing(spacing)
    }

    override fun setAlignment(align: Layout.Alignment) {
        // Maps the text alignment to a gravity: ALIGN_CENTER gives CENTER_HORIZONTAL,
        // ALIGN_OPPOSITE gives RIGHT, and ALIGN_NORMAL or any other value gives LEFT.
        val gravity =
            if (align === Layout.Alignment.ALIGN_CENTER) Gravity.CENTER_HORIZONTAL else if (align === Layout.Alignment.ALIGN_OPPOSITE) Gravity.RIGHT else Gravity.LEFT
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setGravity(gravity)
    }

    override fun setLineSpacing(spacing: Float) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setLineSpacing(spacing)
    }

    override fun setFont(textFont: TextFont?) {
        val activity = target as TextEditorActivity
        val fragment =
            activity.fragments.get(activity.pager.getCurrentItem())
        (fragment as TextEditor).setTypeface(textFont!!.getId())
    }

    override fun onTextSizeChanged(size: Float) {
    }

    override fun onEditModeChanged(enable: Boolean) {
    }

    override fun onSelectionChanged(position: Int, length: Int) {
    }

    override fun onFontMoreChanged(isFontMore: Boolean) {
    }

    /** Kind 6: the text editor's "more" fonts button opens the font manager at the chosen font. */
    override fun onValueChanged(value: Int) {
        val activity = target as TextEditorActivity
        // Passes this adapter as the result listener, so the font manager's answer comes back to
        // onResultOK with the same kind 6.
        activity.startActivityForResult(Intent(activity.mContext, FontManagerActivity::class.java).putExtra("id", value), this)
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun onCancel() {
    }

    /**
     * onStart, onProgress, onComplete and the no-argument onError ignore the kind, so an adapter
     * that receives upgrade events must hold a ProgressListener.
     */
    override fun onComplete() {
        (target as ProgressListener).onSuccess()
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        // Kinds 0, 11, 13, 22 and 24 act on an error; kind 21 and any unlisted kind ignore it.
        when (kind) {
            0 -> {
                (target as LabelTemplateFragment).dismissLoadingDialog()
            }

            11 -> {
                (target as TicketClickAction).invoke()
            }

            13 -> {
                val activity = target as PrinterModelActivity
                // Only an empty model list is replaced by the models saved in AppState, so a
                // non-empty list is kept, and a null state value throws at the assertion.
                if ((activity.modelListState.value as List<*>?)!!.isEmpty()) {
                    activity.modelListState.value =
                        AppState.getAllPrinterModels(activity.mActivity)
                }
            }

            21 -> {
            }

            22 -> {
                val activity = target as ServiceTicketListActivity
                // The loading dialog is dismissed before the lifecycle check, so it closes even
                // when the activity is already finishing.
                activity.dismissLoadingDialog()
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // Clears the ticket list, so stale entries are not shown beside the error toast.
                activity.adapter.setList(emptyList())
                // A null message, or a blank one, falls back to
                // load_failed. For example, "  " shows load_failed.
                var msg = errorMsg
                if (msg != null) {
                    if (msg.isBlank()) {
                        msg = null
                    }
                    if (msg == null) {
                        msg = activity.getString(R.string.load_failed)
                    }
                } else {
                    msg = activity.getString(R.string.load_failed)
                }
                activity.showToast(msg)
            }

            24 -> {
                val fragment = target as MaterialListFragment
                // Reports the pull-to-refresh as unsuccessful, then hands the adapter a null list.
                fragment.refreshLayout.finishRefresh(false)
                fragment.materialAdapter.setList(null)
            }
        }
    }

    override fun onFail() {
        // Kinds 1, 8, 9, 17 and 19 react to failure; kind 18 and unlisted kinds do nothing.
        when (kind) {
            1 -> {
                (target as TimeTemplateFragment).showToastById(R.string.request_failed)
            }

            8 -> {
                (target as PrinterConnector).log("device battery get fail!")
            }

            9 -> {
                (target as DeviceDetailViewModel).errorLiveData.postValue(null)
            }

            17 -> {
                (target as RefreshListener?)?.onRefresh()
            }

            18 -> {
            }

            19 -> {
                (target as PrinterStatusListener).onFail()
            }
        }
    }

    override fun onProgress(progress: Int) {
        (target as ProgressListener).onProgress(progress)
    }

    override fun onResult(result: String?) {
    }

    override fun onResultCanceled(data: Intent?) {
    }

    override fun onResultOK(data: Intent?) {
        // Kinds 2 and 4 append the returned "path" extra and refresh; kind 6 applies a font; every
        // other kind expects a DeviceMachine under "machine".
        when (kind) {
            2 -> {
                if (data != null) {
                    val fragment = target as ImagePathCollector
                    fragment.mainActivity.imagePaths.add(data.getStringExtra("path"))
                    fragment.mainActivity.refreshPaths()
                }
            }

            // The font saved in the font manager becomes the text's font, and the panel's choice.
            6 -> {
                // With no data the branch returns early; a missing "id" extra yields font id 0.
                // The editor panel is updated before the page's typeface.
                val fontId = data?.getIntExtra("id", 0) ?: return
                val activity = target as TextEditorActivity
                activity.editor.setSelectedFontId(fontId)
                (activity.fragments.get(activity.pager.getCurrentItem()) as TextEditor).setTypeface(fontId)
            }

            4 -> {
                if (data != null) {
                    val fragment = target as VideoPathCollector
                    fragment.mainActivity.videoPaths.add(data.getStringExtra("path"))
                    fragment.mainActivity.refreshPaths()
                }
            }

            else -> {
                // The safe cast turns a missing extra or a value of another type into null, so the
                // function is not invoked.
                val selected = data?.getSerializableExtra("machine") as? DeviceMachine
                if (selected != null) {
                    (target as MultiActionFunction).invoke(selected)
                }
            }
        }
    }

    override fun onStart() {
        (target as ProgressListener).onUpgradeStart()
    }

    override fun onSuccess(response: Any?) {
        // Kinds 1, 8, 9, 17, 18 and 19 have their own branches; any other kind treats the target
        // as a LoadingLatchHolder.
        when (kind) {
            1 -> {
                // Accepts any Number, so a Long id of 5 becomes the Int 5 before it is stored on
                // both the fragment and its adapter.
                val id = (response as Number).toInt()
                val fragment = target as TimeTemplateFragment
                fragment.selectedId = id
                fragment.adapter?.selectedID = id
                // A full redraw moves the selection mark, and the time text is then rebuilt for
                // the new id.
                fragment.adapter?.notifyDataSetChanged()
                TimeTemplateFragment.refreshTimeText(fragment)
            }

            8 -> {
                val battery = response as Int?
                val info = "device battery: $battery"
                (target as PrinterConnector).run {
                    log(info)
                    // A null battery is logged as "device battery: null" and reported as 0.
                    batteryListener?.onBatteryProgress(battery ?: 0)
                }
            }

            9 -> {
                val ac = response as Int?
                (target as DeviceDetailViewModel).errorLiveData.postValue(ac == 1)
            }

            17 -> {
                val printStatus = response as Int?
                (target as RefreshListener?)?.onRefresh()
            }

            18 -> {
                val speed = response as Int?
                val speedIndex = PrintUtils.getSpeedIndex(speed!!)
                (target as PrinterInfoCallbackAdapter).onSuccess(speedIndex)
            }

            19 -> {
                val statusData = response as PrinterStatusData
                (target as PrinterStatusListener).onStatus(statusData)
            }

            else -> {
                val printStatus = response as Int?
                (target as LoadingLatchHolder).run {
                    // The data is set before the latch is released, so a thread waiting on the
                    // latch reads true once it wakes.
                    result.setData(true)
                    latch.countDown()
                }
            }
        }
    }

    /**
     * Parses the typed size as an integer scale and selects the first preset with an equal scale,
     * or -1 when none matches. For example, "150" stores a scale of 150f; "abc" is caught and
     * nothing changes; empty or null input is skipped.
     */
    fun onSizeInput(line: String?) {
        if (!TextUtils.isEmpty(line)) {
            try {
                val value = line!!.toInt()
                val view = target as PageSizeDialog
                view.definePageSize.scale = value.toFloat()
                for (i in 0..<view.adapter.data.size) {
                    val m = view.adapter.data.get(i) as PageSize
                    if (m.scale == value.toFloat()) {
                        view.adapter.setSelectedPosition(i)
                        return
                    }
                }
                view.adapter.setSelectedPosition(-1)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResult(selectImage: ArrayList<ImageInfo?>?) {
        // A null list throws; only the first picked image is used, and an empty path is ignored.
        if (selectImage!!.isNotEmpty()) {
            val imagePath = selectImage[0]!!.path
            val activity = target as ScanCodeActivity
            if (!TextUtils.isEmpty(imagePath)) {
                activity.showLoadingDialog()
                // The loading dialog is shown before the decoding task is handed to the executor,
                // with TaskRunnable kind 0.
                TaskExecutor.getInstance().execute(TaskRunnable(0, activity, imagePath))
            }
        }
    }

    override fun onResult(what: Int, result: Any?) {
        // Kinds 0, 11, 13, 21, 22 and 24 have their own branches; any other kind treats the result
        // as a MistakeNotebook.
        when (kind) {
            0 -> {
                val list = result as List<Nothing>?
                val fragment = target as LabelTemplateFragment
                fragment.dismissLoadingDialog()
                fragment.templateAdapter.setList(list)
            }

            11 -> {
                val models = result as List<Nothing>
                // Each success appends to the shared cache, so repeated calls add the same models
                // again.
                PrinterModelCache.printerModels.addAll(models)
                (target as TicketClickAction).invoke()
            }

            13 -> {
                val models = result as List<Nothing>
                val activity = target as PrinterModelActivity
                // The models are saved to AppState before being published, so the onError fallback
                // for kind 13 can read them later.
                AppState.setPrinterModelList(activity.mActivity, models)
                activity.modelListState.value = models
            }

            21 -> {
                val config = result as D80PrintTattooConfig
                (target as DP_D80).run {
                    setHeatingLevelVar(config.heating_level)
                    setSnRangeList(config.sn_range_list)
                }
            }

            22 -> {
                val rawList = result as List<TicketBean>?
                val activity = target as ServiceTicketListActivity
                activity.dismissLoadingDialog()
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val source = rawList ?: emptyList()
                // A null list is treated as empty, and tickets for which the mapper returns null
                // are dropped.
                val items = source.mapNotNull(TicketMapper::toTicketItem)
                activity.adapter.setList(items)
            }

            24 -> {
                val list = result as List<*>?
                val fragment = target as MaterialListFragment
                fragment.refreshLayout.finishRefresh(true)
                // The list is handed to TaskRunnable kind 16 with this adapter, posted to the
                // content view so that it runs on a later pass of the UI loop.
                fragment.contentView.post(TaskRunnable(16, this, list))
            }

            else -> {
                val `object` = result as MistakeNotebook?
                if (`object` != null) {
                    // A new notebook starts with a topic count of "0"; a null result or a null
                    // adapter adds nothing.
                    `object`.setTopicCount("0")
                    val adapter = (target as MistakeLabelDialog).notebookAdapter
                    adapter?.addData(`object`)
                }
            }
        }
    }

    /**
     * Upgrade failure is forwarded whatever the kind, like the other upgrade events.
     */
    override fun onError() {
        (target as ProgressListener).onError()
    }
}
