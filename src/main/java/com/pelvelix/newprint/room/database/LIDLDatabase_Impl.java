/*
 * Room database implementation that builds the SQLite open helper, reports fourteen tables to the
 * invalidation tracker, empties those same tables on demand and supplies the chained migration
 * steps. Each DAO getter builds its DAO on first call and caches it in a volatile field, so later
 * calls from any thread get the same instance. The static accessors let DatabaseSchemaDelegate,
 * which createOpenHelper passes to RoomOpenHelper, reach the inherited callback list, the database
 * field and the tracker setup. The table names in createInvalidationTracker and the DELETE
 * statements in clearAllTables list the same fourteen tables in the same order, and a new table
 * has to be added to both.
 */
package com.pelvelix.newprint.room.database;

import app.core.helpers.EntityDeleteUpdateAdapter;
import app.core.helpers.ImageDecoderWrapper;
import app.core.helpers.ImageSourceWrapper;
import app.core.helpers.LocalFileCache;
import app.core.helpers.LocalTextFontDao;
import app.core.helpers.MicroTextDao;
import app.core.helpers.MultiCallbackHandler;
import app.core.helpers.MultiEntityInsertionAdapter;
import app.core.helpers.NetworkMonitor;
import app.core.helpers.NorvaNexCallback;
import app.core.helpers.PrintDatabaseHelper;
import app.core.helpers.PrintHistoryDao;
import app.core.helpers.PrinterConnector;
import app.core.helpers.TattooEditorDataDao;
import app.core.helpers.TattooLocalFolderDao;
import app.core.helpers.WheelListenerHolder;
import schema.DatabaseSchemaDelegate;
import app.db.schema.MigrationStep;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "ALL"})
public final class LIDLDatabase_Impl extends LIDLDatabase {
  // Each DAO field is written once, inside a synchronized block, by its getter. Being volatile
  // lets the getter's unlocked null check see either null or a fully built DAO.
  public volatile MicroTextDao _microTextDao;

  public volatile LocalFileCache _localFileDao;

  public volatile WheelListenerHolder _editorDataDao;

  public volatile TattooEditorDataDao _localFontDao;

  public volatile TattooLocalFolderDao _pdfDocumentFileDao;

  public volatile ImageDecoderWrapper _tattooEditorDao;

  public volatile LocalTextFontDao _tattooLocalFolderDao;

  public volatile MultiCallbackHandler _norvaNexDao;

  public volatile NorvaNexCallback _examPaperDao;

  public volatile PrintDatabaseHelper _documentTattooDao;

  public volatile PrinterConnector _tattooAiSaveDao;

  public volatile NetworkMonitor _printDocumentDao;

  public volatile ImageSourceWrapper _printHistoryDao;

  public volatile PrintHistoryDao _localDocumentDao;

  // Accessors for the schema delegate, which lives outside this class
  public static List getDropCallbacks(LIDLDatabase_Impl impl) {
    // All three callback accessors return the one inherited mCallbacks list, so the same callbacks
    // run for drop, create and open.
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(LIDLDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Stores the opened database in the inherited field, which RoomDatabase's own methods then use.
  public static void setDatabase(LIDLDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getOpenCallbacks(LIDLDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Forwards to the inherited internal setup so code outside this class can start invalidation
  // tracking on the given database.
  public static void initInvalidationTracker(LIDLDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper creates, validates and migrates the schema through the delegate. The two
    // strings are the schema identity hashes it compares with those recorded in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaDelegate(this), "3ad05b88ea8a55aae4e0fabae6ab3b4e", "a2ad886e1d4fa64f487b4e9027ee6422");
    // Only a name and a callback are set; a null name from the configuration gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory held in the configuration, so the SQLite
    // implementation can change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the names that follow
    // are the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lidl_micro_text","lidl_local_file","lidl_editor_data","local_document_file","local_text_font","local_pdf_document_file","lidl_tattoo_editor_data","tattoo_local_folder","lidl_portrait_anime_editor_data","lidl_portrait_exam_paper_restoration_data","local_document_tattoo","lidl_tattoo_ai_save_data","local_print_document","print_history");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share one transaction. If any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lidl_micro_text`");
      _db.execSQL("DELETE FROM `lidl_local_file`");
      _db.execSQL("DELETE FROM `lidl_editor_data`");
      _db.execSQL("DELETE FROM `local_document_file`");
      _db.execSQL("DELETE FROM `local_text_font`");
      _db.execSQL("DELETE FROM `local_pdf_document_file`");
      _db.execSQL("DELETE FROM `lidl_tattoo_editor_data`");
      _db.execSQL("DELETE FROM `tattoo_local_folder`");
      _db.execSQL("DELETE FROM `lidl_portrait_anime_editor_data`");
      _db.execSQL("DELETE FROM `lidl_portrait_exam_paper_restoration_data`");
      _db.execSQL("DELETE FROM `local_document_tattoo`");
      _db.execSQL("DELETE FROM `lidl_tattoo_ai_save_data`");
      _db.execSQL("DELETE FROM `local_print_document`");
      _db.execSQL("DELETE FROM `print_history`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block closes the transaction, checkpoints the WAL and may vacuum, and it does
      // so even when a delete has failed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
      // transaction, the database is still in a transaction after endTransaction, so compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the fourteen DAO classes maps to an empty list, so no converter instance has to be
    // supplied through the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(MicroTextDao.class, _noConverters);
    _typeConvertersMap.put(LocalFileCache.class, _noConverters);
    _typeConvertersMap.put(WheelListenerHolder.class, _noConverters);
    _typeConvertersMap.put(TattooEditorDataDao.class, _noConverters);
    _typeConvertersMap.put(TattooLocalFolderDao.class, _noConverters);
    _typeConvertersMap.put(ImageDecoderWrapper.class, _noConverters);
    _typeConvertersMap.put(LocalTextFontDao.class, _noConverters);
    _typeConvertersMap.put(MultiCallbackHandler.class, _noConverters);
    _typeConvertersMap.put(NorvaNexCallback.class, _noConverters);
    _typeConvertersMap.put(PrintDatabaseHelper.class, _noConverters);
    _typeConvertersMap.put(PrinterConnector.class, _noConverters);
    _typeConvertersMap.put(NetworkMonitor.class, _noConverters);
    _typeConvertersMap.put(ImageSourceWrapper.class, _noConverters);
    _typeConvertersMap.put(PrintHistoryDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, and getAutoMigrations never reads its map argument, so no spec instances
    // are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The first two arguments of the thirteen steps run as consecutive pairs from 2,3 to 14,15
    // with no gap. The third argument follows its own order (5 to 12, then 0 to 4), so keep each
    // third value with its step when editing the list.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new MigrationStep(2, 3, 5));
    _autoMigrations.add(new MigrationStep(3, 4, 6));
    _autoMigrations.add(new MigrationStep(4, 5, 7));
    _autoMigrations.add(new MigrationStep(5, 6, 8));
    _autoMigrations.add(new MigrationStep(6, 7, 9));
    _autoMigrations.add(new MigrationStep(7, 8, 10));
    _autoMigrations.add(new MigrationStep(8, 9, 11));
    _autoMigrations.add(new MigrationStep(9, 10, 12));
    _autoMigrations.add(new MigrationStep(10, 11, 0));
    _autoMigrations.add(new MigrationStep(11, 12, 1));
    _autoMigrations.add(new MigrationStep(12, 13, 2));
    _autoMigrations.add(new MigrationStep(13, 14, 3));
    _autoMigrations.add(new MigrationStep(14, 15, 4));
    return _autoMigrations;
  }

  @Override
  public final WheelListenerHolder getEditorDataDao() {
    // This is double-checked locking. The unlocked read is the fast path once the DAO exists, and
    // the second null check inside the lock stops two racing threads from each building a DAO.
    if (_editorDataDao != null) {
      return _editorDataDao;
    } else {
      synchronized(this) {
        if(_editorDataDao == null) {
          // The DAO is wired up in a local variable and only then published to the volatile field,
          // so no other thread can see it while its adapters are still null.
          final WheelListenerHolder _dao = new WheelListenerHolder();
          _dao.database = this;
          // The delete and update adapters are the same class, told apart only by their integer
          // argument.
          _dao.insertionAdapter = new MultiEntityInsertionAdapter(this, 0);
          _dao.deletionAdapter = new EntityDeleteUpdateAdapter(this, 0);
          _dao.updateAdapter = new EntityDeleteUpdateAdapter(this, 1);
          _editorDataDao = _dao;
        }
        return _editorDataDao;
      }
    }
  }

  @Override
  public final PrintDatabaseHelper getDocumentTattooDao() {
    if (_documentTattooDao != null) {
      return _documentTattooDao;
    } else {
      synchronized(this) {
        if(_documentTattooDao == null) {
          // DAOs whose constructor takes the database are built and published in a single
          // assignment, so only the two null checks are needed.
          _documentTattooDao = new PrintDatabaseHelper(this);
        }
        return _documentTattooDao;
      }
    }
  }

  @Override
  public final TattooEditorDataDao getLocalFontDao() {
    if (_localFontDao != null) {
      return _localFontDao;
    } else {
      synchronized(this) {
        if(_localFontDao == null) {
          _localFontDao = new TattooEditorDataDao(this);
        }
        return _localFontDao;
      }
    }
  }

  @Override
  public final PrinterConnector getTattooAiSaveDao() {
    if (_tattooAiSaveDao != null) {
      return _tattooAiSaveDao;
    } else {
      synchronized(this) {
        if(_tattooAiSaveDao == null) {
          _tattooAiSaveDao = new PrinterConnector(this);
        }
        return _tattooAiSaveDao;
      }
    }
  }

  @Override
  public final LocalFileCache getLocalFileDao() {
    if (_localFileDao != null) {
      return _localFileDao;
    } else {
      synchronized(this) {
        if(_localFileDao == null) {
          _localFileDao = new LocalFileCache(this);
        }
        return _localFileDao;
      }
    }
  }

  @Override
  public final LocalTextFontDao getTattooLocalFolderDao() {
    if (_tattooLocalFolderDao != null) {
      return _tattooLocalFolderDao;
    } else {
      synchronized(this) {
        if(_tattooLocalFolderDao == null) {
          _tattooLocalFolderDao = new LocalTextFontDao(this);
        }
        return _tattooLocalFolderDao;
      }
    }
  }

  @Override
  public final ImageDecoderWrapper getTattooEditorDao() {
    if (_tattooEditorDao != null) {
      return _tattooEditorDao;
    } else {
      synchronized(this) {
        if(_tattooEditorDao == null) {
          // This DAO is wired like the editor DAO, but only its insertion and deletion adapters
          // are stored on it.
          final ImageDecoderWrapper _dao = new ImageDecoderWrapper();
          _dao.database = this;
          _dao.insertionAdapter = new MultiEntityInsertionAdapter(this, 2);
          _dao.deletionAdapter = new EntityDeleteUpdateAdapter(this, 4);
          new EntityDeleteUpdateAdapter(this, 5);
          _tattooEditorDao = _dao;
        }
        return _tattooEditorDao;
      }
    }
  }

  @Override
  public final MicroTextDao getMicroTextDao() {
    if (_microTextDao != null) {
      return _microTextDao;
    } else {
      synchronized(this) {
        if(_microTextDao == null) {
          _microTextDao = new MicroTextDao(this);
        }
        return _microTextDao;
      }
    }
  }

  @Override
  public final TattooLocalFolderDao getPdfDocumentFileDao() {
    if (_pdfDocumentFileDao != null) {
      return _pdfDocumentFileDao;
    } else {
      synchronized(this) {
        if(_pdfDocumentFileDao == null) {
          _pdfDocumentFileDao = new TattooLocalFolderDao(this);
        }
        return _pdfDocumentFileDao;
      }
    }
  }

  @Override
  public final MultiCallbackHandler getNorvaNexDao() {
    if (_norvaNexDao != null) {
      return _norvaNexDao;
    } else {
      synchronized(this) {
        if(_norvaNexDao == null) {
          _norvaNexDao = new MultiCallbackHandler(this);
        }
        return _norvaNexDao;
      }
    }
  }

  @Override
  public final NorvaNexCallback getExamPaperDao() {
    if (_examPaperDao != null) {
      return _examPaperDao;
    } else {
      synchronized(this) {
        if(_examPaperDao == null) {
          // This getter follows the same local-then-publish order as the editor DAO, with its own
          // adapter arguments 9 and 17.
          final NorvaNexCallback _dao = new NorvaNexCallback();
          _dao.database = this;
          _dao.insertionAdapter = new MultiEntityInsertionAdapter(this, 9);
          _dao.deletionAdapter = new EntityDeleteUpdateAdapter(this, 17);
          new EntityDeleteUpdateAdapter(this, 18);
          _examPaperDao = _dao;
        }
        return _examPaperDao;
      }
    }
  }

  @Override
  public final NetworkMonitor getPrintDocumentDao() {
    if (_printDocumentDao != null) {
      return _printDocumentDao;
    } else {
      synchronized(this) {
        if(_printDocumentDao == null) {
          _printDocumentDao = new NetworkMonitor(this);
        }
        return _printDocumentDao;
      }
    }
  }

  @Override
  public final ImageSourceWrapper getPrintHistoryDao() {
    if (_printHistoryDao != null) {
      return _printHistoryDao;
    } else {
      synchronized(this) {
        if(_printHistoryDao == null) {
          _printHistoryDao = new ImageSourceWrapper(this);
        }
        return _printHistoryDao;
      }
    }
  }

  @Override
  public final PrintHistoryDao getLocalDocumentDao() {
    if (_localDocumentDao != null) {
      return _localDocumentDao;
    } else {
      synchronized(this) {
        if(_localDocumentDao == null) {
          _localDocumentDao = new PrintHistoryDao(this);
        }
        return _localDocumentDao;
      }
    }
  }
}
