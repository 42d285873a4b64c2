package com.pelvelix.newprint.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvelix.newprint.R;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import printer.standin.StandInPrinter;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Job 12: typed text, on the print button, is rendered to a page image; the print screen prints it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPrintTest {

    @Test
    public void job12_typedTextGoesToThePrintScreenAsAPage() throws Exception {
        StandInServer.startForApp();
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("text", "Hello printer").putExtra("type", 0);
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.btn_list).performClick();
        Intent next = StandInPrinting.nextStarted(activity, 10000);
        String screen = next.getComponent().getClassName();
        assertEquals(PrintActivity.class.getName(), screen);
        // the page it prints: the rendered text, saved alone in the print directory
        File[] pages = new File(CachePathProvider.instance.getPrintDir()).listFiles();
        assertEquals(1, pages.length);
        assertTrue(pages[0].length() > 0);

        // the print screen, started with that intent, prints it on the connected printer
        StandInPrinter printer = StandInPrinting.connect();
        try {
            List<StandInPrinter.Page> printed = StandInPrinting.printOn(next, printer, 1);
            assertTrue(printed.get(0).blackDots() > 0);
        } finally {
            PrinterHelper.getInstance().disconnectLuck();
        }
    }
}
