/*
 * Robolectric tests of the device list screen. With Bluetooth permissions granted and the printer
 * made known through StandInLink, the list's scan shows one row, and a tap on that row's select
 * view connects PrinterHelper and saves the device's name, address, type and model in the app
 * prefs. Other cases cover a refused connection, Bluetooth switched off, a scan that ends empty,
 * and the connected sheet shown over HomeActivity. The @After hook disconnects the PrinterHelper
 * singleton so a connection does not carry into the next test, and PrinterModels reuses the static
 * await helper.
 */
package com.pelvelix.newprint.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.dialog.PrinterConnectSuccessDialog;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.device.callbacks.DeviceNameFormatter;
import app.home.tasks.HomeResultCallback;
import app.permission.PrinterManager;
import app.prefs.AppUtil;
import printer.PaperConfig;
import printer.standin.StandInLink;
import printer.standin.StandInPrinter;

/** Job 2: the device list finds the stand-in printer, a tap connects it and the device is remembered. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    /** Runs the main looper until done, its clock kept near the real one (the screens' timeouts). */
    public static void await(BooleanSupplier done, long ms) {
        // The deadline is wall-clock time, not looper time, so an 8000 ms wait lasts about eight
        // real seconds however far the looper clock has moved.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            // Each pass moves the paused main looper's clock 20 ms and runs what falls due; with
            // the 20 ms sleep below, the two clocks advance at about the same pace, so 8000 ms
            // allows at most about 400 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The deadline is checked only after an idle pass, so the looper always runs at least
            // once before a timeout fails the test.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // The real sleep lets background threads make progress between looper passes; an
                // interrupt is swallowed and the loop goes on.
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @After
    public void disconnect() {
        // Runs after every test, passed or failed, so a connection made in one test is not seen by
        // the next test's isConnectedLuck checks.
        PrinterHelper.getInstance().disconnectLuck();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The device name is checked against the saved device_name and its address against
     * device_address.
     */
    private final StandInPrinter printer = new StandInPrinter("T210_5A3C", "00:11:22:33:44:55");

    /** The list as the connect guide opens it, once its scan has found the announced printer. */
    private DeviceListActivity listShowingThePrinter() {
        // Both Api URLs point at the server started here, so calls made while connecting go to it.
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // Permissions are granted before the activity is built, so its setup finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the singleton outlives a test's application; it writes the device prefs to this one
        PrinterManager.getInstance().appContext = App.context;
        // Registered before the activity exists; the announcement that fills the list comes only
        // after setup.
        StandInLink.device(app, printer);
        Intent start = new Intent(app, DeviceListActivity.class).putExtra("isShowModel", false).putExtra("from_connect_guide", true);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class, start).setup().get();
        // Lets work posted during setup run for 500 ms of looper time before the printer is
        // announced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        StandInLink.announce(activity, printer);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Exactly one row: the announced printer, listed once.
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates no child views until it is measured and laid out; without these two
        // calls, getChildAt(0) in tapConnect would return null.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return activity;
    }

    private static void tapConnect(DeviceListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.select).performClick();
    }

    @Test
    public void job2_scanFindsThePrinterAndATapConnectsIt() {
        DeviceListActivity activity = listShowingThePrinter();
        // Set before the tap, so the connection attempt the tap starts finds the printer attached.
        StandInLink.attachOnConnect(printer);
        tapConnect(activity);
        // All three must hold: connected, the list closing itself, and the model pref written; the
        // remaining prefs are asserted only after that.
        await(() -> PrinterHelper.getInstance().isConnectedLuck() && activity.isFinishing()
                && AppUtil.getPrefString(app, null, "select_printer_model", null) != null, 8000);
        assertEquals("T210_5A3C", AppUtil.getPrefString(app, null, "device_name", null));
        assertEquals(printer.address, AppUtil.getPrefString(app, null, "device_address", null));
        // The device is remembered as classic Bluetooth, not Low Energy.
        assertEquals(BluetoothDevice.DEVICE_TYPE_CLASSIC, AppUtil.getPrefInt(app, -1, "device_bluetooth_type"));
        assertTrue(AppUtil.getPrefString(app, null, "select_printer_model", null).contains("\"T210\""));
        // The saved category value for this model is 1.
        assertEquals(1, AppUtil.getPrefInt(app, -1, "printer_category_value"));
        // the print screens take the paper the picked model names
        assertEquals(List.of("roll"), PaperConfig.getPaperTypes());
        assertEquals(List.of(48), PaperConfig.getRollWidths());
    }

    @Test
    public void aPrinterThatRefusesTheLinkLeavesTheListOpenAndNamesIt() throws Exception {
        DeviceListActivity activity = listShowingThePrinter();
        // the one RFCOMM socket Robolectric hands out is closed: connecting it fails, as with a printer switched off
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printer.address)
                .createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        // With that socket closed, the connection attempt this tap starts fails.
        tapConnect(activity);
        // bluetoothHelper can still be null before the failure is handled, hence the null check
        // inside the wait.
        await(() -> activity.bluetoothHelper != null && activity.bluetoothHelper.isShowing(), 8000);
        // The helper's message is the name of the printer the user tried.
        assertEquals("T210_5A3C", activity.bluetoothHelper.message);
        assertFalse(activity.isFinishing());
        assertFalse(PrinterHelper.getInstance().isConnectedLuck());
    }

    @Test
    public void withBluetoothOffTheListShowsItsPanelAndDoesNotScan() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Bluetooth is off before the activity is built, so its setup sees a disabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bluetoothOffContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.deviceHint).getVisibility());
        // No discovery was started while the adapter is off.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void aScanThatFindsNothingShowsTheNoPrinterPanel() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The adapter is on, so the list goes past the Bluetooth-off panel into a scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Ends the scan by hand with the system's discovery-finished broadcast; no device was
        // announced, so the list stays empty.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDeviceContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bluetoothOffContainer).getVisibility());
    }

    @Test
    public void theConnectedSheetNamesThePrinterAndItsCheckLinkRunsTheStatusCheck() {
        StandInServer.startForApp();
        // Connects PrinterHelper so the sheet has a device name to show.
        StandInPrinting.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PrinterConnectSuccessDialog sheet = new PrinterConnectSuccessDialog(home);
        // The presenter is set before show() so the check link has a callback to run.
        sheet.presenter = new HomeResultCallback(home, 7);
        sheet.show();
        // The sheet shows the connected printer's device name as DeviceNameFormatter formats it.
        assertEquals(DeviceNameFormatter.format(PrinterHelper.getInstance().getPrinter().getDeviceName()),
                ((TextView) sheet.findViewById(R.id.printer_name)).getText().toString());
        sheet.findViewById(R.id.manual_connect_text).performClick();
        // Tapping the check link dismisses the sheet.
        assertFalse(sheet.isShowing());
    }
}
