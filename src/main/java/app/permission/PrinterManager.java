/*
 * Wraps the printer SDK's PrinterHelper singleton for the app. getInstance lazily builds one
 * PrinterManager, whose constructor registers connect, status and forbidden-device adapters with
 * the SDK. Static checks answer model questions through instanceof tests on the current device, or
 * through the server-selected machine when one is set. Instance methods connect, print, query
 * status and change settings. connectDevice is the central path: it clears per-printer preferences
 * when the address changes, calls the SDK's connect, logs timing analytics, saves the device and
 * hands a successful link to a PrinterConnector.
 */
package app.permission;

import android.app.Activity;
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
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.LocalDevice;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.DeviceMachine;
import com.evrivia.sdk_new.callback.DeviceForbiddenListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.normal.a4.APA49;
import com.evrivia.sdk_new.device.normal.a4.APA49H;
import com.evrivia.sdk_new.device.normal.a4.APA41;
import com.evrivia.sdk_new.device.normal.a4.APA40;
import com.evrivia.sdk_new.device.normal.P15;
import com.evrivia.sdk_new.device.normal.L13;
import com.evrivia.sdk_new.device.normal.L12;
import com.evrivia.sdk_new.device.normal.MPL12;
import com.evrivia.sdk_new.device.normal.A12;
import com.evrivia.sdk_new.device.aiyin.D11s;
import com.evrivia.sdk_new.device.normal.Y12;
import com.pelvelix.newprint.device.bean.CustomPrinterInfo;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;
import com.evrivia.sdk_new.device.aiyin.D82S;
import com.evrivia.sdk_new.device.aiyin.D83;
import com.evrivia.sdk_new.device.custom.ICustomPrinter;
import com.evrivia.sdk_new.device.custom.PrinterProperty;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.DP_A3;
import com.evrivia.sdk_new.device.normal.DP_ITP07;
import com.evrivia.sdk_new.device.normal.LPC3;
import com.evrivia.sdk_new.device.normal.LPC50;
import com.evrivia.sdk_new.device.normal.LPD50;
import com.evrivia.sdk_new.device.normal.LPD50H;
import com.evrivia.sdk_new.device.normal.LuckP_L3;
import com.evrivia.sdk_new.device.normal.MPL15;
import com.evrivia.sdk_new.device.normal.a4.APA46;
import com.evrivia.sdk_new.device.normal.a4.APA46Y;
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
import com.evrivia.sdk_new.device.normal.a4.LuckP_A41;
import com.evrivia.sdk_new.device.normal.a4.TPA46;
import com.evrivia.sdk_new.device.normal.a4.TPA46Pro;
import com.evrivia.sdk_new.device.normal.a4.U8;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackEvent;
import app.callback.CallbackAdapter;
import app.callback5.CallbackDispatcher;
import app.codec.PrintUtils;
import app.common.JsonUtils;
import app.core.helpers.PrinterConnector;
import app.device.TaskRunnable;
import app.device.callbacks.MultiCallback;
import app.dispatch.RunnableDispatcher;
import app.prefs.AppUtil;
import app.scan.ScannerCallbacks;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * getInstance creates the one shared instance; each construction registers a new set of adapters
 * with PrinterHelper.
 */
public final class PrinterManager {

    public static final String TAG = "PrinterManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile PrinterManager instance;

    /**
     * Concurrent queues, so listeners can be added or removed from lifecycle callbacks while
     * another thread iterates, without a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<ConnectionListener> listeners = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<ObserverEvents> observers = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<DeviceForbiddenListener> callbacks = new ConcurrentLinkedQueue<>();
    /**
     * Filled by connectDevice: address and name as given, and selected set to whether the last
     * connect attempt succeeded.
     */
    public final LocalDevice connectInfo = new LocalDevice();
    /**
     * Holds the last print callback from printFolder or printTag weakly, so the manager does not
     * keep the caller's screen alive.
     */
    public WeakReference callbackRef = null;
    /**
     * True only while connectDevice runs; connectCancelled is reset to false at the start of every
     * attempt.
     */
    public boolean connecting = false;
    public boolean connectCancelled = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ControllerHandler uiHandler = new ControllerHandler(this, Looper.getMainLooper(), 1);
    /**
     * May be null if App.context was not yet set at construction; getInstance fills it in on a
     * later call.
     */
    public App appContext = App.context;
    /**
     * Cached pool: threads are created on demand and reused for disconnect and executeTask work.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final PrinterConnector dispatcher = new PrinterConnector();

    public PrinterManager() {
        PrinterHelper.getInstance().addConnectListener(new ClientConnectionAdapter(this));
        PrinterHelper.getInstance().addDeviceStatusListener(new DeviceStatusAdapter(this));
        PrinterHelper.getInstance().addDeviceForbiddenListener(new ForbiddenForwarder(this));
        // These registrations run once per instance, so the adapters hear SDK events only after
        // getInstance has run at least once.
        PrinterHelper.getInstance().setEnableBle(true);
    }


    /**
     * For printers outside the Lujiang new protocol, onStartPrint fires at once whatever the mode.
     * For new-protocol printers only mode 1 acts: start fires, and the callback is bound to the
     * device when it is a BaseLujiangNewDevice; any other mode triggers nothing here.
     */
    public static void bindPrintCallback(OnPrintCallback callback, int mode) {
        if (!PrinterHelper.getInstance().isLujiangNewProtocolPrinter()) {
            callback.onStartPrint();
            return;
        }
        if (mode == 1) {
            callback.onStartPrint();
            BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
            BaseLujiangNewDevice device = printerDevice instanceof BaseLujiangNewDevice ? (BaseLujiangNewDevice) printerDevice : null;
            if (device != null) {
                device.bindPrintCallback(callback);
            }
        }
    }

    /**
     * Speed and density come from the saved default indices, mapped to device values by
     * PrintUtils, so callers pass only size, image and copies.
     */
    public static void printSheetLabel2(Bitmap bitmap, int width, int height, int copies) {
        int position = PrintUtils.getDefaultDensityIndex();
        int speed = PrintUtils.getSpeedValue(PrintUtils.getDefaultSpeedIndex());
        int density = PrintUtils.getDensityValue(position);
        PrinterHelper.getInstance().printSheetLabel(width, height, speed, density, bitmap, copies);
    }

    public static void setDensity(int position, OptionChangeListener listener) {
        // size is the last valid index. With 5 densities, position 7 stores 4 and position -2
        // stores 0; an empty list gives -1, so -1 is stored.
        int size = PrinterHelper.getInstance().getDensityList().size() - 1;
        // Only the stored preference is clamped to the device's range
        int clamped = position;
        if (clamped < 0) {
            clamped = 0;
        }
        if (clamped > size) {
            clamped = size;
        }
        AppUtil.putPrefInt(App.context, clamped, "print_density");
        int div = PrintUtils.getDensityValue(position);

        // The listener receives the requested position, not the clamped one.
        PrinterHelper.getInstance().setDensityLuck(div, new MultiCallback(listener, position, 1));
    }

    /**
     * Same pattern as setDensity, against the speed list and the print_speed preference.
     */
    public static void setSpeed(int position, RefreshListener listener) {
        int size = PrinterHelper.getInstance().getSpeedList().size() - 1;
        // Only the stored preference is clamped to the device's range
        int clamped = position;
        if (clamped < 0) {
            clamped = 0;
        }
        if (clamped > size) {
            clamped = size;
        }
        AppUtil.putPrefInt(App.context, clamped, "print_speed");
        int speedValue = PrintUtils.getSpeedValue(position);
        PrinterHelper.getInstance().setSpeedLuck(speedValue, new CallbackAdapter(position, listener));
    }

    /**
     * message is a string resource id. No toast appears while CommonPrintActivity is on top;
     * without a live top activity the application context shows it.
     */
    public static void showToast(int message) {
        Reference topActivityRef = App.context.topActivityRef;
        Activity topActivity;
        if (topActivityRef != null) {
            topActivity = (Activity) topActivityRef.get();
        } else {
            topActivity = null;
        }

        if (topActivity instanceof CommonPrintActivity) {
            return;
        } else if (topActivity != null) {
            Toast.makeText(topActivity, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(App.context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When no printer is connected this returns at once and the listener is never called.
     */
    public static void updatePrinter(File file, ProgressListener listener) {
        if (!isConnected()) {
            return;
        }
        PrinterHelper.getInstance().updatePrinterLuck(file, new CallbackAdapter(listener, 20));
    }


    public static PrinterManager getInstance() {
        // The first check avoids locking on every call; the second, inside the lock, stops two
        // threads from both constructing.
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        // Covers an instance built before App.context existed: the context is copied in on the
        // first call that finds it set.
        if (instance.appContext == null) {
            synchronized (PrinterManager.class) {
                if (instance.appContext == null) {
                    instance.appContext = App.context;
                }
            }
        }
        return instance;
    }

    public static BaseDevice getCurrentDevice() {
        return PrinterHelper.getInstance().getPrinterDevice();
    }

    public static void queryStatus(ResultCallback callback) {
        // Ensures the instance, and with it the SDK adapters, exists before the status request is
        // sent.
        PrinterManager.getInstance();
        StatusCallback statusCallback = new StatusCallback(0, callback);
        PrinterHelper.getInstance().getPrinterStatus(new CallbackAdapter(statusCallback, 19));
    }

    public static float getDpiFactor() {
        // Returns 12 when the SDK reports a 304-dpi printer and 8 otherwise.
        return is304Dpi2() ? 12f : 8f;
    }

    /**
     * Builds a map from Bluetooth name to PrinterProperty for machines whose custom flag is 1,
     * then replaces the SDK's whole map. A null or empty list leaves the SDK map as it was. A name
     * listed by two machines keeps the later one's property, and machines with no Bluetooth list
     * add nothing.
     */
    public static void applyCustomProperties(List<DeviceMachine> machineList) {
        if (machineList == null || machineList.isEmpty()) return;
        Map<String, PrinterProperty> map = new HashMap<>();
        for (DeviceMachine m : machineList) {
            if (m.getCustomPrinter() == 1) {
                PrinterProperty p = (PrinterProperty) JsonUtils.roundTrip(m.getProperty(), PrinterProperty.class);
                List<String> bluetoothList = m.getBluetoothList();
                if (bluetoothList == null) continue;
                for (String bt : bluetoothList) {
                    map.put(bt, p);
                }
            }
        }
        PrinterHelper.getInstance().setCustomPropertyMap(map);
    }

    public static boolean is304Dpi2() {
        return PrinterHelper.getInstance().is304Dpi();
    }

    public static boolean isConnected() {
        return PrinterHelper.getInstance().isConnectedLuck();
    }

    public static boolean isLabelPrinterL3() {
        return (PrinterManager.getCurrentDevice() instanceof LuckP_L3) || (PrinterManager.getCurrentDevice() instanceof DP_A3);
    }

    public static boolean isSheetLabelPrinter2() {
        return PrinterHelper.getInstance().isSheetLabelPrinter();
    }

    /**
     * A server-selected machine decides by its customer field alone; the model list applies only
     * when no machine is selected.
     */
    public static boolean isShiyizhongDevice() {
        DeviceMachine m = AppState.getSelectedMachine();
        if (m != null) {
            return Customer.SHIYIZHONG.getCustomer().equals(m.getCustomer());
        }
        BaseDevice d = PrinterManager.getCurrentDevice();
        return d instanceof DP_ITP05 || d instanceof DP_ITP06 || d instanceof DP_ITP05N || d instanceof DP_ITP06N || d instanceof DP_ITP07;
    }

    /**
     * True for A4 devices except the LuckP A4 family.
     */
    public static boolean isPlainA4Device() {
        if (PrinterManager.getCurrentDevice() instanceof BaseA4Device) {
            return !(PrinterManager.getCurrentDevice() instanceof BaseLuckPA4Device);
        }
        return false;
    }

    /**
     * m must not be null; a missing paper config or type list counts as unsupported.
     */
    public static boolean supportsPaperType(String type, DeviceMachine m) {
        return m.getPaperConfig() != null && m.getPaperConfig().getSupportPaperTypes() != null && m.getPaperConfig().getSupportPaperTypes().contains(type);
    }

    /**
     * False whenever no printer is connected, before the SDK is asked.
     */
    public static boolean supportsGrayLevel(int level) {
        return isConnected() && PrinterHelper.getInstance().isSupportPrintGrayLevel(level);
    }

    /**
     * The selected machine's paper config, either label type, overrides what the SDK reports for
     * the connected device.
     */
    public static boolean supportsLabel() {
        DeviceMachine selectedMachine = AppState.getSelectedMachine();
        if (selectedMachine != null) {
            return supportsPaperType("normal_label", selectedMachine) || supportsPaperType("black_label", selectedMachine);
        }
        return PrinterHelper.getInstance().isSupportPrintLabel();
    }

    /**
     * Checks in order: the selected machine's paper types, then a custom printer's own property,
     * then the legacy list (always true), then the newer model list. A custom printer with no
     * property counts as unsupported.
     */
    public static boolean supportsTattoo() {
        DeviceMachine selectedMachine = AppState.getSelectedMachine();
        if (selectedMachine != null) {
            return supportsPaperType("tattoo", selectedMachine);
        }
        BaseDevice device = PrinterManager.getCurrentDevice();
        if (PrinterManager.getCurrentDevice() instanceof ICustomPrinter) {
            PrinterProperty property = ((ICustomPrinter) device).getProperty();
            return property != null && property.isSupportPrintTattoo();
        } else {
            if (!isLegacyTattooDevice()) {
                return device instanceof DP_A47 || device instanceof DP_A47H || device instanceof DP_A4 || device instanceof DP_D80 || device instanceof DP_8038 || device instanceof TPA46Pro || device instanceof DP_A80 || device instanceof APL86 || device instanceof D83 || device instanceof D82S || device instanceof U8 || device instanceof LPC50;
            }
            return true;
        }
    }

    /** The first of the two tattoo model lists: these printers keep the older tattoo home. */
    public static boolean isLegacyTattooDevice() {
        BaseDevice d = PrinterManager.getCurrentDevice();
        return d instanceof LuckP_A41 || d instanceof APA46 || d instanceof APA46Y || d instanceof DP_A46 || d instanceof DP_A46H || d instanceof TPA46 || d instanceof DP_ITP05 || d instanceof DP_ITP05N || d instanceof LPC3;
    }

    /**
     * A4 printers other than the LuckP ones take the 216 mm page, so they print without a margin;
     * cell art (an image across whole sheets) is offered on them too.
     */
    public static boolean isNoMarginDevice() {
        return isPlainA4Device();
    }

    public static boolean supportsCellArt() {
        return isPlainA4Device();
    }

    // The callers name these members otherwise; each stands for the member it calls.
    public static boolean isSpecialDevice() {
        return isShiyizhongDevice();
    }

    public static boolean isHighResolution() {
        return is304Dpi2();
    }

    public static boolean is304Dpi() {
        return is304Dpi2();
    }

    public static boolean isL3Printer() {
        return isLabelPrinterL3();
    }

    public static boolean isLabelPrinter() {
        return supportsLabel();
    }

    public static boolean supportsLabelPrint() {
        return supportsLabel();
    }

    public final int getPrintWidth() {
        // Goes through getPrintWidth2, so the saved paper size is sent before the width is read.
        return getPrintWidth2();
    }

    public final void addConnectionListener(ConnectionListener listener, Lifecycle lifecycle) {
        addListener(listener, lifecycle);
    }

    /** Off the main thread, as the SDK's disconnect waits for the link; the callback may be null. */
    public final void disconnect(ToggleListener callback) {
        this.executor.execute(() -> {
            boolean disconnected = PrinterHelper.getInstance().disconnectLuck();
            if (callback != null) {
                // The result is posted back to the main thread, so the callback can touch views.
                this.mainHandler.post(() -> callback.onToggle(disconnected));
            }
        });
    }

    /** The listener hears whether the printer took the new auto-off time. */
    public final void setShutTime(int time, ToggleListener listener) {
        PrinterHelper.getInstance().setShutTimeLuck(time, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                listener.onToggle(true);
            }

            @Override
            public void onFail() {
                listener.onToggle(false);
            }
        });
    }

    /**
     * The connected printer's category as the device list knows them (PrintCommon): a custom
     * printer says its own; the others go by model. Joined here from the older manager.
     */
    public final boolean isA4AndTattooPrinter() {
        // A custom printer counts only when its stored category is 7; the model list then does not
        // apply.
        if (getCurrentDevice() instanceof ICustomPrinter) return customCategory() == 7;
        BaseDevice d = getCurrentDevice();
        return d instanceof APA49 || d instanceof APA49H || d instanceof APA41 || d instanceof DP_ITP06
                || d instanceof DP_ITP06N || d instanceof APA40;
    }

    public final boolean isTattooPrinter() {
        // Custom printers match category 4; other models fall back to the legacy tattoo list.
        if (getCurrentDevice() instanceof ICustomPrinter) return customCategory() == 4;
        return isLegacyTattooDevice();
    }

    public final boolean isA4Printer() {
        return getCurrentDevice() instanceof BaseA4Device;
    }

    public final boolean isHalfAnInchPrinter() {
        // Custom printers match category 3; otherwise membership in the listed models decides.
        if (getCurrentDevice() instanceof ICustomPrinter) return customCategory() == 3;
        BaseDevice d = getCurrentDevice();
        return d instanceof P15 || d instanceof L13 || d instanceof L12 || d instanceof MPL12 || d instanceof A12
                || d instanceof MPL15 || d instanceof D11s || d instanceof Y12;
    }

    /**
     * Returns 0 when no custom printer info is stored, so none of the category checks match.
     */
    private static int customCategory() {
        CustomPrinterInfo info = AppState.getCustomPrinterInfo(App.context);
        return info == null ? 0 : info.getPrinterCategory();
    }

    /**
     * Firmware and setting commands go to a device on the normal protocol (every model the SDK
     * builds); without one the detail screen hides those rows.
     */
    public final boolean isBasicDevice() {
        // Exactly the negation of isShutdownSupported.
        return !(getCurrentDevice() instanceof BaseNormalDevice);
    }

    /** The auto-off time is a setting of the normal-protocol devices (setShutTimeLuck). */
    public final boolean isShutdownSupported() {
        return getCurrentDevice() instanceof BaseNormalDevice;
    }

    public static boolean supportsSetSpeed() {
        return PrinterHelper.getInstance().isSupportSetSpeed();
    }

    public static boolean isLpd50Series() {
        // MPL15 counts as part of this series alongside LPD50 and LPD50H.
        if (PrinterManager.getCurrentDevice() instanceof MPL15) {
            return true;
        }
        BaseDevice device = PrinterManager.getCurrentDevice();
        return (device instanceof LPD50) || (device instanceof LPD50H);
    }

    /**
     * Keeps the callback weakly, fires or binds start per bindPrintCallback, then sends one folder
     * job to the SDK with results routed through a CallbackDispatcher.
     */
    public final void printFolder(Bitmap bitmap, boolean trailingZero, int copies, int printMode, int delay, OnPrintCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        bindPrintCallback(callback, printMode);
        PrinterHelper.getInstance().printFolderOnce(bitmap, trailingZero, copies, printMode, delay, new CallbackDispatcher(9, this, false, callback));
    }

    /**
     * Same flow as printFolder, but through the SDK's tag print call.
     */
    public final void printTag(Bitmap bitmap, boolean trailingZero, int copies, int printMode, int delay, OnPrintCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        bindPrintCallback(callback, printMode);
        PrinterHelper.getInstance().printTagOnce(bitmap, trailingZero, copies, printMode, delay, new CallbackDispatcher(9, this, false, callback));
    }

    public final void applyPaperSize() {
        int paperSize;
        // The L3 check runs before the A4 one, so an L3 model always uses its own preference.
        // Defaults of 77 and 210 apply when nothing is saved. Custom printers get no paper size
        // from here.
        if (isLabelPrinterL3()) {
            paperSize = AppUtil.getPrefInt(appContext, 77, "l3_printer_size");
            PrinterHelper.getInstance().setDeviceSelectPaperSize(paperSize);
        } else if (PrinterManager.getCurrentDevice() instanceof BaseA4Device) {
            paperSize = AppUtil.getPrefInt(appContext, 210, "a4_printer_size");
            PrinterHelper.getInstance().setDeviceSelectPaperSize(paperSize);
        } else if (PrinterManager.getCurrentDevice() instanceof ICustomPrinter) {

        }
    }

    /**
     * Codes 0 to 3 and 5 show a toast. 200 and 201 post the paused or resumed text through
     * RunnableDispatcher, skipped if the text is empty. 100 to 103 post a ConnectTask; 100 passes
     * 0, 102 passes 1, 101 passes 2 and 103 passes 3. Code 4 and any other code show nothing.
     */
    public final void showStatusMessage(Integer status) {
        if (status != 4) {
            if (status == 1) {
                PrinterManager.showToast(R.string.printer_state_cover_open);
            } else if (status == 2) {
                PrinterManager.showToast(R.string.printer_state_overheat);
            } else if (status == 0) {
                PrinterManager.showToast(R.string.printer_state_no_paper);
            } else if (status == 3) {
                PrinterManager.showToast(R.string.printer_state_low_battery);
            } else if (status == 5) {
                PrinterManager.showToast(R.string.printer_state_charging);
            } else if (status == 200) {
                String message = App.context.getString(R.string.printer_key_paused);
                if (!TextUtils.isEmpty(message)) {
                    this.mainHandler.post(new RunnableDispatcher(message, 5));
                    return;
                }
            } else if (status == 201) {
                String message = App.context.getString(R.string.printer_key_resumed);
                if (!TextUtils.isEmpty(message)) {
                    this.mainHandler.post(new RunnableDispatcher(message, 5));
                    return;
                }
            } else if (status == 100) {
                this.mainHandler.post(new ConnectTask(this, 0, 0));
                return;
            } else if (status == 102) {
                this.mainHandler.post(new ConnectTask(this, 1, 0));
                return;
            } else if (status == 101) {
                this.mainHandler.post(new ConnectTask(this, 2, 0));
                return;
            } else if (status == 103) {
                this.mainHandler.post(new ConnectTask(this, 3, 0));
                return;
            }
        }
    }

    /**
     * Null and already-registered listeners, found by equals, are ignored. With a lifecycle, a
     * ListenerRemover gets the listener's class name as key and 0 as its last argument.
     */
    public final void addListener(ConnectionListener listener, Lifecycle lifecycle) {
        if (listener == null) return;
        if (this.listeners.contains(listener)) return;
        String key = listener.getClass().getName();
        this.listeners.add(listener);
        Log.e("addListener", "add: " + key);
        if (lifecycle != null) {
            lifecycle.addObserver(new ListenerRemover(this, key, listener, 0));
        }
    }

    /** The older form of addListener, which also named the listener's screen; the key is not needed here. */
    public final void addListener(Class<?> screen, ConnectionListener listener, Lifecycle lifecycle) {
        addListener(listener, lifecycle);
    }

    /** The connected printer's name, as connectDevice stored it. */
    public final String getDeviceName() {
        return connectInfo.name;
    }

    /**
     * Like addListener for observers, passing 1 instead of 0 to ListenerRemover.
     */
    public final void addCallback(ObserverEvents callback, Lifecycle lifecycle) {
        if (this.observers.contains(callback)) return;
        String key = callback.getClass().getName();
        this.observers.add(callback);
        Log.e("addListener", "add: " + key);

        if (lifecycle != null) {
            lifecycle.addObserver(new ListenerRemover(this, key, callback, 1));
        }

    }

    /**
     * Compares the new address with the saved one. A first connect, with nothing saved, keeps the
     * settings. This must run before connectDevice overwrites device_address.
     */
    public final void onDeviceChanged(String mac) {
        AppUtil.getPrefString(appContext, null, "device_name", "");
        String oldMac = AppUtil.getPrefString(appContext, null, "device_address", "");

        // A different printer gets fresh density and speed settings
        if (!TextUtils.isEmpty(oldMac) && !oldMac.equals(mac)) {
            AppUtil.removePref(App.context, "print_density");
            AppUtil.removePref(App.context, "print_speed");
        }
    }

    /**
     * Synchronized, so attempts run one at a time. It returns false without touching state when a
     * printer is already connected or name or address is empty.
     */
    public final synchronized boolean connectDevice(InitActivity activity, String name, String address, int type, boolean callbackOnlySuccess) {
        if (PrinterHelper.getInstance().isConnectedLuck() || TextUtils.isEmpty(name) || TextUtils.isEmpty(address))
            return false;
        this.connecting = true;
        this.connectCancelled = false;
        this.onDeviceChanged(address);
        AppState.isDoDisconnect = false;
        if (activity != null) {
            // On failure the dialog is dismissed below. On success it is not dismissed here; the
            // activity goes to the dispatcher only as a weak reference.
            activity.showLoadingDialog();
        }
        long start = 0L;
        if (!callbackOnlySuccess) {
            // Timing is taken only when callbackOnlySuccess is false.
            start = System.nanoTime();
            AnalyticsLogger.logEnumEvent(TrackEvent.clk_link_printer_connect_start, null);
        }

        // The SDK gets the address upper-cased, but preferences and connectInfo keep it as given.
        boolean connected = PrinterHelper.getInstance().connectLuck(name, address.toUpperCase(), type);

        Log.d("ScanDeviceNew", "connect name:" + name + ", address:" + address);

        if (!callbackOnlySuccess) {
            long end = System.nanoTime();
            String bluetoothPrefix = PrinterHelper.getInstance().getNamePrefix();
            Bundle bundle = new Bundle();
            bundle.putString("bluetooth_name_prefix", bluetoothPrefix);
            bundle.putString("status", connected ? "success" : "fail");
            // Nanoseconds to milliseconds: a 1,500,000,000 ns connect logs 1500.
            bundle.putLong("duration", (end - start) / 1_000_000);
            AnalyticsLogger.logEnumEvent(TrackEvent.clk_link_printer_connect, bundle);
        }

        // Runs whether or not the connect succeeded. A D80 fetches its tattoo config from the API;
        // otherwise a printer that supports permission grants is asked for its serial number.
        BaseDevice d = PrinterManager.getCurrentDevice();
        if (d instanceof DP_D80) {
            ApiHelper.getInstance().getD80PrintTattooConfig(App.context, new CallbackAdapter((DP_D80) d, 21));
        } else if (PrinterHelper.getInstance().isSupportGrantPermission()) {
            PrinterManager.getInstance();
            PrinterHelper.getInstance().printerSNLuck(new ScannerCallbacks(3));
        }

        // Saved even after a failed attempt, so hasSavedDevice can be true without a live link.
        AppUtil.putPrefString(appContext, null, "device_name", name);
        AppUtil.putPrefString(appContext, null, "device_name_prefix", PrinterHelper.getInstance().getNamePrefix());
        AppUtil.putPrefString(appContext, null, "device_address", address);
        AppUtil.putPrefInt(appContext, type, "device_bluetooth_type");
        this.connectInfo.address = address;
        this.connectInfo.name = name;
        BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
        if (printerDevice != null) {
            Log.d(TAG, printerDevice.getClass().getSimpleName() + ", name:" + name + " mac:" + address);
        }
        this.connectInfo.selected = connected;
        if (connected) {
            WeakReference activityRef = null;
            if (activity != null) {
                activityRef = new WeakReference<>(activity);
            }

            this.dispatcher.connect(address, callbackOnlySuccess, new CallbackDispatcher(10, this, false, activityRef));

        } else if (activity != null) {
            activity.dismissLoadingDialog();
        }

        // Cleared on both outcomes before returning.
        this.connecting = false;
        return connected;
    }

    /**
     * Runs the TaskRunnable on the cached pool, off the caller's thread.
     */
    public final void executeTask(StatusRefresher fn1) {
        TaskRunnable task = new TaskRunnable(15, PrinterManager.this, fn1);
        this.executor.execute(task);
    }

    /**
     * Each request gets its own adapter around the same listener. Speed is requested only when the
     * device supports setting it.
     */
    public final void queryAllInfo(PrinterInfoListener listener) {
        PrinterHelper.getInstance().getAllInfo(new PrinterInfoCallbackAdapter(this, listener));
        PrinterManager.getInstance();
        PrinterInfoCallbackAdapter speedCallback = new PrinterInfoCallbackAdapter(this, listener);
        if (PrinterManager.supportsSetSpeed()) {
            PrinterHelper.getInstance().getSpeed(new CallbackAdapter(speedCallback, 18));
        }
    }

    public final int getPrintWidth2() {
        // Sends the saved paper size first, so the SDK's width matches the chosen size.
        applyPaperSize();
        return PrinterHelper.getInstance().getPrintWidth();
    }

    public final float getPrintWidthCm() {
        applyPaperSize();
        return PrinterHelper.getInstance().getPrintWidthCM();
    }

    /**
     * True only when both a name and an address are stored.
     */
    public final boolean hasSavedDevice() {
        String savedName = AppUtil.getPrefString(appContext, null, "device_name", "");
        String savedAddress = AppUtil.getPrefString(appContext, null, "device_address", "");
        return !TextUtils.isEmpty(savedName) && !TextUtils.isEmpty(savedAddress);
    }
}
