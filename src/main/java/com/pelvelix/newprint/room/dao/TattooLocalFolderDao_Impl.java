/*
 * Implements TattooLocalFolderDao over a Room database for the tattoo_local_folder table. The
 * constructor builds three statement adapters once and keeps them in fields. Insert, delete and
 * update each run their adapter inside a transaction. The three queries each acquire a pooled
 * RoomSQLiteQuery, copy the cursor rows into TattooLocalFolder objects, and close the cursor and
 * release the statement in finally. Every method blocks the caller and first asserts that it is
 * not called from a suspending transaction.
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

import com.pelvelix.newprint.room.entity.TattooLocalFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TattooLocalFolderDao_Impl implements TattooLocalFolderDao {
  /**
   * The database that all adapters and queries run against; it also owns the transaction calls
   * used below.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<TattooLocalFolder> __insertionAdapterOfTattooLocalFolder;

  /**
   * Deletes match on id only, so the other fields of the passed folder are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TattooLocalFolder> __deletionAdapterOfTattooLocalFolder;

  /**
   * Has the same adapter type as the delete adapter; only its query and bindings differ.
   */
  private final EntityDeletionOrUpdateAdapter<TattooLocalFolder> __updateAdapterOfTattooLocalFolder;

  public TattooLocalFolderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTattooLocalFolder = new EntityInsertionAdapter<TattooLocalFolder>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id to
        // a new folder. Any other id replaces the row that has that id, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `tattoo_local_folder` (`id`,`name`,`sort`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TattooLocalFolder entity) {
        // Parameter positions 1 to 4 follow the column list above: id, name, sort, timestamp.
        statement.bindLong(1, entity.getId());
        // name is the only nullable column, so it is bound as SQL NULL when absent instead of
        // being passed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getSort());
        statement.bindLong(4, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfTattooLocalFolder = new EntityDeletionOrUpdateAdapter<TattooLocalFolder>(__db) {
      @Override
      protected String createQuery() {
        // A folder whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `tattoo_local_folder` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TattooLocalFolder entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTattooLocalFolder = new EntityDeletionOrUpdateAdapter<TattooLocalFolder>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. A folder whose id is
        // not in the table changes no rows.
        return "UPDATE OR ABORT `tattoo_local_folder` SET `id` = ?,`name` = ?,`sort` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TattooLocalFolder entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getSort());
        statement.bindLong(4, entity.getTimestamp());
        // The fifth parameter repeats the id for the WHERE clause, so the row keeps its id while
        // the other columns are overwritten.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final TattooLocalFolder folder) {
    // Checks that this blocking call is not made inside a suspending transaction. It runs before
    // beginTransaction, so no transaction is left open if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTattooLocalFolder.insert(folder);
      // Without this mark endTransaction rolls the insert back. An exception from the adapter
      // skips this line, so a failed insert is undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TattooLocalFolder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the folder and runs the DELETE; its affected-row count is not passed back to
      // the caller.
      __deletionAdapterOfTattooLocalFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TattooLocalFolder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count from handle is dropped, so callers cannot tell whether any row
      // matched the id.
      __updateAdapterOfTattooLocalFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TattooLocalFolder> getFolderList() {
    // Columns are selected with fixed aliases in a fixed order, so the loop below reads them by
    // position 0 to 3. Rows come back by ascending sort.
    final String _sql = "Select `tattoo_local_folder`.`id` AS `id`, `tattoo_local_folder`.`name` AS `name`, `tattoo_local_folder`.`sort` AS `sort`, `tattoo_local_folder`.`timestamp` AS `timestamp` from tattoo_local_folder order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. An empty table yields an empty list, not null.
      final List<TattooLocalFolder> _result = new ArrayList<TattooLocalFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TattooLocalFolder _item;
        _item = new TattooLocalFolder();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpName;
        // A NULL name stays null on the entity. The numeric columns are NOT NULL in the table and
        // are read directly.
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item.setName(_tmpName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(2);
        _item.setSort(_tmpSort);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(3);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike. It closes the cursor and returns the query object
      // to Room's pool, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TattooLocalFolder getById(final int folderId) {
    // select * leaves column order to the table, so positions are looked up by name below, and a
    // missing column throws.
    final String _sql = "select * from tattoo_local_folder where id =(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the only placeholder; parameter indexes start at 1.
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final TattooLocalFolder _result;
      // Only the first row is read. id is the primary key, so at most one row can match, and no
      // match returns null.
      if (_cursor.moveToFirst()) {
        _result = new TattooLocalFolder();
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
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMaxSort() {
    // max over an empty table still yields one row holding NULL, which becomes a null Integer.
    // With sort values 1, 4 and 2 the result is 4.
    final String _sql = "select max(sort) from tattoo_local_folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to an int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
