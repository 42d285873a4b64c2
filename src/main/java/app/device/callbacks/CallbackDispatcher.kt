/*
 * Routes many listener and callback interfaces through one class, so each instance is built for
 * exactly one use. The instance holds three fixed values: a selector, a payload and a target. Each
 * callback method casts the payload and target to the types it needs and forwards the call to a
 * screen, adapter, device or task. The methods that have more than one behaviour branch on the
 * selector; the other methods ignore it. Nothing changes after construction, so the creator must
 * supply payload and target types that match the method that will be called, or the cast fails
 * with ClassCastException when the callback fires.
 */
package app.device.callbacks

import android.Manifest
import com.pelvelix.newprint.R

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.analytics.TrackEvent
import app.callback3.MultiCallback
import app.core.helpers.NetworkMonitor
import app.core.helpers.NorvaNexCallback
import app.dispatch3.A49HomeFragmentCallback
import app.dispatch3.PaperHomeFragmentCallback
import app.editor.EditorCallback
import app.editor.item.EditorItem
import app.flutter.print.MultiCallbackHandler
import app.model.MenuItemData
import app.permission.PrinterManager
import app.permission.ToggleListener
import app.norvanex.NorvaNexLauncher
import app.callback5.FilePathCallback
import app.callback5.TaskExecutor
import app.model3.SizeTemplate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.base.InitActivityListener
import com.pelvelix.newprint.base.InitFragmentListener
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.device.bean.DeviceSelectListener
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.dialog.OnTextInputListener
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.editor.SaveEditorTask
import com.pelvelix.newprint.editor.adapter.StickerMenuAdapter
import com.pelvelix.newprint.editor.adapter.StickerMenuVPAdapter
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.home.adapter.TinyGapLabelSecondaryPagerAdapter
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment
import com.pelvelix.newprint.home.fragment.A4HomeFragment
import com.pelvelix.newprint.image.A4ScanHomeActivity
import com.pelvelix.newprint.print.adapter.PrintPreviewAdapter
import com.pelvelix.newprint.print.view.PrintReviseView
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity
import com.pelvelix.newprint.tattoo.TattooFreeCropActivityNew
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity
import com.pelvelix.newprint.tattoo.util.DisplayUtils
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.view.StickerPanelCallback
import com.pelvelix.newprint.evmevel.view.TextButtonSelectedListener
import com.pelvelix.newprint.lannorex.PathChangeListener
import com.pelvelix.newprint.lannorex.StickerClickListener
import com.pelvelix.newprint.lannorex.TextResultCallback
import com.pelvelix.newprint.lannorex.LannoRexCallback
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.pelvelix.newprint.web.WebHomeActivity
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.api.bean.SceneData
import com.dorvivia.api.bean.TinyGapLabelSecondaryCategory
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.callback.ReadDataCallback
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.normal.a4.TPA46X
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice
import printer.bluetooth.BytesSource
import java.io.File
import java.util.concurrent.Executors

/** Casts a captured value to the generic type that the callee expects. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T

/**
 * Shared callback whose behaviour is selected by [kind]; [payload] and [target] are the
 * values captured for that behaviour.
 */
class CallbackDispatcher(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) :
    ToggleListener,
    StickerPanelCallback,
    OnItemClickListener,
    EditorCallback,
    InitFragmentListener,
    OnTextInputListener,
    PrintPreviewAdapter.OnLoadBitmapCallback,
    DeviceSelectListener,
    TextButtonSelectedListener,
    FilePathCallback,
    ReadDataCallback,
    BytesSource,
    OnItemChildClickListener {

    // The window, camera, text-layout and transport members that R8 had merged into this class
    // were those libraries' own lambdas; they run their own copies.

    override fun getBytes(): ByteArray? {
        // The payload must be a BaseNormalDevice and the target a Bitmap; the device does the
        // compression and its result is returned unchanged.
        return (payload as BaseNormalDevice).compressBitmapBytes(target as Bitmap)
    }

    /**
     * Kind 1 expects a nullable SceneData target and registers a NorvaNexCallback. Any other kind
     * expects a nullable String target and registers a NetworkMonitor. In both cases the panel is
     * stored on the activity first, and panel must be non-null because the !! throws before a
     * listener is registered.
     */
    override fun onStickerPanelSelected(panel: StickerPanelView?) {
        when (kind) {
            1 -> {
                val instance = payload as EvmeVelEditActivity
                instance.stickerPanelView = panel
                panel!!.setOnStickerPanelLoadListner(
                    NorvaNexCallback(
                        instance,
                        panel,
                        target as SceneData?
                    )
                )
            }

            else -> {
                val instance = payload as EvmeVelEditActivity
                instance.stickerPanelView = panel
                panel!!.setOnStickerPanelLoadListner(
                    NetworkMonitor(
                        instance,
                        panel,
                        target as String?
                    )
                )
            }
        }
    }

    /**
     * The device may be null and is forwarded as is; the target supplies the Context that
     * PrintReviseView receives with it.
     */
    override fun onDeviceSelected(device: DeviceMachine?) {
        (payload as PrintReviseView).dispatchDeviceMachineSelected(target as Context, device)
    }

    /**
     * The view holder and the string captured when the load was requested are passed back together
     * with the loaded bitmap; the static helper gets all three and decides whether to apply the
     * bitmap.
     */
    override fun onGetResult(bitmap: Bitmap?) {
        PrintPreviewAdapter.setBitmapIfTagMatches(
            payload as PrintPreviewAdapter.ViewHolder?,
            target as String?,
            bitmap
        )
    }

    /**
     * Kind 26 handles secondary-category pages, kind 27 handles tattoo size templates, kind 28
     * handles the A49A4 home menu, and every other kind handles the A4 home menu. Each branch
     * first checks the clicked child's view id, so clicks on other children of the item do
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            26 -> {
                // For kind 26 the payload is the page's view holder and the target is a function
                // that receives the chosen category; nothing happens if the holder has no adapter.
                if (view.id == R.id.cl_item) {
                    (payload as TinyGapLabelSecondaryPagerAdapter.PageViewHolder).adapter?.let {
                        // A null item at this position is skipped, so the function is only invoked
                        // with a real category.
                        val item = it.getItem(position) as TinyGapLabelSecondaryCategory?
                        if (item != null) {
                            (target as (TinyGapLabelSecondaryCategory) -> Unit).invoke(item)
                        }
                    }
                }
            }

            27 -> {
                if (view.id == R.id.clayout_item) {
                    // The position indexes the payload list directly, so that list must hold the
                    // same SizeTemplate entries in the same order as the adapter's data.
                    val selected = (payload as ArrayList<*>)[position] as SizeTemplate
                    val instance = target as TattooSplitPrintingActivity
                    // The canvas always stores millimetres; only the label below switches units.
                    instance.canvasWidth.setMillimeters(selected.width.toFloat())
                    instance.canvasHeight.setMillimeters(selected.height.toFloat())
                    // In metric mode the label shows the template's width and height as they are;
                    // otherwise each is converted with mmToInches before formatting into the inch
                    // string resource.
                    if (instance.isMetric) {
                        instance.viewBinding.tvCanvasSize.text =
                            java.lang.String.format(
                                instance.getString(R.string.tattoo_blueprint_info),
                                selected.width.toString(),
                                selected.height.toString()
                            )
                    } else {
                        instance.viewBinding.tvCanvasSize.text =
                            java.lang.String.format(
                                instance.getString(R.string.tattoo_blueprint_info1),
                                DisplayUtils.mmToInches(selected.width.toFloat()).toString(),
                                DisplayUtils.mmToInches(selected.height.toFloat()).toString()
                            )
                    }
                    // The grid gets one less than the template's counts, so a template with 3 rows
                    // and 4 columns calls setRows(2) and setColumns(3).
                    instance.viewBinding.tattooGridView.setRows(selected.rows - 1)
                    instance.viewBinding.tattooGridView.setColumns(selected.columns - 1)
                    // Float division keeps fractional ratios: a 210 by 297 template gives about
                    // 0.707, where integer division would give 0. A height of 0 gives Infinity
                    // here rather than an exception.
                    instance.viewBinding.tattooGridView.setAspectRatio(selected.width.toFloat() / selected.height.toFloat())
                    // Runs last, after the canvas size and grid settings above have been applied.
                    instance.updateGridLabels()
                }
            }

            28 -> {
                // For kind 28 the payload is the fragment and the target is the menu list, indexed
                // directly by the clicked position; a null entry does nothing.
                val instance2 = payload as A49A4HomeFragment
                if (view.id == R.id.clayout_content) {
                    val selectedItem = (target as ArrayList<*>)[position] as MenuItemData?
                    if (selectedItem != null) {
                        // Menu kinds 1 to 10 are handled; any other value is ignored.
                        when (selectedItem.kind) {
                            1 -> {
                                // On API 33 (TIRAMISU) and above only CAMERA is requested; below
                                // that READ_EXTERNAL_STORAGE is requested as well.
                                var perms = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms = arrayOf(Manifest.permission.CAMERA)
                                }
                                // The usage tip is shown only when a permission is missing, but
                                // checkPermissions runs in both cases; what happens afterwards is
                                // decided by the callback passed in.
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance2.context, *perms)) {
                                    instance2.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                                }
                                // Menu kind 1 passes callback code 2, kind 6 passes 0, and kind 9
                                // passes 1.
                                instance2.checkPermissions(
                                    A49HomeFragmentCallback(
                                        instance2,
                                        2
                                    ), *perms
                                )
                            }

                            2 -> {
                                // Opens the editor list with both arguments set to 0.
                                EditortListActivity.start(
                                    instance2.context,
                                    0,
                                    0
                                )
                            }

                            3 -> {
                                FlutterLabelEditorActivity.start(
                                    instance2.requireActivity(),
                                )
                            }

                            4 -> {
                                // Menu kinds 4 and 5 open the same scan screen with arguments 1
                                // and 2.
                                A4ScanHomeActivity.start(
                                    instance2.context,
                                    1
                                )
                            }

                            5 -> {
                                A4ScanHomeActivity.start(
                                    instance2.context,
                                    2
                                )
                            }

                            6 -> {
                                var perms2 = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms2 = arrayOf(Manifest.permission.CAMERA)
                                }
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance2.context, *perms2)) {
                                    instance2.showPermissionUsageTip(R.string.permission_tip_camera_storage)
                                }
                                instance2.checkPermissions(
                                    A49HomeFragmentCallback(instance2, 0),
                                    *perms2
                                )
                            }

                            7 -> {
                                instance2.navigateTo(WebHomeActivity::class.java)
                            }

                            // Menu kinds 7 and 8 only navigate to their screens; no permission
                            // check is made.
                            8 -> {
                                instance2.navigateTo(TattooMenuActivity::class.java)
                            }

                            9 -> {
                                var perms3 = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms3 = arrayOf(Manifest.permission.CAMERA)
                                }
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance2.context, *perms3)) {
                                    instance2.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                                }
                                instance2.checkPermissions(
                                    A49HomeFragmentCallback(
                                        instance2,
                                        1
                                    ), *perms3
                                )
                            }

                            10 -> {
                                // In this branch the launch is not preceded by an analytics event,
                                // unlike kind 10 in the A4 branch below.
                                NorvaNexLauncher.start(instance2.context)
                            }
                        }
                    }
                }
            }
            else -> {
                // Same flow as kind 28 but for A4HomeFragment. It also handles menu kinds 11 and
                // 12, and it uses PaperHomeFragmentCallback codes 3, 1 and 2 for menu kinds 1, 6
                // and 9.
                val instance3 = payload as A4HomeFragment
                if (view.id == R.id.clayout_content) {
                    val selectedItem = (target as ArrayList<*>)[position] as MenuItemData?
                    if (selectedItem != null) {
                        when (selectedItem.kind) {
                            1 -> {
                                var perms3 = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms3 = arrayOf(Manifest.permission.CAMERA)
                                }
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance3.context, *perms3)) {
                                    instance3.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                                }
                                instance3.checkPermissions(
                                    PaperHomeFragmentCallback(
                                        instance3,
                                        3
                                    ), *perms3
                                )
                            }

                            2 -> {
                                EditortListActivity.start(
                                    instance3.context,
                                    0,
                                    0
                                )
                            }

                            3 -> {
                                FlutterLabelEditorActivity.start(
                                    instance3.requireActivity(),
                                )
                            }

                            4 -> {
                                A4ScanHomeActivity.start(
                                    instance3.context,
                                    1
                                )
                            }

                            5 -> {
                                A4ScanHomeActivity.start(
                                    instance3.context,
                                    2
                                )
                            }

                            6 -> {
                                var perms4 = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms4 = arrayOf(Manifest.permission.CAMERA)
                                }
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance3.context, *perms4)) {
                                    instance3.showPermissionUsageTip(R.string.permission_tip_camera_storage)
                                }
                                instance3.checkPermissions(
                                    PaperHomeFragmentCallback(instance3, 1),
                                    *perms4
                                )
                            }

                            7 -> {
                                instance3.navigateTo(WebHomeActivity::class.java)
                            }

                            8 -> {
                                instance3.navigateTo(TattooMenuActivity::class.java)
                            }

                            9 -> {
                                var perms5 = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    perms5 = arrayOf(Manifest.permission.CAMERA)
                                }
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(instance3.context, *perms5)) {
                                    instance3.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan)
                                }
                                instance3.checkPermissions(
                                    PaperHomeFragmentCallback(
                                        instance3,
                                        2
                                    ), *perms5
                                )
                            }

                            10 -> {
                                // The event is recorded before the launch, so it is logged even if
                                // the launch fails.
                                instance3.recordPageEvent(
                                    TrackEvent.clk_home_ai_portrait_anime,
                                    null
                                )
                                NorvaNexLauncher.start(instance3.context)
                            }

                            11 -> {
                                instance3.navigateTo(PaperRestorationListActivity::class.java)
                            }

                            12 -> {
                                // The assistant opens only for a logged-in user, and only then is
                                // the event recorded; otherwise the login screen opens instead.
                                if (AppState.isLogin) {
                                    instance3.recordPageEvent(
                                        TrackEvent.clk_ai_assistant,
                                        null
                                    )
                                    instance3.navigateTo(AiAssistantActivity::class.java)
                                } else {
                                    LJLoginActivity.start(instance3.context)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The payload is the pager adapter that owns the menu group and the target is the page's
        // list adapter. If no group is set the click is dropped; a null item is passed on
        // unchanged.
        val group = (payload as StickerMenuVPAdapter).menuGroup
        if (group != null) {
            group.onItemSelected(((target as StickerMenuAdapter).getItem(position)) as EditorItem?)
        }
    }

    /**
     * The captured ResultCallback, which may be null, goes to the device together with the raw
     * reply bytes.
     */
    override fun onReadData(data: ByteArray?) {
        (payload as TPA46X).onSpeedReply(target as ResultCallback<Int>?, data)
    }

    /**
     * Kind 5 dismisses the loading dialog and shows a toast before handing the bitmap and target
     * path on. Kind 13 saves through SaveEditorTask on TaskExecutor. Every other kind runs
     * MultiTaskRunnable 28 (water-transfer save).
     */
    override fun onResult(bitmap: Bitmap?) {
        when (kind) {
            5 -> {
                val instance = payload as PaperReconstructionActivity
                instance.dismissLoadingDialog()
                instance.showToast(R.string.image_saved_to_album)
                // The bitmap must be non-null because of the !!; the target is the path of the
                // JPEG being written.
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(
                    bitmap!!,
                    target as String
                )
            }

            13 -> {
                // The save is queued on the shared TaskExecutor instead of running inline; the
                // bitmap and path may be null and are passed on as is, with 0 as the last
                // argument.
                TaskExecutor.getInstance()
                    .execute(
                        SaveEditorTask(
                            payload as EditorActivity,
                            bitmap,
                            target as String?,
                            0
                        )
                    )
            }
            else -> {
                // The payload must be a LannoRexEditorActivity and the target a nullable path
                // string.
                TaskExecutor.getInstance()
                    .execute(
                        MultiTaskRunnable(
                            payload as LannoRexEditorActivity,
                            28,
                            bitmap,
                            target as String?
                        )
                    )
            }
        }
    }

    /**
     * The entered text is never read. Kind 10 uses InitActivity with MultiCallback code 20; every
     * other kind uses HomeActivity with MultiCallbackHandler code 7. Both pass false and forward
     * the target listener.
     */
    override fun onTextInput(input: String?) {
        when (kind) {
            10 -> {
                val instance = payload as InitActivity
                instance.openLocationSettings(
                    MultiCallback(
                        20,
                        instance,
                        false,
                        target as InitFragmentListener?
                    )
                )
            }

            else -> {
                val homeActivity = payload as HomeActivity
                homeActivity.openLocationSettings(
                    MultiCallbackHandler(
                        7,
                        homeActivity,
                        false,
                        target as InitFragmentListener?
                    )
                )
            }
        }
    }

    /**
     * Kind 0 wraps another dispatcher whose own payload is the device list screen. Kind 11 and the
     * default kind wrap a MultiCallback whose context must be an InitActivity.
     */
    override fun onToggle(checked: Boolean) {
        when (kind) {
            0 -> {
                val actualCallback = payload as app.callback5.CallbackDispatcher
                // Switching off resets the list screen's view switcher. Switching on runs
                // DeviceConnectTask for the captured device on a newly created cached thread pool.
                if (!checked) {
                    (actualCallback.payload as DeviceListActivity).viewSwitcher.reset()
                } else {
                    Executors.newCachedThreadPool()
                        .execute(DeviceConnectTask(actualCallback, target as LocalDevice?, 0))
                }
            }

            11 -> {
                val actualCallback = payload as MultiCallback
                // Unchecked does nothing. Checked asks the InitActivity for location permissions
                // through a MultiCallback with code 18, which wraps the outer callback and the
                // captured listener.
                if (checked) {
                    val callback = MultiCallback(
                        18,
                        actualCallback,
                        false,
                        target as InitActivityListener?
                    )
                    (actualCallback.context as InitActivity).hasLocationPermissions(callback)
                }
            }
            else -> {
                val actualCallback2 = payload as MultiCallback
                if (checked) {
                    // With Bluetooth on, the picked printer is connected off the main thread for
                    // the screen that asked (the callback's context).
                    val device = target as LocalDevice
                    // Both casts happen on the calling thread before the task is queued, so a
                    // wrong target or context type fails here rather than on the worker thread.
                    val activity = actualCallback2.context as InitActivity
                    Executors.newCachedThreadPool().execute {
                        PrinterManager.getInstance().connectDevice(activity, device.name, device.address, device.type, false)
                    }
                }
            }
        }
    }

    override fun onResult(path: String?) {
        // The loading dialog is dismissed before any other check, so it closes even when the
        // result is ignored.
        val instance = payload as LannoRexEditorActivity
        instance.dismissLoadingDialog()
        // If the activity is finishing, the result is dropped. A null or empty path is dropped
        // silently, while a path to a missing or zero-length file shows the load-failed toast.
        if (!instance.isFinishing) {
            if (!TextUtils.isEmpty(path)) {
                val natureFile = File(path)
                if (natureFile.exists() && natureFile.length() > 0) {
                    val listener = target as PathChangeListener
                    // Listener mode 1 opens the adjustments screen with a TextResultCallback; any
                    // other mode opens the free-crop screen.
                    when (listener.mode) {
                        1 -> {
                            val targetParam = listener.target as StickerClickListener
                            val callback = TextResultCallback(targetParam)
                            TattooAdjustmentsActivity.launch(
                                targetParam.activity,
                                path!!,
                                callback
                            )
                        }

                        else -> {
                            val nature2 = listener.target as StickerClickListener

                            // The crop screen is started from the activity held by the sticker
                            // listener, not from the editor in the payload.
                            val context = nature2.activity.mActivity
                            val callback = LannoRexCallback(nature2, 4)

                            val cropIntent = Intent(context, TattooFreeCropActivityNew::class.java)
                            // The crop screen receives the file path under the "path" extra, and
                            // its result goes to LannoRexCallback with mode 4.
                            cropIntent.putExtra("path", path)
                            // This two-argument startActivityForResult takes the callback object
                            // in place of a request code.
                            context.startActivityForResult(cropIntent, callback)
                        }
                    }
                } else {
                    instance.showToast(R.string.inbox_load_failed)
                }
            }
        }
    }
}
