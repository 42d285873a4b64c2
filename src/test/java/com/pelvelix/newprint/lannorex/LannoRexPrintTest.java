package com.pelvelix.newprint.lannorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.common.JsonUtils;
import app.sticker.TextSticker3;

import com.dorvivia.api.bean.DeviceMachine;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.PrinterModels;
import com.pelvelix.newprint.editor.EditortListActivity;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.home.paper.C50LannoRexFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import printer.standin.StandInPrinter;

import java.time.Duration;

/** Job 26: a water-printer design and a drawing print on the water printer's own link (LPC50_, the SDK's roll protocol). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LannoRexPrintTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job26_waterPrinterDesignGoesToThePrintScreen() throws Exception {
        // the water printer picked in the model screen gets its home; its first entry lists the designs
        HomeActivity home = PrinterModels.homeOf("C50");
        StandInPrinter printer = StandInPrinting.connect("LPC50_5A3C");
        C50LannoRexFragment water = (C50LannoRexFragment) home.getSupportFragmentManager().getFragments().get(0);
        PrinterModels.dropStarted(home);
        water.requireView().findViewById(R.id.ll_water_transfer3).performClick();
        EditortListActivity designs = Robolectric.buildActivity(EditortListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // with no design yet the list says how to make one
        assertTrue(StandInPrinting.shows(designs, R.string.walka_no_designs));
        // its "new" entry opens the water-printer editor
        designs.findViewById(R.id.icon).performClick();
        LannoRexEditorActivity editor = Robolectric.buildActivity(LannoRexEditorActivity.class,
                shadowOf(designs).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.tv_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, editor.panel.getStickers().size());

        editor.findViewById(R.id.tv_printer_carving).performClick();
        Intent next = StandInPrinting.nextStarted(editor, 10000);
        // no printer model with the common preview is chosen, so the plain print screen takes the page
        assertEquals(PrintActivity.class.getName(), next.getComponent().getClassName());
        // the page printed is the design's picture: each 8-dot cell of its ink (the text) has the
        // picture's ink within 8 dots
        Bitmap page = StandInPrinting.printOn(next, printer, 1).get(0).toBitmap();
        assertTrue(StandInPrinting.printsPicture(page, BitmapFactory.decodeFile(next.getStringExtra("image")), 20));
    }

    @Test
    public void job26_textPanelBoldAndSkewButtonsSetThoseStyles() {
        LannoRexEditorActivity editor = Robolectric.buildActivity(LannoRexEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LannoRexEditorActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a new text opens its panel; the Bold button (checked from the text's bold) makes it bold
        editor.findViewById(R.id.tv_text).performClick();
        TextSticker3 text = (TextSticker3) editor.panel.getStickers().get(0);
        editor.sheetPanel.textStyleView.findViewById(R.id.tv_bold).performClick();
        assertTrue(text.bold && !text.skew);
        editor.sheetPanel.textStyleView.findViewById(R.id.tv_skew).performClick();
        assertTrue(text.bold && text.skew && !text.underline);
    }

    @Test
    public void job26_aDrawingIsPrinted() throws Exception {
        StandInServer.startForApp();
        StandInPrinter printer = StandInPrinting.connect("LPC50_5A3C");
        // a water printer's model as the device screens save it on connecting: the common print screen
        AppState.setMachine(RuntimeEnvironment.getApplication(), JsonUtils.fromJson(
                "{\"name\":\"C50\",\"printerCategorys\":1,\"menuConfig\":{\"default_paper_type\":\"water_printer\","
                + "\"print_preview_style\":\"common\"},\"paperConfig\":{\"supportPaperTypes\":[\"water_printer\"],"
                + "\"paperWidthSize\":\"48\"}}", DeviceMachine.class));
        // as the water-printer home's doodle entry opens it (GraffitiEditActivity.start(context, 2))
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GraffitiEditActivity.class).putExtra("from", 2);
        GraffitiEditActivity editor = Robolectric.buildActivity(GraffitiEditActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View canvas = editor.viewBind.graffitiCanvas;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 60, 0));

        editor.viewBind.titleText.performClick();
        Intent next = StandInPrinting.nextStarted(editor, 10000);
        assertEquals(CommonPrintActivity.class.getName(), next.getComponent().getClassName());
        CommonPrintActivity print = Robolectric.buildActivity(CommonPrintActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print.findViewById(R.id.iv_print).performClick();
        StandInPrinting.await(() -> printer.pages.size() >= 1 && print.findViewById(R.id.iv_print).isEnabled(), 15000);
        // the water printer's one-page print (printLannoRexOnce) carries the stroke
        assertEquals(1, printer.pages.size());
        // the 320x160 pad is printed 1.2 times on a 384-dot square, centred: (10,10)-(60,40)-(90,60)
        // runs from (12,108) by (72,144) to (108,168)
        Bitmap page = printer.pages.get(0).toBitmap();
        assertEquals(Color.BLACK, page.getPixel(36, 122));
        assertEquals(Color.BLACK, page.getPixel(90, 156));
        assertEquals(Color.WHITE, page.getPixel(300, 300));
    }
}
