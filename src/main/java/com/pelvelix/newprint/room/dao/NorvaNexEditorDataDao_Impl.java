/*
 * Stores and loads NorvaNexEditorData rows through Room, each row an id, two nullable strings for
 * original and result, and a timestamp. The constructor builds insert, delete and update adapters
 * once against the shared RoomDatabase. Each write method runs its adapter in its own transaction,
 * committing only if the adapter returns without throwing. getListCount and getList each acquire a
 * pooled query, read the cursor, and close and release both in finally.
 */
package com.pelvelix.newprint.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvelix.newprint.room.entity.NorvaNexEditorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NorvaNexEditorDataDao_Impl implements NorvaNexEditorDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NorvaNexEditorData> __insertionAdapterOfNorvaNexEditorData;

  private final EntityDeletionOrUpdateAdapter<NorvaNexEditorData> __deletionAdapterOfNorvaNexEditorData;

  private final EntityDeletionOrUpdateAdapter<NorvaNexEditorData> __updateAdapterOfNorvaNexEditorData;

  public NorvaNexEditorDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNorvaNexEditorData = new EntityInsertionAdapter<NorvaNexEditorData>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key, while an existing
        // nonzero id replaces its row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `lidl_portrait_anime_editor_data` (`id`,`original`,`result`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NorvaNexEditorData value) {
        // Bind order follows the column list above: id, original, result, timestamp; a null string
        // is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getOriginal() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginal());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfNorvaNexEditorData = new EntityDeletionOrUpdateAdapter<NorvaNexEditorData>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the other fields of the passed object do not affect which row
        // is deleted.
        return "DELETE FROM `lidl_portrait_anime_editor_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NorvaNexEditorData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNorvaNexEditorData = new EntityDeletionOrUpdateAdapter<NorvaNexEditorData>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `lidl_portrait_anime_editor_data` SET `id` = ?,`original` = ?,`result` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NorvaNexEditorData value) {
        stmt.bindLong(1, value.getId());
        if (value.getOriginal() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginal());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
        stmt.bindLong(4, value.getTimestamp());
        // Parameter 5 is the WHERE key and repeats the id from parameter 1, so the row keeps its
        // id; an id with no row updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertEditorData(final NorvaNexEditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so endTransaction in finally rolls the insert
      // back.
      __insertionAdapterOfNorvaNexEditorData.insert(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEditorData(final NorvaNexEditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNorvaNexEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEditorData(final NorvaNexEditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNorvaNexEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getListCount() {
    // count(id) counts only rows whose id is not NULL.
    final String _sql = "select count(id) from lidl_portrait_anime_editor_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate returns one row; if the cursor is somehow empty the method falls back to 0
      // instead of failing.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NorvaNexEditorData> getList() {
    // Aliased columns are read by fixed positions 0 to 3 below, so this select order and those
    // indexes must change together; rows come highest id first.
    final String _sql = "Select `lidl_portrait_anime_editor_data`.`id` AS `id`, `lidl_portrait_anime_editor_data`.`original` AS `original`, `lidl_portrait_anime_editor_data`.`result` AS `result`, `lidl_portrait_anime_editor_data`.`timestamp` AS `timestamp` from lidl_portrait_anime_editor_data order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NorvaNexEditorData> _result = new ArrayList<NorvaNexEditorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NorvaNexEditorData _item;
        _item = new NorvaNexEditorData();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpOriginal;
        // A NULL original or result column becomes a null field, not an empty string.
        if (_cursor.isNull(1)) {
          _tmpOriginal = null;
        } else {
          _tmpOriginal = _cursor.getString(1);
        }
        _item.setOriginal(_tmpOriginal);
        final String _tmpResult;
        if (_cursor.isNull(2)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(2);
        }
        _item.setResult(_tmpResult);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(3);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed on every path, and the statement must not be reused after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes, since every column maps to a plain int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
