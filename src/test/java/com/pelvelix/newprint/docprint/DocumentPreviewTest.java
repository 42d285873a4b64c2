/*
 * Robolectric test that two Word files built by WordFiles go through the document list into
 * DocumentPreviewActivity and are printed; the WebView, PdfRenderer and its pages run through the
 * shadows named in @Config. The helpers run in order: open taps a row and waits for the page count
 * and first page image, read decodes a saved page image and hands it to TextEngineShadow, and
 * print follows the preview's Print into whichever print screen it starts and compares each
 * printed page with its preview image. Screens are saved as PNGs under target/screenshots, and the
 * @After hook disconnects PrinterHelper.
 */
package com.pelvelix.newprint.docprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.docprint.adapter.DocumentListAdapter;
import com.pelvelix.newprint.document.PdfRendererShadow;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.web.ScriptWebViewShadow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import printer.standin.StandInPrinter;

/** Job 9's Word files: each row of the document list opens its preview, which shows the file's words page by page and prints them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi",
        shadows = {ScriptWebViewShadow.class, PdfRendererShadow.class, PdfRendererShadow.PageShadow.class})
public class DocumentPreviewTest {

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job9_eachWordFileOpensItsOwnPagesAndPrintsThem() throws Exception {
        StandInPrinting.freshDatabase();
        // Connected before the list opens; this one printer object collects the printed pages of
        // both files.
        StandInPrinter printer = StandInPrinting.connect();
        DocumentListActivity list = Robolectric.buildActivity(DocumentListActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rcy_doc);
        DocumentListAdapter adapter = (DocumentListAdapter) rows.getAdapter();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Two short paragraphs fit on one page.
        DocumentListTest.add(list, WordFiles.docx(new File(cache, "minutes.docx"), "Minutes of May", "Paper was ordered"));
        StandInPrinting.await(() -> adapter.getData().size() == 1, 10000);
        // 70 paragraphs run past one page
        String[] letter = new String[70];
        for (int i = 0; i < letter.length; i++) {
            letter[i] = "Letter line " + (i + 1);
        }
        DocumentListTest.add(list, WordFiles.docx(new File(cache, "letter.docx"), letter));
        StandInPrinting.await(() -> adapter.getData().size() == 2, 10000);

        // newest first: the letter, then the minutes
        DocumentPreviewActivity preview = open(list, rows, 0, 2);
        assertTrue(read(preview, 0).contains("Letter line 1\n"));
        preview.findViewById(R.id.iv_page_next).performClick();
        // The next page's image is rendered asynchronously; the wait needs both page index 1 and
        // its image.
        StandInPrinting.await(() -> preview.getCurrentPage() == 1 && preview.getPageAdapter().getPageImages().containsKey(1), 30000);
        // The indicator is 1-based: index 1 shows 2/2.
        assertEquals("2/2", preview.getPageIndicator().getText().toString());
        assertTrue(read(preview, 1).contains("Letter line 70"));
        // The letter prints as 2 pages.
        print(preview, printer, 2, "letter");

        DocumentPreviewActivity minutes = open(list, rows, 1, 1);
        // The whole page reads as the two paragraphs joined by one newline.
        assertEquals("Minutes of May\nPaper was ordered", read(minutes, 0));
        print(minutes, printer, 1, "minutes");
    }

    /** The row's tap opens the preview; it waits for the pages to be laid out and the first drawn. */
    private static DocumentPreviewActivity open(DocumentListActivity list, RecyclerView rows, int row, int pages) {
        rows.getChildAt(row).performClick();
        Intent toPreview = shadowOf(list).getNextStartedActivity();
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, toPreview).setup().visible().get();
        // Waits up to 30 real seconds for the expected page count and the image of page index 0.
        StandInPrinting.await(() -> preview.getPageCount() == pages && preview.getPageAdapter().getPageImages().containsKey(0), 30000);
        assertEquals("1/" + pages, preview.getPageIndicator().getText().toString());
        // The footer states the page range, from 1 to the page count.
        assertEquals(preview.getString(R.string.print_page_range, 1, pages), preview.getFooterLabel().getText().toString());
        // the first page has no page before it; the controls say what they do
        assertFalse(StandInPrinting.shows(preview, R.string.wordview_previous_page));
        // A next-page control shows only when there is more than one page.
        assertEquals(pages > 1, StandInPrinting.shows(preview, R.string.wordview_next_page));
        assertTrue(StandInPrinting.shows(preview, R.string.wordview_print_this_page));
        assertTrue(StandInPrinting.shows(preview, R.string.label_ll_pdf_mode));
        return preview;
    }

    /** What the page's picture reads. */
    private static String read(DocumentPreviewActivity preview, int page) throws Exception {
        // Page images are stored as files; the map entry's path is decoded and read as text.
        return TextEngineShadow.read(BitmapFactory.decodeFile(preview.getPageAdapter().getPageImages().get(page).getPath()));
    }

    /** The preview's Print, then the print screen's: each printed page carries the ink of its page's words. */
    private static void print(DocumentPreviewActivity preview, StandInPrinter printer, int pages, String name) throws Exception {
        draw(preview, name + "-preview");
        preview.findViewById(R.id.ll_pdf_mode).performClick();
        Intent toPrint = StandInPrinting.nextStarted(preview, 30000);
        // The preview may start either print screen; the intent's class decides which activity is
        // built and which button is tapped (iv_print or tv_print).
        boolean common = toPrint.getComponent().getClassName().equals(CommonPrintActivity.class.getName());
        Class<? extends Activity> screen = common ? CommonPrintActivity.class : PrintActivity.class;
        Activity print = Robolectric.buildActivity(screen, toPrint).setup().visible().get();
        // One second of looper time lets the print screen load before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(print, name + "-print");
        View printButton = print.findViewById(common ? R.id.iv_print : R.id.tv_print);
        // Pages already printed are counted so only this job's are checked; after the letter's 2
        // pages, the minutes' page sits at index 2.
        int before = printer.pages.size();
        printButton.performClick();
        // Waits for at least the new pages and for the button to be enabled again; the next assert
        // then rules out extra pages.
        StandInPrinting.await(() -> printer.pages.size() >= before + pages && printButton.isEnabled(), 30000);
        assertEquals(before + pages, printer.pages.size());
        for (int i = 0; i < pages; i++) {
            Bitmap page = BitmapFactory.decodeFile(preview.getPageAdapter().getPageImages().get(i).getPath());
            // Each printed page is compared with its own preview image through printsPicture.
            assertTrue("page " + (i + 1), StandInPrinting.printsPicture(printer.pages.get(before + i).toBitmap(), page, 20));
        }
    }

    private static void draw(Activity activity, String name) throws Exception {
        Bitmap screen = StandInPrinting.screen(activity);
        // The relative path resolves against the working directory, and mkdirs creates the folder
        // if it is missing.
        File file = new File("target/screenshots/wordview-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the saved image.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
