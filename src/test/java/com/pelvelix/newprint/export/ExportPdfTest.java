package com.pelvelix.newprint.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MediaStandIns;

/** Job 8: the scanned pages are chosen for export and written as a PDF with one page each. */
public class ExportPdfTest extends MediaStandIns {

    @Test
    public void job8_scannedPagesAreWrittenAsAPdf() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> scans = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap page = Bitmap.createBitmap(210, 297, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            File file = new File(app.getCacheDir(), "scan" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            scans.add(file.getPath());
        }
        A4ScanEditActivity edit = Robolectric.buildActivity(A4ScanEditActivity.class,
                new Intent(app, A4ScanEditActivity.class).putStringArrayListExtra("images", scans)).setup().get();
        edit.findViewById(R.id.tv_export).performClick();
        Intent select = shadowOf(edit).getNextStartedActivity();

        SelectToExportActivity chooser = Robolectric.buildActivity(SelectToExportActivity.class, select).setup().get();
        chooser.findViewById(R.id.export).performClick();
        Intent export = shadowOf(chooser).getNextStartedActivity();
        // both pages, as the edit screen processed them (its threshold copies once OpenCV loads)
        assertEquals(scans.size(), export.getStringArrayListExtra("images").size());

        ExportImageToPdfActivity writer = Robolectric.buildActivity(ExportImageToPdfActivity.class, export).setup().get();
        writer.findViewById(R.id.export).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        String saved = ShadowToast.getTextOfLatestToast();
        assertNotNull("no PDF was reported", saved);
        String pdf = new String(Files.readAllBytes(new File(saved).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        Matcher pages = Pattern.compile("/Type /Page /Parent 2 0 R /MediaBox \\[0 0 210 297\\]").matcher(pdf);
        int count = 0;
        while (pages.find()) {
            count++;
        }
        assertEquals(2, count);
    }

    @Test
    public void noReadablePageWritesNoPdf() throws Exception {
        StandInServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        File broken = new File(app.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.ISO_8859_1));
        ExportImageToPdfActivity writer = Robolectric.buildActivity(ExportImageToPdfActivity.class,
                new Intent(app, ExportImageToPdfActivity.class).putExtra("image", broken.getPath())).setup().get();

        new com.pelvelix.newprint.print.view.SwitchTaskRunnable(writer, 3).run();
        shadowOf(Looper.getMainLooper()).idle();

        File[] written = writer.getExternalFilesDir("pdf").listFiles();
        assertTrue(written == null || written.length == 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
