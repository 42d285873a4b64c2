package com.pelvelix.newprint.device;

import static com.pelvelix.newprint.device.DeviceListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.codec.PrintUtils;
import app.prefs.AppUtil;
import app.permission.PrinterManager;
import printer.standin.StandInLink;
import printer.standin.StandInPrinter;

/** Job 3: the device screen shows what the connected printer reports and changes its density on it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest {

    /** The stand-in printer connected the way the device list connects it. */
    public static StandInPrinter connected() {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the singleton outlives a test's application; it writes the device prefs to this one
        PrinterManager.getInstance().appContext = App.context;
        StandInPrinter printer = new StandInPrinter("T210_5A3C", "00:11:22:33:44:55");
        StandInLink.device(app, printer);
        StandInLink.attachOnConnect(printer);
        assertTrue(PrinterManager.getInstance().connectDevice(null, printer.name, printer.address,
                BluetoothDevice.DEVICE_TYPE_CLASSIC, false));
        // the connector then picks the model the server names for it
        await(() -> AppUtil.getPrefString(app, null, "select_printer_model", null) != null, 8000);
        return printer;
    }

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job3_showsThePrintersInfoAndSetsItsDensity() {
        StandInPrinter printer = connected();
        printer.sn = "T210B7700042";
        printer.version = "2.0.5";
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        await(() -> printer.sn.contentEquals(activity.vb.hintText.getText()), 8000);
        assertEquals("2.0.5", activity.vb.batteryLabel.getText().toString());

        activity.vb.modelRow.performClick();
        com.pelvelix.newprint.device.bean.IndexWheelDialog wheel = activity.machineInfo;
        wheel.wheelView.setSelectedPosition(2);
        wheel.findViewById(R.id.text).performClick();
        int expected = PrintUtils.getDensityValue(2);
        await(() -> printer.density == expected, 5000);
        assertEquals("3", activity.vb.actionButton.getText().toString());
    }

    @Test
    public void aPrinterSwitchedOffClosesTheDeviceScreen() {
        StandInPrinter printer = connected();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        await(() -> printer.sn.contentEquals(activity.vb.hintText.getText()), 8000);
        printer.powerOff();
        await(activity::isFinishing, 5000);
        assertFalse(PrinterHelper.getInstance().isConnectedLuck());
    }
}
