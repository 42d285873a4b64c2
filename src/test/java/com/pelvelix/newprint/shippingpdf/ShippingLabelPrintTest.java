package com.pelvelix.newprint.shippingpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivia.sdk_new.device.PrinterHelper;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.StandInPrinting;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import media.MediaStandIns;
import printer.standin.StandInPrinter;

/** Job 10: a shipping PDF is imported, a 4x6 area is cut from each page and the labels are printed. */
public class ShippingLabelPrintTest extends MediaStandIns {

    /** Two letter-size pages, uncompressed, each with an address over two thick diagonals. */
    static final String TWO_PAGES = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 612 792] >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /Contents 5 0 R /Resources 6 0 R >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /Contents 5 0 R /Resources 6 0 R >> endobj\n"
            + "5 0 obj << /Length 81 >> stream\nBT /F1 48 Tf 150 420 Td (SHIP TO 42) Tj ET 20 w 0 0 m 612 792 l 612 0 m 0 792 l S\nendstream endobj\n"
            + "6 0 obj << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    @After
    public void disconnect() {
        PrinterHelper.getInstance().disconnectLuck();
    }

    @Test
    public void job10_fourBySixCropGoesToThePrintScreen() throws Exception {
        StandInServer.startForApp();
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.pdf");
        Files.write(pdf.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));

        ShippingPdfActivity list = Robolectric.buildActivity(ShippingPdfActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("pdfFilePath", pdf.getPath())).setup().get();
        waitFor(() -> list.pdfAdapter.getData().size() == 1);
        list.pdfList.getChildAt(0).findViewById(R.id.print_tv).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfEditActivity.class.getName(), edit.getComponent().getClassName());

        PdfEditActivity editor = Robolectric.buildActivity(PdfEditActivity.class, edit).setup().visible().get();
        DrameVelFragment crop = (DrameVelFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(DrameVelFragment.class.getName());
        waitFor(() -> crop.pageCount == 2 && crop.cropLayout.cropView.bitmapLoaded);
        RecyclerView ratios = crop.ratioList;
        ratios.getChildAt(2).findViewById(R.id.parent_tv).performClick(); // "4:6"
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.check_view).performClick();
        ShadowActivity screen = shadowOf(editor);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = screen.getNextStartedActivity()) != null);
        assertEquals(CropPdfPrintActivity.class.getName(), next[0].getComponent().getClassName());
        List<String> labels = CropPdfPrintActivity.instanceList;
        assertEquals(2, labels.size());
        for (String label : labels) {
            Bitmap page = BitmapFactory.decodeFile(label);
            assertEquals(1.5f, page.getHeight() / (float) page.getWidth(), 0.02f);
        }

        // the print screen prepares both labels (preview, page count) and prints them
        StandInPrinter printer = StandInPrinting.connect();
        CropPdfPrintActivity print = Robolectric.buildActivity(CropPdfPrintActivity.class, next[0]).setup().get();
        waitFor(() -> print.previewAdapter.getSelectedPaths().size() == 2);
        print.findViewById(R.id.check_view).performClick();
        StandInPrinting.await(() -> printer.pages.size() >= 2, 15000);
        assertEquals(2, printer.pages.size());
        assertTrue(printer.pages.get(0).height > printer.pages.get(0).widthBytes * 8);
        // each label prints whole, as cut: its print holds the same drawing, at the same shape
        for (int i = 0; i < 2; i++) {
            float[] cut = inkShape(BitmapFactory.decodeFile(labels.get(i)));
            float[] printed = inkShape(printer.pages.get(i).toBitmap());
            assertTrue(cut[0] > 0 && printed[0] > 0);
            assertEquals(cut[1], printed[1], 0.05f);
        }
    }

    /** How much of the page is dark, and the height over the width of the box the dark part fills. */
    private static float[] inkShape(Bitmap page) {
        int width = page.getWidth();
        int[] pixels = new int[width * page.getHeight()];
        page.getPixels(pixels, 0, width, 0, 0, width, page.getHeight());
        int left = width, top = page.getHeight(), right = -1, bottom = -1, dark = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                if (Color.red(pixels[y * width + x]) < 128) {
                    dark++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return new float[] {dark / (float) (page.getWidth() * page.getHeight()), (bottom - top + 1) / (float) (right - left + 1)};
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
