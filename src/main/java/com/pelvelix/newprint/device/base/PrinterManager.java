/*
 * Keeps one connection to a label printer by wrapping the PrinterHelper SDK singleton, and gives
 * the rest of the app a single entry point for connecting, printing, reading and changing
 * settings, and asking what kind of printer is attached. A connect runs a blocking SDK connect,
 * saves the device in SPUtil preferences, and, for printers that implement ICustomPrinter, loads
 * property and command data from the server or from the AppState cache. It then replays any cached
 * boot commands and notifies the registered OnConnectionListeners on the main thread. The shared
 * LocalDevice, the listener queue, the weak print-callback reference and the isConnecting flag are
 * the state these paths share. The type checks and print gates all read the device the SDK reports
 * at call time, so their answers change after each connect or disconnect.
 */
package com.pelvelix.newprint.device.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.PrintCommon;
import com.pelvelix.newprint.device.bean.CustomPrinterInfo;
import com.pelvelix.newprint.device.bean.LocalDevice;
import com.pelvelix.newprint.device.bean.PrinterBootCommandInfo;
import com.pelvelix.newprint.device.bean.PrinterCustomer;
import com.pelvelix.newprint.firebase.Event;
import com.pelvelix.newprint.firebase.FirebaseHelper;
import com.pelvelix.newprint.firebase.RecordTimeBean;
import com.pelvelix.newprint.util.GsonUtil;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.D80PrintTattooConfig;
import com.dorvivia.api.bean.PrinterBootCommandConfig;
import com.dorvivia.api.bean.PrinterCommandConfig;
import com.dorvivia.api.bean.PrinterItemCommand;
import com.dorvivia.api.bean.PrinterPropertyConfig;
import com.dorvivia.api.bean.PrinterPropertyDetail;
import com.dorvivia.common.util.SPUtil;
import com.dorvivia.common.util.ThreadManager;
import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.DeviceForbiddenListener;
import com.evrivia.sdk_new.callback.OnClientConnectionListener;
import com.evrivia.sdk_new.callback.OnEventListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.callback.OnReceiveDeviceStatusListener;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.callback.ISupportSelectPaper;
import com.evrivia.sdk_new.device.PrinterEnum;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.aiyin.D11s;
import com.evrivia.sdk_new.device.custom.Command;
import com.evrivia.sdk_new.device.custom.CustomCommandUtil;
import com.evrivia.sdk_new.device.custom.ICustomPrinter;
import com.evrivia.sdk_new.device.custom.PrinterCommand;
import com.evrivia.sdk_new.device.custom.PrinterProperty;
import com.evrivia.sdk_new.device.normal.A12;
import com.evrivia.sdk_new.device.normal.CRAFTS_CO_4777;
import com.evrivia.sdk_new.device.normal.DP_A3;
import com.evrivia.sdk_new.device.normal.DP_L2Pro;
import com.evrivia.sdk_new.device.normal.DP_L2Pro_Flash;
import com.evrivia.sdk_new.device.normal.DP_L2Pro_JTKerry;
import com.evrivia.sdk_new.device.normal.DP_Y50;
import com.evrivia.sdk_new.device.normal.L12;
import com.evrivia.sdk_new.device.normal.L13;
import com.evrivia.sdk_new.device.normal.LPD50;
import com.evrivia.sdk_new.device.normal.LPD50H;
import com.evrivia.sdk_new.device.normal.LuckP_L3;
import com.evrivia.sdk_new.device.normal.MPL12;
import com.evrivia.sdk_new.device.normal.MPL15;
import com.evrivia.sdk_new.device.normal.P15;
import com.evrivia.sdk_new.device.normal.Y12;
import com.evrivia.sdk_new.device.normal.a4.APA40;
import com.evrivia.sdk_new.device.normal.a4.APA41;
import com.evrivia.sdk_new.device.normal.a4.APA46;
import com.evrivia.sdk_new.device.normal.a4.APA46Y;
import com.evrivia.sdk_new.device.normal.a4.APA49;
import com.evrivia.sdk_new.device.normal.a4.APA49H;
import com.evrivia.sdk_new.device.normal.a4.APL86;
import com.evrivia.sdk_new.device.normal.a4.DP_8038;
import com.evrivia.sdk_new.device.normal.a4.DP_A4;
import com.evrivia.sdk_new.device.normal.a4.DP_A46;
import com.evrivia.sdk_new.device.normal.a4.DP_A46H;
import com.evrivia.sdk_new.device.normal.a4.DP_A47;
import com.evrivia.sdk_new.device.normal.a4.DP_A47H;
import com.evrivia.sdk_new.device.normal.a4.DP_A80;
import com.evrivia.sdk_new.device.normal.a4.DP_D80;
import com.evrivia.sdk_new.device.normal.a4.DP_ITP05;
import com.evrivia.sdk_new.device.normal.a4.DP_ITP05N;
import com.evrivia.sdk_new.device.normal.a4.DP_ITP06;
import com.evrivia.sdk_new.device.normal.a4.DP_ITP06N;
import com.evrivia.sdk_new.device.normal.a4.DP_L81;
import com.evrivia.sdk_new.device.normal.a4.DP_L81S;
import com.evrivia.sdk_new.device.normal.a4.LuckP_A41;
import com.evrivia.sdk_new.device.normal.a4.LuckP_RG2;
import com.evrivia.sdk_new.device.normal.a4.TPA46;
import com.evrivia.sdk_new.device.normal.a4.TPA46Pro;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Lazily created process-wide singleton; every public method delegates to
 * PrinterHelper.getInstance() and adds local caching, preference persistence, category mapping or
 * main-thread delivery on top.
 */
public class PrinterManager {
    public static final String TAG = "PrinterManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed manager.
     */
    private static volatile PrinterManager instance;
    /**
     * Concurrent queue because addListener and removeListener may run on any thread while
     * onStateChanged iterates it on the main thread; addListener's contains check keeps each
     * listener in it at most once.
     */
    private final ConcurrentLinkedQueue<OnConnectionListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * The one LocalDevice mirror handed out by getDevice; connect writes name, address and connect
     * flag, getAllInfo and setShutTime fill in details, and resetDevice clears part of it on
     * disconnect.
     */
    private final LocalDevice device = new LocalDevice();
    /**
     * Holds only the most recent print caller, replaced by each print method, so a device-status
     * event reaches that caller without the manager keeping it alive once it is collected.
     */
    private WeakReference<OnPrintCallback> refPrintCallback = null;
    /**
     * Set to true for the synchronous part of connect and read without a lock by
     * defaultConnection, which uses it to drop reconnect requests while one is running.
     */
    private boolean isConnecting = false;
    /**
     * Bound to the main looper; listener notifications, toasts and the custom-property callbacks
     * are posted here so they run on the UI thread whatever thread produced them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken from App at construction; if App had no context yet this is null, and getInstance
     * fills it in on a later call.
     */
    private Context context = App.getContext();
    /**
     * Runs the blocking connect of defaultConnection and the blocking disconnect off the caller's
     * thread; a cached pool creates threads as needed and reuses idle ones.
     */
    private ExecutorService cacheExec = Executors.newCachedThreadPool();

    /**
     * Registers the two SDK listeners exactly once, because the constructor only runs inside
     * getInstance's locked block; they stay registered for the life of the process.
     */
    private PrinterManager() {
        PrinterHelper.getInstance().addConnectListener(new OnClientConnectionListener() {
            @Override
            public void onLuckConnected(String name, String mac) {
            }

            @Override
            public void onLuckDisConnected() {
                // A successful connect is announced by connect itself after any custom properties
                // are loaded, so here only the loss of the link is forwarded to listeners.
                onStateChanged(false);
            }
        });

        PrinterHelper.getInstance().addDeviceStatusListener(new OnReceiveDeviceStatusListener() {
            @Override
            public void onDeviceStatus(int status) {
                // Either no print has been started yet or the last print caller has been
                // collected; in both cases the status code is dropped.
                if (refPrintCallback != null) {
                    OnPrintCallback onPrintCallback = refPrintCallback.get();
                    if (onPrintCallback != null) {
                        // The raw status code from the SDK is passed on unchanged as the failure
                        // code of the most recent print job.
                        onPrintCallback.onPrintFail(status);
                    }
                }
            }
        });

        // Enabled in the constructor, so the setting is in place before the first connect call can
        // reach the SDK.
        PrinterHelper.getInstance().setEnableBle(true);
    }

    /**
     * Classic double-checked locking on the class monitor; the second block repeats the pattern to
     * replace a null context captured when the instance was created too early.
     */
    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null)
                    instance = new PrinterManager();
            }
        }
        if (instance.context == null) {
            synchronized (PrinterManager.class) {
                if (instance.context == null) {
                    instance.context = App.getContext();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        // The context and debug flag go straight to the SDK; nothing is stored on the manager.
        PrinterHelper.getInstance().init(context, "YOUR_PRINTER_SDK_APP_KEY", isDebug);
    }

    public void setDeviceName(String deviceName) {
        device.setName(deviceName);
    }

    public void addDeviceForbiddenListener(DeviceForbiddenListener listener) {
        PrinterHelper.getInstance().addDeviceForbiddenListener(listener);
    }

    public void removeDeviceForbiddenListener(DeviceForbiddenListener listener) {
        PrinterHelper.getInstance().removeDeviceForbiddenListener(listener);
    }

    public void addDeviceEventListener(OnEventListener listener) {
        PrinterHelper.getInstance().addEventListener(listener);
    }

    public void addDeviceEventListener(final OnEventListener listener, Lifecycle lifecycle) {
        // Same registration as the single-argument overload, plus a lifecycle observer that
        // unregisters the listener on destroy so the caller need not remove it by hand.
        PrinterHelper.getInstance().addEventListener(listener);
        lifecycle.addObserver(new OnDestroyObserver() {
            @Override
            public void onDestroy() {
                removeDeviceEventListener(listener);
            }
        });
    }

    public void removeDeviceEventListener(OnEventListener listener) {
        PrinterHelper.getInstance().removeEventListener(listener);
    }

    public void disconnect(BluetoothDisconnectedCallback bluetoothDisconnectedCallback) {
        // disconnectSync blocks, so it runs on the pool; the boolean result is then handed back on
        // the UI thread through PrinterUtil.runOnUi, and a null callback simply discards it.
        cacheExec.execute(() -> {
            final boolean result = disconnectSync();
            PrinterUtil.runOnUi(() -> {
                if (bluetoothDisconnectedCallback != null) {
                    bluetoothDisconnectedCallback.onResult(result);
                }
            });
        });
    }

    public void disconnect() {
        disconnect(null);
    }

    public boolean isConnected() {
        // Asks the SDK for the live link state rather than reading device.isConnect, which only
        // reflects the outcome of the last connect call.
        return PrinterHelper.getInstance().isConnectedLuck();
    }

    // 拥有默认连接
    public boolean hasDefaultConnection() {
        // The two keys are written by connect before it checks whether the link came up, so this
        // returns true after a failed attempt as well as after a successful one.
        String defaultDeviceName = SPUtil.getString(context, "device_name", "");
        String defaultDeviceAddress = SPUtil.getString(context, "device_address", "");
        return !TextUtils.isEmpty(defaultDeviceName) && !TextUtils.isEmpty(defaultDeviceAddress);
    }

    /**
     * Reconnects to the saved device without showing analytics; isConnecting is checked on the
     * calling thread and again on the pool thread, since another connect may start between the two
     * checks.
     */
    public void defaultConnection(final InitActivity activity) {
        if (isConnecting) {
            return;
        }
        String name = SPUtil.getString(context, "device_name", "");
        String address = SPUtil.getString(context, "device_address", "");
        // The shared device takes the saved values even when they are empty, in which case no
        // connect is started and the mirror is left holding the empty strings.
        device.setName(name);
        device.setAddress(address);
        if (!TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress())) {
            cacheExec.execute(() -> {
                if (isConnecting) {
                    return;
                }
                // Passes true for isDefaultConnect, which selects the cache-only custom-property
                // path and skips the connect timing events.
                connect(activity, device.getName(), device.getAddress(), true);
            });
        }
    }

    private void initDefaultPropertyMap() {
        // Registers the cached custom property under its saved name prefix through
        // addCustomPropertyMap; with no cache nothing is added.
        CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
        if (customPrinterInfo != null) {
            HashMap<String, PrinterProperty> propertyMap = new HashMap<>();
            propertyMap.put(customPrinterInfo.getNamePrefix(),
                    GsonUtil.toObj(customPrinterInfo.getProperty(), PrinterProperty.class));
            PrinterHelper.getInstance().addCustomPropertyMap(propertyMap);
        }
    }

    public boolean isDefaultDevice(LocalDevice localDevice) {
        String defaultDeviceName = SPUtil.getString(context, "device_name", "");
        String defaultDeviceAddress = SPUtil.getString(context, "device_address", "");
        // Returns false when nothing is saved or the argument is null; otherwise both the name and
        // the address must match the saved pair exactly.
        if (TextUtils.isEmpty(defaultDeviceName)
                || TextUtils.isEmpty(defaultDeviceAddress)
                || localDevice == null) {
            return false;
        }
        return TextUtils.equals(defaultDeviceName, localDevice.getName())
                && TextUtils.equals(defaultDeviceAddress, localDevice.getAddress());
    }

    /**
     * Synchronized, so concurrent connects and disconnectSync run one at a time. Returns false
     * without changing any state when the SDK is already connected or the name or address is
     * empty. Otherwise it shows the loading dialog, connects, saves the device to preferences
     * whatever the outcome, and then branches: a standard printer is announced at once, while a
     * custom printer is announced only after its properties load, which may finish after this
     * method has returned.
     */
    public synchronized boolean connect(InitActivity activity, final String name, final String address, boolean isDefaultConnect) {
        if (!canConnected() || TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            return false;
        }
        // Must run before the saved address is overwritten further down, because it compares the
        // new address with the one from the previous connection.
        adjustClearConnectDeviceInfo(name, address);
        isConnecting = true;
        AppState.setIsDoDisconnect(false);
        if (activity != null) {
            activity.showLoadingDialog();
        }
        if (isDefaultConnect) {
            // On a default reconnect the cached custom property is registered with the SDK before
            // connectLuck runs, since this path does not fetch properties from the server.
            initDefaultPropertyMap();
        }
        RecordTimeBean recordTimeBean = new RecordTimeBean();
        if (!isDefaultConnect) {
            // Only user-started connects are timed; the bean is created in both cases but stays
            // unused on a default reconnect.
            recordConnectStart(name, address, recordTimeBean);
        }
        // The SDK receives the address in upper case, while preferences and the device mirror keep
        // the caller's spelling; the cached-property MAC comparisons later use that original
        // spelling.
        boolean isConnect = PrinterHelper.getInstance().connectLuck(name, address.toUpperCase());
        if (!isDefaultConnect) {
            recordConnectEnd(isConnect, name, recordTimeBean);
        }
        // Runs whether or not the connect succeeded; its own type check decides whether any server
        // config is fetched.
        onAfterConnectedPrinter(name, address);
        SPUtil.setStringValue(context, "device_name", name);
        // The prefix is read from the SDK after connectLuck, so it describes the printer just
        // tried.
        SPUtil.setStringValue(context, "device_name_prefix", PrinterHelper.getInstance().getNamePrefix());
        SPUtil.setStringValue(context, "device_address", address);
        device.setAddress(address);
        device.setName(name);

        BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
        if (printerDevice != null) Log.d(TAG, printerDevice.getClass().getSimpleName());
        device.setConnect(isConnect);
        if (isConnect) {
            if (isCustomPrinter()) {
                // The loading dialog stays up here and is dismissed by doLoadCustomPrinterProperty
                // once the property load succeeds or fails.
                doLoadCustomPrinterProperty(activity, name, address, isDefaultConnect);
            } else {
                savePrinterCustomer(name, address);
                // Computed after savePrinterCustomer so the category reflects the customer just
                // stored, then saved for later reads of printer_category_value.
                int printerCategory = PrintCommon.getConnectedPrinterCategory();
                SPUtil.setIntValue(context, "printer_category_value", printerCategory);
                onStateChanged(true);
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
            }
        } else {
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
        }
        // Cleared when the synchronous part returns, even if a custom-property load started above
        // is still pending.
        isConnecting = false;
        return isConnect;
    }

    private void adjustClearConnectDeviceInfo(String connectName, String connectMac) {
        String defaultName = SPUtil.getString(context, "device_name", "");
        String defaultMac = SPUtil.getString(context, "device_address", "");
        // No saved address means a first connection and the stored density and speed are kept; any
        // different saved address drops them so the new printer starts from the defaults. The
        // comparison is exact, so a change in letter case counts as a different device.
        if (!TextUtils.isEmpty(defaultMac) && !defaultMac.equals(connectMac)) {
            SPUtil.removeKey(App.getContext(), "print_density");
            SPUtil.removeKey(App.getContext(), "print_speed");
        }
    }

    /**
     * Only a DP_D80 triggers a request; its heating level and SN range list come from the server
     * and are applied to the device instance captured at call time, and a server error leaves the
     * device as it was.
     */
    private void onAfterConnectedPrinter(String connectName, String connectMac) {
        BaseDevice printerDevice = getPrinterDevice();
        if (printerDevice instanceof DP_D80) {
            ApiHelper.getInstance().getD80PrintTattooConfig(App.context, new OnResultCallback<D80PrintTattooConfig>() {
                @Override
                public void onResult(int code, D80PrintTattooConfig data) {
                    DP_D80 dp_d80 = (DP_D80) printerDevice;
                    dp_d80.setHeatingLevelVar(data.getHeating_level());
                    dp_d80.setSnRangeList(data.getSn_range_list());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * A user-started connect asks the server for the printer's properties by model and serial
     * number and falls back to the cache only when the cached MAC equals this connection's MAC. A
     * default reconnect uses the cache alone. If neither source applies, the printer is
     * disconnected and a toast reports the failure, with no onStateChanged(true).
     */
    private void doLoadCustomPrinterProperty(InitActivity activity, final String name, final String mac, boolean isDefaultConnect) {
        if (!isDefaultConnect) {
            loadCustomPrinterPropertyBySn(new GetCustomPrinterInfoCallback() {
                @Override
                public void onSuccess(PrinterPropertyDetail data) {
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                    // Must come before sendBootCommands, because savePrinterCustomInfo stores the
                    // boot commands that sendBootCommands reads back from AppState.
                    savePrinterCustomInfo(data);
                    int printerCategory = PrintCommon.getConnectedPrinterCategory();
                    SPUtil.setIntValue(context, "printer_category_value", printerCategory);
                    sendBootCommands();
                    onStateChanged(true);
                }

                @Override
                public void onFail() {
                    if (activity != null) {
                        activity.dismissLoadingDialog();
                    }
                    CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
                    // The cache is only reused for the same printer; the MAC is compared exactly
                    // against the address string the caller passed to connect.
                    if (customPrinterInfo != null && mac.equals(customPrinterInfo.getMac())) {
                        initCachePrinterCustomInfo();
                        sendBootCommands();
                        onStateChanged(true);
                    } else {
                        PrinterManager.getInstance().disconnect();
                        showToast(R.string.app_load_property_fail);
                    }
                }
            });
        } else {
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            // The same cache rule as the server-failure branch, applied directly because a default
            // reconnect never asks the server.
            if (customPrinterInfo != null && mac.equals(customPrinterInfo.getMac())) {
                initCachePrinterCustomInfo();
                sendBootCommands();
                onStateChanged(true);
            } else {
                PrinterManager.getInstance().disconnect();
                showToast(R.string.app_load_property_fail);
            }
        }
    }

    private void sendBootCommands() {
        // Nothing is sent when there is no device, no cached boot command, or the cached entry was
        // saved for a different name prefix or MAC, so commands meant for one printer are never
        // replayed on another.
        BaseDevice printerDevice = getPrinterDevice();
        if (printerDevice != null) {
            String printerMac = printerDevice.getDeviceMac();
            String printerPrefixName = printerDevice.getNamePrefix();
            PrinterBootCommandInfo printerBootCommand = AppState.getPrinterBootCommand(App.context);
            if (printerBootCommand != null) {
                if (printerPrefixName == null || !printerPrefixName.equals(printerBootCommand.getNamePrefix()) ||
                        printerMac == null || !printerMac.equals(printerBootCommand.getMac())) {
                    return;
                }

                if (printerBootCommand.getCommand() != null) {

                    List<PrinterItemCommand> commands = printerBootCommand.getCommand().getCommands();
                    if (commands != null) {
                        // Starts the chain at the first command; sendBootItemCommand sends the
                        // rest one at a time.
                        sendBootItemCommand(commands, 0);
                    }
                }
            }
        }
    }

    /**
     * Sends the commands in list order through recursion, each call handling one index and every
     * branch advancing by exactly one; it stops when the index reaches the list size. Short
     * commands go straight through, while long ones wait for the printer's settings reply before
     * the next index is reached.
     */
    private void sendBootItemCommand(List<PrinterItemCommand> commands, int index) {
        if (index >= commands.size()) {
            return;
        }
        Log.d(TAG, "send item: ....");
        Command command = GsonUtil.toObj(commands.get(index), Command.class);
        // Lower-casing and removing spaces makes the trailing value comparable with the string the
        // printer returns from printerSettingLuck.
        String commandData = command.getData().toLowerCase().replace(" ", "");
        int commandDataLen = commandData.length();
        if (commandDataLen > 34) {
            // 命令末尾携带设置的 md5，与打印机当前设置一致时跳过发送
            String settingMd5 = commandData.substring(commandDataLen - 34, commandDataLen - 2);
            PrinterHelper.getInstance().printerSettingLuck(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // An equal value means the printer already holds this setting, so the command
                    // is skipped and the chain moves on.
                    if (settingMd5.equals(data)) {
                        sendBootItemCommand(commands, index + 1);
                    } else {
                        CustomCommandUtil.sendCommand(GsonUtil.toObj(command, Command.class));
                        sendBootItemCommand(commands, index + 1);
                    }
                }

                @Override
                public void onFail() {
                    // When the printer's current setting cannot be read, the command is sent
                    // anyway rather than skipped.
                    CustomCommandUtil.sendCommand(command);
                    sendBootItemCommand(commands, index + 1);
                }
            });
        } else {
            CustomCommandUtil.sendCommand(command);
            sendBootItemCommand(commands, index + 1);
        }
    }

    private void savePrinterCustomer(String name, String mac) {
        // Custom printers get their customer from the server response in savePrinterCustomInfo;
        // here a standard printer is tagged from its name alone: RG2 names map to WUTONG, the four
        // ITP05 and ITP06 variants map to SHIYIZHONG, and any other name maps to LUJIANG.
        if (!isCustomPrinter()) {
            boolean wuTongPrinter = isWuTongPrinter(name);
            boolean shiyizhongPrinter = isShiyizhongPrinter(name);
            String customer = wuTongPrinter ? PrinterCustomerEnum.WUTONG.getCustomer()
                    : shiyizhongPrinter ? PrinterCustomerEnum.SHIYIZHONG.getCustomer()
                    : PrinterCustomerEnum.LUJIANG.getCustomer();
            AppState.savePrinterCustomer(App.context, new PrinterCustomer(mac, customer));
        }
    }

    /**
     * On a pool thread, asks the printer for its model and serial number at the same time and
     * waits on a latch of two for at most five seconds. Only when both are non-empty does it query
     * the server. Every outcome reaches the callback through the main handler, so onSuccess and
     * onFail run on the UI thread.
     */
    private void loadCustomPrinterPropertyBySn(GetCustomPrinterInfoCallback callback) {
        ThreadManager.getShortPool().execute(() -> {
            final CountDownLatch countDownLatch = new CountDownLatch(2);
            // A final array gives the two callbacks a slot they can write from inside their
            // anonymous classes; index 0 holds the model and index 1 the serial number.
            final String[] dataList = {null, null};
            getInstance().getPrinterModel(new OnPrinterModeCallback() {
                @Override
                public void onModel(String model) {
                    dataList[0] = model;
                    countDownLatch.countDown();
                }
            });

            getInstance().getPrinterSn(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    dataList[1] = data;
                    countDownLatch.countDown();
                }

                // A failed serial-number read never counts the latch down, so the wait runs the
                // full five seconds and the empty slot then leads to onFail.
                @Override
                public void onFail() {
                }
            });

            try {
                // The boolean from await is ignored; after a timeout or an interrupt, whichever
                // slot was not filled stays null and the empty check below turns that into a
                // failure.
                countDownLatch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            String model = dataList[0];
            String sn = dataList[1];


            if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(sn)) {
                // Model and serial number together identify the printer's property record on the
                // server; the server result is passed on unchanged.
                ApiHelper.getInstance().getPrinterPropertyDetail(App.context, model, sn, new OnResultCallback<PrinterPropertyDetail>() {
                    @Override
                    public void onResult(int code, PrinterPropertyDetail data) {
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onFail();
                            }
                        });
                    }
                });
            } else {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onFail();
                    }
                });
            }
        });
    }


    // 记录连接开始时间
    private void recordConnectStart(String bluetoothName, String address, RecordTimeBean recordTimeBean) {
        // The Bluetooth name and address are accepted but not sent; the start event carries no
        // parameters.
        recordTimeBean.recordStart();
        FirebaseHelper.onRecordClick(Event.clk_link_printer_connect_start, null);
    }

    // 记录连接结束时间并记录
    private void recordConnectEnd(boolean isSuccess, String bluetoothName, RecordTimeBean recordTimeBean) {
        recordTimeBean.recordEnd();
        // Read from the SDK after the attempt, so the prefix belongs to the printer just tried,
        // whether or not it connected.
        String bluetoothPrefix = PrinterHelper.getInstance().getNamePrefix();
        Bundle bundle = new Bundle();
        bundle.putString("bluetooth_name_prefix", bluetoothPrefix);
        bundle.putString("status", isSuccess ? "success" : "fail");
        // The elapsed time between recordStart and recordEnd, in milliseconds, taken from the
        // shared bean.
        bundle.putLong("duration", recordTimeBean.getRecordDurationMs());
        FirebaseHelper.onRecordClick(Event.clk_link_printer_connect, bundle);
    }


    public String getPrinterName() {
        // Read from the SDK's printer object, not from the LocalDevice mirror, so it can differ
        // from getDeviceName after a failed connect.
        return PrinterHelper.getInstance().getPrinter().getDeviceName();
    }

    public String getPrinterMac() {
        return PrinterHelper.getInstance().getPrinter().getDeviceMac();
    }

    /**
     * Shares the manager's monitor with connect, so a disconnect requested during a connect waits
     * until that connect returns.
     */
    public synchronized boolean disconnectSync() {
        return PrinterHelper.getInstance().disconnectLuck();
    }

    public boolean canConnected() {
        // True only when the SDK reports no live connection; connect refuses to start otherwise.
        return !PrinterHelper.getInstance().isConnectedLuck();
    }

    /**
     * Requires a connected device, since the device is read without a null check. For an
     * ICustomPrinter the server property and command are applied to the device and cached with its
     * MAC, category and name prefix, and the server's customer is saved. The boot command is saved
     * for any device type.
     */
    public void savePrinterCustomInfo(PrinterPropertyDetail data) {
        BaseDevice printerDevice = getPrinterDevice();
        String macAddress = printerDevice.getDeviceMac();
        String namePrefix = printerDevice.getNamePrefix();
        if (printerDevice instanceof ICustomPrinter) {
            ICustomPrinter customPrinter = (ICustomPrinter) printerDevice;
            PrinterProperty localProperty = customPrinter.getProperty();
            int category = data.getPrinterCategory();
            PrinterPropertyConfig printerPropertyConfig = data.getProperty();
            PrinterCommandConfig printerCommandConfig = data.getCommand();
            if (localProperty != null && printerPropertyConfig != null) {
                // These two fields keep the values the device already had, overriding whatever the
                // server sent, and the merged property is both applied and cached.
                printerPropertyConfig.setBleEnable(localProperty.isBleEnable());
                printerPropertyConfig.setBtType(localProperty.getBtType());
            }
            customPrinter.setProperty(GsonUtil.toObj(printerPropertyConfig, PrinterProperty.class));
            customPrinter.setCommand(GsonUtil.toObj(printerCommandConfig, PrinterCommand.class));
            CustomPrinterInfo customPrinterInfo = new CustomPrinterInfo(macAddress, category, namePrefix, printerPropertyConfig, printerCommandConfig);
            AppState.saveCustomPrinterInfo(App.context, customPrinterInfo);
            PrinterCustomer printerCustomer = new PrinterCustomer(macAddress, data.getCustomer());
            AppState.savePrinterCustomer(App.context, printerCustomer);
        }
        saveBootCommand(data);
    }

    /**
     * Applies the cached property and command only when the cache was saved for this exact name
     * prefix and MAC; otherwise the device keeps whatever it already has.
     */
    public void initCachePrinterCustomInfo() {
        CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
        if (customPrinterInfo != null) {
            BaseDevice printerDevice = getPrinterDevice();
            if (printerDevice instanceof ICustomPrinter) {
                ICustomPrinter customPrinter = (ICustomPrinter) printerDevice;
                String printerMac = printerDevice.getDeviceMac();
                String printerPrefixName = printerDevice.getNamePrefix();
                if (printerPrefixName != null && printerPrefixName.equals(customPrinterInfo.getNamePrefix()) &&
                        printerMac != null && printerMac.equals(customPrinterInfo.getMac())) {
                    PrinterProperty property = GsonUtil.toObj(customPrinterInfo.getProperty(), PrinterProperty.class);
                    PrinterCommand command = GsonUtil.toObj(customPrinterInfo.getCommand(), PrinterCommand.class);
                    customPrinter.setProperty(property);
                    customPrinter.setCommand(command);
                }
            }
        }
    }

    /**
     * The entry is keyed by name prefix and MAC, which sendBootCommands checks before replaying
     * anything; a response without boot commands leaves the previous entry in place.
     */
    private void saveBootCommand(PrinterPropertyDetail data) {
        BaseDevice printerDevice = getPrinterDevice();
        String namePrefix = printerDevice.getNamePrefix();
        PrinterBootCommandConfig printerBootCommand = data.getBootCommand();
        if (printerBootCommand != null) {
            PrinterBootCommandInfo bootCommand = new PrinterBootCommandInfo(namePrefix, printerDevice.getDeviceMac(), printerBootCommand);
            AppState.savePrinterBootCommand(App.context, bootCommand);
        }
    }

    /**
     * A null or empty list returns without touching the SDK. Otherwise each Bluetooth name becomes
     * a key for its item's property, so one parsed property object is shared by all names of an
     * item, and a name listed twice keeps the later item's property. The map goes through
     * setCustomPropertyMap, while the default-reconnect path uses addCustomPropertyMap.
     */
    public void initCustomPropertyMap(List<PrinterPropertyItem> printerItemList) {
        if (printerItemList == null || printerItemList.isEmpty()) {
            return;
        }
        HashMap<String, PrinterProperty> propertyMap = new HashMap<>();
        for (PrinterPropertyItem item : printerItemList) {
            PrinterProperty printerProperty = GsonUtil.toObj(item.getProperty(), PrinterProperty.class);
            List<String> bluetoothList = item.getBluetoothList();
            if (bluetoothList != null) {
                for (String bluetoothName : bluetoothList) {
                    propertyMap.put(bluetoothName, printerProperty);
                }
            }
        }
        replaceTestData(propertyMap);
        PrinterHelper.getInstance().setCustomPropertyMap(propertyMap);
    }

    private void replaceTestData(HashMap<String, PrinterProperty> customPropertyMap) {
        String testPrinterName = PrinterTest.TEST_PRINTER_NAME;
    }

    public void print(Bitmap bitmap, int printNum, OnPrintCallback onPrintCallback) {
        // Printers the SDK does not class as normal get a toast and an early return; the callback
        // is never invoked in that case.
        if (!isNormalPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        // Recorded before printing so device-status events raised during this job are reported to
        // this caller as failures.
        refPrintCallback = new WeakReference<>(onPrintCallback);
        PrinterHelper.getInstance().print(bitmap, printNum, onPrintCallback);
    }

    public void printOnce(Bitmap bitmap, boolean isGray, int printIndex, int printNum, OnPrintCallback onPrintCallback) {
        if (!isNormalPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        refPrintCallback = new WeakReference<>(onPrintCallback);
        // Adapts the SDK's ResultCallback to OnPrintCallback: any result value counts as success,
        // and failure is reported with the fixed code -1.
        PrinterHelper.getInstance().printOnce(bitmap, isGray, printIndex, printNum, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (onPrintCallback != null) {
                    onPrintCallback.onPrintSuccess();
                }
            }

            @Override
            public void onFail() {
                if (onPrintCallback != null) {
                    onPrintCallback.onPrintFail(-1);
                }
            }
        });
    }

    /**
     * Same gate and callback recording as print; only the SDK entry point differs.
     */
    public void printTattoo(Bitmap bitmap, int printNum, OnPrintCallback onPrintCallback) {
        if (!isNormalPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        refPrintCallback = new WeakReference<>(onPrintCallback);
        PrinterHelper.getInstance().printTattoo(bitmap, printNum, onPrintCallback);
    }

    /**
     * Same gate and callback recording as print, sending the bitmap as a tag print.
     */
    public void printTAG(Bitmap bitmap, int printNum, OnPrintCallback onPrintCallback) {
        if (!isNormalPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        refPrintCallback = new WeakReference<>(onPrintCallback);
        PrinterHelper.getInstance().printTag(bitmap, printNum, onPrintCallback);
    }

    /**
     * Unlike the other print methods this one leaves refPrintCallback unchanged, so device-status
     * events during this job go to the previous print caller instead.
     */
    public void printTagOnce(Bitmap bitmap, int printIndex, int printNum, ResultCallback<Integer> onPrintCallback) {
        if (!isNormalPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        PrinterHelper.getInstance().printTagOnce(bitmap, printIndex, printNum, onPrintCallback);
    }

    public void printFolder(Bitmap bitmap, int printNum, OnPrintCallback onPrintCallback) {
        // Only BaseA4Device printers pass this gate, unlike the other print methods, which gate on
        // the SDK's normal-printer check.
        if (!isA4Printer()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        Log.e("日志", "height: " + bitmap.getHeight() + "width: " + bitmap.getWidth());
        refPrintCallback = new WeakReference<>(onPrintCallback);
        PrinterHelper.getInstance().printFolder(bitmap, printNum, onPrintCallback);
    }

    public void printFolderOnce(Bitmap bitmap, boolean isGray, int printIndex, int printNum, OnPrintCallback onPrintCallback) {
        if (!isA4Printer()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        refPrintCallback = new WeakReference<>(onPrintCallback);
        // Same adaptation as printOnce: success has no payload and failure becomes code -1.
        PrinterHelper.getInstance().printFolderOnce(bitmap, isGray, printIndex, printNum, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (onPrintCallback != null) {
                    onPrintCallback.onPrintSuccess();
                }
            }

            @Override
            public void onFail() {
                if (onPrintCallback != null) {
                    onPrintCallback.onPrintFail(-1);
                }
            }
        });
    }


    public void printSheetLabel(int labelWidth, int labelHeight, Bitmap bitmap, int printCount) {
        // No callback is taken; on an unsupported printer only the toast reports the refusal.
        if (!isSheetLabelPrinter()) {
            showToast(R.string.app_txt_printer_not_support_print);
            return;
        }
        // The saved density and speed levels are converted to the device's own values before
        // printing, so a sheet-label print always uses the current defaults.
        int density = PrintCommon.getDefaultDensityLevel();
        int speed = PrintCommon.getSpeedByLevel(PrintCommon.getDefaultSpeedLevel());
        int printerDensity = PrintCommon.getDensityByLevel(density);
        PrinterHelper.getInstance().printSheetLabel(labelWidth, labelHeight, speed, printerDensity, bitmap, printCount);
    }

    public void addPrintBitmapCache(Bitmap bitmap) {
        // The gray flag comes from the connected device and is false when there is none.
        BaseDevice printerDevice = getPrinterDevice();
        boolean isMultiple = false;
        if (printerDevice != null) {
            isMultiple = printerDevice.isUsePrintGray();
        }
        PrinterHelper.getInstance().addBitmapCache(bitmap, isMultiple);
    }


    /**
     * A null callback returns at once. Values reported by the SDK are mirrored into the shared
     * device before being forwarded, while MAC and name are ignored. Density and speed are
     * reconciled so the locally saved level wins, and speed is read by a separate query whose
     * result may arrive before or after onFinish.
     */
    public void getAllInfo(OnGetAllPrinterInfoCallback onGetAllPrinterInfoCallback) {
        if (onGetAllPrinterInfoCallback == null) {
            return;
        }
        PrinterHelper.getInstance().getAllInfo(new OnPrinterInfoCallback() {
            @Override
            public void onStart() {
                onGetAllPrinterInfoCallback.onStart();
            }

            @Override
            public void onVersion(String ver) {
                device.setVersion(ver);
                onGetAllPrinterInfoCallback.onVersion(ver);
            }

            @Override
            public void onSn(String sn) {
                device.setSn(sn);
                onGetAllPrinterInfoCallback.onSn(sn);
            }

            @Override
            public void onMac(String mac) {
            }

            @Override
            public void onName(String name) {
            }

            @Override
            public void onModel(String model) {
                device.setModel(model);
                onGetAllPrinterInfoCallback.onModel(model);
            }

            @Override
            public void onBattery(String battery) {
                device.setBattery(battery);
                onGetAllPrinterInfoCallback.onBattery(battery);
            }

            @Override
            public void onShutTime(int shutTime) {
                device.setShutTime(shutTime);
                onGetAllPrinterInfoCallback.onShutTime(shutTime);
            }

            @Override
            public void onDensity(int density) {
                int localDensityLevel = PrintCommon.getDefaultDensityLevel();
                int lDensityLevel = PrintCommon.getLevelByDensity(density);
                // If the saved level is 3 and the printer's density maps to level 2, level 3 is
                // pushed back to the printer and the caller is told 3; the printer's own value is
                // never reported.
                if (lDensityLevel != localDensityLevel) {
                    setDensityLevel(localDensityLevel, null);
                }
                onGetAllPrinterInfoCallback.onDensity(localDensityLevel);
            }

            @Override
            public void onFinish() {
                onGetAllPrinterInfoCallback.onFinish();
            }
        });

        // getSpeed returns without calling back on printers that cannot set speed, so onSpeed is
        // never delivered for them, and a failed read is dropped too.
        getInstance().getSpeed(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                int localSpeedLevel = PrintCommon.getDefaultSpeedLevel();
                int lSpeedLevel = PrintCommon.getLevelBySpeed(data);
                // Same rule as density: a differing printer speed is overwritten with the saved
                // level, and the saved level is what the caller sees.
                if (lSpeedLevel != localSpeedLevel) {
                    setSpeedLevel(localSpeedLevel, null);
                }
                onGetAllPrinterInfoCallback.onSpeed(localSpeedLevel);
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void setShutTime(final int shutTime, final ResultCallback<Integer> onSetShutTimeCallback) {
        PrinterHelper.getInstance().setShutTimeLuck(shutTime, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The mirror is updated only after the printer confirms, so a failed write leaves
                // the old shut time in the device.
                getDevice().setShutTime(shutTime);
                if (onSetShutTimeCallback != null) {
                    onSetShutTimeCallback.onSuccess(shutTime);
                }
            }

            @Override
            public void onFail() {
                if (onSetShutTimeCallback != null) {
                    onSetShutTimeCallback.onFail();
                }
            }
        });
    }

    public void setDensityLevel(final int densityLevel, final OnSetDensityCallback onSetDensityCallback) {
        // The level is saved locally before the printer answers, so it remains the saved default
        // even if the write fails; the callback gets the requested level with a success flag
        // either way.
        PrintCommon.saveDefaultDensityLevel(densityLevel);
        int density = PrintCommon.getDensityByLevel(densityLevel);
        PrinterHelper.getInstance().setDensityLuck(density, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (onSetDensityCallback != null) {
                    onSetDensityCallback.onDensity(true, densityLevel);
                }
            }

            @Override
            public void onFail() {
                if (onSetDensityCallback != null) {
                    onSetDensityCallback.onDensity(false, densityLevel);
                }
            }
        });
    }

    public void getDensity(final ResultCallback<Integer> callback) {
        PrinterHelper.getInstance().getDensityLuck(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer density) {
                // Converts the printer's raw density to the app's level scale, the inverse of the
                // conversion used by setDensityLevel.
                int printerDensityLevel = PrintCommon.getLevelByDensity(density);
                if (callback != null) {
                    callback.onSuccess(printerDensityLevel);
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public void setSpeedLevel(final int speedLevel, final OnSetSpeedCallback onSetSpeedCallback) {
        // As with density, the saved speed level changes before the printer confirms, and the
        // callback always receives the requested level.
        PrintCommon.saveDefaultSpeedLevel(speedLevel);
        int speed = PrintCommon.getSpeedByLevel(speedLevel);
        PrinterHelper.getInstance().setSpeedLuck(speed, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (onSetSpeedCallback != null) {
                    onSetSpeedCallback.onSpeed(true, speedLevel);
                }
            }

            @Override
            public void onFail() {
                if (onSetSpeedCallback != null) {
                    onSetSpeedCallback.onSpeed(false, speedLevel);
                }
            }
        });
    }

    public void getSpeed(final ResultCallback<Integer> callback) {
        // When speed cannot be set, the method returns without calling the callback at all, so
        // callers waiting on it get neither success nor failure.
        if (!isSupportSetSpeed()) {
            return;
        }
        PrinterHelper.getInstance().getSpeed(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer speed) {
                int printerSpeedLevel = PrintCommon.getLevelBySpeed(speed);
                if (callback != null) {
                    callback.onSuccess(printerSpeedLevel);
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public void setL2ProPrinterMode(int printerMode, ResultCallback<Integer> callback) {
        PrinterHelper.getInstance().setL2ProPrinterMode(printerMode, callback);
    }

    public void getPrinterModel(final OnPrinterModeCallback callback) {
        // A failed read is dropped without calling back, so loadCustomPrinterPropertyBySn relies
        // on its latch timeout to notice it.
        PrinterHelper.getInstance().printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onModel(data);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void getPrinterModel(final ResultCallback<String> callback) {
        // This overload passes the caller's callback straight to the SDK, so failures do reach it.
        PrinterHelper.getInstance().printerModelLuck(callback);
    }

    public void getPrinterStatus(final OnPrinterStatusCallback onPrinterStatusCallback) {
        // A failed status read is dropped; the caller's callback is invoked only on success.
        PrinterHelper.getInstance().getPrinterStatus(new ResultCallback<PrinterStatusData>() {
            @Override
            public void onSuccess(PrinterStatusData data) {
                if (onPrinterStatusCallback != null) {
                    onPrinterStatusCallback.onStatus(data);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void getPrinterStatusSimple(ResultCallback<Integer> callback) {
        getInstance().getPrinterStatus(new OnPrinterStatusCallback() {
            @Override
            public void onStatus(PrinterStatusData statusData) {
                // 状态检查：靠后的状态优先（缺电、缺纸、开盖、过热、充电）
                int status = -1;
                // Later checks overwrite earlier ones, so with both paper out and overheating the
                // result is 2; -1 means no flag is set. The onFail below is never reached, because
                // getPrinterStatus drops failures.
                status = statusData.getIsLackElec() == 1 ? 3 : status;
                status = statusData.getIsLackPaper() == 1 ? 0 : status;
                status = statusData.getIsOpen() == 1 ? 1 : status;
                status = statusData.getIsOverheat() == 1 ? 2 : status;
                status = statusData.getIsRecharge() == 1 ? 5 : status;
                if (callback != null) callback.onSuccess(status);
            }

            @Override
            public void onFail() {
                if (callback != null) callback.onFail();
            }
        });
    }

    public void getPrinterVersion(ResultCallback<String> callback) {
        PrinterHelper.getInstance().printerVersionLuck(callback);
    }

    public void getPrinterSn(final ResultCallback<String> callback) {
        PrinterHelper.getInstance().printerSNLuck(callback);
    }

    public boolean updatePrinter(File file, OnUpgradePrinterListener onUpgradePrinterListener) {
        // Returns false without starting anything when there is no listener or no live connection;
        // true only means the upgrade was handed to the SDK, and the outcome arrives through the
        // listener.
        if (onUpgradePrinterListener == null) return false;
        if (!isConnected()) return false;
        PrinterHelper.getInstance().updatePrinterLuck(file, new UpdateListener() {
            @Override
            public void onStart() {
                // The SDK's start event is forwarded as onPrintStart and its completion as
                // onSuccess.
                onUpgradePrinterListener.onPrintStart();
            }

            @Override
            public void onProgress(int progress) {
                onUpgradePrinterListener.onProgress(progress);
            }

            @Override
            public void onError() {
                onUpgradePrinterListener.onError();
            }

            @Override
            public void onComplete() {
                onUpgradePrinterListener.onSuccess();
            }
        });
        return true;
    }

    public void setDefaultTimeFormat(int defaultTimeFormat, ResultCallback<Integer> callback) {
        // The phone's current wall-clock time in milliseconds is sent along with the format, so
        // the printer receives both in one call.
        long curr = new Date().getTime();
        PrinterHelper.getInstance().setTimeFormat(defaultTimeFormat, curr, callback);
    }

    public void getDefaultTimeFormat(ResultCallback<Integer> callback) {
        PrinterHelper.getInstance().getTimeFormat(callback);
    }


    public void addListener(Class<?> cls, OnConnectionListener listener, Lifecycle lifecycle) {
        // Duplicates are detected with contains, so a listener already present is neither added
        // again nor given a second lifecycle observer.
        if (listener != null && !listeners.contains(listener)) {
            final String clsName = listener.getClass().getName();
            listeners.add(listener);
            Log.e("addListener", "add: " + clsName);
            // Without a lifecycle the listener stays registered until removeListener is called.
            if (lifecycle != null) {
                lifecycle.addObserver(new ClassLifecycleObserver() {
                    @Override
                    public void onDestroy() {
                        Log.e("addListener", "remove: " + clsName);
                        listeners.remove(listener);
                    }
                });
            }
        }
    }

    public void showToast(String text) {
        // Null or empty text shows nothing; the toast is posted to the main handler, so this can
        // be called from any thread.
        if (!TextUtils.isEmpty(text))
            handler.post(() -> Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int resId) {
        showToast(App.getContext().getString(resId));
    }

    public void removeListener(OnConnectionListener listener) {
        // contains and remove are separate calls, so another thread may change the queue between
        // them; remove on a missing element simply does nothing.
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    public String getDeviceName() {
        return device.getName();
    }

    public String getDeviceAddress() {
        return device.getAddress();
    }

    public LocalDevice getDevice() {
        // Returns the live shared mirror, so changes made by the caller are seen everywhere the
        // manager uses it.
        return device;
    }

    public LocalDevice getCloneDevice() {
        return device.clone();
    }

    public boolean is304Dpi() {
        return PrinterHelper.getInstance().is304Dpi();
    }

    public float getDpiMultiple() {
        // Returns 12 when the SDK reports a 304 dpi printer and 8 otherwise.
        return is304Dpi() ? 12f : 8f;
    }

    public boolean isSupportSetSpeed() {
        return PrinterHelper.getInstance().isSupportSetSpeed();
    }

    public boolean isSupportPrintLabel() {
        return PrinterHelper.getInstance().isSupportPrintLabel();
    }

    public boolean isSupportPrintGray() {
        return PrinterHelper.getInstance().isSupportPrintGray();
    }

    public List<Integer> getDensityList() {
        return PrinterHelper.getInstance().getDensityList();
    }

    public List<Integer> getSpeedList() {
        return PrinterHelper.getInstance().getSpeedList();
    }

    public boolean isP15() {
        return getPrinterDevice() instanceof P15;
    }

    public boolean isDPY50() {
        return getPrinterDevice() instanceof DP_Y50;
    }

    public boolean isL12() {
        return getPrinterDevice() instanceof L12;
    }

    public boolean isMPL12() {
        return getPrinterDevice() instanceof MPL12;
    }

    public boolean isL13() {
        return getPrinterDevice() instanceof L13;
    }

    public boolean isY12() {
        return getPrinterDevice() instanceof Y12;
    }

    public boolean isA12() {
        return getPrinterDevice() instanceof A12;
    }

    public boolean isL15() {
        return getPrinterDevice() instanceof MPL15;
    }

    public boolean isD11s() {
        return getPrinterDevice() instanceof D11s;
    }

    public boolean isL3Printer() {
        // getPrinterDevice is read twice, so a device change between the two reads could make the
        // checks disagree.
        return getPrinterDevice() instanceof LuckP_L3 ||
                getPrinterDevice() instanceof DP_A3;
    }

    public boolean isPaperSelectAble() {
        return getPrinterDevice() instanceof ISupportSelectPaper;
    }

    public boolean isCraftsCo4777Printer() {
        return getPrinterDevice() instanceof CRAFTS_CO_4777;
    }

    public BaseDevice getPrinterDevice() {
        // Every type check below goes through this; instanceof is false for null, so each of them
        // returns false while the SDK reports no device.
        return PrinterHelper.getInstance().getPrinterDevice();
    }

    public boolean isPrinterNameValidByType(String deviceName, Class<? extends BaseDevice> type) {
        // Works from a name alone, before any connection: the enum entry matched by the name's
        // start must have the given class or one of its subclasses as its printer class.
        PrinterEnum printerEnum = PrinterEnum.getByStartWithName(deviceName);
        return printerEnum != null && type.isAssignableFrom(printerEnum.getPrinterClass());
    }

    /**
     * A custom printer is classified by the cached category; without cached info it is not one.
     * Category 3 means half-inch here.
     */
    public boolean isHalfAnInchPrinter() {
        if (isCustomPrinter()) {
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            return customPrinterInfo != null && customPrinterInfo.getPrinterCategory() == 3;
        }
        // Standard printers are half-inch only when the SDK device is one of these model classes;
        // the cached category plays no part here.
        return getInstance().isP15() ||
                getInstance().isL13() ||
                getInstance().isL12() ||
                getInstance().isMPL12() ||
                getInstance().isA12() ||
                getInstance().isA12() ||
                getInstance().isL15() ||
                getInstance().isD11s() ||
                getInstance().isY12();
    }

    private boolean isCustomPrinter() {
        // Custom printers are classified by the category number in the cached CustomPrinterInfo: 3
        // half-inch, 4 tattoo, 5 label and 7 A4 plus tattoo, each false when nothing is cached.
        return getPrinterDevice() instanceof ICustomPrinter;
    }

    private PrinterProperty getCustomPrinterProperty() {
        // Returns null for any device that is not an ICustomPrinter, including when nothing is
        // connected.
        if (isCustomPrinter()) {
            ICustomPrinter customPrinter = (ICustomPrinter) getPrinterDevice();
            return customPrinter.getProperty();
        }
        return null;
    }

    private PrinterCommand getCustomPrinterCommand() {
        if (isCustomPrinter()) {
            ICustomPrinter customPrinter = (ICustomPrinter) getPrinterDevice();
            return customPrinter.getCommand();
        }
        return null;
    }

    public boolean isLabelPrinter() {
        // A custom printer is a label printer only with cached category 5; otherwise the D50
        // family, DP_Y50 and anything the SDK calls a sheet-label printer qualify.
        if (isCustomPrinter()) {
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            return customPrinterInfo != null && customPrinterInfo.getPrinterCategory() == 5;
        } else {
            return isD50() || isDPY50() || isSheetLabelPrinter();
        }
    }

    public boolean isD50() {
        BaseDevice printerDevice = getPrinterDevice();
        return printerDevice instanceof LPD50 || printerDevice instanceof LPD50H;
    }

    public boolean isDPL2ProPrinterModeDefault() {
        return getPrinterDevice() instanceof DP_L2Pro;
    }

    public boolean isDPL2ProPrinterModeJT_Kerry() {
        return getPrinterDevice() instanceof DP_L2Pro_JTKerry;
    }

    public boolean isDPL2ProPrinterModeFlash() {
        return getPrinterDevice() instanceof DP_L2Pro_Flash;
    }

    public boolean isA4Printer() {
        return getPrinterDevice() instanceof BaseA4Device;
    }

    public boolean isJRPA4Printer() {
        return getPrinterDevice() instanceof BaseLuckPA4Device;
    }

    public boolean isAngyinA4Printer() {
        // True for A4 devices outside the BaseLuckPA4Device family.
        return isA4Printer() && !isJRPA4Printer();
    }

    public boolean isTattooPrinter() {
        // Custom printers use cached category 4; standard printers are matched against a fixed
        // list of model classes.
        if (isCustomPrinter()) {
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            return customPrinterInfo != null && customPrinterInfo.getPrinterCategory() == 4;
        }
        BaseDevice printerDevice = getPrinterDevice();
        return printerDevice instanceof LuckP_A41
                || printerDevice instanceof APA46
                || printerDevice instanceof APA46Y
                || printerDevice instanceof DP_A46
                || printerDevice instanceof DP_A46H
                || printerDevice instanceof TPA46
                || printerDevice instanceof DP_ITP05
                || printerDevice instanceof DP_ITP05N;
    }

    public boolean isA4Printer(String deviceName) {
        return PrinterHelper.getInstance().isA4Printer(deviceName);
    }

    public boolean isShiyizhongPrinter(String deviceName) {
        // Name-based, so it can be asked before connecting; each check looks the name up in the
        // SDK's printer enum.
        return isPrinterNameValidByType(deviceName, DP_ITP05.class)
                || isPrinterNameValidByType(deviceName, DP_ITP06.class)
                || isPrinterNameValidByType(deviceName, DP_ITP05N.class)
                || isPrinterNameValidByType(deviceName, DP_ITP06N.class);
    }

    public boolean isWuTongPrinter(String deviceName) {
        return isRG2Printer(deviceName);
    }


    public boolean isSupportPrintTattoo() {
        BaseDevice printerDevice = getPrinterDevice();
        // A custom printer answers from its property flag, with false when no property is set yet;
        // this is separate from isTattooPrinter, which uses the cached category.
        if (isCustomPrinter()) {
            PrinterProperty property = ((ICustomPrinter) printerDevice).getProperty();
            if (property != null) {
                return property.isSupportPrintTattoo();
            } else {
                return false;
            }
        } else {
            return printerDevice instanceof DP_A47
                    || printerDevice instanceof DP_A47H
                    || printerDevice instanceof DP_A4
                    || printerDevice instanceof DP_D80
                    || printerDevice instanceof DP_8038
                    || printerDevice instanceof TPA46Pro
                    || printerDevice instanceof DP_A80
                    || printerDevice instanceof APL86;
        }
    }

    public boolean isL81Printer() {
        BaseDevice printerDevice = getPrinterDevice();
        return printerDevice instanceof DP_L81
                || printerDevice instanceof DP_L81S;
    }

    public boolean isRG2Printer(String deviceName) {
        return isPrinterNameValidByType(deviceName, LuckP_RG2.class);
    }

    public boolean isA4AndTattooPrinter() {
        if (isCustomPrinter()) {
            // Custom printers use cached category 7; standard printers match the listed A4 model
            // classes.
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            return customPrinterInfo != null && customPrinterInfo.getPrinterCategory() == 7;
        }
        BaseDevice printerDevice = getPrinterDevice();
        return printerDevice instanceof APA49
                || printerDevice instanceof APA49H
                || printerDevice instanceof APA41
                || printerDevice instanceof DP_ITP06
                || printerDevice instanceof DP_ITP06N
                || printerDevice instanceof APA40
                ;
    }

    public boolean isAvailableLocalDevice(String deviceName) {
        return PrinterHelper.getInstance().isAvailableLocalDevice(deviceName);
    }

    public boolean isNormalPrinter() {
        return PrinterHelper.getInstance().isNormalPrinter();
    }

    public boolean isSheetLabelPrinter() {
        return PrinterHelper.getInstance().isSheetLabelPrinter();
    }

    public int getA4PrintWidth() {
        // The saved A4 folder size is pushed to the SDK first so the returned width matches the
        // current choice.
        setA4PaperSize();
        return PrinterHelper.getInstance().getA4PrintWidth();
    }

    public int getA4PrintHeight() {
        setA4PaperSize();
        return PrinterHelper.getInstance().getA4PrintHeight();
    }

    public int getPrintWidth() {
        // Pushes the saved paper choice to the SDK before reading, so the width reflects it;
        // getPrintMaxWidth and getPrintWidthCM do the same.
        setDeviceSelectPaperSize();
        return PrinterHelper.getInstance().getPrintWidth();
    }

    public int getPrintMaxWidth() {
        setDeviceSelectPaperSize();
        return PrinterHelper.getInstance().getPrintMaxWidth();
    }

    private void setDeviceSelectPaperSize() {
        // L3 printers are checked before A4 printers and default to 77 when nothing is saved; A4
        // printers default to 210. Any other printer leaves the SDK's paper size unchanged.
        if (isL3Printer()) {
            setDeviceSelectPaperSize(SPUtil.getInt(context, "l3_printer_size", 77));
        } else if (isA4Printer()) {
            setDeviceSelectPaperSize(SPUtil.getInt(context, "a4_printer_size", 210));
        } else {
            isCustomPrinter();
        }
    }

    public int getDeviceSelectPaperSize() {
        return PrinterHelper.getInstance().getDeviceSelectPaperSize();
    }

    public boolean isCustomPrinterSupportSelectPaper() {
        // Selection is offered only when the cached property lists more than one paper width; a
        // single width, or no cache, means false.
        if (isCustomPrinter()) {
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            if (customPrinterInfo != null && customPrinterInfo.getProperty() != null && customPrinterInfo.getProperty().getPaperWidthSize() != null) {
                return customPrinterInfo.getProperty().getPaperWidthSize().size() > 1;
            }
        }

        return false;
    }

    public List<Integer> getCustomSelectPaperSizeList() {
        // Never returns null: an empty list stands for no selectable sizes, using the same
        // more-than-one rule as isCustomPrinterSupportSelectPaper.
        if (isCustomPrinter()) {
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            if (customPrinterInfo != null && customPrinterInfo.getProperty() != null && customPrinterInfo.getProperty().getPaperWidthSize() != null &&
                    customPrinterInfo.getProperty().getPaperWidthSize().size() > 1) {
                return customPrinterInfo.getProperty().getPaperWidthSize();
            } else {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public void setDeviceSelectPaperSize(int size) {
        PrinterHelper.getInstance().setDeviceSelectPaperSize(size);
    }

    private void setA4PaperSize() {
        int[] a4PaperSize = AppState.getA4FolderPaperSize(context);
        // Any array length other than two leaves the SDK's A4 size unchanged.
        if (a4PaperSize.length == 2) {
            PrinterHelper.getInstance().setA4PaperSize(a4PaperSize[0], a4PaperSize[1]);
        }
    }

    public float getPrintWidthCM() {
        setDeviceSelectPaperSize();
        return PrinterHelper.getInstance().getPrintWidthCM();
    }

    public boolean isSupport216A4() {
        // Gives the same answer as isAngyinA4Printer: an A4 device outside the BaseLuckPA4Device
        // family.
        if (!isA4Printer()) {
            return false;
        }
        return !isJRPA4Printer();
    }


    private void resetDevice() {
        // Only the per-session readings are cleared; name, address, model and shut time survive a
        // disconnect.
        device.setVersion(null);
        device.setBattery(null);
        device.setSn(null);
    }

    public void getBatteryLuck(final ResultCallback<Integer> callback) {
        PrinterHelper.getInstance().getBatteryLuck(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer battery) {
                if (callback != null) {
                    callback.onSuccess(battery);
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }


    public void onStateChanged(final boolean connected) {
        // Posted to the main thread, so listeners always run on the UI thread in queue order; on
        // disconnect the mirror is reset before any listener runs.
        handler.post(() -> {
            if (!connected) resetDevice();
            for (OnConnectionListener listener : listeners) {
                if (listener != null) {
                    Log.e("addListener", "observer: " + listener.getClass().getName());
                    if (connected) {
                        // Name and address are read when the posted task runs, so they reflect the
                        // mirror at that moment rather than when the change was reported.
                        listener.onConnected(device.getName(), device.getAddress());
                    } else {
                        listener.onDisconnect();
                    }
                }
            }
        });
    }

    public boolean isSupportTimeTemplateDevice() {
        return isL15() || isD50();
    }

    public void removePrintCallback() {
    }
}
