/*
 * A single shared instance holds the connected model in printerDevice. connectLuck picks the
 * class, custom prefixes first and then PrinterEnum, and builds it by reflection. It opens the
 * link through PrinterChannel and stores the device only after that succeeds. Most prints, queries
 * and settings copy printerDevice once, check its type, adapt the app's callback with wrap, single
 * or pages, and call the device. When no fitting device is there, most of them post a failure to
 * the UI thread instead. Capability getters fall back to fixed defaults with nothing connected,
 * and the Wi-Fi commands skip the device and go straight to PrinterChannel.sendCommand.
 */
package com.evrivia.sdk_new.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.bean.PrintErrorSensorReport;
import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.bean.VolumeBean;
import com.evrivia.sdk_new.callback.DeviceForbiddenListener;
import com.evrivia.sdk_new.callback.ISupportSelectPaper;
import com.evrivia.sdk_new.callback.OnClientConnectionListener;
import com.evrivia.sdk_new.callback.OnEventListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.OnPrintContinueCallback;
import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.callback.OnReceiveDeviceStatusListener;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.custom.CustomPrinter;
import com.evrivia.sdk_new.device.custom.ICustomPrinter;
import com.evrivia.sdk_new.device.custom.PrinterProperty;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewA4Device;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;
import com.evrivia.sdk_new.device.normal.base.PrintBitmapDataCache;
import com.evrivia.sdk_new.device.sheetlabel.base.BaseSheetLabelDevice;

import printer.bluetooth.BtConfig;
import printer.bluetooth.BtLogger;
import printer.bluetooth.PrinterInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * The printer SDK's entry point. It picks the model class from the Bluetooth name (the name starts
 * with the model's prefix, e.g. "T210_8A3F"), opens the RFCOMM link, and forwards every print,
 * query and setting to the connected model. Connection events, printer events and the
 * forbidden-device check reach the app through the listeners registered here.
 *
 * <p>Wi-Fi, AI mode, volume and language are framed commands of the Wi-Fi ("AI") printers:
 * 0x60 SSID and password (UTF-8, NUL between), 0x61 Wi-Fi state (one byte: 100 not configured,
 * 101 online, 104 failed), 0x62 AI mode (style tag, UTF-8; no data reads it), 0x63 volume
 * (volume, max; one byte sets it), 0x64 language (UTF-8). A reply 0xAA confirms a setting.
 */
public class PrinterHelper {

    public static final byte CMD_WIFI_ACCOUNT = 0x60;
    public static final byte CMD_WIFI_STATE = 0x61;
    public static final byte CMD_AI_MODE = 0x62;
    public static final byte CMD_VOLUME = 0x63;
    public static final byte CMD_LANGUAGE = 0x64;

    /**
     * Read without the lock in getInstance. It is volatile so that a thread seeing it non-null
     * also sees a fully built helper.
     */
    private static volatile PrinterHelper instance;

    /**
     * Main-thread handler: the forbidden notice and the getAllInfo runnables are posted here, so
     * listeners run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by a successful connectLuck and cleared by resetPrinterDevice; disconnectLuck
     * leaves it set. Most methods copy it to a local first, so another thread replacing it cannot
     * come between the instanceof check and the cast.
     */
    volatile BaseDevice printerDevice;
    final PrinterInfo deviceForbiddenChecker = new PrinterInfo();
    /**
     * Copy-on-write lists let listeners be added or removed while a dispatch loop iterates. The
     * loop sees the list as it was when it began.
     */
    final List<OnClientConnectionListener> connectListeners = new CopyOnWriteArrayList<>();
    final List<OnEventListener> eventListeners = new CopyOnWriteArrayList<>();
    final List<OnReceiveDeviceStatusListener> deviceStatusListeners = new CopyOnWriteArrayList<>();
    final List<DeviceForbiddenListener> forbiddenListeners = new CopyOnWriteArrayList<>();
    /**
     * Keys are Bluetooth name prefixes of custom printers. findModel checks them before
     * PrinterEnum, so a custom entry can take over a built-in prefix.
     */
    private final Map<String, PrinterProperty> customPropertyMap = new HashMap<>();
    private final OnClientConnectionListener linkListener = new PrinterHelper$1(this);
    private final OnEventListener deviceEventListener = new PrinterHelper$2(this);

    private Context context;
    /**
     * False until setEnableBle(true), so isAvailableLocalDevice rejects LE-only devices by
     * default.
     */
    private boolean enableBle;
    /**
     * Prefix of the connected model; set together with printerDevice and cleared with it.
     */
    private String namePrefix;
    /**
     * Kept so that connectLuck can hand it to each BaseLujiangNewDevice it creates after this is
     * set.
     */
    private OnPrintContinueCallback printContinueCallback;
    /**
     * Fallback answer of getDeviceSelectPaperSize for devices that do not report their own choice;
     * 0 until set.
     */
    private int deviceSelectPaperSize;

    /**
     * Lazily created; the class lock is taken only while instance is still null, and the second
     * check stops two racing threads from both constructing.
     */
    public static PrinterHelper getInstance() {
        if (instance == null) {
            synchronized (PrinterHelper.class) {
                if (instance == null) {
                    instance = new PrinterHelper();
                }
            }
        }
        return instance;
    }

    private PrinterHelper() {
        deviceForbiddenChecker.device = new ForbiddenListenerAdapter(this);
        // A link that drops on its own is reported like a disconnect the app asked for.
        PrinterChannel.getInstance().setOnClosed(linkListener::onLuckDisConnected);
    }

    /** appKey names the app to the SDK; no check is made against it. */
    public void init(Context context, String appKey, boolean debug) {
        // The application context is kept rather than the caller's, so the process-wide helper
        // does not hold on to an Activity.
        this.context = context.getApplicationContext();
        BtConfig.enabled = true;
        BtConfig.debugEnabled = debug;
    }

    public void setEnableBle(boolean enableBle) {
        this.enableBle = enableBle;
    }

    // ---- model choice ------------------------------------------------------------------------

    private Class<? extends BaseDevice> findModel(String name) {
        if (name == null) {
            return null;
        }
        for (String prefix : customPropertyMap.keySet()) {
            if (name.startsWith(prefix)) {
                return CustomPrinter.class;
            }
        }
        PrinterEnum model = PrinterEnum.getByStartWithName(name);
        return model == null ? null : model.getPrinterClass();
    }

    /**
     * Walks the custom map in the same way as findModel, so both settle on the same prefix. For a
     * built-in model, getByStartWithName cannot return null here because findModel has already
     * matched the name. A name equal to a bare prefix, such as "T210", yields "T210_".
     */
    private String prefixOf(String name, Class<? extends BaseDevice> model) {
        if (model == CustomPrinter.class) {
            for (String prefix : customPropertyMap.keySet()) {
                if (name.startsWith(prefix)) {
                    return prefix;
                }
            }
        }
        return PrinterEnum.getByStartWithName(name).getNamePrefix();
    }

    /** Whether a scanned device is a printer this SDK can drive. type: 1 classic, 2 LE, 3 dual. */
    public boolean isAvailableLocalDevice(String name, int type) {
        // With type 0, as the one-argument overload passes, the LE check is skipped and only the
        // name decides.
        if (type == BluetoothDevice.DEVICE_TYPE_LE && !enableBle) {
            return false;
        }
        return findModel(name) != null;
    }

    public boolean isAvailableLocalDevice(String name) {
        return isAvailableLocalDevice(name, 0);
    }

    /**
     * Decided from the name alone, so it can be asked before connecting; subclasses of either A4
     * base class count.
     */
    public boolean isA4Printer(String name) {
        Class<? extends BaseDevice> model = findModel(name);
        return model != null && (BaseA4Device.class.isAssignableFrom(model)
                || BaseLujiangNewA4Device.class.isAssignableFrom(model));
    }

    // ---- connection --------------------------------------------------------------------------

    public boolean connectLuck(String name, String mac) {
        // Treats the device as classic Bluetooth.
        return connectLuck(name, mac, BluetoothDevice.DEVICE_TYPE_CLASSIC);
    }

    /** Blocks until the link is up or has failed; call it off the UI thread. */
    @SuppressLint("MissingPermission")
    public synchronized boolean connectLuck(String name, String mac, int type) {
        // An unknown name, missing Bluetooth or a malformed MAC returns false here, before the
        // current link is touched.
        Class<? extends BaseDevice> model = findModel(name);
        BluetoothAdapter adapter = adapter();
        if (model == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        // Any open link is closed first, and that fires the disconnect event, before the new model
        // object is built.
        if (isConnectedLuck()) {
            disconnectLuck();
        }
        BaseDevice device;
        try {
            // Needs a no-argument constructor; if reflection fails, the reason is logged and the
            // connect returns false with the old link already closed.
            device = model.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            BtLogger.log("model " + model.getSimpleName() + ": " + e);
            return false;
        }
        // A custom device gets the PrinterProperty stored under the prefix it matched, before any
        // other setup.
        String prefix = prefixOf(name, model);
        if (device instanceof ICustomPrinter) {
            ((ICustomPrinter) device).setProperty(customPropertyMap.get(prefix));
        }
        device.setDeviceName(name);
        device.setDeviceMac(mac);
        device.setNamePrefix(prefix);
        // The continue callback stored earlier reaches a new BaseLujiangNewDevice before the link
        // is opened.
        if (device instanceof BaseLujiangNewDevice) {
            ((BaseLujiangNewDevice) device).setOnPrintContinueCallback(printContinueCallback);
        }
        try {
            // Blocks until the socket connects or throws. On failure, false is returned and
            // printerDevice and namePrefix keep their previous values, although any earlier link
            // was closed above.
            PrinterChannel.getInstance().connection.connect(adapter.getRemoteDevice(mac));
        } catch (IOException | RuntimeException e) {
            BtLogger.log("connect " + name + ": " + e.getMessage());
            return false;
        }
        // Stored only once the link is up; then the connected event goes out through linkListener
        // on this calling thread.
        printerDevice = device;
        namePrefix = prefix;
        linkListener.onLuckConnected(name, mac);
        return true;
    }

    /**
     * Prefers the adapter of the system BluetoothManager when init has supplied a context.
     * Otherwise it uses the process default adapter, which is null on hardware without Bluetooth.
     */
    private BluetoothAdapter adapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Always returns true. The disconnect event fires only when a link was up, so a second call
     * reports nothing. The device object stays until resetPrinterDevice.
     */
    public boolean disconnectLuck() {
        boolean wasConnected = isConnectedLuck();
        PrinterChannel.getInstance().connection.close();
        if (wasConnected) {
            linkListener.onLuckDisConnected();
        }
        return true;
    }

    public boolean isConnectedLuck() {
        return PrinterChannel.getInstance().connection.isConnected();
    }

    public BaseDevice getPrinterDevice() {
        return printerDevice;
    }

    /**
     * Returns the same field as getPrinterDevice.
     */
    public BaseDevice getPrinter() {
        return printerDevice;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    /**
     * Forgets the model without closing the link; capability getters then use their defaults.
     */
    public void resetPrinterDevice() {
        printerDevice = null;
        namePrefix = null;
    }

    public void addConnectListener(OnClientConnectionListener listener) {
        connectListeners.add(listener);
    }

    public void removeConnectListener(OnClientConnectionListener listener) {
        connectListeners.remove(listener);
    }

    public void addEventListener(OnEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(OnEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addDeviceStatusListener(OnReceiveDeviceStatusListener listener) {
        deviceStatusListeners.add(listener);
    }

    public void addDeviceForbiddenListener(DeviceForbiddenListener listener) {
        forbiddenListeners.add(listener);
    }

    public void removeDeviceForbiddenListener(DeviceForbiddenListener listener) {
        forbiddenListeners.remove(listener);
    }

    /**
     * Replaces every custom entry; a null map just empties the table.
     */
    public void setCustomPropertyMap(Map<String, PrinterProperty> map) {
        customPropertyMap.clear();
        if (map != null) {
            customPropertyMap.putAll(map);
        }
    }

    /**
     * Merges into the table; an entry whose prefix is already present overwrites it.
     */
    public void addCustomPropertyMap(Map<String, PrinterProperty> map) {
        if (map != null) {
            customPropertyMap.putAll(map);
        }
    }

    /**
     * A forbidden printer is reported to the app on the UI thread; the app tells the user and
     * disconnects (it repeats the notice while the link stays up).
     */
    static void handleDeviceForbidden(PrinterHelper helper) {
        // Posted, so the listeners run on the main thread whatever thread found the forbidden
        // device.
        helper.handler.post(() -> {
            for (DeviceForbiddenListener listener : helper.forbiddenListeners) {
                listener.onDeviceForbidden();
            }
        });
    }

    /** A status code the printer reported on its own (cover, paper, heat). */
    public static void dispatchState(PrinterHelper helper, Integer state) {
        // Dropped when helper or state is null; otherwise each status listener gets it through
        // PrinterUtil.runOnUi.
        if (helper == null || state == null) {
            return;
        }
        PrinterUtil.runOnUi(() -> {
            for (OnReceiveDeviceStatusListener listener : helper.deviceStatusListeners) {
                listener.onDeviceStatus(state);
            }
        });
    }

    /** A paper sensor fault (label gap not found) is a label paper error for the app. */
    public static void reportSensorError(PrinterHelper helper, PrintErrorSensorReport report) {
        // Runs on the caller's thread. A paperSensor of 0 sends nothing; any other value raises
        // onLabelPaperError on deviceEventListener.
        if (helper != null && report != null && report.getPaperSensor() != 0) {
            helper.deviceEventListener.onLabelPaperError();
        }
    }

    // ---- printing ----------------------------------------------------------------------------

    private BaseNormalDevice normal() {
        BaseDevice device = printerDevice;
        return device instanceof BaseNormalDevice ? (BaseNormalDevice) device : null;
    }

    /**
     * Null when there is no roll device, the link is down, or the bitmap is null or recycled. The
     * gray flag is set on every call so an earlier job's choice does not carry over. A grayLevel
     * of 0 or less leaves the device's current level as it is.
     */
    private BaseNormalDevice ready(Bitmap bitmap, boolean gray, int grayLevel) {
        BaseNormalDevice device = normal();
        if (device == null || !isConnectedLuck() || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        device.setUsePrintGray(gray);
        if (grayLevel > 0) {
            device.setGrayLevel(grayLevel);
        }
        return device;
    }

    /** Page-by-page progress of a multi-copy job, told to the app's print callback. */
    private static ResultPageCallback<Integer> pages(BaseNormalDevice device, OnPrintCallback callback) {
        if (callback != null) {
            callback.onStartPrint();
        }
        return new ResultPageCallback<Integer>() {
            @Override
            public void onPageIndexStart(Bitmap bitmap, int index, int size) {
                if (callback != null) callback.onPrintIndexStart(bitmap, index, size);
            }

            @Override
            public void onPageIndexEnd(Bitmap bitmap, int index, int size) {
                if (callback != null) callback.onPrintIndexEnd(bitmap, index, size);
            }

            @Override
            public void onSuccess(Integer result) {
                if (callback != null) callback.onPrintSuccess();
            }

            @Override
            public void onFail() {
                // Only BaseLujiangNewDevice supplies a failure status; every other model reports
                // -1.
                int status = device instanceof BaseLujiangNewDevice
                        ? ((BaseLujiangNewDevice) device).consumeLastPrintFailStatus() : -1;
                if (callback != null) callback.onPrintFail(status);
            }
        };
    }

    /** The app's callbacks may take any supertype of the answer; the devices take the exact type. */
    private static <T> ResultCallback<T> wrap(ResultCallback<? super T> callback) {
        // A null callback stays null, so the device gets null too.
        if (callback == null) {
            return null;
        }
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        };
    }

    /**
     * Posts a failure with status -1 to the UI thread. The print entry points use it when ready()
     * returns null, without calling onStartPrint.
     */
    private static void notReady(OnPrintCallback callback) {
        if (callback != null) {
            PrinterUtil.runOnUi(() -> callback.onPrintFail(-1));
        }
    }

    private static void notReady(ResultCallback<?> callback) {
        if (callback != null) {
            PrinterUtil.runOnUi(callback::onFail);
        }
    }

    public void print(Bitmap bitmap, int copies, OnPrintCallback callback) {
        // Each multi-copy entry point follows this pattern: ready() with gray off, then a single
        // device call that reports through pages().
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        device.print(bitmap, copies, pages(device, callback));
    }

    public void printTag(Bitmap bitmap, int copies, OnPrintCallback callback) {
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        device.printTag(bitmap, copies, pages(device, callback));
    }

    public void printTattoo(Bitmap bitmap, int copies, OnPrintCallback callback) {
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        device.printTattoo(bitmap, copies, pages(device, callback));
    }

    public void printFolder(Bitmap bitmap, int copies, OnPrintCallback callback) {
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        device.printFolder(bitmap, copies, pages(device, callback));
    }

    public void printOnce(Bitmap bitmap, boolean gray, int index, int total, ResultCallback<? super Integer> callback) {
        // A grayLevel of 0 keeps whatever gray level the device already has.
        printOnce(bitmap, gray, 0, index, total, callback);
    }

    public void printOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printOnce(bitmap, index, total, wrap(callback));
    }

    public void printTagOnce(Bitmap bitmap, int index, int total, OnPrintCallback callback) {
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        // Pages are numbered from 1, so onStartPrint fires for the first page only. When a call
        // fails before reaching the device, notReady reports it and onStartPrint is skipped.
        if (callback != null && index == 1) {
            callback.onStartPrint();
        }
        device.printTagOnce(bitmap, index, total, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (callback == null) return;
                // Each printed page reports its end, and the page whose index reaches total also
                // reports success. With total 3, index 3 gives onPrintIndexEnd(bitmap, 3, 3) and
                // then onPrintSuccess; index 2 gives only the end event.
                callback.onPrintIndexEnd(bitmap, index, total);
                if (index >= total) callback.onPrintSuccess();
            }

            @Override
            public void onFail() {
                // This flow reports -1 on failure, never a device status.
                if (callback != null) callback.onPrintFail(-1);
            }
        });
    }

    public void printTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printTagOnce(bitmap, index, total, wrap(callback));
    }

    public void printFolderOnce(Bitmap bitmap, boolean gray, int index, int total, ResultCallback<? super Integer> callback) {
        printFolderOnce(bitmap, gray, 0, index, total, callback);
    }

    public void printFolderOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printFolderOnce(bitmap, index, total, wrap(callback));
    }

    public void printBlackTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printBlackTagOnce(bitmap, index, total, wrap(callback));
    }

    public void printCircleTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printCircleTagOnce(bitmap, index, total, wrap(callback));
    }

    public void printLannoRexOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultCallback<? super Integer> callback) {
        BaseNormalDevice device = ready(bitmap, gray, grayLevel);
        if (device == null) { notReady(callback); return; }
        device.printLannoRexOnce(bitmap, index, total, wrap(callback));
    }

    public void printTattooOnce(Bitmap bitmap, int index, int total, ResultCallback<? super Integer> callback) {
        // Tattoo pages always go out with gray off.
        BaseNormalDevice device = ready(bitmap, false, 0);
        if (device == null) { notReady(callback); return; }
        device.printTattooOnce(bitmap, index, total, wrap(callback));
    }

    // The print screens pass one lambda per page: it gets the device's answer, or null on failure.
    public void printOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printTagOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printFolderOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printFolderOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printBlackTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printBlackTagOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printCircleTagOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printCircleTagOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printLannoRexOnce(Bitmap bitmap, boolean gray, int grayLevel, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printLannoRexOnce(bitmap, gray, grayLevel, index, total, single(callback));
    }

    public void printTattooOnce(Bitmap bitmap, int index, int total, ResultSingleCallback<? super Integer> callback) {
        printTattooOnce(bitmap, index, total, single(callback));
    }

    /**
     * Success passes the device's value and failure passes null, so the per-page lambda must treat
     * null as failure.
     */
    private static ResultCallback<Integer> single(ResultSingleCallback<? super Integer> callback) {
        return callback == null ? null : new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                callback.onResult(result);
            }

            @Override
            public void onFail() {
                callback.onResult(null);
            }
        };
    }

    /**
     * Returns nothing and calls nothing back. It is skipped silently when the device is not a
     * sheet-label model, the link is down or the bitmap is null.
     */
    public void printSheetLabel(int labelWidth, int labelHeight, int speed, int density, Bitmap bitmap, int copies) {
        BaseDevice device = printerDevice;
        if (device instanceof BaseSheetLabelDevice && isConnectedLuck() && bitmap != null) {
            ((BaseSheetLabelDevice) device).printSheetLabel(labelWidth, labelHeight, speed, density, bitmap, copies);
        }
    }

    /** Converts the page to raster bytes ahead of the print call, off the UI thread. */
    public void addBitmapCache(Bitmap bitmap, boolean gray) {
        BaseNormalDevice device = normal();
        if (device == null || bitmap == null) {
            return;
        }
        // Works on the device captured at call time, even if another printer connects before the
        // task runs. A null byte array is not cached.
        PrinterChannel.getInstance().executor.execute(() -> {
            byte[] data = device.getBitmapConvert(bitmap, gray).getBytes();
            if (data != null) {
                PrintBitmapDataCache.getInstance().addBitmapCache(bitmap, data);
            }
        });
    }

    public void setOnPrintContinueCallback(OnPrintContinueCallback callback) {
        // Stored for later connects, and passed right away to the current device when it is a
        // BaseLujiangNewDevice.
        printContinueCallback = callback;
        if (printerDevice instanceof BaseLujiangNewDevice) {
            ((BaseLujiangNewDevice) printerDevice).setOnPrintContinueCallback(callback);
        }
    }

    public OnPrintContinueCallback getOnPrintContinueCallback() {
        return printContinueCallback;
    }

    // ---- queries and settings ----------------------------------------------------------------

    private static boolean fail(BaseNormalDevice device, ResultCallback<?> callback) {
        if (device != null) {
            return false;
        }
        if (callback != null) {
            PrinterUtil.runOnUi(callback::onFail);
        }
        return true;
    }

    public void printerSNLuck(ResultCallback<? super String> callback) {
        BaseNormalDevice d = normal();
        // Each query and setting below follows this pattern: fail() for a missing device, then the
        // device call with the callback adapted by wrap.
        if (!fail(d, callback)) d.printerSNLuck(wrap(callback));
    }

    public void printerVersionLuck(ResultCallback<? super String> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.printerVersionLuck(wrap(callback));
    }

    public void printerModelLuck(ResultCallback<? super String> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.printerModelLuck(wrap(callback));
    }

    /** The boot settings (printer's own settings string), as the printer reports them. */
    public void printerSettingLuck(ResultCallback<? super String> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getDeviceBoot(wrap(callback));
    }

    public void getBatteryLuck(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getBatteryLuck(wrap(callback));
    }

    public void getPrinterStatus(ResultCallback<? super PrinterStatusData> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.printerStatusLuck(wrap(callback));
    }

    public void setDensityLuck(int density, ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setDensityLuck(density, wrap(callback));
    }

    public void getDensityLuck(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getDensityLuck(wrap(callback));
    }

    public void setSpeedLuck(int speed, ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setSpeedLuck(speed, wrap(callback));
    }

    /** Printers that have no speed setting never answer (the callback is not called). */
    public void getSpeed(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        // With nothing connected the callback is not called either.
        if (d == null || !d.isSupportSetSpeed()) {
            return;
        }
        d.getSpeedLuck(wrap(callback));
    }

    public void setShutTimeLuck(int minutes, ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setShutTimeLuck(minutes, wrap(callback));
    }

    public void getShutTimeLuck(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getShutTimeLuck(wrap(callback));
    }

    public void setTimeFormat(int timeType, long timestamp, ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setTimeFormat(timeType, timestamp, wrap(callback));
    }

    /**
     * Sets the printer's time format and clock now; result(code, message) gets 1 and a success
     * message, or 0 and a failure message, for the screen to show.
     */
    public void setTimeFormat(int timeType, BiConsumer<Integer, String> result) {
        // Sets the printer's clock to this phone's current epoch milliseconds along with the
        // format.
        setTimeFormat(timeType, System.currentTimeMillis(), new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                if (result != null) result.accept(1, "Time format set");
            }

            @Override
            public void onFail() {
                if (result != null) result.accept(0, "Time format not set");
            }
        });
    }

    /** The printer's time format: result(type, message), or (-1, message) when it did not answer. */
    public void getTimeFormat(BiConsumer<Integer, String> result) {
        getTimeFormat(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                // Passes the device's value through as the code, with a message built from it.
                if (result != null) result.accept(type, "Time format " + type);
            }

            @Override
            public void onFail() {
                if (result != null) result.accept(-1, "Time format unknown");
            }
        });
    }

    public void getTimeFormat(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getTimeFormat(wrap(callback));
    }

    public void setL2ProPrinterMode(int mode, ResultCallback<? super Integer> callback) {
        // Calls setPrinterMode on whatever roll device is connected; no model check is made here.
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setPrinterMode(mode, wrap(callback));
    }

    public void setPrinterCoverOpenDetection(boolean on, ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.setCoverOpenDetection(on, wrap(callback));
    }

    public void getPrinterCoverOpenDetection(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        if (!fail(d, callback)) d.getCoverOpenDetection(wrap(callback));
    }

    public boolean isSupportCoverOpenDetection() {
        BaseNormalDevice d = normal();
        // False with nothing connected or for a device that is not a roll model.
        return d != null && d.isSupportCoverOpenDetection();
    }

    /** Dots fed after each roll page. */
    public void setPaperFeedDots(int dots) {
        BaseNormalDevice d = normal();
        // Ignored with nothing connected.
        if (d != null) {
            d.setEndLineDot(dots);
        }
    }

    /** The dots the connected printer feeds after a page; 0 with none connected. */
    public int getPaperFeedDots() {
        BaseNormalDevice d = normal();
        return d == null ? 0 : d.getEndLineDot();
    }

    public boolean isSupportSetFeedPaperDistance() {
        BaseNormalDevice d = normal();
        return d != null && d.isSupportSetFeedPaperDistance();
    }

    public void updatePrinterLuck(File file, UpdateListener listener) {
        BaseNormalDevice d = normal();
        // onError is posted to the UI thread when there is no roll device or the file is null or
        // missing. Otherwise the listener goes to the device unchanged.
        if (d == null || file == null || !file.exists()) {
            if (listener != null) PrinterUtil.runOnUi(listener::onError);
            return;
        }
        d.updatePrinterLuck(file, listener);
    }

    /** Restores the printer's factory settings. */
    public void setRecoveryLuck(ResultCallback<? super Integer> callback) {
        BaseNormalDevice d = normal();
        // For BaseLujiangNewDevice models, success (1) is posted right after resetDevice returns,
        // with no printer reply checked. The other models answer through their own
        // setRecoveryLuck.
        if (d instanceof BaseLujiangNewDevice) {
            ((BaseLujiangNewDevice) d).resetDevice();
            if (callback != null) PrinterUtil.runOnUi(() -> callback.onSuccess(1));
        } else if (!fail(d, callback)) {
            d.setRecoveryLuck(wrap(callback));
        }
    }

    public boolean isSupportGrantPermission() {
        // True only for the two Lujiang families; grantPermission below still calls any roll
        // device.
        return printerDevice instanceof BaseLujiangNewDevice || printerDevice instanceof BaseLujiangA4Device;
    }

    public void grantPermission() {
        BaseNormalDevice d = normal();
        if (d != null) {
            d.grantPermission();
        }
    }

    /**
     * Battery, SN, model, version, auto-off time and density of a roll printer, each to its
     * callback method, then onFinish; sheet-label printers report through loadSheetLabelInfo.
     */
    public void getAllInfo(OnPrinterInfoCallback callback) {
        // Without a callback nothing is asked. onStart runs on the caller's thread. Sheet-label
        // models are read from a main-thread runnable and roll models on the channel executor.
        // With nothing connected, only a finish runnable is posted.
        if (callback == null) {
            return;
        }
        callback.onStart();
        BaseDevice device = printerDevice;
        if (device instanceof BaseSheetLabelDevice) {
            handler.post(new DeferredActionRunnable(this, 1, device, callback));
        } else if (device instanceof BaseNormalDevice) {
            PrinterChannel.getInstance().executor.execute(new PrinterHelper$12(this, (BaseNormalDevice) device, callback));
        } else {
            handler.post(new CallbackFinishRunnable(callback, 0));
        }
    }

    /**
     * The three finishPrinterInfo methods share one body and run onFinish on the caller's thread.
     */
    static void finishPrinterInfo(OnPrinterInfoCallback callback) {
        callback.onFinish();
    }

    static void finishPrinterInfo2(OnPrinterInfoCallback callback) {
        callback.onFinish();
    }

    static void finishPrinterInfo3(OnPrinterInfoCallback callback) {
        callback.onFinish();
    }

    /** Sheet-label printers answer SN, model and version only. */
    static void loadSheetLabelInfo(PrinterHelper helper, BaseSheetLabelDevice device, OnPrinterInfoCallback callback) {
        // SN is asked first. Model is asked after it whether the SN query succeeded or failed. The
        // finish runnable is posted to the main thread after the model answer either way, so
        // onFinish comes even when both fail.
        device.printerSNLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String sn) {
                callback.onSn(sn);
                model();
            }

            @Override
            public void onFail() {
                model();
            }

            // A method of the anonymous callback, so both SN branches can continue with the same
            // model query.
            void model() {
                device.printerModelLuck(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        callback.onModel(model);
                        helper.handler.post(new CallbackFinishRunnable(callback, 1));
                    }

                    @Override
                    public void onFail() {
                        helper.handler.post(new CallbackFinishRunnable(callback, 1));
                    }
                });
            }
        });
    }

    // ---- page results of the multi-copy flows (kept for the result callbacks in this package)

    static void onPrintResult(PrinterHelper helper, OnPrintCallback callback, BaseNormalDevice device, Bitmap bitmap, int copies, Integer result) {
        // Every page-result method below forwards to pageDone with the same callback, bitmap,
        // copies and result.
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrint2Result(PrinterHelper helper, OnPrintCallback callback, BaseNormalDevice device, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrintA4Result(PrinterHelper helper, OnPrintCallback callback, BaseA4Device device, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrint3Result(PrinterHelper helper, OnPrintCallback callback, BaseLujiangNewA4Device device, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrintLuckResult(PrinterHelper helper, OnPrintCallback callback, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrintLabelV2DownloadingResult(PrinterHelper helper, OnPrintCallback callback, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrintLabelV2Result(PrinterHelper helper, OnPrintCallback callback, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    static void onPrintPixListResult(PrinterHelper helper, OnPrintCallback callback, Bitmap bitmap, int copies, Integer result) {
        pageDone(callback, bitmap, copies, result);
    }

    /** A null result is a failed job; otherwise it is the number of the page just printed. */
    private static void pageDone(OnPrintCallback callback, Bitmap bitmap, int copies, Integer result) {
        if (callback == null) {
            return;
        }
        // Any null result ends the job with status -1, whatever pages came before.
        if (result == null) {
            callback.onPrintFail(-1);
            return;
        }
        callback.onPrintIndexEnd(bitmap, result, copies);
        // With copies 3, result 2 reports onPrintIndexEnd(bitmap, 2, 3) only, and result 3 reports
        // that end and then onPrintSuccess.
        if (result >= copies) {
            callback.onPrintSuccess();
        }
    }

    // ---- what the connected model can do -----------------------------------------------------

    public List<Integer> getDensityList() {
        // With no device the list is empty. The device's own list wins when it has entries;
        // otherwise the range runs from min to max inclusive, so 1 and 5 give [1, 2, 3, 4, 5].
        BaseDevice d = printerDevice;
        if (d == null) {
            return new ArrayList<>();
        }
        if (d.getDensityList() != null && !d.getDensityList().isEmpty()) {
            return d.getDensityList();
        }
        List<Integer> list = new ArrayList<>();
        for (int i = d.getMinDensity(); i <= d.getMaxDensity(); i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Empty unless the model supports speed; otherwise min to max inclusive.
     */
    public List<Integer> getSpeedList() {
        BaseDevice d = printerDevice;
        List<Integer> list = new ArrayList<>();
        if (d != null && d.isSupportSetSpeed()) {
            for (int i = d.getMinSpeed(); i <= d.getMaxSpeed(); i++) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Returns an index into getDensityList, not a density. [1..5] with default 3 gives 2. A
     * default not in the list gives the middle index, and an empty list gives 0.
     */
    public int getDefaultDensityLevel() {
        BaseDevice d = printerDevice;
        List<Integer> list = getDensityList();
        if (d != null && list.contains(d.getDefaultDensity())) {
            return list.indexOf(d.getDefaultDensity());
        }
        return list.size() / 2;
    }

    public int getDefaultSpeedLevel() {
        // Middle index of the speed list: 5 entries give 2, none give 0.
        return getSpeedList().size() / 2;
    }

    public boolean isSupportSetSpeed() {
        BaseDevice d = printerDevice;
        return d != null && d.isSupportSetSpeed();
    }

    public boolean isSupportPrintGray() {
        BaseDevice d = printerDevice;
        return d != null && d.isSupportPrintGray();
    }

    public boolean isSupportPrintGrayLevel(int level) {
        BaseDevice d = printerDevice;
        return d != null && d.isSupportPrintGrayLevel(level);
    }

    /** Every roll printer takes labels except the A4 and sheet-label ones. */
    public boolean isSupportPrintLabel() {
        return isNormalPrinter();
    }

    public boolean is304Dpi() {
        // True only when a device is connected and it reports is300Dpi.
        BaseDevice d = printerDevice;
        return d != null && d.is300Dpi();
    }

    public boolean isNormalPrinter() {
        // A roll device that belongs to none of the A4 or sheet-label classes; isSupportPrintLabel
        // gives the same answer.
        BaseDevice d = printerDevice;
        return d instanceof BaseNormalDevice && !(d instanceof BaseA4Device)
                && !(d instanceof BaseLujiangNewA4Device) && !(d instanceof BaseSheetLabelDevice);
    }

    public boolean isSheetLabelPrinter() {
        return printerDevice instanceof BaseSheetLabelDevice;
    }

    public boolean isLujiangNewProtocolPrinter() {
        return printerDevice instanceof BaseLujiangNewDevice;
    }

    public int getPrintWidth() {
        BaseDevice d = printerDevice;
        // 384 dots when nothing is connected; getPrintMaxWidth uses the same default.
        return d == null ? 384 : d.getPrintWidth();
    }

    public int getPrintMaxWidth() {
        BaseDevice d = printerDevice;
        return d == null ? 384 : d.getPrintMaxWidth();
    }

    /** Print width in centimetres. */
    public float getPrintWidthCM() {
        BaseDevice d = printerDevice;
        int dotsPerMm = d == null ? 8 : d.getDpiMultiplier();
        // getDpiMultiplier is used as dots per millimetre. 384 dots at 8 give 48 mm, returned as
        // 4.8, and the same defaults apply with nothing connected.
        return getPrintWidth() / (float) dotsPerMm / 10f;
    }

    /** 300-dpi heads print rows at 203-dpi spacing on the tattoo path, so pages are stretched. */
    public boolean isNeedHeightZoom() {
        return is304Dpi();
    }

    public float getHeightZoomScale() {
        // 300/203, about 1.478, for a head that reports 300 dpi; otherwise 1.
        return is304Dpi() ? 300f / 203f : 1f;
    }

    public void setDeviceSelectPaperSize(int size) {
        // Kept even with nothing connected, and also pushed to a device that accepts a paper
        // choice.
        deviceSelectPaperSize = size;
        BaseDevice d = printerDevice;
        if (d instanceof ISupportSelectPaper) {
            ((ISupportSelectPaper) d).setSelectPaperSize(size);
        }
    }

    public int getDeviceSelectPaperSize() {
        BaseDevice d = printerDevice;
        // Devices implementing IA4DeviceOperation report their own choice. For others, the last
        // value given to setDeviceSelectPaperSize is returned, or 0 if none.
        if (d instanceof IA4DeviceOperation) {
            return ((IA4DeviceOperation) d).getSelectPaperSize();
        }
        return deviceSelectPaperSize;
    }

    public void setA4PaperSize(int widthMm, int heightMm) {
        // Ignored for devices of neither A4 base class.
        BaseDevice d = printerDevice;
        if (d instanceof BaseA4Device) {
            ((BaseA4Device) d).setA4PaperSize(widthMm, heightMm);
        } else if (d instanceof BaseLujiangNewA4Device) {
            ((BaseLujiangNewA4Device) d).setA4PaperSize(widthMm, heightMm);
        }
    }

    public int getA4PrintWidth() {
        BaseDevice d = printerDevice;
        if (d instanceof BaseA4Device) return ((BaseA4Device) d).getA4PrintWidth();
        if (d instanceof BaseLujiangNewA4Device) return ((BaseLujiangNewA4Device) d).getA4PrintWidth();
        // Non-A4 devices fall back to the roll print width (384 with nothing connected); the
        // height below falls back to 0.
        return getPrintWidth();
    }

    public int getA4PrintHeight() {
        BaseDevice d = printerDevice;
        if (d instanceof BaseA4Device) return ((BaseA4Device) d).getA4PrintHeight();
        if (d instanceof BaseLujiangNewA4Device) return ((BaseLujiangNewA4Device) d).getA4PrintHeight();
        return 0;
    }

    // ---- Wi-Fi ("AI") printers ---------------------------------------------------------------

    private static void confirm(LJData reply, ResultCallback<? super Integer> callback) {
        // With no callback the reply is dropped. Success (1) needs the first data byte to be 0xAA;
        // a null reply or null data fails.
        if (callback == null) {
            return;
        }
        if (reply != null && reply.getData() != null && reply.getData()[0] == (byte) 0xAA) {
            callback.onSuccess(1);
        } else {
            callback.onFail();
        }
    }

    /** Writes the network the printer should join; the reply tells whether it took them. */
    public void sendWifiAccountPassword(String ssid, String password, ResultCallback<? super Integer> callback) {
        // The payload is the SSID bytes, one zero byte, then the password bytes: "ab" and "cd"
        // give 61 62 00 63 64.
        byte[] data = PrinterUtil.combineBytes(ssid.getBytes(StandardCharsets.UTF_8), new byte[]{0},
                password.getBytes(StandardCharsets.UTF_8));
        // The answer is handed on as PrinterChannel delivers it, with no posting to the UI thread;
        // the other Wi-Fi commands behave the same way.
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_WIFI_ACCOUNT}, data, reply -> confirm(reply, callback));
    }

    /** The printer's Wi-Fi state: 100 not configured, 101 online, 104 failed to join. */
    public void getWifiState(ResultCallback<? super Integer> callback) {
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_WIFI_STATE}, null, reply -> {
            if (callback == null) return;
            if (reply == null || reply.getData() == null) {
                callback.onFail();
            } else {
                // Masked to 0–255 so that a byte above 127 does not turn negative.
                callback.onSuccess(reply.getData()[0] & 0xFF);
            }
        });
    }

    public void setDeviceAIMode(String styleTag, ResultCallback<? super Integer> callback) {
        // Setting and reading share CMD_AI_MODE; sending data is what makes this a setting.
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_AI_MODE}, styleTag.getBytes(StandardCharsets.UTF_8),
                reply -> confirm(reply, callback));
    }

    public void getDeviceAIMode(ResultCallback<? super String> callback) {
        // Null data makes this a read; the whole reply data is decoded as UTF-8 text.
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_AI_MODE}, null, reply -> {
            if (callback == null) return;
            if (reply == null || reply.getData() == null) {
                callback.onFail();
            } else {
                callback.onSuccess(new String(reply.getData(), StandardCharsets.UTF_8));
            }
        });
    }

    public void setDeviceVolume(int volume, ResultCallback<? super Integer> callback) {
        // Only the low 8 bits are sent, so 300 goes out as 44.
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_VOLUME}, new byte[]{(byte) volume},
                reply -> confirm(reply, callback));
    }

    public void getDeviceVolume(ResultCallback<? super VolumeBean> callback) {
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_VOLUME}, null, reply -> {
            if (callback == null) return;
            // Needs at least two data bytes: 05 0F gives VolumeBean(5, 15).
            if (reply == null || reply.getData() == null || reply.getData().length < 2) {
                callback.onFail();
            } else {
                callback.onSuccess(new VolumeBean(reply.getData()[0] & 0xFF, reply.getData()[1] & 0xFF));
            }
        });
    }

    public void setPrinterLanguage(String language, ResultCallback<? super Integer> callback) {
        // A null language is sent as an empty payload.
        PrinterChannel.getInstance().sendCommand(new byte[]{CMD_LANGUAGE},
                (language == null ? "" : language).getBytes(StandardCharsets.UTF_8), reply -> confirm(reply, callback));
    }
}
