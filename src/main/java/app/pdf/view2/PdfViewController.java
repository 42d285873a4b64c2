/*
 * Contract for taking a page number and a scroll value, and for laying out a given PDFView.
 */
package app.pdf.view2;

import com.github.barteksc.pdfviewer.PDFView;

public interface PdfViewController {
    void setPageNum(int pageNum);

    void setScroll(float scroll);

    void setupLayout(PDFView pdfView);
}
