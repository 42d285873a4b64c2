package com.pelvelix.newprint.document;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the pdfium engine, whose native library is built for Android only: it reads the
 * page objects and their MediaBox from an uncompressed PDF and renders each page as a blank sheet
 * of that size (at the screen's dpi, as pdfium does). A file without the PDF header is refused.
 */
@Implements(PdfiumCore.class)
public class PdfEngineShadow {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Map<PdfDocument, List<float[]>> DOCUMENTS = new WeakHashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
        // the real class loads its native libraries here
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        List<float[]> pages = new ArrayList<>();
        for (String object : text.split("endobj")) {
            if (PAGE.matcher(object).find()) {
                Matcher box = BOX.matcher(object);
                pages.add(box.find()
                        ? new float[] {Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                                Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))}
                        : new float[] {612f, 792f});
            }
        }
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        DOCUMENTS.put(document, pages);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return DOCUMENTS.get(document).size();
    }

    @Implementation
    protected long openPage(PdfDocument document, int index) {
        return index;
    }

    @Implementation
    protected Size getPageSize(PdfDocument document, int index) {
        float[] points = DOCUMENTS.get(document).get(index);
        float dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        return new Size((int) (points[0] * dpi / 72f), (int) (points[1] * dpi / 72f));
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index, int x, int y,
            int width, int height, boolean annotations) {
        bitmap.eraseColor(0xFFFFFFFF);
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        DOCUMENTS.remove(document);
    }
}
