package com.pelvelix.newprint.document;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the pdfium engine, whose native library is built for Android only: PDFBox reads
 * the document and draws each page (on white, at the size asked, as pdfium does), and the result
 * is copied into the caller's Bitmap. Page sizes are the MediaBox at the screen's dpi. A file
 * PDFBox can't read is refused.
 */
@Implements(PdfiumCore.class)
public class PdfEngineShadow {
    private static final Map<PdfDocument, PDDocument> DOCUMENTS = new WeakHashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
        // the real class loads its native libraries here
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PDDocument pdf;
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            pdf = Loader.loadPDF(in.readAllBytes());
        }
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        DOCUMENTS.put(document, pdf);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return DOCUMENTS.get(document).getNumberOfPages();
    }

    @Implementation
    protected long openPage(PdfDocument document, int index) {
        return index;
    }

    @Implementation
    protected Size getPageSize(PdfDocument document, int index) {
        PDRectangle box = DOCUMENTS.get(document).getPage(index).getMediaBox();
        float dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        return new Size((int) (box.getWidth() * dpi / 72f), (int) (box.getHeight() * dpi / 72f));
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index, int x, int y,
            int width, int height, boolean annotations) {
        PDDocument pdf = DOCUMENTS.get(document);
        PDRectangle box = pdf.getPage(index).getMediaBox();
        BufferedImage page = drawPage(pdf, index, width, height, 0, 0, width / box.getWidth(), height / box.getHeight());
        // only the part of the page that falls on the bitmap is copied
        int left = Math.max(x, 0);
        int top = Math.max(y, 0);
        int w = Math.min(x + width, bitmap.getWidth()) - left;
        int h = Math.min(y + height, bitmap.getHeight()) - top;
        if (w > 0 && h > 0) {
            int[] pixels = page.getRGB(left - x, top - y, w, h, null, 0, w);
            bitmap.setPixels(pixels, 0, w, left, top, w, h);
        }
    }

    /** The page drawn on white into a width x height picture, moved by (dx, dy) and scaled from points by (sx, sy). */
    static BufferedImage drawPage(PDDocument pdf, int index, int width, int height, float dx, float dy, float sx, float sy) {
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = page.createGraphics();
        graphics.setBackground(java.awt.Color.WHITE);
        graphics.clearRect(0, 0, width, height);
        graphics.translate(dx, dy);
        try {
            new PDFRenderer(pdf).renderPageToGraphics(index, graphics, sx, sy);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        graphics.dispose();
        return page;
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        try {
            DOCUMENTS.remove(document).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
