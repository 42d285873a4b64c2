/*
 * Builds a PDF 1.4 file from drawn pages. startPage gives the caller a canvas over a fresh white
 * bitmap of the page's size, finishPage keeps that bitmap, and writeTo lays the kept bitmaps out
 * as numbered objects with a cross-reference table. The current field links each startPage to the
 * following finishPage, so calls must alternate start then finish. Objects 1 and 2 are the catalog
 * and the page tree, and page i takes objects 3+3i to 5+3i for its page, content stream and JPEG
 * image.
 */
package com.pelvelix.newprint.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's native PDF writer, absent under Robolectric: each page is drawn
 * on a bitmap of the page's size and written as one JPEG image filling the page of a plain PDF.
 */
@Implements(PdfDocument.class)
public class PdfWriterShadow {
    /**
     * Finished pages in order; writeTo numbers their objects by their index here.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Bitmap of the page begun last; finishPage stores whatever this holds and ignores its own
     * argument.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // A new bitmap starts fully transparent; the white fill gives every page a white
        // background wherever nothing is drawn.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // PdfDocument.Page has no public constructor, so reflection builds one around a canvas on
        // current, and whatever the caller draws lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // The file is built in memory first so that pdf.size() gives each object's byte offset for
        // the xref table.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        // Kids lists each page's object number; with two pages it reads 3 0 R 6 0 R.
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // Each offset is taken just before its object is written, in object-number order, because
        // xref entry k must describe object k.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            int n = 3 + 3 * i;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The matrix scales the unit image square to w by h at the origin, so the image fills
            // the page; a 300 x 300 page gives q 300 0 0 300 0 0 cm /Im0 Do Q.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            offsets.add(pdf.size());
            write(pdf, n + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >> endobj\n");
            offsets.add(pdf.size());
            // Length is draw's char count, which equals its byte count because the text is ASCII.
            write(pdf, (n + 1) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
            offsets.add(pdf.size());
            write(pdf, (n + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >> stream\n");
            // With DCTDecode named as the filter, the JPEG bytes go into the stream unchanged.
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the head of the free list, so the table and /Size count the offsets plus one;
        // one page gives 2 + 3 = 5 objects and a size of 6.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes: a 10-digit offset, generation 00000, the in-use mark
            // n, then a space and a newline.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref gives the byte offset where the xref keyword begins, taken before the table
        // was written.
        write(pdf, table + "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 keeps exactly one byte per char.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
