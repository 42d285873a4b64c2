/*
 * Resolves which printer model a device is and applies it: connect stores the caller's dispatcher,
 * then uses the model saved for the same MAC, a local lookup by name prefix, or a request through
 * requestConnect. applyMachine persists the model in preferences, pushes its property and command
 * settings to a custom printer, sends its boot and setting commands, and posts a result through
 * the dispatcher's PrinterManager. The dispatcher is shared state that applyMachine reads, so
 * without a prior connect the dialog and result callbacks are skipped. The database constructor
 * fills the same fields with Room adapters and a statement instead.
 */
package app.core.helpers;

import app.device.callbacks.MultiTaskRunnable;

import app.permission.PrinterManager;

import android.os.Handler;
import android.os.Looper;

import app.callback.CallbackAdapter;
import app.callback5.CallbackDispatcher;
import app.callback5.TaskExecutor;
import app.common.JsonUtils;
import app.media.OcrManager;
import app.media.PrintHandler;
import app.permission.CallbackRunner;
import app.prefs.AppUtil;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.entity.ConnectedPrinterInfo;
import com.pelvelix.newprint.device.entity.PrinterCustomer;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.api.bean.PrinterBootCommandConfig;
import com.dorvivia.api.bean.PrinterCommandConfig;
import com.dorvivia.api.bean.PrinterItemCommand;
import com.dorvivia.api.bean.PrinterPropertyConfig;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.custom.Command;
import com.evrivia.sdk_new.device.custom.CustomCommandUtil;
import com.evrivia.sdk_new.device.custom.ICustomPrinter;
import com.evrivia.sdk_new.device.custom.PrinterCommand;
import com.evrivia.sdk_new.device.custom.PrinterProperty;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PrinterConnector {

    /**
     * Non-final: connect replaces it with the caller's CallbackDispatcher, whose target and
     * payload applyMachine reads; the database constructor stores the database here, and the
     * no-argument one leaves it null.
     */
    public Object callback;

    /**
     * CallbackAdapter handed to both request paths in requestConnect, or the kind-6 insertion
     * adapter.
     */
    public final Object deviceStore;
    /**
     * OcrManager that connect casts before its lookup, or the kind-12 adapter.
     */
    public final Object machineRepository;

    /**
     * PrintHandler that receives a model's boot commands, or the kind-0 delete statement.
     */
    public final Object commandQueue;


    public PrinterConnector() {
        this.deviceStore = new CallbackAdapter();
        OcrManager printerManager = new OcrManager(5);
        new Handler(Looper.getMainLooper());
        this.machineRepository = printerManager;

        this.commandQueue = new PrintHandler(5);
    }

    public PrinterConnector(LIDLDatabase_Impl database) {
        this.callback = database;
        this.deviceStore = new MultiEntityInsertionAdapter(database, 6);
        new EntityDeleteUpdateAdapter(database, 11);
        this.machineRepository = new EntityDeleteUpdateAdapter(database, 12);
        this.commandQueue = new DeleteRowStatement(database, 0);
    }

    public void applyMachine(DeviceMachine deviceMachine) {
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.callback;
        if (callbackDispatcher != null) {
            // The activity is held weakly, so one already collected is skipped, and a null
            // reference is tolerated too.
            WeakReference weakReference = (WeakReference) callbackDispatcher.target;
            InitActivity activity = weakReference != null ? (InitActivity) weakReference.get() : null;
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
        }
        if (deviceMachine != null) {
            BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
            // mac is null when no device is current, and is stored as is in both saved records.
            String mac = printerDevice != null ? printerDevice.getDeviceMac() : null;
            ConnectedPrinterInfo connectedPrinterInfo = new ConnectedPrinterInfo(mac, deviceMachine);
            App context = App.context;
            // Four preference entries record the model: the MAC plus model pair, the model alone,
            // its category number and the MAC plus customer pair.
            AppUtil.putPrefString(context, null, "connected_printer_info", JSON.toJSONString(connectedPrinterInfo));
            AppUtil.putPrefString(App.context, null, "select_printer_model", JsonUtils.toJson(deviceMachine));
            int printerCategorys = deviceMachine.getPrinterCategorys();
            AppUtil.putPrefInt(App.context, printerCategorys, "printer_category_value");
            PrinterCustomer printerCustomer = new PrinterCustomer(mac, deviceMachine.getCustomer());
            AppUtil.putPrefString(App.context, null, "printer_customer_info_key", JSON.toJSONString(printerCustomer));
        }
        if (deviceMachine != null) {
            BaseDevice printerDevice2 = PrinterHelper.getInstance().getPrinterDevice();
            // Only custom printers take the property and command configs; each is converted to the
            // SDK type by JsonUtils.roundTrip and skipped when absent.
            if (printerDevice2 instanceof ICustomPrinter) {
                ICustomPrinter customPrinter = (ICustomPrinter) printerDevice2;
                PrinterPropertyConfig property = deviceMachine.getProperty();
                PrinterCommandConfig command = deviceMachine.getCommand();
                if (property != null) {
                    customPrinter.setProperty((PrinterProperty) JsonUtils.roundTrip(property, PrinterProperty.class));
                }
                if (command != null) {
                    customPrinter.setCommand((PrinterCommand) JsonUtils.roundTrip(command, PrinterCommand.class));
                }
            }
        }
        PrintHandler dispatcher = (PrintHandler) this.commandQueue;
        dispatcher.getClass();
        if (deviceMachine != null) {
            PrinterBootCommandConfig bootCommand = deviceMachine.getBootCommand();
            if (bootCommand != null) {
                List<PrinterItemCommand> commands = bootCommand.getCommands();
                if (commands != null) {
                    // Boot commands go as one list to the PrintHandler, while setting commands
                    // below are converted and sent one at a time in list order.
                    dispatcher.sendCommand(0, commands);
                }
            }
            PrinterBootCommandConfig settingCommand = deviceMachine.getSettingCommand();
            if (settingCommand != null) {
                List<PrinterItemCommand> commands2 = settingCommand.getCommands();
                if (commands2 != null) {
                    for (PrinterItemCommand command2 : commands2) {
                        CustomCommandUtil.sendCommand((Command) JsonUtils.roundTrip(command2, Command.class));
                    }
                }
            }
        }
        // Runs even for a null model, so once connect has set a dispatcher, a CallbackRunner
        // carrying true is posted on its PrinterManager's main handler.
        CallbackDispatcher callback = (CallbackDispatcher) this.callback;
        if (callback != null) {
            PrinterManager mgr = (PrinterManager) callback.payload;
            mgr.mainHandler.post(new CallbackRunner(0, mgr, true));
        }
    }

    public void connect(String macAddress, boolean isConnected, CallbackDispatcher callbackDispatcher) {
        // Stored before any branch so applyMachine, reached from here or later, reports to this
        // dispatcher until another connect replaces it.
        this.callback = callbackDispatcher;
        if (isConnected) {
            ConnectedPrinterInfo connectedPrinterInfo = AppState.getConnectedPrinterInfo(App.context);
            // Reuses the saved model only when the caller says the device is connected and the
            // saved MAC equals this one; a null MAC falls through to the lookup.
            if (connectedPrinterInfo != null && macAddress != null && macAddress.equals(connectedPrinterInfo.getMac())) {
                applyMachine(connectedPrinterInfo.getMachine());
                return;
            }
        }
        String namePrefix = PrinterHelper.getInstance().getNamePrefix();
        ((OcrManager) this.machineRepository).getClass();
        DeviceMachine findDeviceByBluetooth = OcrManager.findDeviceByBluetooth(namePrefix);
        // A custom printer, or a local match with sn 1, goes to requestConnect with null keys; any
        // other local match is applied directly; no match requests with empty keys.
        if ((PrinterHelper.getInstance().getPrinterDevice() instanceof ICustomPrinter) || (findDeviceByBluetooth != null && findDeviceByBluetooth.getSn() == 1)) {
            requestConnect(namePrefix, null, null, macAddress, namePrefix);
        } else if (findDeviceByBluetooth != null) {
            applyMachine(findDeviceByBluetooth);
        } else {
            requestConnect(namePrefix, "", "", macAddress, namePrefix);
        }
    }

    public void requestConnect(String name, String productKey, String namePrefix, String macAddress, String deviceName) {
        // Built from this connector, the MAC and the device name, and handed to whichever request
        // path runs.
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(this, macAddress, deviceName);
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.deviceStore;
        callbackAdapter.getClass();
        // A null key or prefix selects the background task; empty strings are non-null and take
        // the ApiHelper path, so connect's two requestConnect calls reach different paths.
        if (productKey == null || namePrefix == null) {
            TaskExecutor.getInstance().execute(new MultiTaskRunnable(callbackAdapter, 1, name, multiCallbackHandler));
        } else {
            ApiHelper.getInstance().getPrinterModelInfo(App.context, name, productKey, namePrefix, new CallbackDispatcher(14, callbackAdapter, false, multiCallbackHandler));
        }
    }
}
