package com.pelvelix.newprint.print;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.database.LIDLDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import printer.standin.StandInLink;
import printer.standin.StandInPrinter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The print jobs' common steps: the stand-in printer connected as PrinterHelperTest does, waiting. */
public final class StandInPrinting {
    private StandInPrinting() {}

    public static StandInPrinter connect() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PrinterHelper helper = PrinterHelper.getInstance();
        helper.init(app, "test", false);
        StandInPrinter printer = new StandInPrinter("T210_5A3C", "00:11:22:33:44:55");
        StandInLink.device(app, printer);
        StandInLink.attachOnConnect(printer);
        assertTrue(helper.connectLuck(printer.name, printer.address));
        await(helper::isConnectedLuck, 5000);
        return printer;
    }

    /** A fresh Room database for this test's app (the singleton outlives a test). */
    public static LIDLDatabase freshDatabase() {
        try {
            Field instance = LIDLDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return LIDLDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs Room work off the main thread, as the app does. */
    public static void offMain(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** The screen that activity starts next, waiting out its background work. */
    public static Intent nextStarted(Activity activity, long ms) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    /** Opens the print screen on its intent and presses print; the pages the printer took come back. */
    public static List<StandInPrinter.Page> printOn(Intent intent, StandInPrinter printer, int pages) {
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int before = printer.pages.size();
        print.findViewById(R.id.tv_print).performClick();
        await(() -> printer.pages.size() >= before + pages && print.findViewById(R.id.tv_print).isEnabled(), 15000);
        return new ArrayList<>(printer.pages.subList(before, printer.pages.size()));
    }

    public static void await(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
}
