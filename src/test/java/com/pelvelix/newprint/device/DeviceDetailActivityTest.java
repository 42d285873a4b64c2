package com.pelvelix.newprint.device;

import static com.pelvelix.newprint.device.DeviceListActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewParent;

import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.setting.SettingActivity;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.pelvelix.newprint.web.WebHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.codec.PrintUtils;
import app.download.ChangeCallbackHolder;
import app.prefs.AppUtil;
import app.permission.PrinterManager;
import printer.standin.StandInLink;
import printer.standin.StandInPrinter;
import utils.AppEventBus;

/** Job 3: the device screen shows what the connected printer reports and changes its density on it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest {

    /** The stand-in printer connected the way the device list connects it. */
    public static StandInPrinter connected() {
        return connected("T210_5A3C");
    }

    /** The stand-in printer named name, connected as the device list does; the app has applied the server's model for it. */
    public static StandInPrinter connected(String name) {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the singleton outlives a test's application; it writes the device prefs to this one
        PrinterManager.getInstance().appContext = App.context;
        StandInPrinter printer = new StandInPrinter(name, "00:11:22:33:44:55");
        StandInLink.device(app, printer);
        StandInLink.attachOnConnect(printer);
        assertTrue(PrinterManager.getInstance().connectDevice(null, printer.name, printer.address,
                BluetoothDevice.DEVICE_TYPE_CLASSIC, false));
        // the connector then picks the model the server names for it
        await(() -> AppUtil.getPrefString(app, null, "select_printer_model", null) != null, 8000);
        return printer;
    }

    /** With a printer connected, the home's printer footer opens the device screen. */
    public static DeviceDetailActivity fromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) home.scanResults.get(0);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the home itself started
        }
        View footer = fragment.categoryView.findViewById(R.id.clayout_status);
        assertTrue(footer.isShown());
        footer.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceDetailActivity.class, next).setup().get();
    }

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
        // the picked category is an event of the process: the next test's home would take it up
        AppEventBus.INSTANCE.getLiveData().setValue(null);
    }

    @Test
    public void job3_showsThePrintersInfoAndSetsItsDensityAndAutoOff() {
        StandInPrinter printer = connected();
        printer.sn = "T210B7700042";
        printer.version = "2.0.5";
        DeviceDetailActivity activity = fromHome();
        await(() -> printer.sn.contentEquals(activity.vb.statusText.getText()), 8000);
        assertEquals("2.0.5", activity.vb.hintText.getText().toString());
        // the density and firmware rows stay once the info is in
        assertEquals(View.VISIBLE, activity.vb.modelRow.getVisibility());
        assertEquals(View.VISIBLE, activity.vb.densityRow.getVisibility());
        // the setting rows are on screen inside the pull-to-refresh, not under its empty-content text
        ViewParent holder = activity.vb.nameRow.getParent();
        while (holder != null && holder != activity.vb.refreshLayout) holder = holder.getParent();
        assertNotNull(holder);
        assertTrue(activity.vb.nameRow.isShown() && activity.vb.nameRow.getHeight() > 0);

        activity.vb.modelRow.performClick();
        com.pelvelix.newprint.device.bean.IndexWheelDialog wheel = activity.machineInfo;
        wheel.wheelView.setSelectedPosition(2);
        wheel.findViewById(R.id.text).performClick();
        int expected = PrintUtils.getDensityValue(2);
        await(() -> printer.density == expected, 5000);
        assertEquals("3", activity.vb.actionButton.getText().toString());

        // auto-off after 10 minutes
        activity.vb.nameRow.performClick();
        activity.shareHelper.findViewById(R.id.tv_time_10).performClick();
        await(() -> printer.shutTime == 10, 5000);
        // the row shows the new time once the printer has answered
        await(() -> activity.getVersionText(10).contentEquals(activity.vb.secondActionButton.getText()), 5000);
    }

    /** "Check printer status" asks the connected printer and says how it is. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job3_checkPrinterStatusSaysHowThePrinterIs() {
        connected();
        DeviceDetailActivity activity = fromHome();
        activity.vb.subtitleText.performClick();
        await(() -> "The printer is working normally".equals(ShadowToast.getTextOfLatestToast()), 30000);
    }

    /** The A49 home (A4 paper) of the model picked in the model screen: each menu row opens the screen its word names. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job3_eachA49MenuRowOpensTheScreenItsWordNames() {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // the picture and photo rows go on once the camera may be used
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrinterModels.pick(Robolectric.buildActivity(SettingActivity.class).setup().get(), "A49");
        // plain A4 paper, as the home's paper dialog saves it
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 1, "tattoo_printer_paper_type");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        A49A4HomeFragment a49 = (A49A4HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the home itself started
        }
        // each row's word, the screen it opens and the scans' tab (type) it opens on
        Object[][] rows = {
                {R.string.a49menu_print_picture, ImageHomeActivity.class, 0},
                {R.string.a49menu_picture_layout, A4ImageTemplateActivity.class, 0},
                {R.string.a49menu_my_designs, EditortListActivity.class, EditortListActivity.TYPE_NORMAL},
                {R.string.a49menu_document_scans, A4ScanHomeActivity.class, A4ScanHomeActivity.DOCUMENT_SCAN_TYPE},
                {R.string.a49menu_certificate_scans, A4ScanHomeActivity.class, A4ScanHomeActivity.CERT_SCAN_TYPE},
                {R.string.a49menu_photo_to_text, TakePhotosActivity.class, 0},
                {R.string.a49menu_web_print, WebHomeActivity.class, 0},
        };
        assertEquals(rows.length, a49.menuAdapter.getData().size());
        for (Object[] row : rows) {
            Intent open = AiTestSupport.tapMenu(a49, a49.menuRecycler, (int) row[0]);
            String word = home.getString((int) row[0]);
            assertEquals(word, ((Class<?>) row[1]).getName(), open.getComponent().getClassName());
            assertEquals(word, row[2], open.getIntExtra("type", 0));
        }
    }

    /** With the Bluetooth permissions held, the A49 home scans for the printer it knows and links it again. */
    @Test
    public void theA49HomeFindsItsPrinterAgainAndConnectsIt() {
        StandInPrinter printer = connected("APA49_5A3C");
        PrinterHelper.getInstance().disconnectLuck();
        // Robolectric hands out one RFCOMM socket, closed by now: the printer comes back with a fresh one
        ShadowBluetoothDevice.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(BluetoothAdapter.getDefaultAdapter()::isDiscovering, 8000);
        StandInLink.attachOnConnect(printer);
        StandInLink.announce(home, printer);
        await(PrinterHelper.getInstance()::isConnectedLuck, 8000);
        assertFalse(ShadowToast.showedToast(home.getString(R.string.bluetooth_permission_denied)));
        assertFalse(ShadowToast.showedToast(home.getString(R.string.permission_denied_tip)));
        // its Change printer row asks the paper type, showing only the chosen type's (tattoo paper) sizes
        A49TattooHomeFragment a49 = (A49TattooHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        a49.requireView().findViewById(R.id.tv_change_printer).performClick();
        assertFalse(a49.typeDialog.binding.rvFolderSize.isShown());
        a49.typeDialog.binding.ivClose.performClick();
    }

    @Test
    public void aPrinterSwitchedOffClosesTheDeviceScreen() {
        StandInPrinter printer = connected();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        await(() -> printer.sn.contentEquals(activity.vb.statusText.getText()), 8000);
        printer.powerOff();
        await(activity::isFinishing, 5000);
        assertFalse(PrinterHelper.getInstance().isConnectedLuck());
    }

    /** The check the screen runs by itself once it has the printer's version offers a newer firmware. */
    @Test
    public void job3_aNewerFirmwareIsOfferedWhenTheScreenOpens() {
        StandInPrinter printer = connected();
        StandInServer.PRINTERS.release("T210_", "2.0.0", "fixes", new byte[16]);
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        await(() -> printer.sn.contentEquals(activity.vb.statusText.getText()), 8000);
        await(() -> activity.firmwareInfo != null && activity.firmwareInfo.isShowing(), 5000);
    }

    @Test
    public void job3_aNewerFirmwareIsDownloadedAndSentToThePrinter() throws Exception {
        StandInPrinter printer = connected();
        byte[] image = new byte[1500];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 31);
        StandInServer.PRINTERS.release("T210_", "2.0.0", "fixes", image);
        // the downloader is one per process: this test's application gets its own
        java.lang.reflect.Field holder = ChangeCallbackHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);

        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        await(() -> printer.sn.contentEquals(activity.vb.statusText.getText()), 8000);
        activity.vb.densityRow.performClick();
        await(() -> activity.firmwareInfo != null && activity.firmwareInfo.isShowing(), 5000);
        activity.firmwareInfo.findViewById(R.id.text).performClick();

        // the system download service: fetch the file the app asked for, then say it is done
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager service = shadowOf(downloads);
        assertEquals(1, service.getRequestCount());
        long id;
        try (Cursor queued = downloads.query(new DownloadManager.Query())) {
            queued.moveToFirst();
            id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(service.getRequest(id));
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.write(new File(request.getDestination().getPath()).toPath(), in.readAllBytes());
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        await(() -> printer.firmwareDone, 10000);
        assertArrayEquals(image, printer.firmware.toByteArray());
    }
}
