package com.pelvelix.newprint.print;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.fragment.LabelHomeFragment;
import com.pelvelix.newprint.room.database.LIDLDatabase;

import app.prefs.AppUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import printer.standin.StandInLink;
import printer.standin.StandInPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The print jobs' common steps: the stand-in printer connected as PrinterHelperTest does, waiting. */
public final class StandInPrinting {
    private StandInPrinting() {}

    public static StandInPrinter connect() {
        return connect("T210_5A3C");
    }

    /** The stand-in printer under the Bluetooth name name (its prefix picks the SDK's model). */
    public static StandInPrinter connect(String name) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PrinterHelper helper = PrinterHelper.getInstance();
        helper.init(app, "test", false);
        StandInPrinter printer = new StandInPrinter(name, "00:11:22:33:44:55");
        StandInLink.device(app, printer);
        StandInLink.attachOnConnect(printer);
        assertTrue(helper.connectLuck(printer.name, printer.address));
        await(helper::isConnectedLuck, 5000);
        return printer;
    }

    /** Page pictures in the print directory, each with a black bar of its own height. */
    public static ArrayList<String> pageFiles(int pages) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            Bitmap page = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            for (int y = 20; y < 60 + 40 * i; y++) {
                for (int x = 20; x < 180; x++) {
                    page.setPixel(x, y, Color.BLACK);
                }
            }
            File file = new File(CachePathProvider.instance.getPrintDir(), "page" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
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

    /** The label printer's home (category 5) with the entry at position tapped in its menu. */
    public static HomeActivity tapLabelHomeEntry(int position) {
        AppUtil.putPrefInt(RuntimeEnvironment.getApplication(), 5, "printer_category_value");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView menu = ((LabelHomeFragment) home.scanResults.get(0)).viewBind.recyclerView;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clk_root_view).performClick();
        return home;
    }

    /** Whether the activity's window shows a text reading the word exactly (a control's word over its picture). */
    public static boolean shows(Activity activity, int word) {
        return shows(activity.getWindow().getDecorView(), activity.getString(word));
    }

    /** Whether the dialog's own window shows a text reading the word exactly. */
    public static boolean shows(Dialog dialog, int word) {
        return shows(dialog.getWindow().getDecorView(), dialog.getContext().getString(word));
    }

    private static boolean shows(View window, String text) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view stands whole inside its window, as a user sees it without scrolling. */
    public static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /**
     * Whether the printed page is the picture: it holds more than minCells inked 8-dot cells, and
     * nine in ten of them have the picture's ink within 8 dots (the picture scaled to the page).
     */
    public static boolean printsPicture(Bitmap page, Bitmap picture, int minCells) {
        Bitmap drawn = Bitmap.createScaledBitmap(picture, page.getWidth(), page.getHeight(), true);
        int inked = 0;
        int agree = 0;
        for (int y = 0; y + 8 <= page.getHeight(); y += 8) {
            for (int x = 0; x + 8 <= page.getWidth(); x += 8) {
                boolean printed = inked(page, x, y, 8);
                inked += printed ? 1 : 0;
                agree += printed && inked(drawn, x - 8, y - 8, 24) ? 1 : 0;
            }
        }
        return inked > minCells && agree > inked * 9 / 10;
    }

    /** Whether the size-wide square at (x0, y0) holds a dark dot. */
    private static boolean inked(Bitmap bitmap, int x0, int y0, int size) {
        for (int y = Math.max(0, y0); y < Math.min(bitmap.getHeight(), y0 + size); y++) {
            for (int x = Math.max(0, x0); x < Math.min(bitmap.getWidth(), x0 + size); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 224) return true;
            }
        }
        return false;
    }

    /** The activity's window as a user sees it, drawn into a bitmap of the window's size. */
    public static Bitmap screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        return screen;
    }

    /** The label editor's Print, then the print screen's Print once its preview shows: the page the printer got. */
    public static Bitmap printLabel(Activity editor) {
        editor.findViewById(R.id.btn_print).performClick();
        StandInPrinter printer = connect();
        PrintLabelActivity printing = Robolectric.buildActivity(PrintLabelActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        await(() -> ((ImageView) printing.findViewById(R.id.iv_logo)).getDrawable() instanceof BitmapDrawable, 15000);
        printing.findViewById(R.id.tv_print).performClick();
        await(() -> !printer.pages.isEmpty(), 15000);
        return printer.pages.get(0).toBitmap();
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
