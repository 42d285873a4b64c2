/*
 * Bundles many unrelated callback, listener and Glide roles into one class. The integer type
 * picked at construction selects the branch in build, onActivityResult, onResult, onResultOK and
 * onStopTouch. Each method casts hostView to the object its role needs, so a callback built for
 * one role throws ClassCastException if it is used as another. The stream methods all read
 * hostView as one InputStream, so the position moves on from call to call. add and sizes share one
 * ArrayMap that groups camera sizes by aspect ratio: add fills it and sizes looks it up.
 */
package com.pelvelix.newprint.lannorex

import app.background.BackgroundTask

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.Encoder as ResourceEncoder

import app.report.DailyPrintReporter
import app.result.ActivityResultListener as IntentCallback
import app.bitmap.CameraSize
import app.home.tasks.HomeResultCallback as ConnectHelper
import com.pelvelix.newprint.R
import header.EndOfStreamException
import header.StreamReader
import app.listeners.ScanImageListener as ItemActionListener
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelCache as LoaderCache
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import org.commonmark.internal.ParagraphParser as ContentParser
import app.kotlin.ResultCallback as PathCallback
import app.list.PermissionAction as PermissionCallback
import app.picker.ImageInfo
import app.picker.PickCallback
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ResourcePool
import app.prefs.AppUtil
import app.permission.StatusRefresher
import org.commonmark.parser.block.BlockParser as TextReader
import app.imageview.ProgressListener as SeekTouchListener
import app.kotlin.SizeResultCallback
import app.tattoo.ai.TattooEditClickListener2 as EditPageCallback
import app.tattoo.ai.RenameFolderTask
import app.tattoo.ai.TattooEditLabelClickHandler
import app.callback5.FilePathCallback
import app.callback5.TaskExecutor
import app.core.helpers.NorvaNexCallback as ParamSeekBar
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.export.SelectToExportActivity
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment
import com.pelvelix.newprint.sticker.StickerActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity
import com.pelvelix.newprint.tattoo.util.BitmapUtils
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.DailyPrintResult
import com.dorvivia.api.bean.Sticker
import com.dorvivia.common.base.BaseActivity
import com.dorvivia.common.base.BaseFragment
import com.dorvivia.common.camera.AspectRatio

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.collection.ArrayMap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.MessageFormat
import java.util.SortedSet
import java.util.TreeSet

/**
 * Shared callback whose behaviour depends on [type]; [hostView] holds the object the selected role works on.
 */
class LannoRexCallback : PermissionCallback, PickCallback, IntentCallback, ItemActionListener, SeekTouchListener,
    LoaderFactory<Any, Any>, ResourceEncoder<InputStream>, OnResultCallback<Any?>, StreamReader,
    ActivityResultCallback<Intent?>, StatusRefresher, FilePathCallback {

    /**
     * Set once and never changed; methods that do not branch on it behave the same for every role.
     */
    @JvmField
    val type: Int

    /**
     * The per-role object; every method reaches its activity, adapter, stream or map only through
     * a cast of this field.
     */
    @JvmField
    val hostView: Any?

    /** hostView under the name the crop view, history list and record dialog read it by. */
    @JvmField
    val target: Any?

    /** Role 22's ratio-to-sizes map (hostView), under the name the camera preview clears it by. */
    @JvmField
    val ratioGroups: Any?

    constructor(hostView: Any?, type: Int) : super() {
        this.type = type
        this.hostView = hostView
        // target and ratioGroups hold the same reference as hostView in every constructor, so all
        // three always name one object.
        this.target = hostView
        this.ratioGroups = hostView
    }

    /**
     * A callback built from a Context always takes role 6, with the context as hostView.
     */
    constructor(context: Context) : super() {
        // No branch tests for 6, so a callback built this way takes the else branch of every
        // method that branches on type.
        this.type = 6
        this.hostView = context
        this.target = context
        this.ratioGroups = context
    }

    constructor(type: Int) : super() {
        this.type = type
        // Role 13 nests a role-10 callback, so its hostView in turn holds the LoaderCache(500L);
        // role 22 starts with an empty ratio-to-sizes map; the others (9: data URLs) hold Glide's
        // data-URL stream factory.
        this.hostView = when (type) {
            10 -> LoaderCache<GlideUrl, GlideUrl>(500L)
            13 -> LannoRexCallback(10)
            22 -> ArrayMap<AspectRatio, SortedSet<CameraSize>>()
            else -> DataUrlLoader.StreamFactory<Any>()
        }
        this.target = this.hostView
        this.ratioGroups = this.hostView
    }

    /**
     * Does nothing, so a denied permission leaves the screen as it was.
     */
    override fun onDenied(perms: MutableList<String>?) {
    }

    override fun onGranted(perms: MutableList<String>?) {
        // Once the camera is granted, the scan screen opens, and its result goes to an
        // EditorCallback with role 4.
        val activity = (hostView as PanelCallbacks).activity
        // The result goes to a new PanelCallbacks that wraps the same activity with role 4;
        // hostView must be a PanelCallbacks.
        activity.startActivityForResult(Intent(activity.mContext, ScanCodeActivity::class.java), PanelCallbacks(activity, 4))
    }

    override fun onItemRemove(i: Int) {
    }

    // The export chooser shows check boxes, so its taps come here: a tap toggles the page.
    override fun onItemCheck(i: Int) = onItemClick(i)

    override fun onSelectionCleared() {
    }

    /**
     * Toggles the tapped item's path in adapter.checkedPaths and redraws only that row, then syncs
     * the select-all box and the counter with the new set size.
     */
    override fun onItemClick(i: Int) {
        val activity = hostView as SelectToExportActivity
        val adapter = activity.adapter
        val selected = adapter.checkedPaths
        if (selected.contains(adapter.getItem(i))) {
            selected.remove(adapter.getItem(i))
            adapter.notifyItemChanged(i)
        } else {
            // getItem is cast to String only when it is added; contains and remove take it uncast.
            selected.add(adapter.getItem(i) as String)
            adapter.notifyItemChanged(i)
        }
        // Select-all shows checked only when every item is checked, so 5 checked of 5 sets it and
        // unchecking one of them clears it.
        activity.selectAllButton.setCheck(activity.adapter.checkedPaths.size == activity.adapter.itemCount)
        activity.countText.setText(MessageFormat.format(activity.getString(R.string.selected_count), activity.adapter.checkedPaths.size))
    }

    /**
     * Copies the whole stream into file through a pooled buffer. It returns true after a clean
     * close, and false after any IOException, which is logged at debug level (3).
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val pool = hostView as ResourcePool
        // The 65536-byte array is borrowed from the ArrayPool in hostView, and the finally block
        // returns it on every path.
        val buffer: ByteArray = pool.get(65536, ByteArray::class.java)
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                // read returns -1 only at end of stream; a short read writes just the bytes it
                // got.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing before returning makes a failing close count as an IOException, so the
            // method returns false.
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // Runs on every path: after a success the stream is already closed and a second close
            // has no effect, and after a failure it releases the file.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer)
        }
    }

    // The printer manager reports the finished disconnect here.
    override fun refresh() {
        // The disconnect report and onNotConnected take the same path: hide the loading dialog,
        // then open the device list.
        onNotConnected()
    }

    fun onNotConnected() {
        val helper = hostView as ConnectHelper
        helper.activity.dismissLoadingDialog()
        helper.activity.startActivity(DeviceListActivity::class.java)
    }

    /**
     * Only role 9 builds a data-URL loader. Every other role needs a nested LannoRexCallback as
     * hostView, as role 13 has, whose model cache the URL loader shares.
     */
    override fun build(registry: LoaderRegistry): Loader<Any, Any> {
        return when (type) {
            // Role 9's hostView is the DataUrlLoader.StreamFactory made by the type constructor.
            9 -> (hostView as DataUrlLoader.StreamFactory<Any>).build(registry) as Loader<Any, Any>
            else -> HttpGlideUrlLoader((hostView as LannoRexCallback).hostView as LoaderCache<GlideUrl, GlideUrl>) as Loader<Any, Any>
        }
    }

    override fun getUInt16(): Int {
        // Big-endian: Kotlin evaluates the left read first, so bytes 0x01 then 0x02 give (1 shl 8)
        // or 2 = 258.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun getUInt8(): Short {
        // A byte from 0 to 255; end of stream throws EndOfStreamException instead, so callers
        // never receive -1.
        val read = (hostView as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun teardown() {
    }

    /**
     * Reduces the size by the gcd of its sides and adds it to the group whose key matches the
     * reduced pair; a size with no matching key starts a new group.
     */
    fun add(size: CameraSize) {
        val map = hostView as ArrayMap<AspectRatio, SortedSet<CameraSize>>
        for (ratio in map.keys) {
            // greatest common divisor of width and height
            var divisor = size.width
            var rest = size.height
            while (rest != 0) {
                val next = divisor % rest
                divisor = rest
                rest = next
            }
            // For 1920x1080 the loop gives divisor 120, so only a key with width 16 and height 9
            // matches.
            if (ratio.width == size.width / divisor && ratio.height == size.height / divisor) {
                val set = map[ratio]!!
                // The set decides duplicates by CameraSize ordering; an equal size leaves the
                // group unchanged.
                if (set.contains(size)) {
                    return
                }
                set.add(size)
                return
            }
        }
        val set = TreeSet<CameraSize>()
        set.add(size)
        // No existing key matched, so the size opens a group with a one-element TreeSet.
        map[AspectRatio.of(size.width, size.height)] = set
    }

    /**
     * Returns the paragraph text only when hostView is a ContentParser with non-empty content; any
     * other block parser, or an empty string, gives null.
     */
    fun getContent(): CharSequence? {
        val reader = hostView as TextReader
        if (reader is ContentParser) {
            val content = reader.contentString
            if (content.length != 0) {
                return content
            }
        }
        return null
    }

    /**
     * Forwards an activity result to the stored listener: a non-null intent counts as OK and a
     * null intent as cancelled.
     */
    override fun onActivityResult(intent: Intent?) {
        when (type) {
            18 -> {
                val activity = hostView as BaseActivity
                val mActivity = activity.mActivity
                // A result that arrives after the activity started finishing or was destroyed, or
                // when no callback is set, is dropped.
                if (mActivity != null && !mActivity.isFinishing && !activity.mActivity.isDestroyed
                    && activity.intentCallBack != null) {
                    if (intent != null) {
                        activity.intentCallBack.onResultOK(intent)
                    } else {
                        // Only the cancel path is guarded: an exception from onResultCanceled is
                        // logged here, while one from onResultOK propagates.
                        try {
                            activity.intentCallBack.onResultCanceled(intent)
                        } catch (e: Throwable) {
                            Log.e("BaseActivity",
                                "onResultCanceled threw (callback=" + activity.intentCallBack.javaClass.name + ")", e)
                        }
                    }
                }
            }
            else -> {
                // A fragment with no listener drops the result.
                val callback = (hostView as BaseFragment).listener
                if (callback != null) {
                    if (intent != null) {
                        callback.onResultOK(intent)
                    } else {
                        callback.onResultCanceled(intent)
                    }
                }
            }
        }
    }

    override fun onCancel() {
    }

    override fun onError(code: Int, message: String?) {
    }

    override fun onProgressChanged(index: Int, temp: Int) {
    }

    /**
     * Role 12 stores the daily print reset; every other role loads sticker groups into a
     * StickerActivity.
     */
    override fun onResult(code: Int, data: Any?) {
        when (type) {
            12 -> {
                val result = data as DailyPrintResult?
                if (result != null && result.isCompleted) {
                    val resetAt = result.resetAt
                    // Only a reset still in the future is saved. With now at 1000 ms, a resetAt of
                    // 5000 is stored and a resetAt of 500 is ignored.
                    if (resetAt > System.currentTimeMillis()) {
                        val userId = DailyPrintReporter.resolveUserId()
                        val app = hostView as App
                        // The user id goes through AppUtil, while resetAt is written by an editor
                        // that commits synchronously.
                        AppUtil.putString(app, null, "daily_print_reset_user", userId)
                        val editor = AppUtil.getPreferences(app, null).edit()
                        editor.putLong("daily_print_reset_at", resetAt)
                        editor.commit()
                    }
                }
            }
            else -> {
                val list = data as List<Sticker>?
                val activity = hostView as StickerActivity
                // The group adapter always gets the list, even when it is null; the sticker
                // adapter gets only the first group's labels, and only if that group exists.
                activity.groupAdapter.setList(list)
                if (list != null && list.size > 0) {
                    activity.stickerAdapter.setList(list[0].stickerlabel)
                }
            }
        }
    }

    override fun onResultCanceled(intent: Intent?) {
    }

    /**
     * Routes a successful result by role. Roles 2, 4, 25 and the else branch use the "path" extra,
     * 23 reads four floats, 27 reads folder extras, and 8 only closes the screen.
     */
    override fun onResultOK(intent: Intent?) {
        when (type) {
            2 -> {
                if (intent != null) {
                    val fileName = intent.getStringExtra("path")
                    // An empty or missing path leaves the picture unchanged.
                    if (!TextUtils.isEmpty(fileName)) {
                        (hostView as PanelCallbacks).activity.applyPicture(fileName, false)
                    }
                }
            }
            4 -> {
                if (intent != null) {
                    val callback = hostView as StickerClickListener
                    // The current sticker is removed before the new picture is applied, with true
                    // instead of role 2's false.
                    callback.activity.panel.removeCurrentSticker()
                    callback.activity.applyPicture(intent.getStringExtra("path"), true)
                }
            }
            8 -> {
                val activity = (hostView as PdfTtlProductFragment).activity
                // Does nothing when the fragment is no longer attached to an activity.
                activity?.finish()
            }
            23 -> {
                // Each value is null only when intent is null, because a missing extra gives 0.0f.
                // The check below therefore passes whenever an intent arrived.
                val paperWidth = intent?.getFloatExtra("paperWidth", 0.0f)
                val paperHeight = intent?.getFloatExtra("paperHeight", 0.0f)
                val canvasWidth = intent?.getFloatExtra("canvasWidth", 0.0f)
                val canvasHeight = intent?.getFloatExtra("canvasHeight", 0.0f)
                // The call passes canvas width, canvas height, paper width, paper height, an order
                // that differs from the order they were read.
                if (paperWidth != null && paperHeight != null && canvasWidth != null && canvasHeight != null) {
                    (hostView as SizeResultCallback?)?.invoke(canvasWidth, canvasHeight, paperWidth, paperHeight)
                }
            }
            25 -> {
                if (intent != null) {
                    val fileName = intent.getStringExtra("path")
                    if (fileName != null) {
                        val callback = hostView as EditPageCallback
                        // The image is loaded with BitmapUtils.decodeSampledBitmap and added to
                        // the edit page.
                        val bitmap = BitmapUtils.decodeSampledBitmap(callback.activity.mContext, fileName)
                        callback.activity.addImageFromBitmap(bitmap)
                    }
                }
            }
            27 -> {
                if (intent != null) {
                    // Role 27's hostView is another LannoRexCallback, whose own hostView is the
                    // record activity.
                    val callback = hostView as LannoRexCallback
                    // Defaults to the current folder id, so a result without folderId compares
                    // equal below and starts no rename.
                    val folderId = intent.getIntExtra("folderId",
                        (callback.hostView as TattooEditorDataRecordActivity).editorData.folderId)
                    val dataChanged = intent.getBooleanExtra("isDataHasChange", false)
                    val activity = callback.hostView as TattooEditorDataRecordActivity
                    if (folderId != activity.editorData.folderId && activity.editorData != null) {
                        // The loading dialog is shown before the rename task is handed to
                        // TaskExecutor.
                        activity.showLoadingDialog()
                        TaskExecutor.getInstance().execute(RenameFolderTask(activity, folderId, "", dataChanged))
                    }
                }
            }
            else -> {
                // Any other role expects a PathCallback; a null intent or missing path calls
                // nothing.
                val fileName = intent?.getStringExtra("path")
                if (fileName != null) {
                    (hostView as PathCallback).invoke(fileName)
                }
            }
        }
    }

    /**
     * Nothing happens when a touch starts; slider values apply only on release in onStopTouch.
     */
    override fun onStartTouch(i: Int) {
    }

    override fun onStopTouch(i: Int) {
        when (type) {
            0 -> {
                (hostView as GraffitiEditActivity).viewBind.graffitiCanvas.setPaintWidth(i)
            }
            else -> {
                // The slider panel's third slot holds the handler the last opened tool set.
                val listener = (hostView as ParamSeekBar).third as DispatchCallback?
                if (listener != null) {
                    // Listener role 26 sets the selected layer's brightness and any other its
                    // contrast. Without a selected layer the value is dropped.
                    when (listener.tag) {
                        26 -> {
                            // Both branches reach the activity through the listener's target.
                            // runSelectedCanvasTask is called only after a value has been written.
                            val activity = (listener.target as TattooEditLabelClickHandler).activity
                            val item = activity.frameImage.selectedItem
                            if (item != null) {
                                item.brightness = i
                                activity.runSelectedCanvasTask()
                            }
                        }
                        else -> {
                            val activity = (listener.target as TattooEditLabelClickHandler).activity
                            val item = activity.frameImage.selectedItem
                            if (item != null) {
                                item.contrast = i
                                activity.runSelectedCanvasTask()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loops until byteCount bytes are read or the stream ends. With byteCount 10 and 4 bytes left
     * it returns 4, and the next call throws EndOfStreamException. A byteCount of 0 returns 0
     * without reading.
     */
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (hostView as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // Throws only when nothing at all was read, so a partial read still returns its count.
        if (total == 0 && lastRead == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    /**
     * Returns the number of bytes actually passed over; a negative request skips nothing and
     * returns 0.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = hostView as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // A skip of 0 can mean a slow stream rather than the end, so one byte is read to tell
            // them apart. For a request of 100 with 30 bytes left, the result is 30.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    /** [add] under the name the camera preview calls. */
    fun addToRatioGroup(size: CameraSize) = add(size)

    /** [sizes] under the name the camera preview calls. */
    fun findClosestRatioSet(ratio: AspectRatio): SortedSet<CameraSize>? = sizes(ratio)

    /**
     * Returns the exact group, or the group whose ratio value differs from the request by less
     * than 1.0 and by the least. For 16:9 (about 1.78) with only 4:3 (about 1.33) stored, it
     * returns the 4:3 group.
     */
    fun sizes(ratio: AspectRatio): SortedSet<CameraSize>? {
        val map = hostView as ArrayMap<AspectRatio, SortedSet<CameraSize>>
        if (map[ratio] != null) {
            return map[ratio]
        }
        // fall back to the closest known ratio
        var difference = 1.0f
        var closest = ratio
        for (candidate in map.keys) {
            if (Math.abs(ratio.ratio - candidate.ratio) < difference) {
                difference = Math.abs(ratio.ratio - candidate.ratio)
                closest = candidate
            }
        }
        // If no key came within 1.0, or the map is empty, closest is still the request and the
        // lookup returns null.
        return map[closest]
    }

    override fun onResult(list: ArrayList<ImageInfo>) {
        // An empty pick changes nothing, and only the first picked image is applied.
        if (list.isEmpty()) {
            return
        }
        val activity = (hostView as PanelCallbacks).activity
        val fileName = list[0].path
        activity.applyPicture(fileName, false)
    }

    override fun onResult(message: String?) {
        val task = hostView as BackgroundTask
        (task.owner as TattooEditPageActivity).dismissLoadingDialog()
        val activity = task.owner as TattooEditPageActivity
        activity.showToast(String.format(activity.getString(R.string.tattoo_save_failed_reason), message))
    }

}
