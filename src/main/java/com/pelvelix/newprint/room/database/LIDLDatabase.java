/*
 * Holds one process-wide Room database and hands out its data access objects. getInstance builds
 * the database on its first call, and every later call returns that same object. Screens reach
 * each table through short accessor methods that forward to the abstract getters Room implements.
 * Several accessors are aliases for one getter, and the PDF document DAO is built here by hand and
 * cached on the database instance.
 */
package com.pelvelix.newprint.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.core.helpers.ImageDecoderWrapper;
import app.core.helpers.ImageSourceWrapper;
import app.core.helpers.LocalFileCache;
import app.core.helpers.LocalTextFontDao;
import app.core.helpers.MicroTextDao;
import app.core.helpers.MultiCallbackHandler;
import app.core.helpers.NetworkMonitor;
import app.core.helpers.NorvaNexCallback;
import app.core.helpers.PdfDocumentDao;
import app.core.helpers.PrintDatabaseHelper;
import app.core.helpers.PrintHistoryDao;
import app.core.helpers.PrinterConnector;
import app.core.helpers.TattooEditorDataDao;
import app.core.helpers.TattooLocalFolderDao;
import app.core.helpers.WheelListenerHolder;

/**
 * The app database (fourteen tables, schema version 15, see schema.DatabaseSchemaDelegate). Room
 * builds LIDLDatabase_Impl, whose getters hand out one DAO per table; the screens reach them
 * through the table-named accessors below.
 */
public abstract class LIDLDatabase extends RoomDatabase {

    /**
     * Room opens a file of this name under the app's database directory, so changing the name
     * opens a new, empty database instead of the existing one.
     */
    public static final String DATABASE_NAME = "lidl_database";

    /**
     * It is volatile so that a thread reading it outside the lock sees either null or a fully
     * built database, which the double-checked locking in getInstance depends on.
     */
    private static volatile LIDLDatabase instance;

    /**
     * It is filled by pdfDocumentDao() and is volatile for the same double-checked reason as
     * instance.
     */
    private volatile PdfDocumentDao pdfDocumentDao;

    public static LIDLDatabase getInstance(Context context) {
        // This is the fast path, which skips the lock once the database exists.
        if (instance == null) {
            synchronized (LIDLDatabase.class) {
                // The second check runs under the lock because two threads can both pass the outer
                // test, and without it the second thread would build another database.
                if (instance == null) {
                    // The application context is passed so that the long-lived database never
                    // holds on to the calling Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LIDLDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public static LIDLDatabase getDatabase(Context context) {
        // Alias for getInstance, so both return the same singleton.
        return getInstance(context);
    }

    // One getter per table; the names are those of the generated implementation.

    /** lidl_editor_data */
    public abstract WheelListenerHolder getEditorDataDao();

    /** lidl_portrait_exam_paper_restoration_data */
    public abstract PrintDatabaseHelper getDocumentTattooDao();

    /** lidl_tattoo_editor_data */
    public abstract TattooEditorDataDao getLocalFontDao();

    /** local_document_tattoo */
    public abstract PrinterConnector getTattooAiSaveDao();

    /** lidl_local_file */
    public abstract LocalFileCache getLocalFileDao();

    /** local_text_font */
    public abstract LocalTextFontDao getTattooLocalFolderDao();

    /** local_document_file */
    public abstract ImageDecoderWrapper getTattooEditorDao();

    /** lidl_micro_text */
    public abstract MicroTextDao getMicroTextDao();

    /** tattoo_local_folder */
    public abstract TattooLocalFolderDao getPdfDocumentFileDao();

    /** lidl_portrait_anime_editor_data (AI portraits) */
    public abstract MultiCallbackHandler getNorvaNexDao();

    /** lidl_portrait_anime_editor_data, as the generated implementation builds it */
    public abstract NorvaNexCallback getExamPaperDao();

    /** lidl_tattoo_ai_save_data */
    public abstract NetworkMonitor getPrintDocumentDao();

    /** local_print_document */
    public abstract ImageSourceWrapper getPrintHistoryDao();

    /** print_history */
    public abstract PrintHistoryDao getLocalDocumentDao();

    // The accessors the screens call, by table.

    public WheelListenerHolder editorDataDao() {
        return getEditorDataDao();
    }

    public TattooEditorDataDao tattooEditorDataDao() {
        // Accessor names follow the returned type, but the generated getters they call are named
        // differently, so when tracing a table go by the return type, not the getter name.
        return getLocalFontDao();
    }

    public TattooLocalFolderDao tattooLocalFolderDao() {
        return getPdfDocumentFileDao();
    }

    public LocalFileCache localFileDao() {
        return getLocalFileDao();
    }

    public LocalTextFontDao textFontDao() {
        // textFontDao, localTextFontDao and getLocalTextFontDao all reach the font table through
        // this one getter.
        return getTattooLocalFolderDao();
    }

    public LocalTextFontDao localTextFontDao() {
        return getTattooLocalFolderDao();
    }

    public LocalTextFontDao getLocalTextFontDao() {
        return getTattooLocalFolderDao();
    }

    public MicroTextDao microTextDao() {
        return getMicroTextDao();
    }

    /** Texts, banners and titles are micro texts of their own type. */
    public MicroTextDao textDao() {
        // Returns the same object as microTextDao(), and nothing in this method narrows it to one
        // type.
        return getMicroTextDao();
    }

    public MicroTextDao getTitleDao() {
        return getMicroTextDao();
    }

    public MicroTextDao getBannerTextDao() {
        return getMicroTextDao();
    }

    public ImageDecoderWrapper localDocumentDao() {
        return getTattooEditorDao();
    }

    public PrinterConnector localTattooDocumentDao() {
        return getTattooAiSaveDao();
    }

    public ImageSourceWrapper localPrintDocumentDao() {
        return getPrintHistoryDao();
    }

    public MultiCallbackHandler norvaNexDao() {
        // norvaNexDao and norvaNexEditorDao both forward to getNorvaNexDao.
        return getNorvaNexDao();
    }

    public MultiCallbackHandler norvaNexEditorDao() {
        return getNorvaNexDao();
    }

    public PrintDatabaseHelper examPaperRestorationDao() {
        return getDocumentTattooDao();
    }

    public PrintDatabaseHelper examPaperRestorationDataDao() {
        return getDocumentTattooDao();
    }

    public NetworkMonitor tattooAiSaveDataDao() {
        return getPrintDocumentDao();
    }

    public PrintHistoryDao printHistoryDao() {
        return getLocalDocumentDao();
    }

    /** local_pdf_document_file, which the generated implementation has no getter for. */
    public PdfDocumentDao pdfDocumentDao() {
        // The DAO is built on first use and then reused for as long as this database instance
        // lives.
        if (pdfDocumentDao == null) {
            synchronized (this) {
                // Second check under the lock on this database, so that concurrent first calls
                // construct only one DAO.
                if (pdfDocumentDao == null) {
                    pdfDocumentDao = new PdfDocumentDao(this);
                }
            }
        }
        return pdfDocumentDao;
    }
}
