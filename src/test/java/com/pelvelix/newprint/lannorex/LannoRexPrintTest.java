package com.pelvelix.newprint.lannorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** Job 26: a water-printer design or drawing, on print, is rendered to the page the print screen gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LannoRexPrintTest {

    @org.junit.After
    public void disconnect() {
        com.evrivia.sdk_new.device.PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job26_waterPrinterDesignGoesToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        // as the water-printer home's "new" entry opens it (EditorEntryClickListener)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LannoRexEditorActivity.class)
                .putExtra("fileName", "koi").putExtra("height", 50).putExtra("fixHeight", false)
                .putExtra(LannoRexEditorActivity.EXTRA_EDITOR_TYPE, 2);
        LannoRexEditorActivity editor = Robolectric.buildActivity(LannoRexEditorActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.tv_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, editor.panel.getStickers().size());

        editor.findViewById(R.id.tv_printer_carving).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        // no printer model with the common preview is chosen, so the plain print screen takes the page
        assertEquals(PrintActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("image")).length() > 0);
    }

    @Test
    public void job26_aDrawingIsPrinted() throws Exception {
        StandInServer.startForApp();
        printer.standin.StandInPrinter printer = StandInPrinting.connect();
        // as the water-printer home's doodle entry opens it (GraffitiEditActivity.start(context, 2))
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GraffitiEditActivity.class).putExtra("from", 2);
        GraffitiEditActivity editor = Robolectric.buildActivity(GraffitiEditActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View canvas = editor.viewBind.graffitiCanvas;
        long t = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 60, 0));

        editor.viewBind.titleText.performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        assertEquals(PrintActivity.class.getName(), next.getComponent().getClassName());
        // the page holds the stroke: dark pixels on white
        android.graphics.Bitmap page = android.graphics.BitmapFactory.decodeFile(next.getStringExtra("image"));
        int dark = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (android.graphics.Color.red(page.getPixel(x, y)) < 128) {
                    dark++;
                }
            }
        }
        assertTrue("the stroke is on the page", dark > 0);

        // and the stand-in printer takes it
        java.util.List<printer.standin.StandInPrinter.Page> printed = StandInPrinting.printOn(next, printer, 1);
        assertEquals(1, printed.size());
        assertTrue(printed.get(0).blackDots() > 0);
    }
}
