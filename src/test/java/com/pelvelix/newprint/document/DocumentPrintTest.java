package com.pelvelix.newprint.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.Api;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TextEngineShadow;
import com.pelvelix.newprint.dialog.OptionDialog;
import com.pelvelix.newprint.docprint.WordFiles;
import com.pelvelix.newprint.exampaper.AiTestSupport;
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.pelvelix.newprint.stub.server.StandInServer;

import app.prefs.AppUtil;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

/** Job 9: a document picked in the Files home is turned into a PDF by the server, rendered page by page in the preview and printed. */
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

    private StandInPrinter printer;
    private ParseDocumentService service;

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    /**
     * Job 9 on the A4 printer: the A4 home's Files opens the document home, whose add menu's Local
     * files picks a 2-page PDF; the server turns it into a PDF, its row opens the preview, and the
     * print screen prints each page as it is.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job9_aPdfPickedInTheFilesHomePrintsPageByPageOnTheA4Printer() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        FileHomeActivity files = filesHome();

        // page one has its bar at the top, page two at the bottom
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "minutes.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.addRect(60, i == 0 ? 640 : 80, 475, 120);
                    content.fill();
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 60);
                    content.newLineAtOffset(60, 400);
                    content.showText(i == 0 ? "Page one" : "Page two");
                    content.endText();
                }
            }
            document.save(pdf);
        }
        pick(files, service, pdf);
        File converted = new File(files.getExternalFilesDir("document"), "minutes.pdf");
        StandInPrinting.await(() -> service.documents.size() == 0 && converted.exists() && files.adapter.getData().size() == 1, 30000);
        assertEquals("pdf", files.adapter.getData().get(0).getType());
        draw(files, "job9-files");

        Intent toPrint = printFromPreview(files, 0, 2, "job9-preview");
        ArrayList<String> images = images(toPrint);
        String[] texts = {"Page one", "Page two"};
        for (int i = 0; i < 2; i++) {
            Bitmap page = BitmapFactory.decodeFile(images.get(i));
            assertEquals(210f / 297f, page.getWidth() / (float) page.getHeight(), 0.01f);
            assertEquals(texts[i], TextEngineShadow.read(page));
        }

        List<Bitmap> printed = print(toPrint, 2, "job9-print");
        // each printed page carries its own bar: the top one first, then the bottom one
        for (int i = 0; i < 2; i++) {
            Bitmap page = printed.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            boolean top = Color.red(page.getPixel(w / 2, h * 3 / 20)) < 64;
            boolean bottom = Color.red(page.getPixel(w / 2, h * 17 / 20)) < 64;
            assertEquals("page " + (i + 1) + " bar at the top", i == 0, top);
            assertEquals("page " + (i + 1) + " bar at the bottom", i == 1, bottom);
        }

        // back in the Files home, the row's Delete takes the row and its PDF away
        RecyclerView rows = files.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        StandInPrinting.await(() -> files.adapter.getData().isEmpty() && !converted.exists(), 10000);
    }

    /**
     * Job 9 with Office and text files: a Word file and a text file picked by Local files are
     * turned into PDFs by the server; each row's preview shows the file's own words and the
     * printer prints them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void job9_aWordFileAndATextFileShowAndPrintTheirWords() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        FileHomeActivity files = filesHome();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File notes = new File(cache, "notes.txt");
        Files.write(notes.toPath(), "BUY PAPER".getBytes(StandardCharsets.UTF_8));
        File[] picked = {WordFiles.docx(new File(cache, "letter.docx"), "Dear Sam"), notes};
        String[] words = {"Dear Sam", "BUY PAPER"};
        for (int i = 0; i < 2; i++) {
            pick(files, service, picked[i]);
            int rows = i + 1;
            StandInPrinting.await(() -> service.documents.size() == 0 && files.adapter.getData().size() == rows, 30000);
            int row = 0;
            while (!files.adapter.getData().get(row).getFileName().equals(picked[i].getName())) {
                row++;
            }
            Intent toPrint = printFromPreview(files, row, 1, "office-preview-" + i);
            Bitmap page = BitmapFactory.decodeFile(images(toPrint).get(0));
            assertEquals(words[i], TextEngineShadow.read(page));
            // the line is short: a few inked 8-dot cells, nine in ten where the page has its words
            assertTrue(words[i] + " printed", StandInPrinting.printsPicture(print(toPrint, 1, "office-print-" + i).get(0), page, 4));
        }
        draw(files, "office-files");
    }

    /** A file the server can't turn into a PDF (a Word file whose zip holds nothing) gets the app's conversion-failed message and no document. */
    @Test
    public void aFileTheServerCannotConvertShowsConversionFailed() throws Exception {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        ParseDocumentService service = bindDocumentService();
        FileHomeActivity files = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.docx");
        Files.write(broken.toPath(), "PK\003\004no parts".getBytes(StandardCharsets.ISO_8859_1));
        pick(files, service, broken);
        StandInPrinting.await(() -> files.getString(R.string.file_convert_fail).equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertEquals(0, service.documents.size());
        assertTrue(files.adapter.getData().isEmpty());
    }

    /** The A4 home's Files on the A4 printer, against the stand-in server: the document home, its service bound. */
    private FileHomeActivity filesHome() {
        String url = StandInServer.startForApp();
        Api.resetUrl(url, url);
        NewA4HomeFragment a4 = AiTestSupport.a4Home();
        assertEquals(2, AppUtil.getPrefInt(a4.requireContext(), 1, "printer_category_value"));
        printer = StandInPrinting.connect();
        a4.requireView().findViewById(R.id.main_private_album).performClick();
        Intent toFiles = shadowOf(a4.requireActivity()).getNextStartedActivity();
        service = bindDocumentService();
        StandInPrinting.freshDatabase();
        FileHomeActivity files = Robolectric.buildActivity(FileHomeActivity.class, toFiles).setup().visible().get();
        assertTrue(StandInPrinting.shows(files, R.string.label_back));
        return files;
    }

    /** The row's preview once its pages are drawn, then its Print: the print screen it starts. */
    private static Intent printFromPreview(FileHomeActivity files, int row, int pages, String png) throws Exception {
        RecyclerView rows = files.findViewById(R.id.recycler_view);
        rows.getChildAt(row).findViewById(R.id.ll_record_item).performClick();
        Intent toPreview = shadowOf(files).getNextStartedActivity();
        assertNotNull("the row opens no preview", toPreview);
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, toPreview).setup().visible().get();
        StandInPrinting.await(() -> preview.pages.size() == pages && preview.adapter.getData().stream().allMatch(p -> p.label != null), 30000);
        draw(preview, png);
        preview.findViewById(R.id.print_gopt_x6).performClick();
        Intent toPrint = StandInPrinting.nextStarted(preview, 10000);
        assertEquals(pages, images(toPrint).size());
        return toPrint;
    }

    /** The page pictures the preview hands the print screen. */
    private static ArrayList<String> images(Intent toPrint) {
        return toPrint.getStringArrayListExtra(toPrint.hasExtra("images") ? "images" : "imageList");
    }

    /** The print screen's Print: the pages the printer took. */
    private List<Bitmap> print(Intent toPrint, int pages, String png) throws Exception {
        boolean common = toPrint.getComponent().getClassName().equals(CommonPrintActivity.class.getName());
        Class<? extends Activity> screen = common ? CommonPrintActivity.class : PrintActivity.class;
        Activity print = Robolectric.buildActivity(screen, toPrint).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(print, png);
        View printButton = print.findViewById(common ? R.id.iv_print : R.id.tv_print);
        int before = printer.pages.size();
        printButton.performClick();
        StandInPrinting.await(() -> printer.pages.size() >= before + pages && printButton.isEnabled(), 20000);
        assertEquals(before + pages, printer.pages.size());
        List<Bitmap> printed = new ArrayList<>();
        for (int i = before; i < printer.pages.size(); i++) {
            printed.add(printer.pages.get(i).toBitmap());
        }
        return printed;
    }

    /** The document service the file screen binds, one instance as Android keeps it. */
    private static ParseDocumentService bindDocumentService() {
        ParseDocumentService service = Robolectric.buildService(ParseDocumentService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ParseDocumentService.class), service.onBind(null));
        return service;
    }

    /** The document home's add menu, Local files, the file picked; the service takes the start it is sent. */
    private static void pick(FileHomeActivity files, ParseDocumentService service, File file) {
        files.findViewById(R.id.collect_background).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.recycler_view);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        View local = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (files.getString(R.string.share_local_file).contentEquals(((TextView) item.findViewById(R.id.tv_text)).getText())) {
                local = item.findViewById(R.id.ll_menu_item);
            }
        }
        assertNotNull("no Local files in the add menu", local);
        local.performClick();
        Intent picker = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent[] start = new Intent[1];
        StandInPrinting.await(() -> (start[0] = shadowOf(files).getNextStartedService()) != null && start[0].hasExtra("filePath"), 10000);
        service.onStartCommand(start[0], 0, 1);
    }

    /** The screen as a 360x640 window shows it once its pictures have loaded, under target/screenshots. */
    private static void draw(Activity activity, String name) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        Bitmap bitmap = StandInPrinting.screen(activity);
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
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

    /** Leaving the preview while a long PDF's pages are still being drawn stops the drawing before the next page. */
    @Test
    public void aPreviewLeftWhileItsPagesAreDrawnDrawsNoMore() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "manual.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 100; i++) {
                document.addPage(new PDPage(PDRectangle.A4));
            }
            document.save(pdf);
        }
        ActivityController<DocumentPreviewActivity> controller = Robolectric.buildActivity(DocumentPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class).putExtra("path", pdf.getPath())
                        .putExtra("type", "pdf").putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_DEFAULT)).setup();
        DocumentPreviewActivity preview = controller.get();
        File pages = new File(preview.getExternalFilesDir("document"), "manual");
        StandInPrinting.await(() -> new File(pages, "0.jpg").exists(), 10000);
        controller.pause().stop().destroy();
        StandInPrinting.await(() -> preview.loadTask.getStatus() == AsyncTask.Status.FINISHED, 60000);
        assertTrue(pages.list().length < 100);
    }

    /** A document sent to the open preview takes the place of the one shown, with its own print button. */
    @Test
    public void aDocumentSentToTheOpenPreviewTakesItsPlace() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File stencil = new File(cache, "stencil.pdf");
        File letter = new File(cache, "letter.pdf");
        Files.write(stencil.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));
        Files.write(letter.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));
        ActivityController<DocumentPreviewActivity> controller = Robolectric.buildActivity(DocumentPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class).putExtra("path", stencil.getPath())
                        .putExtra("type", "pdf").putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_TATTOO_PREVIEW)).setup();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class).putExtra("path", letter.getPath())
                .putExtra("type", "pdf").putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_DEFAULT));
        DocumentPreviewActivity preview = controller.get();
        StandInPrinting.await(() -> preview.loadTask.getStatus() == AsyncTask.Status.FINISHED && preview.pages.size() == 2, 10000);
        assertEquals(letter.getPath(), preview.adapter.documentPath);
        assertEquals(preview.getString(R.string.prepare_print), ((TextView) preview.findViewById(R.id.print_gopt_x6)).getText().toString());
    }

    /** A PDF kept for tattoo editing is saved as the app's own copy, which outlives the picked file. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aPdfKeptForTattooEditingIsSavedAsTheAppsCopy() throws Exception {
        StandInServer.startForApp();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stencil.pdf");
        Files.write(pdf.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DocumentPreviewActivity.class)
                .putExtra("path", pdf.getPath()).putExtra("type", "pdf")
                .putExtra("jumpPageType", DocumentPreviewActivity.JUMP_PAGE_TYPE_TATTOO_PREVIEW_NEW);
        DocumentPreviewActivity preview = Robolectric.buildActivity(DocumentPreviewActivity.class, open).setup().get();
        StandInPrinting.await(() -> preview.loadTask.getStatus() == AsyncTask.Status.FINISHED && !preview.pages.isEmpty(), 10000);
        preview.findViewById(R.id.print_gopt_x6).performClick();
        Intent next = StandInPrinting.nextStarted(preview, 10000);
        assertEquals(TattooEditPageActivity.class.getName(), next.getComponent().getClassName());
        String[] kept = new String[1];
        StandInPrinting.await(() -> {
            try (Cursor row = LIDLDatabase.getInstance(preview).getOpenHelper().getReadableDatabase()
                    .query("SELECT pdf_path FROM local_document_tattoo")) {
                kept[0] = row.moveToFirst() ? row.getString(0) : null;
            }
            return kept[0] != null;
        }, 10000);
        pdf.delete();
        assertEquals(new File(preview.getExternalFilesDir("document"), "stencil.pdf").getPath(), kept[0]);
        assertTrue(new File(kept[0]).exists());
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
