package app.print.crop;

import com.pelvelix.newprint.room.entity.LocalPdfDocument;

/**
 * What the buttons of an imported shipping PDF row do.
 */
public interface PdfActionListener {
    void onDelete(LocalPdfDocument document);

    void onPrint(LocalPdfDocument document);
}
