/*
 * Runs a bottom-panel page that scans for printers, lists them and switches between search,
 * printer-model and help modes. initData wires the four DeviceViewSwitcher views, picks the first
 * view from the Bluetooth state, registers the receivers and the connection listener, then either
 * opens model mode or schedules a scan. Found devices go through dealScanDevice into the switcher,
 * and onStopScan picks the list or the empty view unless the user restarted the scan. The flags
 * pendingBluetoothCheck and pendingCameraScan hold back work until onResume sees the permission.
 * onConnected marks the selected device and calls finish, which can slide the panel out before the
 * real finish runs.
 */
package com.pelvelix.newprint.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics.EventPayload
import app.analytics.TrackEvent
import app.callback5.CallbackDispatcher
import app.device.TaskRunnable
import app.device.callbacks.BackPressCallback
import app.device.callbacks.DeviceBroadcastReceiver
import app.device.callbacks.DeviceComponent
import app.device.callbacks.DeviceListCallback
import app.device.callbacks.DeviceListClickListener
import app.device.callbacks.DeviceListPermissionCallback
import app.device.callbacks.DeviceListTask
import app.device.callbacks.DeviceViewSwitcher
import app.device.callbacks.ModeSwitchAction
import app.device.callbacks.ModeSwitchAnimation
import app.device.callbacks.PermissionSettingsAction
import app.device.callbacks.ApiCompat as ReceiverCompat
import app.device.callbacks.ScanState
import app.device.callbacks.ValueFormatter
import app.devicedialog.PromptDialog
import app.generated.Helpers
import app.image.fetch.ApiCompat
import app.permission.ConnectionListener
import app.permission.PrinterManager
import app.permission.ToggleListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.camera.CaptureScanActivity
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.device.fragment.PrinterModelFragment
import com.pelvelix.newprint.dialog.ConnectHintDialog
import com.pelvelix.newprint.dialog.PermissionType
import com.pelvelix.newprint.dialog.TextInputDialog
import com.dorvivia.api.ApiHelper
import com.dorvivia.common.easypermissions.EasyPermissions
import com.evrivia.sdk_new.device.PrinterHelper
import kotlin.math.max

/**
 * 打印机列表页面：扫描、连接设备及型号切换。
 */
class DeviceListActivity : InitActivity(), ConnectionListener,
    EasyPermissions.PermissionCallbacks {

    /** 当前页面模式：搜索设备 / 切换打印机型号 / 帮助说明 */
    @JvmField
    var mode: ScanState = ScanState.SEARCH

    /** 设备相关各视图的统一代理 */
    @JvmField
    val viewSwitcher = DeviceViewSwitcher(this)

    /** 蓝牙状态变化广播 */
    private var bluetoothStateReceiver: DeviceBroadcastReceiver? = null

    @JvmField
    var bluetoothHelper: PromptDialog? = null

    var permissionDialog: ConnectHintDialog? = null

    /**
     * Created on first use by showPermissionDialog and reused afterwards.
     */
    private var locationDialog: ConnectHintDialog? = null
    private var backCallback: BackPressCallback? = null

    /**
     * Used for the delayed scan restart in handleScanSearchAgain; onDestroy removes the queued
     * task.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One shared instance, so removeCallbacks can cancel it; initData posts a separate
     * DeviceListTask through postDelay.
     */
    private val scanStartTask = DeviceListTask(this, 0)

    /**
     * Set by showPermissionDialog; while true startScanIfReady returns at once.
     * handleScanSearchAgain clears it, and so does onResume once Bluetooth permission is present.
     */
    private var pendingBluetoothCheck = false
    @JvmField
    var pendingCameraScan = false
    /**
     * Set once the camera page is launched, so openCameraScan does nothing on later calls.
     */
    var captureStarted = false
    /**
     * Set by the first finish call; it stops later finish calls and startScanIfReady.
     */
    var finishing = false
    /**
     * In model mode, back closes the page instead of returning to search.
     */
    @JvmField
    var fromConnectGuide = false
    /**
     * finish animates the panel only when this is true.
     */
    var slideOutAnimated = false
    /**
     * True when the page opened straight into model mode without the guide flag; leaving that mode
     * then starts the first scan once.
     */
    private var showSwitchOnly = false
    /** 重新搜索期间为 true，此时扫描停止事件不切换视图 */
    private var scanPausedByUser = false

    fun handleScanSearchAgain() {
        pendingBluetoothCheck = false
        // Set before stopping so the stop event of the old scan does not switch views. onStartScan
        // clears it again.
        scanPausedByUser = true
        viewSwitcher.setScanning(true)
        // Drops any restart still queued, so repeated taps leave one pending start.
        mainHandler.removeCallbacks(scanStartTask)
        if (isScanningDevice) {
            stopScanDevice()
            // 停止扫描后延迟再起新扫描
            mainHandler.postDelayed(scanStartTask, 500)
        } else {
            startScanIfReady()
        }
    }

    /**
     * 蓝牙已开启时直接回调 true，否则请求系统开启蓝牙并把结果交给 listener。
     */
    fun requestBluetoothEnable(l: ToggleListener) {
        // Without Bluetooth permission the listener is never called.
        if (!isHasBluePermissions) return
        if (isBluetoothEnabled) {
            // Bluetooth already on: the listener hears true at once and no system prompt appears.
            l.onToggle(true)
            return
        }
        try {
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                CallbackDispatcher(4, this, false, l)
            )
        } catch (e: Exception) {
            // A failed launch only shows the exception message, and the listener is not called.
            showToast(e.message)
        }
    }

    /**
     * 打开扫码页面。
     */
    fun openCameraScan() {
        if (captureStarted) {
            return
        }
        // captureStarted has already blocked a second launch; a closing page also launches
        // nothing.
        if (isFinishing || isDestroyed) return
        captureStarted = true
        pendingCameraScan = false
        // The device scan stops before the camera page opens.
        finishScan()
        startActivityForResult(
            Intent(mContext, CaptureScanActivity::class.java),
            DeviceListCallback(this, 3)
        )
    }

    /**
     * 检查权限与蓝牙状态，满足条件时开始扫描。
     */
    fun startScanIfReady() {
        // Returns early while a permission answer is pending or the page is closing.
        if (pendingBluetoothCheck || finishing || isFinishing) return
        if (!isHasBluePermissions()) {
            // Asks for permission and returns; no scan is started on this path.
            hasBluePermissions(DeviceListCallback(this, 1))
            return
        }
        if (!isBluetoothEnabled()) {
            // 蓝牙未打开
            scanPausedByUser = false
            viewSwitcher.showBluetoothOff()
            return
        }
        requestScanDevice()
    }

    /** 根据当前模式切换各区域的显示与标题 */
    fun updateModeViews() {
        val leftView = findViewById<View>(R.id.systemBar)!!
        val searchContainer = findViewById<View>(R.id.searchContainer)!!
        val titleView = findViewById<TextView>(R.id.titleView)!!

        val searchList = findViewById<View>(R.id.specifyConnect)!!
        val switchContainer = findViewById<View>(R.id.switchContainer)!!
        val helpContainer = findViewById<View>(R.id.helpContainer)!!

        val searchTips = findViewById<View>(R.id.searchTips)!!
        val searchFooter = findViewById<View>(R.id.searchFooter)!!

        // SEARCH shows the search container, specifyConnect, tips and footer and hides systemBar.
        // SWITCH shows systemBar and switchContainer. HELP shows systemBar and helpContainer.
        val isSearch = mode == ScanState.SEARCH
        leftView.visibility = if (isSearch) View.GONE else View.VISIBLE
        searchContainer.visibility = if (isSearch) View.VISIBLE else View.GONE
        searchList.visibility = if (isSearch) View.VISIBLE else View.GONE

        searchTips.visibility = if (isSearch) View.VISIBLE else View.GONE
        searchFooter.visibility = if (isSearch) View.VISIBLE else View.GONE

        switchContainer.visibility = if (mode == ScanState.SWITCH) View.VISIBLE else View.GONE
        helpContainer.visibility = if (mode == ScanState.HELP) View.VISIBLE else View.GONE

        // Any mode other than HELP or SWITCH gets the searching title.
        when (mode) {
            ScanState.HELP -> titleView.setText(R.string.how_to_connect_printer)
            ScanState.SWITCH -> titleView.setText(R.string.printer_modes_page_title)
            else -> titleView.setText(R.string.searching_for_printer)
        }
    }

    /**
     * Synchronized on the activity, so calls run one at a time. After super handles the device,
     * unnamed devices and devices PrinterHelper rejects are dropped.
     */
    @Synchronized
    override fun dealScanDevice(device: LocalDevice) {
        super.dealScanDevice(device)
        if (TextUtils.isEmpty(device.name)
            || !PrinterHelper.getInstance()
              .isAvailableLocalDevice(device.name, device.type)
        ) {
            return
        }
        viewSwitcher.addDevice(device)
    }

    override fun initData() {
        // When Helpers.isReady() is true the page closes at once, before any view, receiver or
        // listener is set up.
        if (Helpers.isReady()) {
            finish()
            return
        }
        val noDeviceView = findViewById<View>(R.id.noDeviceContainer)!!
        val deviceListView = findViewById<View>(R.id.deviceList)!!
        val deviceHintView = findViewById<View>(R.id.deviceHint)!!
        val bluetoothOffView = findViewById<View>(R.id.bluetoothOffContainer)!!
        // The switcher gets four views. scanAction is the no-device view, listAction the device
        // list, deviceComponent the hint view and switchAction the Bluetooth-off view.
        viewSwitcher.scanAction = ModeSwitchAction(viewSwitcher, noDeviceView, 0)
        viewSwitcher.listAction = ModeSwitchAnimation(viewSwitcher, deviceListView)
        viewSwitcher.deviceComponent = DeviceComponent(viewSwitcher, deviceHintView)
        viewSwitcher.switchAction = ModeSwitchAction(viewSwitcher, bluetoothOffView, 1)
        // 根据蓝牙状态决定初始视图
        if (isHasBluePermissions() && !isBluetoothEnabled()) {
            viewSwitcher.showBluetoothOff()
        } else {
            viewSwitcher.current = viewSwitcher.listAction
            viewSwitcher.refresh()
        }
        backCallback = BackPressCallback(this, 0)
        // The callback goes to onBackPressedDispatcher, and the back behavior is in
        // onBackPressedCompat.
        onBackPressedDispatcher.addCallback(backCallback!!)
        registerBluetoothReceiver()
        // 蓝牙状态变化监听
        bluetoothStateReceiver = DeviceBroadcastReceiver(this, 0)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // From API 33 the state receiver is registered through ReceiverCompat; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, bluetoothStateReceiver, filter)
        } else {
            registerReceiver(bluetoothStateReceiver, filter)
        }
        // 注册连接状态监听
        PrinterManager.getInstance().addListener(this, lifecycle)
        val models = AppState.getPrinterModelList(mActivity)
        // A cached model list, if present, is applied before the fresh list arrives.
        if (models != null) PrinterManager.applyCustomProperties(models)
        // Any scan still running stops before a new one is scheduled.
        stopScanDevice()

        // 需要时直接显示型号选择，否则延迟 300ms 开始扫描
        if (intent.getBooleanExtra(EXTRA_SHOW_MODEL, false)) {
            fromConnectGuide = intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)
            showSwitchOnly = !fromConnectGuide
            mode = ScanState.SWITCH
            updateModeViews()
        } else if (!isHasBluePermissions() || isBluetoothEnabled()) {
            postDelay(DeviceListTask(this, 0), 300)
        }
        // The model list is requested on every path, including model mode.
        ApiHelper.getInstance().getPrinterModelList(this, DeviceListCallback(this, 0))
    }

    override fun initListener() {
        findViewById<View>(R.id.originalBackground)!!
            .setOnClickListener(DeviceListClickListener(this, 3))
        findViewById<View>(R.id.specifyConnect)!!
            .setOnClickListener(DeviceListClickListener(this, 4))
        findViewById<View>(R.id.systemBar)!!
            .setOnClickListener(DeviceListClickListener(this, 5))
        findViewById<View>(R.id.searchContainer)!!
            .setOnClickListener(DeviceListClickListener(this, 6))
        val changeListener = DeviceListClickListener(this, 0)
        findViewById<View>(R.id.buttonNext)!!.setOnClickListener(changeListener)
        // The icons are set not clickable; only the buttons carry listeners.
        findViewById<View>(R.id.nextIcon)!!.setClickable(false)
        findViewById<View>(R.id.buttonPrevious)!!.setOnClickListener(DeviceListClickListener(this, 1))
        findViewById<View>(R.id.previousIcon)!!.setClickable(false)
    }

    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.panelLayout)!!,
            ValueFormatter(4)
        )
        // 先隐藏，待布局完成后再处理
        val container = findViewById<View>(R.id.panelLayout)!!
        // INVISIBLE rather than GONE keeps the panel measured, so the task posted to it runs with
        // a real layout.
        container.setVisibility(View.INVISIBLE)
        container.post(TaskRunnable(8, this, container))
        val fm = getSupportFragmentManager()
        val transaction = fm.beginTransaction()
        val fragment = PrinterModelFragment()
        fragment.presenter = DeviceListPermissionCallback(this, 0)
        transaction.replace(R.id.switchContainer, fragment)
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss()
        // The guidance view is optional in the layout, so the listener is set only when it exists.
        val help = findViewById<View?>(R.id.handleGuidance)
        if (help != null) help.setOnClickListener(DeviceListClickListener(this, 2))
    }

    /**
     * 从帮助或型号切换模式返回搜索模式。
     */
    fun goBackMode() {
        // HELP always returns to SEARCH. SWITCH finishes the page when entered from the guide,
        // otherwise it returns to SEARCH. In SEARCH nothing happens.
        if (mode == ScanState.HELP) {
            mode = ScanState.SEARCH
            updateModeViews()
        } else if (mode == ScanState.SWITCH) {
            if (fromConnectGuide) {
                finish()
            } else {
                mode = ScanState.SEARCH
                updateModeViews()
                // A page that opened straight into model mode has not scanned yet, so leaving that
                // mode starts the first scan.
                if (showSwitchOnly) {
                    showSwitchOnly = false
                    startScanIfReady()
                }
            }
        }
    }

    override fun finish() {
        // Sets finishing first, so a second call, such as one from onConnected during the slide,
        // returns at once.
        if (finishing) return
        finishing = true
        val panel = findViewById<View?>(R.id.panelLayout)
        val originalBackground = findViewById<View?>(R.id.originalBackground)
        // Animated path: the background fades to 0 and the panel slides down over 280 ms, then
        // DeviceListTask(this, 1) runs. The return skips super.finish here.
        if (panel != null && slideOutAnimated) {
            panel.animate().cancel()
            if (originalBackground != null) {
                originalBackground.animate().cancel()
                originalBackground
                    .animate()
                    .alpha(0f)
                    .setDuration(280)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // At least 1 px, so a panel of height 0 still moves; a 600 px panel slides down 600
            // px.
            val distance = max(
                panel.height.toFloat(),
                1f
            )
            panel
                .animate()
                .translationY(distance)
                .setDuration(280)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(DeviceListTask(this, 1))
                .start()
            return
        }
        super.finish()
        // Turns off the window close transition.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Resumes a camera scan that was held back, now that the camera permission is granted.
        if (pendingCameraScan && hasPermissions(*CAMERA_PERMISSION)) {
            pendingCameraScan = false
            openCameraScan()
        }
        // Clears the flag first, so startScanIfReady does not return at its pendingBluetoothCheck
        // check.
        if (pendingBluetoothCheck && isHasBluePermissions()) {
            pendingBluetoothCheck = false
            startScanIfReady()
        }
    }

    override fun onStartScan() {
        super.onStartScan()
        // A new scan has begun, so its later stop event must be handled.
        scanPausedByUser = false
        viewSwitcher.setScanning(false)
    }

    /**
     * 扫描结束后按是否搜到设备切换视图。
     */
    override fun onStopScan() {
        super.onStopScan()
        // Skips the view change while a user-started restart is under way.
        if (scanPausedByUser) return
        viewSwitcher.scanning = false
        val component = viewSwitcher.deviceComponent
        val scanIcon = component.scanIcon
        if (scanIcon != null) {
            scanIcon.clearAnimation()
        }
        // If the Bluetooth-off view is showing, it stays.
        if (viewSwitcher.current != viewSwitcher.switchAction) {
            // Any found device shows the list. An empty result switches to scanAction.
            if (viewSwitcher.deviceComponent.adapter.data.size > 0) {
                viewSwitcher.current = viewSwitcher.deviceComponent
                viewSwitcher.refresh()
            } else {
                viewSwitcher.current = viewSwitcher.scanAction
                viewSwitcher.refresh()
            }
        }
    }

    override fun onDisconnect() {
    }

    override fun onDestroy() {
        // Removes a queued restart, stops the scan, then unregisters the receiver.
        mainHandler.removeCallbacks(scanStartTask)
        stopScanDevice()
        val receiver = bluetoothStateReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (ignored: Exception) {
            }
            bluetoothStateReceiver = null
        }
        super.onDestroy()
    }

    override fun shouldApplySystemBarInsets(): Boolean {
        return false
    }

    override fun shouldApplyStatusBarInsets(): Boolean {
        return false
    }

    override fun useLegacyBackHandler(): Boolean {
        return false
    }

    /**
     * In HELP or SWITCH, back changes mode and is consumed. In SEARCH it returns false and normal
     * back handling goes on.
     */
    override fun onBackPressedCompat(): Boolean {
        if (mode != ScanState.SEARCH) {
            goBackMode()
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_list
    }

    override fun getPageEvent(): EventPayload {
        return EventPayload(TrackEvent.page_link_printer, null)
    }

    override fun setStatusBar() {
        // Edge-to-edge with transparent bars. Light appearance means dark bar icons; from API 29
        // the contrast scrims are also turned off.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        getWindow().setNavigationBarColor(Color.TRANSPARENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiCompat.disableStatusBarContrast(getWindow())
            getWindow().setNavigationBarContrastEnforced(false)
        }
        val controller: WindowInsetsControllerCompat =
            WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
        controller.setAppearanceLightStatusBars(true)
        controller.setAppearanceLightNavigationBars(true)
    }

    override fun onConnected(productName: String?, address: String?) {
        // Skipped once the context is gone or the activity is destroyed.
        if (mContext == null) {
            return
        }
        if (isDestroyed) {
            return
        }
        dismissLoadingDialog()
        val view = viewSwitcher.deviceComponent
        for (device in view.adapter.data) {
            // Only the device whose address matches is selected. TextUtils.equals also counts two
            // nulls as equal.
            device.isSelected = (TextUtils.equals(device.address, address))
        }
        view.adapter.notifyDataSetChanged()
        // Both branches finish; the guide path first sets RESULT_OK for its caller.
        if (intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)) {
            setResult(RESULT_OK)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Asks the user to grant location in system settings; the two callbacks handle confirm and
     * cancel.
     */
    override fun onLocationPermissionDenied() {
        val dialog = TextInputDialog(mContext)
        val confirmText = getString(R.string.authorization)
        dialog.confirmButton.setText(confirmText)
        val cancelText = getString(R.string.cancel)
        dialog.cancelButton.setText(cancelText)
        val message = getString(R.string.please_open_the_location_permission_in_the_system_settings_and_search_for_bluetooth_devices)
        dialog.setMessage(message)
        dialog.inputListener = DeviceListPermissionCallback(this, 3)
        dialog.cancelListener = DeviceListPermissionCallback(this, 4)
        dialog.show()
    }

    private fun superFinish() {
        // Calls the base finish directly, because the override returns early once finishing is
        // true.
        super.finish()
    }

    companion object {
        /**
         * 为 true 时直接显示型号选择
         */
        const val EXTRA_SHOW_MODEL: String = "isShowModel"

        /**
         * 从连接引导进入时携带此标记，连接成功后返回 RESULT_OK
         */
        const val EXTRA_FROM_GUIDE: String = "from_connect_guide"

        /**
         * Checked in onResume before a held-back camera scan opens.
         */
        @JvmField
        var CAMERA_PERMISSION = arrayOf<String>(Manifest.permission.CAMERA)

        /**
         * 执行无动画的 finish
         */
        @JvmStatic
        fun finishImmediately(activity: DeviceListActivity) {
            // Used after the slide-out, when finish() would return at its finishing check.
            activity.superFinish()
            activity.overridePendingTransition(0, 0)
        }

        @JvmStatic
        fun showPermissionDialog(activity: DeviceListActivity) {
            // Flags are set before the early returns, so startScanIfReady stays blocked until
            // onResume sees Bluetooth permission, even if no dialog shows.
            activity.scanPausedByUser = false
            activity.pendingBluetoothCheck = true
            if (activity.isFinishing || activity.isDestroyed) return
            val shown = activity.locationDialog
            // A dialog already visible is not shown twice.
            if (shown != null && shown.isShowing) return
            var dialog = activity.locationDialog
            if (dialog == null) {
                dialog = ConnectHintDialog(activity)
                activity.locationDialog = dialog
                dialog.hintTitleHolder = PermissionSettingsAction(activity, 0)
                dialog.hintMessageHolder = PermissionSettingsAction(activity, 1)
            }
            // From API 31 (Android 12) Bluetooth has its own runtime permissions; below that the
            // location permission is asked for instead.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                  PermissionType.BLUETOOTH
                else
                  PermissionType.LOCATION
            dialog.connectMode = permission
            dialog.updateHintText()
            dialog.show()
        }

        @JvmStatic
        fun startRotateAnimation(activity: DeviceListActivity, icon: ImageView?) {
            if (icon == null) return
            // One full turn around the icon center every 1000 ms at constant speed, repeated
            // without end until clearAnimation.
            val anim =
                RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            anim.setDuration(1000)
            anim.setInterpolator(LinearInterpolator())
            anim.setRepeatCount(Animation.INFINITE)
            anim.setRepeatMode(Animation.RESTART)
            icon.startAnimation(anim)
        }
    }
}
