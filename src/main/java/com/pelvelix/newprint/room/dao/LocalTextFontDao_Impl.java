/*
 * Stores LocalTextFont entities in the local_text_font table of a Room database and reads them
 * back. The constructor builds three statement adapters (insert-or-replace, delete by id and
 * update by id), and each write method runs one of them inside its own transaction. Each read
 * method acquires a pooled query and runs it through DBUtil without a cancellation signal. It then
 * copies cursor columns into new entities, and in a finally block it closes the cursor and
 * releases the query. Every public data method first asserts that it is not running inside a
 * suspending transaction.
 */
package com.pelvelix.newprint.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvelix.newprint.room.entity.LocalTextFont;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalTextFontDao_Impl implements LocalTextFontDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalTextFont> __insertionAdapterOfLocalTextFont;

  private final EntityDeletionOrUpdateAdapter<LocalTextFont> __deletionAdapterOfLocalTextFont;

  private final EntityDeletionOrUpdateAdapter<LocalTextFont> __updateAdapterOfLocalTextFont;

  public LocalTextFontDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTextFont = new EntityInsertionAdapter<LocalTextFont>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, leaving the id for the table to fill in. A
        // nonzero id such as 7 is written as given, and OR REPLACE makes a row it conflicts with
        // be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `local_text_font` ("
            + "`id`,"
            + "`name`,"
            + "`image`,"
            + "`url`,"
            + "`filePath`,"
            + "`timestamp`"
            + ") VALUES ("
            + "nullif(?, 0)"
            + ",?"
            + ",?"
            + ",?"
            + ",?"
            + ",?"
            + ")";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocalTextFont value) {
        statement.bindLong(1, value.getId());

        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }

        if (value.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImage());
        }

        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }

        if (value.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFilePath());
        }

        statement.bindLong(6, value.getTimestamp());
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entity play no part, and an
    // id with no row deletes nothing.
    this.__deletionAdapterOfLocalTextFont = new EntityDeletionOrUpdateAdapter<LocalTextFont>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `local_text_font` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocalTextFont value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalTextFont = new EntityDeletionOrUpdateAdapter<LocalTextFont>(__db) {
      @Override
      protected String createQuery() {
        // The id is both written by parameter 1 and matched by parameter 7, and both come from
        // getId(), so this update cannot move a row to a new key. OR ABORT rolls back this
        // statement on a constraint violation.
        return "UPDATE OR ABORT `local_text_font` SET `id` = ?,`name` = ?,`image` = ?,`url` = ?,`filePath` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocalTextFont value) {
        statement.bindLong(1, value.getId());

        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }

        if (value.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImage());
        }

        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }

        if (value.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFilePath());
        }

        statement.bindLong(6, value.getTimestamp());

        statement.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertTextFont(final LocalTextFont textFont) {
    // setTransactionSuccessful is reached only if the insert returns normally. The endTransaction
    // in finally therefore commits on success and rolls back when the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalTextFont.insert(textFont);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTextFont(final LocalTextFont textFont) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but the count is discarded here, so deleting
      // an absent font fails silently.
      __deletionAdapterOfLocalTextFont.handle(textFont);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTextFont(final LocalTextFont textFont) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfLocalTextFont.handle(textFont);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getTextFontCount() {
    // count(id) counts only rows whose id is not NULL.
    final String _sql = "select count(id) from local_text_font";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row even for an empty table, so the zero fallback covers
      // only a cursor with no rows.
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
  public List<LocalTextFont> getTextFontList() {
    // Rows come back oldest timestamp first. The columns are listed explicitly so the loop below
    // can read them by fixed positions 0 to 5 rather than looking up names.
    final String _sql = "Select `local_text_font`.`id` AS `id`, `local_text_font`.`name` AS `name`, `local_text_font`.`image` AS `image`, `local_text_font`.`url` AS `url`, `local_text_font`.`filePath` AS `filePath`, `local_text_font`.`timestamp` AS `timestamp` from local_text_font order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount pre-sizes the list to the number of rows, and the list is empty, not null, when
      // the table has no rows.
      final List<LocalTextFont> _result = new ArrayList<LocalTextFont>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalTextFont _item;
        _item = new LocalTextFont();
        final int _tmpId;
        // The id is read as an int, but the timestamp further down is read as a long.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(2)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(2);
        }
        _item.setImage(_tmpImage);
        final String _tmpUrl;
        if (_cursor.isNull(3)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(3);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(4)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(4);
        }
        _item.setFilePath(_tmpFilePath);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(5);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalTextFont getTextFontById(final int id) {
    // Select * gives no fixed column order, so each index below is looked up by name and
    // getColumnIndexOrThrow fails if a column is missing. Only the first matching row is used.
    final String _sql = "Select * from local_text_font where id= ? order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final LocalTextFont _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalTextFont();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        // A missing id yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
