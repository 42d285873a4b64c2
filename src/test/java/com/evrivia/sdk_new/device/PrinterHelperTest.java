/*
 * Runs the shared PrinterHelper instance against a StandInPrinter attached through StandInLink.
 * Each test checks both the callbacks the helper fires and the state the printer records, such as
 * density, volume, firmware bytes and printed pages. Results are delivered through the main
 * looper, so await() idles it in a loop until a condition holds or the time runs out. Most tests
 * begin with connect(), which grants the Bluetooth permissions, initialises the helper and
 * connects. The @After method disconnects every time because the helper outlives each test.
 */
package com.evrivia.sdk_new.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.evrivia.sdk_new.callback.OnClientConnectionListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.newdevice.T210;
import com.evrivia.sdk_new.device.normal.a4.LuckP_A41;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import printer.standin.StandInLink;
import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The printer SDK against the stand-in printer on Robolectric's Bluetooth socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterHelperTest {

    private final PrinterHelper helper = PrinterHelper.getInstance();
    private StandInPrinter printer;

    /**
     * The looper is idled before each check and once more after success, so callbacks posted as
     * the condition turns true still run before the asserts. Each round sleeps 20 ms to let the
     * link threads work, and the test fails once the deadline passes.
     */
    private static void await(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Folds a result callback into one reference: success stores the value and failure stores -1,
     * so waiting for non-null covers both outcomes.
     */
    private static ResultCallback<Integer> into(AtomicReference<Integer> result) {
        return new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                result.set(value);
            }

            @Override
            public void onFail() {
                result.set(-1);
            }
        };
    }

    private void connect() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        helper.init(app, "test", false);
        printer = new StandInPrinter("T210_5A3C", "00:11:22:33:44:55");
        // The printer is registered and hooked to connection before connectLuck, which must return
        // true for the test to go on.
        StandInLink.device(app, printer);
        StandInLink.attachOnConnect(printer);
        assertTrue(helper.connectLuck(printer.name, printer.address));
    }

    @After
    public void disconnect() {
        helper.disconnectLuck();
    }

    @Test
    public void job2_findsAndConnectsThePrinterPickingItsModel() {
        // The first name carries the T210_ prefix read back below; the unrelated name does not.
        assertTrue(helper.isAvailableLocalDevice("T210_5A3C", 1));
        assertFalse(helper.isAvailableLocalDevice("Headphones", 1));
        AtomicReference<String> connected = new AtomicReference<>();
        helper.addConnectListener(new OnClientConnectionListener() {
            @Override
            public void onLuckConnected(String name, String mac) {
                connected.set(name);
            }

            @Override
            public void onLuckDisConnected() {
            }
        });
        // The listener is added before connecting, so the connected event cannot fire before
        // anyone is listening.
        connect();
        await(() -> connected.get() != null, 3000);
        assertEquals("T210_5A3C", connected.get());
        // The connected name picks the device class: here T210, with the name prefix T210_.
        assertTrue(helper.getPrinterDevice() instanceof T210);
        assertEquals("T210_", helper.getNamePrefix());
        assertTrue(helper.isConnectedLuck());
    }

    @Test
    public void job3_readsInfoChangesSettingsAndUpgradesFirmware() throws Exception {
        connect();
        AtomicReference<String> sn = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>(false);
        helper.getAllInfo(new OnPrinterInfoCallback() {
            @Override
            public void onSn(String value) {
                sn.set(value);
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        // Waits up to 8 s for onFinish, then compares the serial number the callback reported with
        // the printer's own.
        await(finished::get, 8000);
        assertEquals(printer.sn, sn.get());

        AtomicReference<Integer> density = new AtomicReference<>();
        helper.setDensityLuck(2, into(density));
        await(() -> density.get() != null, 5000);
        // The value is read on the printer side, so the setting must really have been sent, not
        // only acknowledged.
        assertEquals(2, printer.density);

        AtomicReference<Integer> volume = new AtomicReference<>();
        helper.setDeviceVolume(7, into(volume));
        await(() -> volume.get() != null, 5000);
        assertEquals(7, printer.volume);

        File file = File.createTempFile("firmware", ".bin");
        // 1000 bytes of i × 7 cut to a byte make a varied pattern, so a lost or reordered chunk
        // would change the array compared below.
        byte[] image = new byte[1000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        AtomicReference<Boolean> upgraded = new AtomicReference<>();
        helper.updatePrinterLuck(file, new UpdateListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                upgraded.set(true);
            }

            @Override
            public void onError() {
                upgraded.set(false);
            }
        });
        await(() -> upgraded.get() != null, 10000);
        assertTrue(upgraded.get());
        assertArrayEquals(image, printer.firmware.toByteArray());

        AtomicReference<Integer> reset = new AtomicReference<>();
        helper.setRecoveryLuck(into(reset));
        // Only the printer's reset flag is awaited; the callback's result is not checked.
        await(() -> printer.factoryReset, 5000);
    }

    @Test
    public void job4_givesThePrinterWifiAndAiMode() {
        connect();
        AtomicReference<Integer> mode = new AtomicReference<>();
        helper.setDeviceAIMode("sketch", into(mode));
        await(() -> mode.get() != null, 5000);
        // The mode text must arrive unchanged on the printer.
        assertEquals("sketch", printer.aiMode);

        AtomicReference<Integer> sent = new AtomicReference<>();
        helper.sendWifiAccountPassword("home", "secret", into(sent));
        await(() -> sent.get() != null, 5000);
        assertEquals("home", printer.wifiSsid);
        assertEquals("secret", printer.wifiPassword);
        // the printer restarts to join the network
        await(() -> !helper.isConnectedLuck(), 3000);
    }

    @Test
    public void job33_printsTheTemplatePageAndSetsTheClock() {
        connect();
        // The page is 384 by 40, white, with a black block from x 10 to 99 and y 10 to 29, which
        // is 90 × 20 = 1800 black dots.
        Bitmap page = Bitmap.createBitmap(384, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 100; x++) {
                page.setPixel(x, y, Color.BLACK);
            }
        }
        AtomicReference<Integer> clock = new AtomicReference<>();
        helper.setTimeFormat(1, System.currentTimeMillis(), into(clock));
        AtomicReference<Boolean> printed = new AtomicReference<>();
        // The count argument is 2, and the printer must end with two pages. The second page must
        // hold exactly 1800 black dots, so black must stay black and white must stay white in
        // transfer.
        helper.print(page, 2, new OnPrintCallback() {
            @Override
            public void onPrintSuccess() {
                printed.set(true);
            }

            @Override
            public void onPrintFail(int failStatus) {
                printed.set(false);
            }
        });
        // The clock and print requests run together, and both results are awaited before the
        // checks.
        await(() -> printed.get() != null && clock.get() != null, 10000);
        assertTrue(printed.get());
        assertTrue(printer.clockMillis > 0);
        assertEquals(2, printer.pages.size());
        assertEquals(90 * 20, printer.pages.get(1).blackDots());
    }

    @Test
    public void anA41WithNewFirmwareKeepsDensityZeroAndGetsItsSpeedRange() {
        LuckP_A41 a41 = new LuckP_A41() {
            @Override
            public void printerVersionLuck(ResultCallback<String> callback) {
                callback.onSuccess("V1.26");
            }
        };
        a41.initAfterConnect();
        assertEquals(0, a41.getMinDensity());
        assertEquals(15, a41.getMaxDensity());
        assertEquals(1, a41.getMinSpeed());
        assertEquals(8, a41.getMaxSpeed());
    }

    @Test
    public void aPrinterThatNeverAnswersFailsTheQuery() {
        connect();
        // With answering off, the query can only end through the helper's timeout, which reports
        // onFail.
        printer.answering = false;
        AtomicReference<Boolean> failed = new AtomicReference<>();
        helper.printerSNLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                failed.set(false);
            }

            @Override
            public void onFail() {
                failed.set(true);
            }
        });
        // queued behind the connect-time model query, each waiting out its 3 s
        await(() -> failed.get() != null, 15000);
        assertTrue(failed.get());
    }

    @Test
    public void aPrinterReportingAnUnknownModelIsForbidden() {
        connect();
        // Changing the model after connecting makes the printer report one the helper does not
        // know, and that must reach the forbidden listener within 8 s.
        printer.model = "XQ-9";
        AtomicReference<Boolean> forbidden = new AtomicReference<>(false);
        helper.addDeviceForbiddenListener(() -> forbidden.set(true));
        await(forbidden::get, 8000);
    }

    @Test
    public void aLinkLostMidPrintIsReportedAndNothingIsPrinted() {
        connect();
        // The printer drops the link once raster data arrives, so the helper must report a
        // disconnect and the printer keeps no page.
        printer.dropOnRaster = true;
        AtomicReference<Boolean> lost = new AtomicReference<>(false);
        helper.addConnectListener(new OnClientConnectionListener() {
            @Override
            public void onLuckConnected(String name, String mac) {
            }

            @Override
            public void onLuckDisConnected() {
                lost.set(true);
            }
        });
        // The result goes to a throwaway reference; only the disconnect and the page count matter
        // here.
        helper.printOnce(Bitmap.createBitmap(384, 40, Bitmap.Config.ARGB_8888), false, 1, 1, into(new AtomicReference<>()));
        await(lost::get, 8000);
        assertFalse(helper.isConnectedLuck());
        assertEquals(0, printer.pages.size());
    }
}
