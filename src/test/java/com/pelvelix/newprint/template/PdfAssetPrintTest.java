/*
 * Drives the PDF assets screen against StandInServer all the way to the printer. The server is
 * first seeded with a one-page PDF upload and a category that lists it. The test polls until the
 * list loads, taps the item, and checks that the started intent carries the preview type, the
 * display name and a local file whose bytes match the upload. It then builds the preview from that
 * intent, waits for its single page, and prints the print button's intent on a StandInPrinter,
 * whose page proportions are compared with the PDF's page box. After each test, the connection
 * held by PrinterHelper.getInstance() is dropped.
 */
package com.pelvelix.newprint.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorvivia.api.Api;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;
import com.evrivia.sdk_new.device.PrinterHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

/** Job 17: a printable PDF from the server's list is fetched and opened in the document preview, which prints it. */
public class PdfAssetPrintTest extends MediaStandIns {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job17_aPdfAssetPrints() throws Exception {
        // The server must be running and Api must point at it, with its address passed for both
        // arguments, before any seeding or screen startup.
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        // This minimal PDF has one page with a MediaBox of 298 by 420 units, and the last
        // assertion compares the printed page with the ratio 420/298.
        byte[] pdf = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        StandInServer.EDITOR.uploads.put("planner.pdf", pdf);
        Map<String, Object> media = Map.of("cover", url + "stand-in/uploads/planner.png", "min_cover", "");
        // Key 1 holds one category with one entry, and the list shows it as a header row plus an
        // item row, which is why the loop waits for two items.
        StandInServer.EDITOR.pdfs.put(1, List.of(Map.of("id", 4, "name", "Planners", "paperlabel",
                List.of(Map.of("name", "Weekly planner", "media", media, "file", url + "stand-in/uploads/planner.pdf")))));

        PdfAssetsActivity activity = Robolectric.buildActivity(PdfAssetsActivity.class).setup().visible().get();
        // The loop polls up to 200 times, 25 ms apart (about 5 seconds), and idles the main looper
        // each time so callbacks posted by the load can run.
        for (int i = 0; i < 200 && activity.assetsAdapter.getData().size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a header and the planner", 2, activity.assetsAdapter.getData().size());
        // Measuring and laying out the list at 1080x1920 gives it child views; child 1 is the
        // planner row that follows the header.
        activity.assetsRecyclerView.measure(1080, 1920);
        activity.assetsRecyclerView.layout(0, 0, 1080, 1920);
        activity.assetsRecyclerView.getChildAt(1).findViewById(R.id.item_container).performClick();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the preview was not started", next);
        assertEquals(DocumentPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pdf", next.getStringExtra("type"));
        assertEquals("Weekly planner", next.getStringExtra("originName"));
        // The path extra names a local file, whose bytes must equal the uploaded PDF exactly.
        assertArrayEquals(pdf, Files.readAllBytes(Path.of(next.getStringExtra("path"))));

        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, next).setup().get();
        StandInPrinting.await(() -> preview.pages.size() == 1, 10000);
        preview.findViewById(R.id.print_gopt_x6).performClick();
        Intent print = StandInPrinting.nextStarted(preview, 10000);
        StandInPrinter printer = StandInPrinting.connect();
        List<StandInPrinter.Page> pages = StandInPrinting.printOn(print, printer, 1);
        assertEquals(1, pages.size());
        // the blank A6 page reaches the head at its own proportions
        assertEquals(420f / 298f, pages.get(0).height / (pages.get(0).widthBytes * 8f), 0.05f);
    }
}
