/*
 * Each PdfRenderer instance gets one of these shadows, which holds the document that PDFBox
 * loaded. openPage builds a real Page through its constructor. Robolectric routes that call to
 * PageShadow, which takes the same document from the renderer's shadow by Shadow.extract. A page's
 * size and drawing are then read from that shared document, and its drawing is handed to
 * PdfEngineShadow.drawPage. Pages must be used before the renderer's close, because that close is
 * what closes the document.
 */
package com.pelvelix.newprint.document;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Stands in for the platform's PDF renderer, whose pdfium natives Robolectric lacks: PDFBox reads
 * the document, a page's size is its MediaBox in points, and a page is drawn on white through the
 * transform's scale and offset into the caller's Bitmap. A file PDFBox can't read is refused.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    /**
     * The renderer being shadowed; openPage passes it on, so a page's shadow can find this
     * shadow's document.
     */
    @RealObject
    PdfRenderer real;
    PDDocument pdf;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            // All bytes are read first, so the descriptor's stream can close here while the loaded
            // document stays open until close().
            pdf = Loader.loadPDF(in.readAllBytes());
        }
    }

    @Implementation
    protected int getPageCount() {
        return pdf.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Robolectric sends this (PdfRenderer, int) constructor call to PageShadow.__constructor__
        // below.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            pdf.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        PDDocument pdf;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Nothing is read again; the page shares the renderer's open document.
            this.pdf = ((PdfRendererShadow) Shadow.extract(renderer)).pdf;
            this.index = index;
        }

        private PDRectangle box() {
            return pdf.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            // The MediaBox width in points is truncated, so an A4 width of 595.28 gives 595.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // getValues fills m row-major, and only its scale and translation entries are passed
            // on.
            float[] m = new float[9];
            transform.getValues(m);
            int width = destination.getWidth();
            int height = destination.getHeight();
            BufferedImage page = PdfEngineShadow.drawPage(pdf, index, width, height,
                    m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y], m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y]);
            // Every pixel of the destination is overwritten: drawPage clears the whole picture to
            // white before drawing the page.
            destination.setPixels(page.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        }

        /**
         * There is nothing to release, because the renderer owns the document.
         */
        @Implementation
        protected void close() {
        }
    }
}
