package com.github.barteksc.pdfviewer;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

/**
 * The app's own PDF animation controller (app.pdf.view) drives PDFView members the library keeps
 * package-private; this class lives in the library's package only to reach them.
 */
public final class PdfViewAccess {
    private PdfViewAccess() {
    }

    public static ScrollHandle getScrollHandle(PDFView pdfView) {
        return pdfView.getScrollHandle();
    }

    public static void loadPageByOffset(PDFView pdfView) {
        pdfView.loadPageByOffset();
    }
}
