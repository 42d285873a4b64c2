package com.pelvelix.newprint.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.OptionDialog;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

/** Job 9: a PDF is rendered page by page in the document preview and its pages go to the print screen and print. */
public class DocumentPrintTest extends MediaStandIns {

    /** Two A6 pages, uncompressed, each with a line of text over a rule across the page, the second's lower. */
    static final String TWO_PAGES = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] /Contents 5 0 R /Resources 6 0 R >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] /Contents 7 0 R /Resources 6 0 R >> endobj\n"
            + "5 0 obj << /Length 66 >> stream\nBT /F1 36 Tf 30 300 Td (Invoice 42) Tj ET 6 w 30 210 m 268 210 l S\nendstream endobj\n"
            + "6 0 obj << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> endobj\n"
            + "7 0 obj << /Length 65 >> stream\nBT /F1 36 Tf 30 300 Td (Receipt 7) Tj ET 6 w 30 105 m 268 105 l S\nendstream endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job9_pdfPagesGoToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.pdf");
        Files.write(pdf.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class)
                .putExtra("path", pdf.getPath()).putExtra("type", "pdf")
                .putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_DEFAULT);
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, open).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (preview.pages.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, preview.adapter.getData().size());

        preview.findViewById(R.id.print_gopt_x6).performClick();
        Intent next = null;
        end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(preview).getNextStartedActivity();
        }
        assertNotNull("the print screen was not started", next);
        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.endsWith("print.CommonPrintActivity") || screen.endsWith("print.PrintActivity"));
        ArrayList<String> images = next.getStringArrayListExtra("images");
        assertEquals(2, images.size());
        // both pages print, each as its own page: rendered and printed, it shows its text and rule
        List<StandInPrinter.Page> printed = StandInPrinting.printOn(next, StandInPrinting.connect(), 2);
        assertEquals(2, printed.size());
        for (int i = 0; i < 2; i++) {
            Bitmap page = BitmapFactory.decodeFile(images.get(i));
            assertEquals(298f / 420f, page.getWidth() / (float) page.getHeight(), 0.01f);
            showsPage(page, i);
            showsPage(printed.get(i).toBitmap(), i);
        }
    }

    /** The text of page i, and its rule: halfway down on the first page, three quarters on the second. */
    private static void showsPage(Bitmap page, int i) throws Exception {
        assertEquals(i == 0 ? "Invoice 42" : "Receipt 7", TextEngineShadow.read(page));
        assertTrue(Color.red(page.getPixel(page.getWidth() / 2, page.getHeight() * (2 + i) / 4)) < 64);
        assertTrue(Color.red(page.getPixel(page.getWidth() / 2, page.getHeight() * (3 - i) / 4)) > 192);
    }

    @Test
    public void job9_aPdfOpenedWithTheAppIsTakenWithinTheUploadLimit() throws Exception {
        StandInServer.startForApp();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.pdf");
        Files.write(pdf.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));

        // the file list binds the document service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ParseDocumentService.class),
                Robolectric.setupService(ParseDocumentService.class).onBind(null));
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf))).setup().get();
        // a small PDF is under the server's limit for its kind: it is converted, with no limit dialog
        Intent[] parse = new Intent[1];
        StandInPrinting.await(() -> {
            Intent started = shadowOf(home).getNextStartedService();
            if (started != null && started.hasExtra("filePath")) {
                parse[0] = started;
            }
            return parse[0] != null;
        }, 10000);
        assertEquals(ParseDocumentService.class.getName(), parse[0].getComponent().getClassName());
        assertEquals(pdf.getPath(), parse[0].getStringExtra("filePath"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof OptionDialog);
    }

    @Test
    public void aFileThatIsNoPdfGivesNoPagesAndPrintsNothing() throws Exception {
        StandInServer.startForApp();
        File notPdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        Files.write(notPdf.toPath(), "just some text".getBytes(StandardCharsets.ISO_8859_1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class)
                .putExtra("path", notPdf.getPath()).putExtra("type", "pdf")
                .putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_DEFAULT);
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, open).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (preview.loadTask.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.pages.isEmpty());

        preview.findViewById(R.id.print_gopt_x6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /** A document opened from a file manager past its type's upload limit stops at the limits dialog. */
    @Test
    public void aDocumentPastTheUploadLimitShowsTheLimits() throws Exception {
        StandInServer.startForApp();
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.docx");
        // one byte past the stand-in server's 50 MB limit for Word files
        try (RandomAccessFile big = new RandomAccessFile(doc, "rw")) {
            big.setLength(50L * 1024 * 1024 + 1);
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // the file screen binds its document service
        ParseDocumentService service = Robolectric.buildService(ParseDocumentService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ParseDocumentService.class), service.onBind(null));
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(doc))).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!(ShadowDialog.getLatestDialog() instanceof OptionDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Dialog limits = ShadowDialog.getLatestDialog();
        assertTrue(limits instanceof OptionDialog);
        assertEquals(home.getString(R.string.upload_limit_title), ((TextView) limits.findViewById(R.id.title)).getText().toString());
        limits.findViewById(R.id.option3).performClick();
        assertFalse(limits.isShowing());
    }
}
