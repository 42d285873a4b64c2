package app.core.helpers;

import androidx.room.RoomDatabase;

/**
 * The DAO of local_pdf_document_file (imported shipping PDFs). The generated LIDLDatabase_Impl
 * has no getter for this table; LIDLDatabase.pdfDocumentDao builds it. Rows are deleted through
 * the shared adapter's kind 8 (its DELETE of local_pdf_document_file).
 */
public final class PdfDocumentDao {
    public final RoomDatabase database;
    public final EntityDeleteUpdateAdapter deleteAdapter;

    public PdfDocumentDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 8);
    }
}
