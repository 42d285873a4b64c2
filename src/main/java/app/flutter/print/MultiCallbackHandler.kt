/*
 * Implements several unrelated callback interfaces in one class, where the integer type fixed at
 * construction picks the branch each callback runs and decides how param1 and param2 are cast.
 * Each caller pairs a type with the objects its branch expects, such as an activity, a fragment
 * listener, a text view or a bitmap, so a mismatched pairing fails with a ClassCastException only
 * when the callback fires. Type 18 instead makes the instance a synchronized registry of class
 * names and ClassKey lists, filled by getOrAddKeyList and read by getDataClasses. The other
 * branches start activities, show toasts, update an unread badge or hand OpenCV results to the UI
 * thread.
 */
package app.flutter.print

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import com.bumptech.glide.util.MultiClassKey
import app.device.callbacks.CallbackDispatcher
import app.dispatch3.TattooHomeClickListener
import app.dispatch3.C3TattooHomeClickListener
import app.dispatch3.TattooPermissionClickListener
import app.result.ActivityResultListener
import app.home.tasks.HomeResultCallback
import app.scan2.ImagePreviewTask
import app.scan2.ScanFixBitmapRunnable
import app.inbox.InboxUiMapper
import app.inbox.LoginChecker
import app.inbox.UnreadBadge
import app.permission.PrinterManager
import app.generated.Helpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppConstants
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.base.InitFragmentListener
import app.tattoo.ai.TaggedCallback
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.editor.view.ValueListener2
import com.pelvelix.newprint.font.FontManagerActivity
import com.pelvelix.newprint.history.PrintHistoryActivity
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment
import com.pelvelix.newprint.home.fragment.StudyHomeFragment
import com.pelvelix.newprint.home.fragment.TattooHomeFragment
import com.pelvelix.newprint.image.A4ScanFixActivity
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.image.ImagePreViewActivity
import com.pelvelix.newprint.print.DispatchRunnable
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AsrResultBean
import com.dorvivia.common.base.BaseActivity
import kotlin.jvm.internal.Ref
import org.opencv.algorithm.LoaderCallback
import org.opencv.algorithm.OpenCVUtils
import app.list.PermissionAction
import app.registry.ClassKey
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback shared by several screens and loaders; [type] selects the behaviour and
 * [param1]/[param2] hold the objects that behaviour works on.
 */
internal class MultiCallbackHandler(
    private val type: Int,
    val param1: Any?,
    val param2: Any?
) : OnResultCallback<Any?>, ActivityResultListener, PermissionAction,
    LoaderCallback, ValueListener2 {
    /** What the handler acts on, as the callbacks it hands itself to read it. */
    val target: Any? get() = param2
    /**
     * payload is the first slot, so the swapped constructor below stores its last argument here.
     */
    val payload: Any? get() = param1

    /**
     * For type 18 the first slot gets an ordered list of class names and the second a
     * name-to-ClassKey map, which are the shapes getOrAddKeyList and getDataClasses cast to. Every
     * other type gets an empty AtomicReference and an ArrayMap.
     */
    constructor(type: Int) : this(
        type,
        if (type == 18) ArrayList<String>() else AtomicReference<Any>(),
        if (type == 18) HashMap<String, MutableList<ClassKey>>() else ArrayMap<MultiClassKey, MutableList<*>>()
    )

    // The boolean only tells this constructor apart; the two objects come in swapped order.
    constructor(type: Int, second: Any?, flag: Boolean, first: Any?) : this(type, first, second)

    /**
     * Type 6 (HomeActivity's notification request, through BaseActivity) loads the printer models
     * once the permission is granted. Types 12, 13 and any unlisted type (through BaseFragment,
     * which calls this on a refusal) show a failure toast; 14 shows nothing.
     */
    override fun onGranted(list: MutableList<String>) {
        // Type 6 is checked before the when because it reads its callback from param1, while the
        // listed types read their fragment listener from param2.
        if (this.type == 6) {
            (this.param1 as HomeResultCallback).loadPrinterModels()
            return
        }
        when (this.type) {
            12 -> (this.param2 as TattooPermissionClickListener).fragment.showToastById(R.string.take_phote_failed)
            13 -> (this.param2 as C3TattooHomeClickListener).fragment.showToastById(R.string.phote_failed)
            // Type 14 ignores this callback entirely.
            14 -> {}
            else -> (this.param2 as TattooHomeClickListener).fragment.showToastById(R.string.take_phote_failed)
        }
    }

    /**
     * Type 6 shows the place-target-photo toast on a refusal. For 12, 13 and the default, param1
     * is the permission array, checked again with hasPermissions before the camera opens.
     */
    override fun onDenied(list: MutableList<String>) {
        // The cast on each of these slots differs per branch, so each branch below works only with
        // the objects its own type was built with.
        val target = this.param2
        val argument = this.param1
        if (this.type == 6) {
            val homeActivity = this.param2 as HomeActivity
            homeActivity.showToast(homeActivity.getString(R.string.place_target_photo))
            if (!(argument as HomeResultCallback).activity.isLoggedIn) {
                val spFileName = AppConstants.SP_FILENAME
            }
            return
        }
        when (this.type) {
            // Type 14 opens the photo screen with crop and rectify on only when a printer is
            // connected and the user is logged in. Otherwise it goes to the device list if
            // Helpers.isReady() is false, or to login if ready but logged out. Example:
            // disconnected, ready and logged in, so neither branch runs and nothing opens.
            14 -> {
                if (PrinterManager.isConnected() && AppState.isLogin) {
                    val context = argument as BaseActivity
                    context.startActivity(
                        Intent(context, TakePhotosActivity::class.java).apply {
                            putExtra("useCrop", true)
                            putExtra("useRectify", true)
                            putExtra("type", 3)
                        }
                    )
                } else {
                    val ready = Helpers.isReady()
                    val studyHomeFragment = target as StudyHomeFragment
                    if (!ready) {
                        studyHomeFragment.navigateTo(DeviceListActivity::class.java)
                    } else if (!AppState.isLogin) {
                        LJLoginActivity.start(studyHomeFragment.mContext)
                    }
                }
            }

            12 -> {
                val fragment = (target as TattooPermissionClickListener).fragment
                // param1 must be an Array<String>, and it is spread as the permissions vararg for
                // the recheck.
                if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *(argument as Array<String>))) A49TattooHomeFragment.takePhoto(fragment)
                else fragment.showToastById(R.string.take_phote_failed)
            }
            13 -> {
                val fragment = (target as C3TattooHomeClickListener).fragment
                // Unlike type 12 and the default branch, a failed recheck here shows no toast.
                if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *(argument as Array<String>))) C3TattooHomeFragment.launchCameraForResult(fragment)
            }

            else -> {
                val fragment = (target as TattooHomeClickListener).fragment
                if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *(argument as Array<String>))) TattooHomeFragment.launchCamera(fragment) else {
                    fragment.showToastById(R.string.take_phote_failed)
                }
            }
        }
    }

    /**
     * Adds className to the ordered name list once and returns its live key list, creating an
     * empty one on first lookup. Callers add ClassKeys to the returned list themselves. The
     * instance monitor orders this method with getDataClasses.
     */
    @Synchronized
    fun getOrAddKeyList(className: String): MutableList<ClassKey> {
        val array = this.param1 as ArrayList<String>
        if (!array.contains(className)) array.add(className)
        val map = this.param2 as HashMap<String, MutableList<ClassKey>>
        var orPut = map[className]
        if (orPut == null) {
            orPut = ArrayList()
            map[className] = orPut
        }
        return orPut
    }

    /**
     * Walks the names in registration order. It collects each entry's resourceClass when the
     * entry's dataClass is a supertype of dataClass and resourceClass is a supertype of the
     * entry's resourceClass, skipping duplicates. Example: an entry with dataClass Object and
     * resourceClass Bitmap matches a query (String, Object) and adds Bitmap once. An empty
     * registry yields an empty list.
     */
    @Synchronized
    fun getDataClasses(dataClass: Class<*>, resourceClass: Class<*>): MutableList<Class<*>> {
        val list = ArrayList<Class<*>>()
        for (key in this.param1 as ArrayList<String>) {
            val entries = (this.param2 as HashMap<String, MutableList<ClassKey>>)[key] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    override fun onResult(resultCode: Int, data: Any?) {
        when (this.type) {
            // In type 0, param2 holds the temporary audio file, and both branches delete it.
            // Trimmed text, or an empty string when the bean or its text is null, is posted only
            // while the activity is neither finishing nor destroyed.
            0 -> {
                val bean = data as AsrResultBean?
                val host = param1 as PrintPluginHost
                val finishing = host.activity.isFinishing
                val filePath = param2 as String?
                if (!finishing && !host.activity.isDestroyed) {
                    val text = bean?.text?.trim() ?: ""
                    Log.i("FlutterLabelSpeech", "getAudioToText onResult: $text")
                    PrintPluginHost.deleteTempFile(filePath)
                    // Kind 15 is the same dispatch finishTranscription runs directly, posted here
                    // so it reaches the main thread.
                    host.mainHandler.post(DispatchRunnable(15, host, text))
                } else {
                    PrintPluginHost.deleteTempFile(filePath)
                }
            }
            // Type 8 stores the printer model list and applies its custom properties, then reports
            // 1. onError for type 8 reports the same 1, so the caller goes on whether or not
            // loading worked.
            8 -> {
                val list = data as List<*>
                AppState.setPrinterModelList((param2 as HomeActivity).mActivity, list)
                @Suppress("UNCHECKED_CAST")
                PrinterManager.applyCustomProperties(list as List<com.dorvivia.api.bean.DeviceMachine>)
                (param1 as HomeResultCallback).onSuccess(1)
            }
            else -> {
                // The badge is updated only for an attached view and a real, logged-in user. Its
                // number is the sum of unreadCount over the filtered categories, for example 2 and
                // 3 give 5.
                val list = data as List<com.dorvivia.api.bean.InboxCategoryBean>
                val textView = param2 as TextView
                if (textView.isAttachedToWindow) {
                    if (LoginChecker.isRealUser(param1 as Context)) {
                        if (LoginChecker.isLoggedIn()) {
                            var unreadCount = 0
                            for (category in UnreadBadge.filterCategories(InboxUiMapper.buildCategories(list))) {
                                unreadCount += category.unreadCount
                            }
                            UnreadBadge.showCount(textView, unreadCount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 7 resumes the pre-scan setup on cancel exactly as onResultOK does, so the result code
     * does not matter, only whether location is now enabled. The nested dispatcher carries the
     * InitActivity as payload and the listener as target.
     */
    override fun onResultCanceled(intent: Intent?) {
        when (this.type) {
            7 -> {
                if ((param2 as HomeActivity).isLocationEnabled) {
                    val dispatcher = param1 as CallbackDispatcher?
                    if (dispatcher != null) {
                        (dispatcher.payload as InitActivity).onAllOkBeforeScanPrinter(dispatcher.target as InitFragmentListener)
                    }
                }
            }
        }
    }

    override fun onResultOK(intent: Intent?) {
        when (this.type) {
            7 -> {
                if ((param2 as HomeActivity).isLocationEnabled) {
                    val dispatcher = param1 as CallbackDispatcher?
                    if (dispatcher != null) {
                        (dispatcher.payload as InitActivity).onAllOkBeforeScanPrinter(dispatcher.target as InitFragmentListener)
                    }
                }
            }
            else -> {
                // param2 is a Ref.ObjectRef, so the File is read when the result arrives, not when
                // this handler was built.
                val activity = param1 as TattooMenuActivity
                activity.startActivity(Intent(activity, TattooEditPageActivity::class.java).apply {
                    putExtra("path", ((param2 as Ref.ObjectRef<*>).element as File).absolutePath)
                })
            }
        }
    }

    /**
     * Type 19 thresholds the bitmap with threshold2 and hands it to the scan-fix screen with mode
     * 1. Other types anti-alias and then adaptive-threshold it before handing it to the preview
     * with mode 2. The OpenCV work runs on the calling thread, and only the hand-off goes through
     * runOnUiThread.
     */
    override fun onSuccess() {
        when (this.type) {
            19 -> {
                val bitmap = OpenCVUtils.getInstance().threshold2(param1 as Bitmap?)
                val activity = param2 as A4ScanFixActivity
                activity.runOnUiThread(ScanFixBitmapRunnable(activity, bitmap, 1))
            }
            else -> {
                val bitmap = OpenCVUtils.getInstance().antiAlias(param1 as Bitmap?)
                val processed = OpenCVUtils.getInstance().adaptiveThreshold(bitmap)
                val activity = param2 as ImagePreViewActivity
                activity.runOnUiThread(ImagePreviewTask(activity, processed, 2))
            }
        }
    }

    /** Type 1: an action of the print history "more" sheet on the entry in param1. */
    override fun onPositionChanged(position: Int) {
        // Every other type ignores position changes.
        if (this.type == 1) {
            (param2 as PrintHistoryActivity).onMoreAction(param1 as PrintHistoryItem, position)
        }
    }

    /**
     * No type check is made, so param2 must be an ImageHomeActivity whatever the type. The chosen
     * value goes to the font manager as the id extra.
     */
    override fun onValueChanged(value: Int) {
        val activity = param2 as ImageHomeActivity
        val intent = Intent(activity.mContext, FontManagerActivity::class.java)
        intent.putExtra("id", value)
        // The result comes back through a TaggedCallback that wraps this handler.
        activity.startActivityForResult(intent, TaggedCallback(this, 24))
    }

    /**
     * This variant does nothing for any type.
     */
    override fun onError(code: Int) {
    }

    override fun onError(code: Int, msg: String) {
        when (this.type) {
            // On a speech error the temporary file is still deleted, and an empty string is
            // posted, so the pending call gets a blank transcription instead of an error.
            0 -> {
                Log.w("FlutterLabelSpeech", "getAudioToText onError: $code $msg")
                val host = param1 as PrintPluginHost
                PrintPluginHost.deleteTempFile(param2 as String?)
                host.mainHandler.post(DispatchRunnable(15, host, ""))
            }
            8 -> (param1 as HomeResultCallback).onSuccess(1)
            else -> {
                val textView = param2 as TextView
                if (textView.isAttachedToWindow) {
                    if (LoginChecker.isRealUser(param1 as Context)) {
                        if (LoginChecker.isLoggedIn()) {
                            val categories = UnreadBadge.categories
                            // With no cached categories the badge is hidden. Otherwise the cached
                            // categories are counted and shown.
                            if (categories == null) {
                                textView.visibility = View.GONE
                            } else {
                                UnreadBadge.showCount(textView, UnreadBadge.countUnread(categories))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun noopIndex(index: Int) {}

    private fun noopIndexAlt(index: Int) {}

    private fun noopIntent(intent: Intent?) {

    }
}
