/*
 * Opens the banner editor from the banner list's right button, types a long line and sends it to
 * print. The resulting intent is printed on one StandInPrinter, and the strip's shape is checked.
 * The editor's text container must have a width before printing.
 */
package com.pelvelix.newprint.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import printer.standin.StandInPrinter;

import java.util.List;

/** Job 13: a long banner, typed in the banner editor opened from the banner list, prints as one long strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerPrintTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job13_aLongBannerPrintsAsALongStrip() {
        BannerTextListActivity list = Robolectric.buildActivity(BannerTextListActivity.class).setup().get();
        list.findViewById(R.id.btn_right).performClick();
        Intent editor = StandInPrinting.nextStarted(list, 5000);
        assertEquals(BannerTextActivity.class.getName(), editor.getComponent().getClassName());

        BannerTextActivity banner = Robolectric.buildActivity(BannerTextActivity.class, editor).setup().get();
        EditText words = banner.findViewById(R.id.et_person);
        // the empty field asks for the banner's text
        assertEquals("Banner text", words.getHint().toString());
        words.setText("HAPPY BIRTHDAY TO THE BEST PRINTER IN TOWN");
        // Printing waits until the text container has been laid out with a width.
        StandInPrinting.await(() -> banner.textContainer.getWidth() > 0, 3000);
        banner.findViewById(R.id.btn_list).performClick();
        Intent print = StandInPrinting.nextStarted(banner, 10000);

        StandInPrinter printer = StandInPrinting.connect();
        List<StandInPrinter.Page> pages = StandInPrinting.printOn(print, printer, 1);
        StandInPrinter.Page strip = pages.get(0);
        // the banner runs along the paper: many times longer than the head is wide
        assertTrue(strip.height + " rows", strip.height > 4 * strip.widthBytes * 8);
        assertTrue(strip.blackDots() > 0);
    }
}
