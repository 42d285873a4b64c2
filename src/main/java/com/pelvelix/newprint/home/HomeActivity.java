/*
 * Main tabbed screen that also reacts to printer scan, connect and disconnect events. Scanned
 * devices with a name that the printer helper accepts are checked against an estimated distance,
 * and close enough ones are connected with shouldAutoConnect set. That flag is later read by
 * onConnected to schedule a follow-up task and is cleared in onPause. On connection the tabs are
 * refreshed, the serial, version and model are requested, and a foreground printer service is
 * started. That service is stopped again on disconnect. initData picks a default printer model
 * when none is selected, starts several config requests and gates model loading behind the
 * notification permission on newer Android versions.
 */
package com.pelvelix.newprint.home;

import android.Manifest;
import app.dispatch.TemplatePagerAdapter;

import app.device.callbacks.CallbackDispatcher;

import app.permission.ConnectionListener;
import app.permission.PrinterManager;

import app.common.JsonUtils;

import newprint.home.dialog.HomeActionCallback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.InitFragmentListener;
import com.pelvelix.newprint.device.bean.InfoTextDialog;
import com.pelvelix.newprint.device.bean.FirmWareDialog;
import com.pelvelix.newprint.device.bean.LocalDevice;
import com.pelvelix.newprint.dialog.MultiModeDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.print.dialog.ChangePaperTypeGuideHelper;
import com.pelvelix.newprint.print.helper.PaperLegendHelper;
import com.pelvelix.newprint.service.PrinterForegroundService;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.AutoConnectPrinterConfig;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.view.ConstraintTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrivia.sdk_new.device.PrinterHelper;

import app.prefs.AppUtil;

import runnables.PrinterInfoTask;

import app.imageview.TextItem;

import app.core.helpers.LocalTextFontDao;

import app.flutter.print.MultiCallbackHandler;

import app.home.tasks.FirmwareUpgradeCallback;
import app.home.tasks.HomeDelayedTask;
import app.home.tasks.HomePageListener;
import app.home.tasks.HomeResultCallback;
import app.home.tasks.HomeTabListener;
import app.home.tasks.HomeTabsUpdater;
import app.home.tasks.HomeUtils;
import app.home.tasks.LatchResultCallback;
import app.home.tasks.PrinterCategoryObserver;

import utils.AppEventBus;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.opencv.algorithm.OpenCVUtils;

import app.media.OcrManager;

public class HomeActivity extends InitActivity implements ConnectionListener {

    public static final String EXTRA_OPEN_HOME_TAB = "extra_open_home_tab";
    public static String[] NOTIFICATION_PERMISSION = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    public static String pendingValue = null;

    /**
     * Kept as fields so their contents live as long as the activity.
     */
    public final ArrayList scanResults = new ArrayList<>();
    public final ArrayList scanHistory = new ArrayList<>();
    public String pendingFilePath;
    public Intent printerServiceIntent = null;
    public ViewPager2 viewPager;
    public ConstraintTabLayout tabLayout;
    public TemplatePagerAdapter pagerAdapter;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 means none yet.
     */
    public long lastBackPressTime = 0;

    public MultiModeDialog loadingDialog = null;
    public FirmWareDialog connectedDevice;
    public InfoTextDialog mainDialog;

    public String dialogTitle;
    public String dialogMessage;
    public TextItem firstTabItem;
    public TextItem secondTabItem;
    public TextItem thirdTabItem;
    public TextItem fourthTabItem;
    public TextItem fifthTabItem;
    /**
     * Set only when a scanned device passes the distance check and is connected, and cleared in
     * onPause. It therefore marks a connection begun by auto-connect while this screen was active.
     */
    public boolean shouldAutoConnect = false;
    /**
     * Cached auto-connect settings; null means the defaults in autoConnectIfClose apply: enabled,
     * with a 0.5 m threshold.
     */
    public AutoConnectPrinterConfig autoConnectConfig = null;
    /**
     * True when a printer model was already selected at startup.
     */
    public boolean isLoggedIn = false;

    @Override
    public final synchronized void dealScanDevice(LocalDevice localDevice) {
        super.dealScanDevice(localDevice);
        if (!isActivityVisible()) {
            return;
        }

        String name = localDevice.name;
        if (TextUtils.isEmpty(name)) {
            return;
        }

        boolean result = PrinterHelper.getInstance().isAvailableLocalDevice(name, localDevice.type);
        if (result) {
            autoConnectIfClose(localDevice, name);
        }
    }

    /**
     * 根据RSSI判断设备是否在自动连接范围内
     */
    public final void autoConnectIfClose(LocalDevice localDevice, String name) {
        // Uses a log-distance estimate with -60 as the reference signal at 1 m and 27 as the
        // falloff. For example, status -60 gives 10^0 = 1 m, -87 gives 10^1 = 10 m and -33 gives
        // 10^-1 = 0.1 m. With the default 0.5 m threshold, a status of about -52 or stronger
        // qualifies.
        double v = (localDevice.status + 60) / -27.0;
        double distance = Math.pow(10, v);
        Log.d("HomeActivity", "deviceName: " + name + ", distance: " + distance);

        double distanceValue = 0.5;
        boolean isCanAutoConnect = true;
        // A loaded config can turn auto-connect off (enable other than 1) or replace the
        // threshold.
        if (autoConnectConfig != null) {
            isCanAutoConnect = autoConnectConfig.getEnable() == 1;
            distanceValue = autoConnectConfig.getDefault_printer_distance();
            distanceValue = autoConnectConfig.getDistance();

        }

        // Marking the flag before connecting lets onConnected know this connection came from
        // auto-connect.
        if (distance <= distanceValue && isCanAutoConnect) {
            shouldAutoConnect = true;
            connect(localDevice);
        }
    }

    @Override
    public final void initData() {
        // 标签名称
        firstTabItem = new TextItem(getString(R.string.home_tab_home), R.drawable.tab_menu_home);
        secondTabItem = new TextItem(getString(R.string.home_tab_tool), R.drawable.tab_menu_tool);
        thirdTabItem = new TextItem(getString(R.string.home_tab_material), R.drawable.tab_menu_material);
        fourthTabItem = new TextItem(getString(R.string.home_tab_document), R.drawable.tab_menu_document);
        fifthTabItem = new TextItem(getString(R.string.home_tab_profile), R.drawable.tab_menu_profile);

        // OpenCV is initialised here once the activity starts, with an OcrManager passed as its
        // companion handler.
        OpenCVUtils.getInstance().initOpenCV(this, new OcrManager(14));

        DeviceMachine deviceMachine = AppState.getSelectedMachine();
        isLoggedIn = deviceMachine != null;
        // With no selected model, the first cached model in printer category 2 is chosen, or else
        // the first in the list. Its category and JSON are then saved to preferences, so the read
        // below sees it. An empty or null list leaves preferences untouched, and the category then
        // defaults to 1.
        if (!isLoggedIn) {
            List<DeviceMachine> deviceMachines = AppState.getPrinterModelList(mActivity);
            if (deviceMachines != null && !deviceMachines.isEmpty()) {
                DeviceMachine matchedMachine = null;
                if (!deviceMachines.isEmpty()) {
                    for (DeviceMachine machine : deviceMachines) {
                        if (machine.getPrinterCategorys() == 2) {
                            matchedMachine = machine;
                            break;
                        }
                    }
                    if (matchedMachine == null) {
                        matchedMachine = deviceMachines.get(0);
                    }
                }

                if (matchedMachine != null) {
                    int printerCategoryKey = matchedMachine.getPrinterCategorys();
                    AppUtil.putPrefInt(mActivity, printerCategoryKey, "printer_category_value");

                    String json = JsonUtils.toJson(matchedMachine);
                    AppUtil.putPrefString(App.context, null, "select_printer_model", json);
                }
            }
        }

        int printerCategoryValue = AppUtil.getPrefInt(this, 1, "printer_category_value");
        // Builds the tabs for the stored category in the not-connected state; onConnected later
        // does the same with the connected state.
        runOnUiThread(new HomeTabsUpdater(this, false, printerCategoryValue));

        // Each request gets its own HomeResultCallback, distinguished by the integer, so one
        // callback class handles all of their responses.
        ApiHelper.getInstance().getAppUpdateInfo(mContext, new HomeResultCallback(this, 0));
        ApiHelper.getInstance().appConfig(mContext, "ai_menu_config", new HomeResultCallback(this, 1));
        ApiHelper.getInstance().appConfig(mContext, "a4_text_to_image_menu_config", new HomeResultCallback(this, 2));

        String printerConfigStr = AppUtil.getPrefString(this, null, "auto_connect_printer_config", "");
        // The cached config is applied at once so scans before the network reply can already use
        // it; the request below then fetches a fresh copy.
        autoConnectConfig = (AutoConnectPrinterConfig) JsonUtils.fromJson(printerConfigStr, AutoConnectPrinterConfig.class);
        ApiHelper.getInstance().autoConnectPrinterConfig(this, new HomeResultCallback(this, 4));

        PaperLegendHelper.load(this);

        HomeResultCallback notificationCallback = new HomeResultCallback(this, 3);
        int sdkVersion = Build.VERSION.SDK_INT;
        // On Android 13 and later, notifications need runtime permission. When it is missing, a
        // usage tip is shown and the permission is requested, and the method returns early. The
        // notification callback goes along with the request instead of loading printer models
        // here. In every other case the models load immediately.
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // 未授予通知权限时先提示用途再申请
            if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(this, NOTIFICATION_PERMISSION)) {
                showPermissionUsageTip(R.string.permission_tip_notification);
                MultiCallbackHandler callback = new MultiCallbackHandler(6, this, false, notificationCallback);
                requestPermission(callback, NOTIFICATION_PERMISSION);
                return;
            }

            notificationCallback.loadPrinterModels();
        } else {
            notificationCallback.loadPrinterModels();
        }
    }

    @Override
    public final boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public final void initListener() {
        PrinterManager.getInstance().addListener(this, getLifecycle());
        AppEventBus.INSTANCE.getLiveData().observe(this, new PrinterCategoryObserver(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // The tab listener is added before the adapter is attached, so tab selections are handled
        // from the start.
        tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        pagerAdapter = new TemplatePagerAdapter(this, this, 3);
        // Pages change only through the tab listener and code such as onNewIntent.
        viewPager.setUserInputEnabled(false); // 禁止ViewPager2的触摸滑动，手动切换页面
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new HomePageListener(this));
    }

    @Override
    public final boolean shouldApplyStatusBarInsets() {
        return false;
    }

    @Override
    public final void setStatusBar() {
        // 设置导航栏为白色
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
    }

    @Override
    public final boolean onBackPressedCompat() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 800 ms exit. For example, presses at 1000 and 1700 ms end the
        // activity and kill the process. A second press at 1900 ms only restarts the window and
        // shows the toast again.
        if (currentTime - lastBackPressTime <= 800) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = currentTime;
            showToast(getString(R.string.home_press_again_exit));
        }
        // Returning true means the back press is always treated as handled here.
        return true;
    }

    @Override
    public final void showOpenLocationDialog(Object listener) {
        BaseActivity mActivity = this.mActivity;
        int gender = AppState.GENDER_UNKNOW;
        String key = "home_cancel_location_tip";
        // Once the saved flag is true, the location prompt is never shown again.
        boolean isClick = AppUtil.getPrefBoolean(mActivity, key);
        if (isClick) {
            return;
        }

        TextInputDialog dialog = new TextInputDialog(mContext);
        dialog.setMessage(getString(R.string.home_location_tip));
        dialog.inputListener = new CallbackDispatcher(25, this, listener);
        dialog.cancelListener = new FirmwareUpgradeCallback(this);
        dialog.show();
    }

    @Override
    public final void onDisconnect() {
        showToast(R.string.printer_disconnected);
        // Clearing the intent after stopping means a later onConnected starts a new service, and a
        // repeated disconnect does not stop it twice.
        if (printerServiceIntent != null) {
            stopService(printerServiceIntent);
            printerServiceIntent = null;
        }
    }

    @Override
    public final void onConnected(String name, String address) {
        int printerCategoryValue = AppUtil.getPrefInt(this, 1, "printer_category_value");
        runOnUiThread(new HomeTabsUpdater(this, true, printerCategoryValue));

        // 读取打印机序列号、版本号和型号
        CountDownLatch latch = new CountDownLatch(3);
        Object[] printerInfo = {null, null, null};
        PrinterHelper.getInstance().printerSNLuck(new LocalTextFontDao(this, printerInfo, latch));
        PrinterHelper.getInstance().printerVersionLuck(new LatchResultCallback(printerInfo, latch, 0));
        PrinterHelper.getInstance().printerModelLuck(new LatchResultCallback(printerInfo, latch, 1));

        // 处理等待逻辑
        TaskExecutor.getInstance().execute(new PrinterInfoTask(this, 6, latch, printerInfo));

        printerServiceIntent = new Intent(this, PrinterForegroundService.class);
        int sdk = Build.VERSION.SDK_INT;
        // From Android 8 on, the service is started as a foreground service through HomeUtils, and
        // a failure is only logged so connection handling continues. On older versions a plain
        // startService is used.
        if (sdk >= Build.VERSION_CODES.O) {
            try {
                HomeUtils.startForeground(this, printerServiceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startService(printerServiceIntent);
        }

        // The paper-type guide takes priority, running after 500 ms. Only when it is not shown
        // does an auto-connected session run its own task after 800 ms.
        if (ChangePaperTypeGuideHelper.shouldShow(this)) {
            postDelay(new HomeDelayedTask(this, 0), 500);
        } else if (shouldAutoConnect) {
            postDelay(new HomeDelayedTask(this, 1), 800);
        }
    }

    @Override
    public final void onPause() {
        // Leaving the screen ends auto-connect for this visit and stops scanning, so a later
        // connection is not treated as auto-connected.
        shouldAutoConnect = false;

        finishScan();

        unRegisterBluetoothReceiver();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (mainDialog != null && mainDialog.isShowing()) {
            mainDialog.dismiss();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, not the launch one.
        setIntent(intent);
        if (intent == null) {
            return;
        }

        boolean openHomeTab = intent.getBooleanExtra(EXTRA_OPEN_HOME_TAB, false);
        // Returns to the first tab only when the extra is set and the tabs have already been
        // created.
        if (openHomeTab && tabLayout != null && tabLayout.getTabCount() != 0) {
            final TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tabLayout.selectTab(tab);
            }
        }
    }

    public final void uploadPendingFile() {
        // Nothing happens unless pendingFilePath points to an existing file.
        if (FileUtils2.fileExistsPath(pendingFilePath)) {
            // Any previous dialog is dismissed before the field is replaced, so the old one is not
            // left on screen with no reference to it.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            loadingDialog = new MultiModeDialog(this);
            loadingDialog.setTexts(dialogTitle, dialogMessage);
            loadingDialog.setCancelable(false);

            PrinterManager printerManager = PrinterManager.getInstance();
            File file = new File(pendingFilePath);
            // The printer update is started with the pending file, and its result is handled by
            // HomeActionCallback, which holds this activity.
            printerManager.updatePrinter(file, new HomeActionCallback(this));
        }
    }
}
