package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.LocalDocument;

/**
 * Access to local_document_file (documents converted for printing). LIDLDatabase_Impl fills the
 * database and the adapters; the document screens run their queries on them.
 */
public class ImageDecoderWrapper {
    public LIDLDatabase_Impl database;
    public EntityInsertionAdapter insertionAdapter;
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    /** Inserts the document, or replaces the row with its id. */
    public void save(LocalDocument document) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(LocalDocument document) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
