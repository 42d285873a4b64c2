/*
 * Provides an abstract activity base that gives its subclasses Bluetooth discovery, permission
 * checks, one shared loading dialog, language-aware context setup and screen analytics. The static
 * helpers take the activity as an argument and work on its private fields, such as the lazily
 * created LoadingDialog and BluetoothAdapter. The lifecycle sets the order. attachBaseContext and
 * beforeContentView apply the saved language. onCreate adds the activity to PrinterManager's
 * callback queue and arms the auto-connect handler. onResume and onPause flip visibility and the
 * auto-connect flag, and onDestroy undoes these registrations and clears pending handler work.
 * Scanning passes through requestScanDevice, onAllOkBeforeScanPrinter and the permission checks.
 */
package com.pelvelix.newprint.base;

import android.Manifest;
import app.callback5.CallbackDispatcher;
import app.device.callbacks.MultiTaskRunnable;

import app.permission.AutoConnectState;
import app.permission.CallbackRunner;
import app.permission.ControllerHandler;
import app.permission.PrinterManager;
import app.permission.ToggleListener;

import app.print.task.PrintActionRunnable;

import app.common.TopBanner;
import app.list.PermissionAction;
import app.callback3.MultiCallback;
import app.callback5.TaskExecutor;
import app.dispatch.RunnableDispatcher;
import app.compat2.CompatHelper;
import app.compat2.LanguageManager;
import app.analytics.AnalyticsLogger;
import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.picker.MediaPicker;
import app.result.ActivityResultListener;
import app.event.MessageEvent;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.StringRes;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.AgreementDialog;
import com.pelvelix.newprint.device.bean.LocalDevice;
import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.base.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrivia.sdk_new.callback.DeviceForbiddenListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.dorvivia.common.easypermissions.EasyPermissions;

/**
 * Subclasses opt into behaviour by overriding getPageEvent, isNeedAutoConnectDevice and
 * isRegisterEventBus, whose defaults here return null, false and true, so by default there is no
 * screen tracking and no auto-connect, but EventBus registration does happen.
 */
public abstract class InitActivity
    extends BaseActivity
    implements DeviceForbiddenListener
{
    /**
     * hasBluePermissions passes the literal 1002 to requestPermission, so results for the
     * Bluetooth request carry this same code.
     */
    public static final int BLUETOOTH_REQUEST_CODE = 1002;
    /**
     * Assigned 1001 in the static block, the same literal hasLocationPermissions passes to
     * requestPermission.
     */
    public static final int LOCATION_REQUEST_CODE;
    private static final String TAG = "InitActivity";
    public static String[] LOCATION_PERMISSION;
    /**
     * Chosen in the static block by API level; isHasBluePermissions requires every entry, so the
     * set that applies on the device decides the check.
     */
    public static String[] BLUETOOTH_PERMISSION;
    /**
     * Filled lazily from BluetoothAdapter.getDefaultAdapter by the first method that needs it;
     * that call returns null on a device without Bluetooth, which isBluetoothEnabled handles by
     * returning false.
     */
    private BluetoothAdapter bluetoothAdapter;
    private AgreementDialog forbiddenDialog;
    /**
     * One dialog per activity, created by the first show helper and then reused, so a setting such
     * as cancelable stays as the last caller left it unless a later helper sets it again; for
     * example, showDefaultLoadingDialog after showCancelableLoadingDialog(activity, false) still
     * shows a non-cancelable dialog.
     */
    private LoadingDialog loadingDialog;
    private IntentFilter mBluetoothIntentFilter;
    private BluetoothScanReceiver mBluetoothReceiver;
    /**
     * Holds only the banner from the most recent showPermissionUsageTip call, and
     * onRequestPermissionsResult acts on that one.
     */
    private TopBanner pageTip;
    /**
     * Starts true and is set again by registerEventBus; onDestroy unregisters only while it is
     * true and clears it first, so unregister runs at most once.
     */
    private boolean registerEventBus = true;
    /**
     * True between onResume and onPause; onDeviceForbidden shows its dialog only while this is
     * true.
     */
    private boolean isActivityVisible = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in onCreate only when isNeedAutoConnectDevice returns true and set back to null in
     * onDestroy; while it is null, setIgnoreAutoConnect only logs.
     */
    private AutoConnectState autoConnectController = null;
    private MediaPicker pictureSelectionModel = null;

    static
    {
        LOCATION_REQUEST_CODE = 1001;
        LOCATION_PERMISSION = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
        BLUETOOTH_PERMISSION = null;
        // On API 31 and above the runtime permissions BLUETOOTH_CONNECT and BLUETOOTH_SCAN are
        // added to the legacy pair; below that only BLUETOOTH and BLUETOOTH_ADMIN are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BLUETOOTH_PERMISSION = new String[] { Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN };
        } else {
            BLUETOOTH_PERMISSION = new String[] { Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN };
        }
    }

    /**
     * Skipped when there is no context or the activity is finishing, so no dialog is attached to a
     * window that is going away. The message is always reset to the default loading text.
     */
    public static void showDefaultLoadingDialog(InitActivity activity)
    {
        if ((activity.mContext == null) || (activity.isFinishing())) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.mContext);
        }
        activity.loadingDialog.setMessage(activity.getString(R.string.loading_default));
        activity.loadingDialog.show();
    }

    /**
     * Without the Bluetooth permissions this shows a toast and returns before touching discovery.
     * When discovery is already running, it is cancelled and restarted after 500 ms on
     * mainHandler, so onDestroy drops the restart if the activity dies first.
     */
    public static void startBluetoothScan(InitActivity activity)
    {
        if (activity.mContext == null) {
            return;
        }
        if (activity.bluetoothAdapter == null) {
            activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (!activity.isHasBluePermissions())
        {
            Toast.makeText(activity.mContext, "BLUETOOTH_SCAN permission not be granted.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.bluetoothAdapter.isDiscovering())
        {
            // Restart discovery after the running one has been cancelled
            activity.bluetoothAdapter.cancelDiscovery();
            activity.mainHandler.postDelayed(new StartDiscoveryTask(activity), 500L);
            return;
        }
        // startDiscovery returns at once; found devices and start and finish notices come as
        // broadcasts to the receiver set up by registerBluetoothReceiver.
        activity.bluetoothAdapter.startDiscovery();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, and unlike the show
     * helpers it does not check whether the activity is finishing.
     */
    public static void hideLoadingDialog(InitActivity activity)
    {
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * The cancelable flag sets both back-button and outside-touch cancellation on the shared
     * dialog, and it stays in force for later shows.
     */
    public static void showCancelableLoadingDialog(InitActivity activity, boolean cancelable)
    {
        if ((activity.mContext == null) || (activity.isFinishing())) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.mContext);
        }
        activity.loadingDialog.setMessage(activity.getString(R.string.loading_default));
        activity.loadingDialog.setCancelable(cancelable);
        activity.loadingDialog.setCanceledOnTouchOutside(cancelable);
        activity.loadingDialog.show();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value hides the subtitle row
     * instead of showing an empty line; subMessage is also written into the dialog's field
     * directly.
     */
    public static void showLoadingDialogWithTip(InitActivity activity, String message, String subMessage)
    {
        if ((activity.mContext == null) || (activity.isFinishing())) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.mContext);
        }
        activity.loadingDialog.setMessage(message);
        LoadingDialog dialog = activity.loadingDialog;
        dialog.subMessage = subMessage;
        if (!TextUtils.isEmpty(subMessage))
        {
            dialog.subtitleView.setText(subMessage);
            dialog.subtitleView.setVisibility(View.VISIBLE);
        }
        else
        {
            dialog.subtitleView.setVisibility(View.GONE);
        }
        activity.loadingDialog.show();
    }

    /**
     * The path that showLoadingDialog(String) takes on the UI thread; it changes only the message
     * and leaves the cancelable and subtitle state from earlier calls.
     */
    public static void showMessageLoadingDialog(InitActivity activity, String message)
    {
        if ((activity.mContext == null) || (activity.isFinishing())) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.mContext);
        }
        activity.loadingDialog.setMessage(message);
        activity.loadingDialog.show();
    }

    /**
     * Has an effect only once some other method has fetched the adapter; otherwise there is no
     * discovery on this adapter field to cancel.
     */
    public static void cancelBluetoothDiscovery(InitActivity activity)
    {
        if (activity.bluetoothAdapter != null) {
            activity.bluetoothAdapter.cancelDiscovery();
        }
    }

    public static void showCancelableMessageLoadingDialog(InitActivity activity, String message, boolean cancelable)
    {
        if ((activity.mContext == null) || (activity.isFinishing())) {
            return;
        }
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity.mContext);
        }
        activity.loadingDialog.setMessage(message);
        activity.loadingDialog.setCancelable(cancelable);
        activity.loadingDialog.setCanceledOnTouchOutside(cancelable);
        activity.loadingDialog.show();
    }

    /**
     * Returns silently without the permissions, so the listener is then never called. When
     * Bluetooth is already on, the listener goes to a task posted to the UI thread. Otherwise the
     * system enable request is launched, and the listener and the condition go to a task run on
     * TaskExecutor. Any exception raised while launching, such as no activity handling the intent,
     * is shown as a toast.
     */
    public static void ensureBluetoothEnabled(InitActivity activity, ToggleListener listener)
    {
        if (!activity.isHasBluePermissions()) {
            return;
        }
        if (activity.isBluetoothEnabled())
        {
            activity.runOnUiThread(new BluetoothStateCallbackTask(activity, listener, 0));
            return;
        }
        try
        {
            // The result callback opens the condition once the enable request returns
            ConditionVariable condition = new ConditionVariable();
            // This action string is the value of BluetoothAdapter.ACTION_REQUEST_ENABLE, the
            // system prompt asking the user to turn Bluetooth on.
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            CachePathProvider resultCallback = new CachePathProvider();
            resultCallback.context = condition;
            activity.startActivityForResult(intent, resultCallback);
            TaskExecutor.getInstance().execute(new MultiTaskRunnable(activity, 26, condition, listener));
        }
        catch (Exception e)
        {
            activity.showToast(e.getMessage());
        }
    }

    public static BluetoothAdapter getBluetoothAdapter(InitActivity activity)
    {
        return activity.bluetoothAdapter;
    }

    public boolean isBluetoothEnabled()
    {
        if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return (this.bluetoothAdapter != null) && (this.bluetoothAdapter.isEnabled());
    }

    /**
     * Returns true only if every entry of BLUETOOTH_PERMISSION is granted; a single missing one
     * makes it false.
     */
    public boolean isHasBluePermissions()
    {
        return EasyPermissions.hasPermissions(this, BLUETOOTH_PERMISSION);
    }

    /**
     * On API 31 and above this reports true without reading any setting. Below that it reads
     * Settings.Secure location_mode; 0, the off mode, gives false, and a missing setting leaves i
     * at 0 and also gives false, while a mode such as 3 gives true.
     */
    public boolean isLocationEnabled()
    {
        int i = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        try
        {
            int mode = Settings.Secure.getInt(getContentResolver(), "location_mode");
            i = mode;
        }
        catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
        }
        return i != 0;
    }

    /**
     * Reports false when permissions are missing rather than asking the adapter.
     */
    public boolean isScanningDevice()
    {
        if (!isHasBluePermissions()) {
            return false;
        }
        if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return this.bluetoothAdapter.isDiscovering();
    }

    /**
     * Writes the flag into the controller's connectEnabled field as given. onPause and onStartScan
     * pass true, and onResume and onStopScan pass false.
     */
    public final void setIgnoreAutoConnect(boolean ignore)
    {
        if (this.autoConnectController != null) {
            this.autoConnectController.connectEnabled = ignore;
        }
        Log.d("InitActivity", "ignoreAutoConnect:" + ignore);
    }

    /**
     * Registration depends on isRegisterEventBus, so a subclass returning false never receives
     * onStringEvent.
     */
    @Override
    public void afterContentView()
    {
        if (isRegisterEventBus()) {
            registerEventBus();
        }
    }

    /**
     * The saved language is applied before super.attachBaseContext, so resources loaded from this
     * context already use it. On API levels below 24 the context is passed on unchanged.
     * setLocales with a single-entry list replaces the whole locale list rather than adding to it.
     */
    @Override
    public void attachBaseContext(Context context)
    {
        Locale locale = LanguageManager.languageToLocale(LanguageManager.loadLanguage(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            CompatHelper.noOpAlt();
            configuration.setLocales(new android.os.LocaleList(new Locale[] { locale }));
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

    @Override
    public void beforeContentView()
    {
        Context context = this.mContext;
        // Writes the loaded language back (and applies it) and passes its dict value to ApiHelper for later
        // requests.
        LanguageManager.applyLanguage(context, LanguageManager.loadLanguage(context));
        String dictValue = LanguageManager.currentLanguage(this.mContext).getDictValue();
        ApiHelper.getInstance().setLanguage(dictValue);
    }

    /**
     * A null device is ignored. Scanning is stopped before the permission check, and the device is
     * handed on inside the callback given to hasBluePermissions.
     */
    public void connect(LocalDevice device)
    {
        if (device == null) {
            return;
        }
        stopScanDevice();
        hasBluePermissions(new MultiCallback(21, this, false, device));
    }

    /**
     * The base version only logs each device; subclasses that list scan results override it.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public synchronized void dealScanDevice(LocalDevice device)
    {
        Log.e("device", device.toString());
    }

    /**
     * Passes null as the callback, so the caller gets no completion notice here.
     */
    public void disConnect()
    {
        PrinterManager.getInstance().disconnect(null);
    }

    /**
     * Goes through runOnUiThread, which runs at once when already on the UI thread and posts
     * otherwise, so any thread may call it.
     */
    public void dismissLoadingDialog()
    {
        runOnUiThread(new InitActivityTask(this, 0));
    }

    public void finishScan()
    {
        stopScanDevice();
    }

    public EventPayload getPageEvent()
    {
        return null;
    }

    public MediaPicker getPictureSelectionModel()
    {
        return this.pictureSelectionModel;
    }

    /**
     * When the permissions are already held, onGranted is called at once with an empty list rather
     * than the permission names. Otherwise the usage banner is shown and the request goes out with
     * code 1002, and requestPermission receives the action.
     */
    public void hasBluePermissions(PermissionAction action)
    {
        if (!isHasBluePermissions())
        {
            showPermissionUsageTip(R.string.permission_tip_bluetooth);
            requestPermission(action, 1002, BLUETOOTH_PERMISSION);
            return;
        }
        action.onGranted(new ArrayList<>());
    }

    /**
     * On API 31 and above no request is made, and onGranted gets an unmodifiable list of both
     * location permission names. Below that the banner appears only when a permission is missing,
     * but requestPermission is called in both cases.
     */
    public void hasLocationPermissions(PermissionAction action)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            String[] permissions = LOCATION_PERMISSION;
            ArrayList<String> permissionList = new ArrayList<>(permissions.length);
            for (String permission : permissions)
            {
                Objects.requireNonNull(permission);
                permissionList.add(permission);
            }
            action.onGranted(Collections.unmodifiableList(permissionList));
            return;
        }
        if (!EasyPermissions.hasPermissions(this, LOCATION_PERMISSION)) {
            showPermissionUsageTip(R.string.permission_tip_location);
        }
        requestPermission(action, 1001, LOCATION_PERMISSION);
    }

    @Override
    public void initData()
    {
        registerPictureSelectModel();
    }

    public boolean isActivityVisible()
    {
        return this.isActivityVisible;
    }

    public boolean isNeedAutoConnectDevice()
    {
        return false;
    }

    public boolean isRegisterEventBus()
    {
        return true;
    }

    /**
     * Location services are checked before permissions. For example, on API 28 with location off,
     * only the open-location dialog is shown, and the Bluetooth check waits for its callback.
     */
    public void onAllOkBeforeScanPrinter(InitFragmentListener listener)
    {
        if (!isLocationEnabled())
        {
            showOpenLocationDialog(new CallbackDispatcher(9, this, listener));
            return;
        }
        hasBluePermissions(new MultiCallback(19, this, false, listener));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The contains check keeps the activity in PrinterManager's queue at most once; onDestroy
        // removes it again.
        ConcurrentLinkedQueue callbacks = PrinterManager.getInstance().callbacks;
        if (!callbacks.contains(this)) {
            callbacks.add(this);
        }
        if (isNeedAutoConnectDevice())
        {
            if (this.autoConnectController == null)
            {
                AutoConnectState state = new AutoConnectState();
                state.connectEnabled = false;
                state.disabled = false;
                state.handler = new ControllerHandler(state, Looper.getMainLooper(), 0);
                this.autoConnectController = state;
            }
            AutoConnectState controller = this.autoConnectController;
            Handler handler = controller.handler;
            // Pending messages are cleared and connectEnabled is reset before message 1 is queued
            // for 3000 ms later, so only one delayed message is ever pending.
            handler.removeCallbacksAndMessages(null);
            controller.connectEnabled = false;
            handler.sendEmptyMessageDelayed(1, 3000L);
        }
    }

    /**
     * EventBus is unregistered first and the flag cleared. Then dialogs are dismissed, the
     * receiver is released, the PrinterManager callback is removed, and pending handler work is
     * dropped, so no delayed task runs on a destroyed activity.
     */
    @Override
    public void onDestroy()
    {
        if (this.registerEventBus)
        {
            this.registerEventBus = false;
            EventBus.getDefault().unregister(this);
        }
        if ((this.forbiddenDialog != null) && (this.forbiddenDialog.isShowing())) {
            this.forbiddenDialog.dismiss();
        }
        dismissLoadingDialog();
        unRegisterBluetoothReceiver();
        PrinterManager.getInstance().callbacks.remove(this);
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.autoConnectController != null)
        {
            // The controller is marked disabled and its messages are removed before the reference
            // is dropped.
            this.autoConnectController.disabled = true;
            this.autoConnectController.handler.removeCallbacksAndMessages(null);
            this.autoConnectController = null;
        }
        super.onDestroy();
    }

    /**
     * AppState.isDoDisconnect is set whether or not the activity is visible. The dialog appears
     * only while visible, and a new one is created only if none is already showing, so repeated
     * calls do not stack dialogs.
     */
    @Override
    public void onDeviceForbidden()
    {
        AppState.isDoDisconnect = true;
        if (this.isActivityVisible) {
            if ((this.forbiddenDialog == null) || (!this.forbiddenDialog.isShowing()))
            {
                this.forbiddenDialog = new AgreementDialog(this);
                this.forbiddenDialog.show();
            }
        }
    }

    public void onLocationPermissionDenied()
    {
        showToast(R.string.location_permission_denied);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.isActivityVisible = false;
        setIgnoreAutoConnect(true);
    }

    /**
     * A null event is ignored; otherwise its key and title are logged with the bundle.
     */
    public void onRecordClick(TrackEvent event, Bundle bundle)
    {
        if (event == null) {
            return;
        }
        AnalyticsLogger.logEvent(event.getKey(), event.getTitle(), bundle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (this.pageTip != null) {
            // Scheduled before super, so the banner task is queued 2000 ms later whatever the
            // permission result is.
            this.pageTip.bannerView.postDelayed(new RunnableDispatcher(this.pageTip, 21), 2000L);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.isActivityVisible = true;
        EventPayload payload = getPageEvent();
        if (payload != null)
        {
            TrackEvent event = payload.event;
            String screenKey = event.getKey();
            String screenName = event.getTitle();
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.context);
            Class<?> pageClass = getClass();
            Bundle bundle = new Bundle();
            bundle.putString("screen_key", screenKey);
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", pageClass.getSimpleName());
            Bundle params = payload.params;
            // params are merged last, so any of its keys overwrite the ones above; for example, a
            // params entry screen_name replaces the event title.
            if (params != null) {
                bundle.putAll(params);
            }
            analytics.logEvent("screen_view", bundle);
        }
        setIgnoreAutoConnect(false);
    }

    public void onStartScan()
    {
        setIgnoreAutoConnect(true);
        String str = getClass().getSimpleName() + " >>> onStartScan";
        Log.d(TAG, str);
    }

    public void onStopScan()
    {
        setIgnoreAutoConnect(false);
        String str = getClass().getSimpleName() + " >>> onStopScan";
        Log.d(TAG, str);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onStringEvent(MessageEvent event)
    {
        // Only the exact message "restart_activity" triggers a restart; a null event or any other
        // text is ignored.
        if ((event != null) && (TextUtils.equals(event.message, "restart_activity"))) {
            restartActivity();
        }
    }

    public void openLocationSettings(ActivityResultListener listener)
    {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), listener);
    }

    /**
     * Posting on mainHandler means onDestroy cancels the runnable if it has not run yet.
     */
    public void postDelay(Runnable runnable, int delayMillis)
    {
        this.mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Each call creates a new receiver and filter and registers them on mContext for device-found
     * and discovery start and finish broadcasts. On API 33 and above the export flag is passed
     * explicitly through ContextCompat.
     */
    public void registerBluetoothReceiver()
    {
        if (this.mContext == null) {
            return;
        }
        this.mBluetoothReceiver = new BluetoothScanReceiver(this);
        this.mBluetoothIntentFilter = new IntentFilter();
        this.mBluetoothIntentFilter.addAction("android.bluetooth.device.action.FOUND");
        this.mBluetoothIntentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        this.mBluetoothIntentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            ContextCompat.registerReceiver(this.mContext, this.mBluetoothReceiver, this.mBluetoothIntentFilter, ContextCompat.RECEIVER_EXPORTED);
            return;
        }
        this.mContext.registerReceiver(this.mBluetoothReceiver, this.mBluetoothIntentFilter);
    }

    public void registerEventBus()
    {
        this.registerEventBus = true;
        EventBus.getDefault().register(this);
    }

    public void registerPictureSelectModel()
    {
        this.pictureSelectionModel = new MediaPicker(this);
    }

    /**
     * Starts the same location-then-permission chain as onAllOkBeforeScanPrinter, with a
     * ScanDeviceRequest as its listener.
     */
    public void requestScanDevice()
    {
        onAllOkBeforeScanPrinter(new ScanDeviceRequest(this, 27));
    }

    /**
     * Restarts with the same intent. The NO_ANIMATION flag and the zero transitions around finish
     * and startActivity keep the restart from showing exit or enter animations.
     */
    public void restartActivity()
    {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void showLoadingDialog()
    {
        runOnUiThread(new InitActivityTask(this, 2));
    }

    /**
     * Every showLoadingDialog overload hands its work to the UI thread through runOnUiThread, so
     * callers on any thread can use them.
     */
    public void showLoadingDialog(int resId)
    {
        showLoadingDialog(getString(resId));
    }

    public void showLoadingDialog(String message)
    {
        runOnUiThread(() -> showMessageLoadingDialog(this, message));
    }

    public void showLoadingDialog(String message, String subMessage)
    {
        runOnUiThread(new MultiTaskRunnable(this, 27, message, subMessage));
    }

    public void showLoadingDialog(boolean cancelable)
    {
        runOnUiThread(new CallbackRunner(3, this, cancelable));
    }

    public void showLoadingDialog(String message, boolean cancelable)
    {
        runOnUiThread(new PrintActionRunnable(5, this, cancelable, message));
    }

    public void showOpenLocationDialog(Object callback)
    {
        TextInputDialog dialog = new TextInputDialog(this.mContext);
        dialog.setMessage(getString(R.string.open_location_tip));
        // The caller's callback is wrapped in a CallbackDispatcher that the dialog calls as its
        // input listener.
        dialog.inputListener = new CallbackDispatcher(10, this, callback);
        dialog.show();
    }

    public void showPermissionUsageTip(@StringRes int resId)
    {
        showPermissionUsageTip(getString(resId));
    }

    /**
     * null and 4 show nothing. 0, 1, 2, 3 and 5 show long toasts from the no-paper, cover-open,
     * overheat, low-battery and charging strings. 200 and 201 show short toasts. Any other value
     * shows nothing, so a status of 2, for example, gives a long overheat message.
     */
    public void showPrinterStatus(Integer status)
    {
        if ((status == null) || (status.intValue() == 4)) {
            return;
        }
        if (status.intValue() == 1)
        {
            showLongToast(getString(R.string.printer_state_cover_open));
            return;
        }
        if (status.intValue() == 2)
        {
            showLongToast(getString(R.string.printer_state_overheat));
            return;
        }
        if (status.intValue() == 0)
        {
            showLongToast(getString(R.string.printer_state_no_paper));
            return;
        }
        if (status.intValue() == 3)
        {
            showLongToast(getString(R.string.printer_state_low_battery));
            return;
        }
        if (status.intValue() == 5)
        {
            showLongToast(getString(R.string.printer_state_charging));
            return;
        }
        if (status.intValue() == 200)
        {
            showToast(getString(R.string.printer_key_paused));
            return;
        }
        if (status.intValue() == 201)
        {
            showToast(getString(R.string.printer_key_resumed));
            return;
        }
    }

    public void showPermissionUsageTip(String message)
    {
        String fileName = AppConstants.SP_FILENAME;
        // Each call replaces pageTip with a new banner, so onRequestPermissionsResult only
        // schedules work on the latest one.
        this.pageTip = new TopBanner(this);
        this.pageTip.show(message);
    }

    /**
     * Without the Bluetooth permissions this returns before dismissing the loading dialog, so in
     * that case the dialog stays up.
     */
    @SuppressLint({"MissingPermission"})
    public void stopScanDevice()
    {
        Log.e("device", "stopScanDevice.");
        if (!isHasBluePermissions()) {
            return;
        }
        dismissLoadingDialog();
        runOnUiThread(new InitActivityTask(this, 3));
    }

    public void unRegisterBluetoothReceiver()
    {
        // After a successful unregister the field is cleared, so later calls do nothing. If
        // unregister throws, the stack trace is printed and the field is kept.
        if (this.mBluetoothReceiver != null) {
            try
            {
                this.mContext.unregisterReceiver(this.mBluetoothReceiver);
                this.mBluetoothReceiver = null;
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
