/*
 * Runs the shipping-label path end to end. It writes a two-page letter-size PDF with PDFBox,
 * imports it from the label home's shipping list, cuts each page at 4:6 in PdfEditActivity, and
 * prints the cuts on the printer StandInPrinting connects. Pixel checks then compare each printed
 * page with its cut file: the cut's ink box, scaled to the paper's width and centred on its
 * length, must land within 3 pixels. waitFor and the looper idles move the main looper's clock
 * forward between steps.
 */
package com.pelvelix.newprint.shippingpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;


import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

/**
 * Job 10: from the label home a shipping PDF is imported, a 4x6 area is cut from each page and the
 * labels are printed.
 */
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShippingLabelPrintTest extends MediaStandIns {

    @After
    public void disconnect() {
        // disconnectLuck runs after every test so that a printer connected here does not stay
        // connected for the next test.
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job10_eachLabelPrintsItsOwnPageWhole() throws Exception {
        StandInServer.startForApp();
        // two letter-size labels, each an address over a bar at a height of its own, well inside the margins
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "labels.pdf");
        String[] addresses = {"SHIP TO: ANNA", "SHIP TO: BORIS"};
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 40);
                    content.newLineAtOffset(150, 600);
                    content.showText(addresses[i]);
                    content.endText();
                    // Each bar is 312 by 40 points, starting at x 150, with PDF y measured up from
                    // the bottom: page 0 spans y 400 to 440 and page 1 spans y 200 to 240. On the
                    // 792-point letter page, the bar's bottom edge is 392 points from the top on
                    // page 0 and 592 on page 1.
                    content.addRect(150, 400 - 200 * i, 312, 40);
                    content.fill();
                }
            }
            document.save(pdf);
        }

        // the label home's shipping entry, and the PDF taken from the files its add menu opens
        HomeActivity home = StandInPrinting.tapLabelHomeEntry(1);
        ShippingPdfActivity list = Robolectric.buildActivity(ShippingPdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        list.addView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sources = list.popupMenu.findViewById(R.id.recycler_view);
        sources.measure(0, 0);
        // Measuring and laying out the popup's list creates its view holders;
        // findViewHolderForAdapterPosition returns null for a list that was never laid out.
        sources.layout(0, 0, 360, 640);
        sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_menu_item).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker with the PDF's file uri, as a files app would.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        waitFor(() -> list.pdfAdapter.getData().size() == 1);
        list.pdfList.getChildAt(0).findViewById(R.id.print_tv).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfEditActivity.class.getName(), edit.getComponent().getClassName());

        PdfEditActivity editor = Robolectric.buildActivity(PdfEditActivity.class, edit).setup().visible().get();
        DrameVelFragment crop = (DrameVelFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(DrameVelFragment.class.getName());
        // The ratio list is read only once both pages are counted and the crop view has loaded its
        // bitmap.
        waitFor(() -> crop.pageCount == 2 && crop.cropLayout.cropView.bitmapLoaded);
        RecyclerView ratios = crop.ratioList;
        ratios.getChildAt(2).findViewById(R.id.parent_tv).performClick(); // "4:6"
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity screen = shadowOf(editor);
        while (screen.getNextStartedActivity() != null) {
            // drops the home's notification permission request
        }
        // the bar that goes on to print says so
        assertEquals("Print labels", ((TextView) editor.findViewById(R.id.check_view)).getText().toString());
        editor.findViewById(R.id.check_view).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = screen.getNextStartedActivity()) != null);
        assertEquals(CropPdfPrintActivity.class.getName(), next[0].getComponent().getClassName());
        // instanceList holds one cut file path per page, and these are read back below to compare
        // with the prints.
        List<String> labels = CropPdfPrintActivity.instanceList;
        assertEquals(2, labels.size());

        // the print screen prepares both labels (preview, page count) and prints them
        StandInPrinter printer = StandInPrinting.connect();
        CropPdfPrintActivity print = Robolectric.buildActivity(CropPdfPrintActivity.class, next[0]).setup().get();
        waitFor(() -> print.previewAdapter.getSelectedPaths().size() == 2);
        print.findViewById(R.id.check_view).performClick();
        // Waits up to 15 seconds for both pages and for the print button to be enabled again.
        StandInPrinting.await(() -> printer.pages.size() >= 2 && print.checkView.isEnabled(), 15000);
        assertEquals(2, printer.pages.size());
        // Different rows on the two pages show that each label was printed from its own cut, not
        // from one cut twice.
        assertFalse(Arrays.equals(printer.pages.get(0).rows, printer.pages.get(1).rows));
        // each label prints its own page whole: the cut, scaled to the paper's width, centred on its length
        for (int i = 0; i < 2; i++) {
            Bitmap cut = BitmapFactory.decodeFile(labels.get(i));
            assertEquals(1.5f, cut.getHeight() / (float) cut.getWidth(), 0.02f);
            Bitmap printed = printer.pages.get(i).toBitmap();
            // the first line read is the address (the bar under it reads as a stray letter)
            assertEquals(addresses[i], TextEngineShadow.read(printed).split("\n")[0]);
            // For example, a cut 400 wide printed on a page 800 wide gives scale 2. A 600-tall cut
            // then fills 1200 rows, and a page 1300 tall leaves top = (1300 - 1200) / 2 = 50.
            float scale = printed.getWidth() / (float) cut.getWidth();
            float top = (printed.getHeight() - cut.getHeight() * scale) / 2;
            int[] drawn = inkBox(cut);
            int[] got = inkBox(printed);
            assertEquals(drawn[0] * scale, got[0], 3);
            assertEquals(drawn[2] * scale, got[2], 3);
            assertTrue(got[2] < printed.getWidth() - 30);
            // Left, right and top are compared with a 3-pixel tolerance after the cut's ink box is
            // scaled into the printed page.
            assertEquals(top + drawn[1] * scale, got[1], 3);
            // the cut is the page's whole height: the bar ends where it does on the page
            assertEquals(top + cut.getHeight() * scale * (392 + 200 * i) / 792f, got[3], 3);
        }
    }

    /** The box the dark part of the page fills: left, top, right and bottom, in pixels. */
    private static int[] inkBox(Bitmap page) {
        int width = page.getWidth();
        int height = page.getHeight();
        int[] pixels = new int[width * height];
        page.getPixels(pixels, 0, width, 0, 0, width, height);
        // left and top start past the far edge, and right and bottom start at -1, so any dark
        // pixel pulls them inward.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A pixel counts as ink when its red channel is below 128; only red is checked.
                if (Color.red(pixels[y * width + x]) < 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Right and bottom get +1 so the box is end-exclusive; a page with no dark pixel gives
        // {width, height, 0, 0}.
        return new int[] {left, top, right + 1, bottom + 1};
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds of wall time without failing, so the asserts after each wait
        // are what report a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time
            // so work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
