/*
 * Serves as one shared implementation of many unrelated callback interfaces: kind picks the branch
 * each method runs, and the untyped target and context fields hold whatever objects that branch
 * casts them to. Each instance is meant to be used only through the callbacks that match its kind,
 * since every branch casts the fields to the types its kind stores. Besides callbacks for
 * permissions, login, speech, sticker panels, image picking and server results, it also hosts
 * three small data structures. These are a two-level bitmap memory cache over a StrongLruCache and
 * a WeakBitmapCache, a grouped linked map that keeps pooled values per key in usage order, and a
 * per-key lock table backed by a LockPool. The speech callbacks reassign target, and the grouped
 * map relinks its nodes across calls, so call order matters for both; no other method reassigns
 * the fields.
 */
package app.callback3

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.memory.MemoryCache
import com.bumptech.glide.FileHelpers
import com.bumptech.glide.load.data.DataFetcher
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.BitmapCallback
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AnimeMaxSizeConfig
import com.dorvivia.api.bean.LoginResult
import com.dorvivia.api.bean.ProfileInfo
import com.dorvivia.api.bean.RechargeFeatureCost
import com.dorvivia.api.bean.WifiPrintHistoryBean
import com.dorvivia.sticker.panel.view.BasePanelView
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.base.InitActivityListener
import com.pelvelix.newprint.base.InitFragmentListener
import com.pelvelix.newprint.base.ScanDeviceRequest
import com.pelvelix.newprint.base.InitActivityTask
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.databinding.DialogCableTextBinding
import com.pelvelix.newprint.device.bean.LocalDevice
import app.crop.CropResultCallback
import com.pelvelix.newprint.dialog.CropResultListener
import com.pelvelix.newprint.dialog.OnTextInputListener
import com.pelvelix.newprint.editor.CableLabelEditorActivity
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.editor.LayoutUpdateTask
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.norvanex.CreateNorvaNexActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.profile.LoginActivity
import com.pelvelix.newprint.profile.LoginPhoneActivity
import com.pelvelix.newprint.profile.ProfilePhoneActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.fragment.EvmeVelPanelFragment
import com.pelvelix.newprint.evmevel.view.StickerPanelCallback
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import java.io.File
import java.text.MessageFormat
import app.account.LoginCallback
import app.account.LoginPhoneCallback
import app.account.LoginType
import app.cache3.CachedBitmap
import app.cache3.BitmapCache
import app.cache3.CacheResult
import app.cache3.StrongLruCache
import app.cache3.WeakBitmapCache
import app.callback5.TaskExecutor
import app.device.callbacks.CallbackDispatcher
import app.document.ui.DispatchTask
import app.frame.IconClickHandler
import app.frame.StickerDragHandler
import app.frame.StickerRotateHandler
import app.list.PermissionAction
import app.login.LoginResultListener
import app.login.ProfileFetchCallback
import app.login.ThirdPartyLoginCallback
import app.login.TokenLoginHelper
import app.login.error.ErrorInfo
import app.login.error.UserInfoError
import app.ixvalia.CostCallback
import app.ixvalia.IxvaLiaHelper
import listener.OnStickerPanelLoadListener
import app.panel.PanelPageCallback
import app.picker.ImageInfo
import app.picker.PickCallback
import app.popup.InitDataCallback
import app.portrait.MaxSizeCallback
import app.norvanex.NorvaNexCropCallback
import app.prefs.AppUtil
import app.result.ActivityResultListener
import app.speech.SpeechRecognitionListener
import app.sticker.BaseSticker
import app.sticker.IconSticker
import app.sticker.TextSticker3
import app.text.TextChangeHandler
import app.evmevel.EditorRunnable as LayoutApplyTask
import app.evmevel.EvmeVelStickerPanelClickListener
import app.evmevel.EvmeVelEditCallback
import app.evmevel.EvmeVelEditListener
import load.cache.LockEntry
import load.cache.LockPool
import load.pool.LinkedEntry
import load.pool.PoolableKey
import load.util.Preconditions

class MultiCallback : PermissionAction, OnTextInputListener, OnResultCallback<Any?>, BitmapCache,
    BitmapCallback, ActivityResultListener, PickCallback, InitDataCallback,
    SpeechRecognitionListener, OnStickerPanelLoadListener {
    /**
     * Selects which branch each overridden callback runs; the same method does different work per
     * kind, for example onError shows a login failure for 5 and returns a default cost for 11.
     */
    val kind: Int
    /**
     * Per-kind payload whose type depends on kind: an activity, a sticker, a String, a File, the
     * sentinel LinkedEntry or the lock map. It is a var because the speech callbacks replace it
     * with the sticker they create and clear it when an utterance ends.
     */
    var target: Any?
    val context: Any?

    constructor(kind: Int, target: Any?, context: Any?) {
        this.kind = kind
        this.target = target
        this.context = context
    }

    /**
     * Same fields as the first constructor, in another parameter order; flag is not stored
     * anywhere.
     */
    constructor(kind: Int, context: Any?, flag: Boolean, target: Any?) {
        this.kind = kind
        this.context = context
        this.target = target
    }

    /**
     * Builds one of the two pooled structures. Kind 29 holds a String-to-LockEntry map in target
     * and a LockPool in context, used by unlock. Any other kind gets a sentinel LinkedEntry with a
     * null key as list head and a PoolableKey-to-entry map, used by get, addToBucket, removeLast
     * and the kind 28 toString.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                target = HashMap<String, LockEntry>()
                context = LockPool(0)
            }

            else -> {
                // The sentinel is never unlinked: removeLast and toString both stop when their
                // walk comes back to it.
                target = LinkedEntry(null)
                context = HashMap<PoolableKey, LinkedEntry>()
            }
        }
    }

    /**
     * Fixes kind to 10, keeps the TextView in context and stores in target a TextChangeHandler
     * built with this instance and 7.
     */
    constructor(textView: TextView) {
        kind = 10
        context = textView
        target = TextChangeHandler(this, 7)
    }

    /**
     * Kind 4 two-level bitmap cache: the StrongLruCache in context holds bitmaps up to maxSize and
     * is also given the weak cache, while target keeps the WeakBitmapCache for bitmaps too big for
     * the strong level.
     */
    constructor(maxSize: Int, weakMemoryCache: WeakBitmapCache) {
        kind = 4
        target = weakMemoryCache
        context = StrongLruCache(maxSize, weakMemoryCache)
    }

    /**
     * Kind 24 for label-editor callbacks; target starts null, so the first partial speech result
     * creates a new text sticker.
     */
    constructor(activity: LabelEditorActivity) {
        kind = 24
        context = activity
        target = null
    }

    /**
     * Kind 1 ignores a denial. Kind 18 reaches the activity through two levels, since its context
     * is another MultiCallback whose own context is the InitActivity. Kind 19 and every other kind
     * read the activity straight from context.
     */
    override fun onDenied(perms: List<String>) {
        when (this.kind) {
            1 -> return
            18 -> ((this.context as MultiCallback).context as InitActivity).onLocationPermissionDenied()
            19 -> (this.context as InitActivity).showToast(R.string.bluetooth_permission_denied)
            else -> (this.context as InitActivity).showToast(R.string.permission_denied_tip)
        }
    }

    override fun onGranted(perms: List<String>) {
        when (this.kind) {
            1 -> {
                // Permissions are checked again before the camera opens, so it launches only if
                // hasPermissions accepts the whole requested array.
                val permissions = this.context as Array<String>
                val activity = this.target as CreateNorvaNexActivity
                if (activity.hasPermissions(*permissions)) {
                    TakePhotosActivity.launch(activity, false, false, NorvaNexCropCallback(activity, 0))
                }
                return
            }

            18 -> {
                val initActivityListener = this.target as InitActivityListener?
                if (initActivityListener != null) {
                    // The only InitActivityListener is the scan request, which carries its activity.
                    val activity = (initActivityListener as ScanDeviceRequest).activity
                    Log.e("device", "startScan...")
                    // The scan starts through runOnUiThread with an InitActivityTask of kind 1, so
                    // it runs on the activity's main thread.
                    activity.runOnUiThread(InitActivityTask(activity, 1))
                }
                return
            }

            // Kind 19 passes the scan listener and every other kind passes the LocalDevice in
            // target; the dispatcher kind, 11 or 12, tells the two follow-ups apart after
            // ensureBluetoothEnabled.
            19 -> InitActivity.ensureBluetoothEnabled(
                this.context as InitActivity,
                CallbackDispatcher(11, this, this.target as InitActivityListener?)
            )

            else -> InitActivity.ensureBluetoothEnabled(
                this.context as InitActivity,
                CallbackDispatcher(12, this, this.target as LocalDevice?)
            )
        }
    }

    /**
     * First load needs no work; copying from the previous page happens in onStickerPanelChanged.
     */
    override fun onStickerPanelLoaded(
        stickerPanel: BasePanelView?,
        stickerRect: RectF?,
        stickerRect2: RectF?,
        zoomRotatePoints: IntArray?
    ) {
    }

    override fun onStickerPanelChanged(
        stickerPanel: BasePanelView?,
        stickerRect: RectF?,
        stickerRect2: RectF?,
        zoomRotatePoints: IntArray?
    ) {
        // Target is the newly shown panel; a tag of Boolean.TRUE marks it as awaiting a copy of
        // the previous page.
        val sourcePanelView = this.target as StickerPanelView
        if (sourcePanelView.tag === java.lang.Boolean.TRUE) {
            val pageCallback = this.context as PanelPageCallback
            val listener = pageCallback.layout as EvmeVelPanelLayout
            if (listener.operationCallback != null) {
                // The page to copy from is the one before the current pager item, e.g. currentItem
                // 3 copies fragment 2.
                val position: Int = listener.viewPager.currentItem - 1
                val listener2 = pageCallback.layout as EvmeVelPanelLayout
                val operationCallback = listener2.operationCallback as EvmeVelEditListener
                val stickerPanel3 = (listener2.fragments[position] as EvmeVelPanelFragment).stickerPanel
                val stickersToCopy = stickerPanel3.stickers
                val backgroundBitmap = stickerPanel3.panelBitmap
                if (backgroundBitmap != null) {
                    sourcePanelView.setPanelBitmap(Bitmap.createBitmap(backgroundBitmap))
                }
                val iterator = stickersToCopy.iterator()
                while (iterator.hasNext()) {
                    // Each sticker is copied rather than shared and has its controls reset, so
                    // edits on the new page leave the previous page's stickers untouched.
                    val stickerCopy = (iterator.next() as BaseSticker).copy()!!
                    EvmeVelEditActivity.resetStickerControls(stickerCopy)
                    sourcePanelView.addSticker(stickerCopy, false, false, true)
                }
                operationCallback.activity.dismissDialogsExcept(null)
            }
        }
        // The tag is cleared in every case, so later change events on this panel never copy again.
        sourcePanelView.tag = false
    }

    /**
     * Level 40 and above empties the strong cache; levels 10 to 19 halve it, e.g. a size of 800
     * trims to 400; any other level leaves it alone. The weak level in target is not touched here.
     */
    override fun trimMemory(level: Int) {
        val memoryCache = this.context as StrongLruCache
        if (level >= 40) {
            memoryCache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            memoryCache.trimToSize(memoryCache.size() / 2)
        }
    }

    /**
     * Bitmaps whose byte count fits under the strong cache's maxSize go there, weighted by that
     * count. A larger one, e.g. 12 MB against an 8 MB maximum, could never be held by the strong
     * level. It goes only to the weak cache, and any strong entry under the same key is removed
     * first so get cannot return an older bitmap.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val bitmapSize = app.generated.Sizes.byteCount(bitmap)
        val memoryCache = this.context as StrongLruCache
        if (bitmapSize <= memoryCache.maxSize()) {
            memoryCache.put(key, CachedBitmap(bitmap, extras, bitmapSize))
            return
        }
        memoryCache.remove(key)
        (this.target as WeakBitmapCache).put(key, bitmap, extras, bitmapSize)
    }

    // The image-loader fetch callbacks (onLoadFailed/onDataReady) were library code merged in by the shrinker; nothing in the app builds them.

    override fun onPartialResult(text: String?) {
        // Target carries the sticker of the current utterance between partial results; null means
        // no partial has arrived yet.
        val textSticker = this.target as TextSticker3?
        val labelEditorActivity = this.context as LabelEditorActivity
        if (textSticker == null) {
            // The first partial result creates a text sticker two thirds as wide as the panel,
            // e.g. 600 px for a 900 px panel, with the double-click hint text.
            val sticker = TextSticker3(
                text,
                labelEditorActivity.getString(R.string.double_click),
                labelEditorActivity.stickerPanel.defaultTextSize,
                labelEditorActivity.stickerPanel.measuredWidth * 2.0f / 3.0f,
                0
            )
            // Storing it in target makes later partials update this same sticker instead of adding
            // one per partial.
            this.target = sticker
            labelEditorActivity.stickerPanel.addSticker(sticker, true, true, false)
            Log.d("LabelEditorActivity", "sticker obj: " + this.target)
            return
        }
        // Later partials only replace the text and invalidate the panel so it redraws.
        textSticker.setText(text, false)
        labelEditorActivity.stickerPanel.invalidate()
    }

    /**
     * Returns the most recently added value for key, or null, and marks the key's group as most
     * recently used by moving it right after the head. A missing key gets a new empty group, so
     * even a miss adds and reorders a node.
     */
    fun get(key: PoolableKey): Any? {
        val keyToEntry = this.context as HashMap<PoolableKey, LinkedEntry>
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            keyToEntry[key] = entry
        } else {
            // The map already holds an equal key, so the caller's key object goes back to its pool
            // instead of being kept.
            key.release()
        }
        // unlink the entry and move it right after the head
        val prev = entry.prev
        // Unlinking and relinking after the sentinel keeps the list ordered from most used at
        // head.next to least used at head.prev, which removeLast relies on.
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = this.target as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values act as a stack: the last one added is taken first, e.g. [a, b] returns b and
        // leaves [a].
        val values = entry.values
        val size = if (values != null) values.size else 0
        if (size > 0) {
            return entry.values.removeAt(size - 1)
        }
        return null
    }

    /**
     * Called with created true when a page's panel is first built and false when an existing page
     * becomes current. The first case styles the panel and installs its listeners and icons; the
     * second only points the activity at it. Both end by syncing the undo and redo buttons with
     * that panel's history.
     */
    fun setupPanel(created: Boolean, sourcePanelView: StickerPanelView) {
        var redoAvailable = false
        val listener = this.context as EvmeVelPanelLayout
        if (created) {
            val operationCallback = listener.operationCallback
            if (operationCallback != null) {
                val activity: EvmeVelEditActivity = (operationCallback as EvmeVelEditListener).activity
                // Double-click, click and check events each go to an EvmeVelEditCallback on the
                // activity, told apart by the kinds 11, 12 and 13.
                sourcePanelView.setOnStickerDoubleClickListener(EvmeVelEditCallback(activity, 11))
                val strokeWidth = sourcePanelView.resources.getDimensionPixelSize(R.dimen.dp_1)
                val strokeColor = sourcePanelView.resources.getColor(R.color.color_0670e8)
                val paint = sourcePanelView.borderPaint
                paint.strokeWidth = strokeWidth.toFloat()
                paint.color = strokeColor
                sourcePanelView.setOnStickerClickListener(EvmeVelEditCallback(activity, 12))
                sourcePanelView.setOnStickerCheckListener(EvmeVelEditCallback(activity, 13))
                sourcePanelView.setLockPanel(true)
                sourcePanelView.setIsEnableDisallowParentTouch(true)
                sourcePanelView.showBorder = true
                sourcePanelView.drawCropGuide(
                    activity.getColor(R.color.color_999999),
                    sourcePanelView.resources.getDimension(R.dimen.dp_1),
                    0.0f
                )
                sourcePanelView.iconBounds = floatArrayOf(0f, 1f, 0f, 1f)
                val drawable = ContextCompat.getDrawable(activity, R.drawable.icon_change_range)
                // The range and width icons drag the sticker through StickerDragHandler with modes
                // 0 and 2; only the range icon gets the 24 dp radius, while the width icon keeps
                // whatever radius IconSticker sets by default.
                val flipBitmapRight = IconSticker(drawable, 2, StickerDragHandler(0))
                val style = Paint.Style.FILL
                flipBitmapRight.setPaintStyle(0, 1.0f, style)
                flipBitmapRight.iconRadius = activity.resources.getDimension(R.dimen.dp_24)

                val drawable1 = ContextCompat.getDrawable(activity, R.drawable.icon_change_width)
                val zoomBitmapRight = IconSticker(drawable1, 5, StickerDragHandler(2))
                zoomBitmapRight.setPaintStyle(0, 1.0f, style)

                val drawable2 = ContextCompat.getDrawable(activity, R.drawable.tiny_label_icon_close)
                // The close and copy icons run click handlers on EvmeVelStickerPanelClickListener,
                // distinguished by 0 and 1 and bound to this panel and activity.
                val removeBitmapRight =
                    IconSticker(drawable2, 0, IconClickHandler(EvmeVelStickerPanelClickListener(sourcePanelView, activity, 0)))
                removeBitmapRight.setPaintStyle(0, 1.0f, style)
                removeBitmapRight.iconRadius = activity.resources.getDimension(R.dimen.dp_24)

                val drawable3 = ContextCompat.getDrawable(activity, R.drawable.tiny_label_icon_rotate)
                // The rotate handler's angle, last position and moved flag start at zero, so the
                // first drag measures from a known state.
                val rotateHandler = StickerRotateHandler()
                rotateHandler.lastAngle = 0.0f
                rotateHandler.moved = false
                rotateHandler.lastX = 0.0f
                rotateHandler.lastY = 0.0f
                val editBitmapLeft = IconSticker(drawable3, 1, rotateHandler)
                editBitmapLeft.setPaintStyle(0, 1.0f, style)
                editBitmapLeft.iconRadius = activity.resources.getDimension(R.dimen.dp_24)

                val drawable4 = ContextCompat.getDrawable(activity, R.drawable.tiny_label_icon_new_one)
                val copyBitmapLeft =
                    IconSticker(drawable4, 3, IconClickHandler(EvmeVelStickerPanelClickListener(sourcePanelView, activity, 1)))
                copyBitmapLeft.setPaintStyle(0, 1.0f, style)
                copyBitmapLeft.iconRadius = activity.resources.getDimension(R.dimen.dp_24)

                // All five icons are installed in one call, in this order.
                sourcePanelView.setStickerIcons(
                    flipBitmapRight, removeBitmapRight,
                    editBitmapLeft, copyBitmapLeft, zoomBitmapRight
                )
                activity.dismissDialogsExcept(null)
            }
            // Target, when set, is notified with the newly created panel.
            val nextFocusCallback = this.target as StickerPanelCallback?
            nextFocusCallback?.onStickerPanelSelected(sourcePanelView)
        } else {
            // For an existing page, the activity's stickerPanelView is switched to it, so later
            // edits act on the shown page.
            val operationCallback = listener.operationCallback
            if (operationCallback != null) {
                (operationCallback as EvmeVelEditListener).activity.stickerPanelView = sourcePanelView
            }
        }
        val undoAndRedoChangeListener = listener.cacheChangeListener
        if (undoAndRedoChangeListener != null) {
            // Each button is on only when the panel has history on that side and useCache is true;
            // e.g. two undo entries and an empty redo list give undo on and redo off.
            val undoAvailable = !sourcePanelView.undoCaches.isEmpty() && sourcePanelView.useCache
            if (!sourcePanelView.redoCaches.isEmpty() && sourcePanelView.useCache) {
                redoAvailable = true
            }
            val viewBinding = (undoAndRedoChangeListener as EvmeVelEditCallback).activity.binding
            val controllerView = viewBinding.actionView
            controllerView.undoButton.setCheck(undoAvailable)
            controllerView.redoButton.setCheck(redoAvailable)
            return
        }
    }

    /**
     * Appends value to the key's group. A new group is linked just before the head, at the least
     * recently used end, so fresh keys are the first that removeLast considers until get touches
     * them.
     */
    fun addToBucket(key2: PoolableKey, value: Any?) {
        val keyToEntry = this.context as HashMap<PoolableKey, LinkedEntry>
        var entry = keyToEntry[key2]
        if (entry == null) {
            entry = LinkedEntry(key2)
            // link the new entry right before the head, at the tail of the list
            entry.prev = entry
            val head = this.target as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            keyToEntry[key2] = entry
        } else {
            // As in get, an existing group keeps its stored key and the caller's duplicate goes
            // back to the pool.
            key2.release()
        }
        // The values list is created on first add; groups made by get start without one, which is
        // why get and removeLast treat null as size 0.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Drops one interest in safeKey's lock, where count is the number of threads that still hold
     * or want it.
     */
    fun unlock(safeKey: String) {
        val acquired: LockEntry = synchronized(this) {
            val lock = (this.target as HashMap<String, LockEntry>)[safeKey]
            // A missing key fails here, and a count below 1 fails just after, so unlocking more
            // often than locking throws instead of driving the count negative.
            Preconditions.checkNotNull(lock, "Argument must not be null")
            val writeLock = lock as LockEntry
            val interestedThreads: Int = writeLock.count
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                            ", interestedThreads: " + writeLock.count
                )
            }
            writeLock.count = interestedThreads - 1
            // The last release, e.g. count 1 to 0, removes the entry from the map and returns it
            // to the LockPool for reuse. Removing a different object would mean the map changed
            // outside this bookkeeping, so that case throws.
            if (writeLock.count == 0) {
                val removed = (this.target as HashMap<String, LockEntry>).remove(safeKey) as LockEntry
                if (removed != writeLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + writeLock +
                                ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (this.context as LockPool).release(removed)
            }
            writeLock
        }
        // The underlying lock is released after leaving synchronized, so the map update is
        // finished before any waiting thread proceeds, and the monitor is not held during the
        // unlock.
        acquired.lock.unlock()
    }

    /**
     * Evicts from the least recently used end: walks from head.prev toward the head and returns
     * the first value it can pop. Groups found empty on the way are unlinked, their keys removed
     * from the map and released to the pool. Returns null once the walk reaches the head, meaning
     * no group holds a value.
     */
    fun removeLast(): Any? {
        val head = this.target as LinkedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.values
            val size = if (values != null) values.size else 0
            if (size > 0) {
                removed = last.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // the entry is empty, drop it from the list and the map
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val keyToEntry = this.context as HashMap<PoolableKey, LinkedEntry>
            val key = last.key
            keyToEntry.remove(key)
            key.release()
            // The unlinked node's prev still points into the list, so the walk goes on with the
            // next older group.
            last = last.prev
        }
    }

    /**
     * Reads through the StrongLruCache in context and repackages bitmap and extras as a
     * CacheResult; null when it has no entry.
     */
    override fun get(key: MemoryCache.Key): CacheResult? {
        val cachedBitmap = (this.context as StrongLruCache).get(key) as CachedBitmap?
        if (cachedBitmap != null) {
            return CacheResult(cachedBitmap.bitmap, cachedBitmap.extras)
        }
        return null
    }

    /**
     * Cancelling needs no cleanup for any kind.
     */
    override fun onCancel() {
    }

    /**
     * Fills the cable text dialog from the sticker being edited once its data is ready. The edit
     * box gets the sticker text with the cursor at its end, e.g. text length 5 gives selection 5.
     * Without a binding the text is skipped, but the dialog still copies the sticker's alignment.
     */
    override fun onDataInitComplete() {
        val cableLabelEditorActivity = this.context as CableLabelEditorActivity
        val textDialog = cableLabelEditorActivity.textDialog
        val textSticker3 = this.target as TextSticker3
        val text = textSticker3.text
        val binding = textDialog.contentView as DialogCableTextBinding?
        if (binding != null) {
            binding.editTextView.setText(text)
            if (!TextUtils.isEmpty(text)) {
                (textDialog.contentView as DialogCableTextBinding).editTextView.setSelection(text.length)
            }
        }
        cableLabelEditorActivity.textDialog.alignment = textSticker3.alignment
    }

    /**
     * Closes the restoration list's loading dialog, with no message shown.
     */
    override fun onError() {
        (this.target as PaperRestorationListActivity).dismissLoadingDialog()
    }

    /**
     * Only the first picked image is used; its path, possibly null, opens the free crop screen,
     * whose result reaches the CropResultListener in context.
     */
    override fun onResult(list: ArrayList<ImageInfo?>) {
        val imageInfo = list[0]
        val path = imageInfo?.path
        val callback = CropResultCallback(this.context as CropResultListener)
        FreeCropActivity.start(this.target as InitActivity, path, false, callback)
    }

    /**
     * The scan goes on only if location services are on and a task was stored in target.
     */
    override fun onResultCanceled(intent: Intent?) {
        if ((this.context as InitActivity).isLocationEnabled()) {
            val task = this.target as InitActivityTask?
            if (task != null) {
                val dispatcher = task as CallbackDispatcher
                (dispatcher.payload as InitActivity).onAllOkBeforeScanPrinter(dispatcher.target as InitFragmentListener)
            }
        }
    }

    /**
     * Same path as onResultCanceled, so the outcome does not depend on the result code.
     */
    override fun onResultOK(intent: Intent?) {
        if ((this.context as InitActivity).isLocationEnabled()) {
            val task = this.target as InitActivityTask?
            if (task != null) {
                val dispatcher = task as CallbackDispatcher
                (dispatcher.payload as InitActivity).onAllOkBeforeScanPrinter(dispatcher.target as InitFragmentListener)
            }
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
        var rmsdB_ = rmsdB
        // Example: -40 dB gives 40 / 80 * 99 + 1 = 50.5, truncated to 50; -80 gives 1, and 0 gives
        // 100.
        if (rmsdB_ < -80.0f) {
            rmsdB_ = -80.0f
        } else if (rmsdB_ > 0.0f) {
            rmsdB_ = 0.0f
        }
        // maps the -80..0 dB range to a signal level of 1..100
        val signal = ((rmsdB_ - -80.0f) / 80.0f * 99.0f + 1.0f).toInt()
        (this.context as LabelEditorActivity).voiceControlView.setSignal(signal.toFloat())
    }

    /**
     * The loading dialog closes and the source bitmap in context is recycled before the activity
     * checks, so the source is freed even if the activity is gone.
     */
    override fun onSuccess(result: Bitmap) {
        val activity = this.target as PaperRestorationListActivity
        activity.dismissLoadingDialog()
        (this.context as Bitmap).recycle()
        val mContext = activity.mContext
        // Nothing is saved or opened when the activity has no context or is finishing or
        // destroyed.
        if (mContext != null && !activity.isFinishing && !activity.isDestroyed) {
            // The path is the external cache dir plus exam_paper/ and the current milliseconds
            // with .jpg, so each result gets its own file name.
            val storagePath = MessageFormat.format(
                "{0}/exam_paper/",
                (CachePathProvider.instance.context as Context).externalCacheDir!!.absolutePath
            ) + System.currentTimeMillis() + ".jpg"
            FileHelpers.saveBitmapAsJpeg(result, storagePath)
            val original = activity.originalPath
            // The restoration screen gets both the new file path and the activity's original path.
            val intent = Intent(mContext, PaperRestorationActivity::class.java).putExtra("path", storagePath)
            intent.putExtra("original", original)
            mContext.startActivity(intent)
        }
    }

    /**
     * The typed text itself is not passed on; a DispatchTask of kind 9 carrying the list activity
     * and the editor data runs on the shared TaskExecutor.
     */
    override fun onTextInput(text: String?) {
        TaskExecutor.instance().execute(
            DispatchTask(
                9,
                this.target as NorvaNexListActivity,
                this.context as NorvaNexEditorData
            )
        )
    }

    /**
     * Kind 28 prints the grouped map from most to least recently used as {key:count} pairs, e.g.
     * GroupedLinkedMap( {k1:2}, {k2:0} ). The trailing comma and space are cut only when at least
     * one group was printed.
     */
    override fun toString(): String {
        when (this.kind) {
            28 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val target = this.target as LinkedEntry
                var node = target.next
                var hasAnyMapping = false
                while (node != target) {
                    builder.append('{')
                    builder.append(node.key)
                    builder.append(':')
                    val values = node.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    node = node.next
                    hasAnyMapping = true
                }
                if (hasAnyMapping) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Failure path per kind: most close a loading dialog and show a toast, while the login kinds 8
     * and 9 report an ErrorInfo to their callbacks.
     */
    override fun onError(code: Int, errorMessage: String?) {
        when (this.kind) {
            3 -> {
                val activity = this.target as NorvaNexResultActivity
                activity.showToast(R.string.tip_generate_failed)
                activity.dismissLoadingDialog()
                return
            }

            5 -> {
                val activity = this.context as LoginActivity
                activity.dismissLoadingDialog()
                activity.showToast(activity.getString(R.string.login_failed))
                return
            }

            6 -> {
                val activity = this.context as LoginPhoneActivity
                activity.dismissLoadingDialog()
                activity.showToast(activity.getString(R.string.login_failed))
                return
            }

            7 -> {
                val activity = this.context as ProfilePhoneActivity
                activity.showToast(R.string.phone_bind_failed)
                activity.dismissLoadingDialog()
                return
            }

            8 -> {
                (this.target as ProfileFetchCallback).onFinish(ErrorInfo(errorMessage))
                return
            }

            9 -> {
                (this.context as ThirdPartyLoginCallback).onFinish(ErrorInfo(errorMessage))
                return
            }

            11 -> {
                // Kind 11 falls back to the default cost for the feature code, so the caller still
                // gets a value.
                val callback = this.context as CostCallback
                val featureCode = this.target as String
                callback.invoke(IxvaLiaHelper.getDefaultCost(featureCode))
                return
            }

            12 -> {
                val activity = this.target as WifiPrintHistoryActivity
                activity.dismissLoadingDialog()
                // Only non-empty server messages are shown; the dialog closes either way.
                if (errorMessage != null && errorMessage.length != 0) {
                    activity.showToast(errorMessage)
                }
                return
            }

            14 -> {
                val activity = this.target as PaperReconstructionActivity
                activity.showToast(R.string.processing_failed)
                activity.dismissLoadingDialog()
                return
            }

            else -> {
                // Kind 24 and any other unlisted kind use the label editor in context.
                val activity = this.context as LabelEditorActivity
                activity.showToast(R.string.processing_failed)
                activity.dismissLoadingDialog()
                return
            }
        }
    }

    /**
     * A final result ends the current utterance. Empty text only clears target. If earlier
     * partials created a sticker, it gets the final text, and target is cleared so the next
     * utterance starts a new sticker.
     */
    override fun onResult(text: String?) {
        if (TextUtils.isEmpty(text)) {
            if ((this.target as TextSticker3?) != null) {
                this.target = null
                Log.d("SpeechRecognizer", "textSticker reset")
            }
            return
        }
        val baseSticker = this.target as TextSticker3?
        val labelEditorActivity = this.context as LabelEditorActivity
        if (baseSticker != null) {
            baseSticker.setText(text, false)
            labelEditorActivity.stickerPanel.invalidate()
            this.target = null
            Log.d("SpeechRecognizer", "textSticker reset")
            return
        }
        // No partial arrived, so the final text gets a sticker of its own, sized as in
        // onPartialResult, and target stays null.
        val sticker = TextSticker3(
            text,
            labelEditorActivity.getString(R.string.double_click),
            labelEditorActivity.stickerPanel.defaultTextSize,
            labelEditorActivity.stickerPanel.measuredWidth * 2.0f / 3.0f,
            0
        )
        labelEditorActivity.stickerPanel.addSticker(sticker, true, true, false)
        Log.d("LabelEditorActivity", "sticker obj: " + sticker)
    }

    /**
     * Success path per kind; the type of data follows the request behind each kind.
     */
    override fun onResult(code: Int, data: Any?) {
        var cost = -1
        val context = this.context
        when (this.kind) {
            3 -> {
                // Kind 3: loading ends whatever the result, and the max size is passed on only
                // when a config came back.
                val config = data as AnimeMaxSizeConfig?
                (this.target as NorvaNexResultActivity).dismissLoadingDialog()
                if (config != null) {
                    (context as MaxSizeCallback).invoke(config.max_size)
                }
                return
            }

            // Kind 5, email login: the token goes to stored state and Api.TOKEN, and target
            // supplies the account name. All of this happens before getProfileInfo, so the profile
            // request that follows can use the new token.
            5 -> {
                val result = data as LoginResult
                val activity = context as LoginActivity
                AppState.setToken(activity.mContext, result.token)
                AppState.setLoginAccount(activity.mContext, this.target as String)
                AppUtil.putValue(activity, LoginType.EMAIL.value, "login_way")
                Api.TOKEN = result.token
                ApiHelper.getInstance().getProfileInfo(activity.mContext, LoginCallback(activity, 3))
                return
            }

            // Kind 6 repeats kind 5 for phone login, recording PHONE as the login way.
            6 -> {
                val result = data as LoginResult
                val activity = context as LoginPhoneActivity
                AppState.setToken(activity.mContext, result.token)
                AppUtil.putValue(activity, LoginType.PHONE.value, "login_way")
                AppState.setLoginAccount(activity.mContext, this.target as String)
                Api.TOKEN = result.token
                ApiHelper.getInstance().getProfileInfo(activity.mContext, LoginPhoneCallback(activity, 3))
                return
            }

            // Kind 7: the bound number from target is kept on the activity and the code state is
            // turned on.
            7 -> {
                val activity = context as ProfilePhoneActivity
                activity.phone = this.target as String?
                activity.updateCodeState(true)
                activity.dismissLoadingDialog()
                return
            }

            // Kind 8: a null profile is reported as a UserInfoError; otherwise it is saved and the
            // callback gets null, meaning success.
            8 -> {
                val info = data as ProfileInfo?
                val callback = this.target as ProfileFetchCallback
                if (info == null) {
                    callback.onFinish(UserInfoError("Get user info failure"))
                } else {
                    AppState.setProfileInfo(context as ContextWrapper, info)
                    callback.onFinish(null)
                }
                return
            }

            // Kind 9: the token, null when no result came back, is handed to TokenLoginHelper for
            // a Google login, and its outcome is forwarded to the callback in context.
            9 -> {
                val result = data as LoginResult?
                val token = if (result != null) result.token else null
                TokenLoginHelper.login(
                    this.target as LJLoginActivity,
                    token,
                    LoginType.GOOGLE,
                    (context as ThirdPartyLoginCallback).let { callback -> LoginResultListener { callback.onFinish(it) } }
                )
                return
            }

            // Kind 11 caches every listed cost under lucky_star_cost_ plus its code, storing
            // negatives as 0, and picks the one for the target code. For target A, [{B,3},{A,5}]
            // stores B=3 and A=5 and returns 5. An entry with a blank or null code sets the cost
            // only if none was found yet and is cached under the target code, e.g. [{null,2}]
            // returns 2.
            11 -> {
                val costs = data as List<RechargeFeatureCost>?
                val targetCode = this.target as String
                if (costs != null) {
                    for (item in costs) {
                        val featureCode = item.featureCode
                        if (featureCode != null && !featureCode.isBlank()) {
                            var costBeans = item.cost
                            if (!featureCode.isBlank()) {
                                val app = IxvaLiaHelper.getApp()
                                val key = "lucky_star_cost_" + featureCode
                                if (costBeans < 0) {
                                    costBeans = 0
                                }
                                AppUtil.putValue(app, costBeans, key)
                            }
                            if (featureCode == targetCode) {
                                cost = item.cost
                            }
                            continue
                        }
                        // an entry without a feature code serves as the fallback cost
                        if (cost < 0) {
                            cost = item.cost
                            var costBeans = item.cost
                            if (!targetCode.isBlank()) {
                                val app = IxvaLiaHelper.getApp()
                                val key = "lucky_star_cost_" + targetCode
                                if (costBeans < 0) {
                                    costBeans = 0
                                }
                                AppUtil.putValue(app, costBeans, key)
                            }
                        }
                    }
                }
                // With no match, or a negative match such as -1 (cached as 0), the default cost
                // for the code is returned.
                if (cost < 0) {
                    cost = IxvaLiaHelper.getDefaultCost(targetCode)
                }
                (context as CostCallback).invoke(cost)
                return
            }

            // Kind 12: context lists the deleted ids; each is removed from the selection, and its
            // row is removed from the adapter.
            12 -> {
                val activity = this.target as WifiPrintHistoryActivity
                activity.dismissLoadingDialog()
                for (number in context as List<Number>) {
                    val id = number.toInt()
                    val adapter = activity.adapter
                    val selectedIds = adapter.selectedIds
                    // Walking the selection backwards lets removeAt drop every matching id without
                    // skipping the element that shifts into the freed index.
                    for (i in selectedIds.size - 1 downTo 0) {
                        if ((selectedIds[i] as Number).toInt() == id) {
                            selectedIds.removeAt(i)
                        }
                    }
                    val size = adapter.data.size
                    // Only the first row with that id is removed; the break also stops the loop
                    // before i can pass the end of the shrunk list.
                    for (i in 0 until size) {
                        if ((adapter.data[i] as WifiPrintHistoryBean.Data).id == id) {
                            adapter.data.removeAt(i)
                            adapter.notifyItemRemoved(i)
                            break
                        }
                    }
                }
                // In edit mode, an empty selection after deletion unchecks select-all.
                if (activity.editMode) {
                    if (activity.adapter.selectedIds.isEmpty()) {
                        activity.allChecked = false
                        activity.viewBind.selectAllView.setCheck(false)
                    }
                }
                activity.showToast(R.string.tips_delete_success)
                return
            }

            // Kind 14: the layout is applied only when the source file in context exists and the
            // list is non-empty.
            14 -> {
                val list = data as List<*>?
                val activity = this.target as PaperReconstructionActivity
                if (list != null) {
                    val file = context as File
                    if (file.exists() && !list.isEmpty()) {
                        val options = BitmapFactory.Options()
                        // inJustDecodeBounds reads only the image size without allocating pixels;
                        // the scale maps image pixels to view pixels, e.g. a 1080 px wide view
                        // over a 2160 px image gives 0.5.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, options)
                        val widthScale = activity.viewBind.imageView.width / (options.outWidth * 1.0f)
                        TaskExecutor.instance().execute(LayoutApplyTask(list, widthScale, activity, 4))
                    }
                }
                // The dialog closes even when nothing was applied.
                activity.dismissLoadingDialog()
                return
            }

            else -> {
                // Default kind: the same flow for the label editor, with the file in target and
                // the scale taken from the sticker panel's rect width, e.g. 600 / 1200 = 0.5.
                val imgInfos = data as List<*>?
                val activity = context as LabelEditorActivity
                val file = this.target as File
                if (file.exists() && imgInfos != null && !imgInfos.isEmpty()) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    val stickerRect = activity.stickerPanel.stickerRect
                    val widthScale = stickerRect.width() / (options.outWidth * 1.0f)
                    TaskExecutor.instance().execute(LayoutUpdateTask(activity, imgInfos, widthScale, stickerRect))
                }
                activity.dismissLoadingDialog()
                return
            }
        }
    }
}
