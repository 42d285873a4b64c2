/*
 * Maps the rows of one editor-data table to and from TattooEditorData objects through Room. Writes
 * go through three adapters built once in the constructor: an insert that replaces on conflict, a
 * delete matched by id and an update matched by id, each run in its own transaction on the shared
 * RoomDatabase. Reads take a pooled RoomSQLiteQuery, run it through DBUtil.query, copy the 24
 * known columns of each row into a new TattooEditorData, and close the cursor and release the
 * query in a finally block. Every list query sorts by id descending, and the single-row lookup
 * returns null when nothing matches.
 */
package com.pelvelix.newprint.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvelix.newprint.room.entity.TattooEditorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TattooEditorDataDao over 24 columns that every write binds and every read copies
 * back. Each method opens and finishes its own database work, so the public methods can be called
 * in any order once the instance exists. Every read and write checks
 * assertNotSuspendingTransaction before it runs any SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TattooEditorDataDao_Impl implements TattooEditorDataDao {
  // Database shared by all adapters and queries; the three write methods also get their begin,
  // success and end transaction calls from it.
  private final RoomDatabase __db;

  // Insert adapter whose statement writes all 24 columns in the order listed in its createQuery,
  // so each bind position must stay in step with that column list.
  private final EntityInsertionAdapter<TattooEditorData> __insertionAdapterOfTattooEditorData;

  // Delete adapter; only the id of the passed entity is bound, so no other field affects which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<TattooEditorData> __deletionAdapterOfTattooEditorData;

  // Update adapter that rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<TattooEditorData> __updateAdapterOfTattooEditorData;

  // Builds the three write adapters once, each tied to the given database; the read methods need
  // nothing beyond the stored reference.
  public TattooEditorDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its 24 placeholders from one entity, with
    // position n holding the nth column named in the column list.
    this.__insertionAdapterOfTattooEditorData = new EntityInsertionAdapter<TattooEditorData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity with id 0 does not store 0 as its
        // key, while any other id is written as given. OR REPLACE means that when the new row
        // conflicts with an existing row on a unique key, the old row is removed and the new one
        // stored, so inserting an entity whose id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `lidl_tattoo_editor_data` (`id`,`width`,`height`,`fix_height`,`stickers`,`scale`,`image`,`name`,`timestamp`,`text`,`textSize`,`gravity`,`bold`,`underline`,`skew`,`typeface`,`line_spacing`,`letter_spacing`,`type`,`canvasWidth`,`canvasHeight`,`paperWidth`,`paperHeight`,`folderId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final TattooEditorData value) {
        // Position 1 feeds the nullif call in the VALUES list, so the value 0 here is the one case
        // that changes before it reaches the column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        // SQLite has no boolean type, so fix_height is stored as 1 for true and 0 for false; the
        // read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isFixHeight() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // stickers, image, name and text are the nullable string columns: a null field is bound as
        // SQL NULL instead of going through bindString, and the read methods map NULL back to
        // null.
        if (value.getStickers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStickers());
        }
        // Float fields such as scale are widened to double for bindDouble; the read side narrows
        // them again with getFloat, and since a float widened to double and narrowed back is
        // unchanged, the stored value round-trips exactly.
        stmt.bindDouble(6, value.getScale());
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // timestamp is the only long field and is bound as a full long, so values above the int
        // range are kept.
        stmt.bindLong(9, value.getTimestamp());
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        // textSize is another float widened to double, at position 11.
        stmt.bindDouble(11, value.getTextSize());
        stmt.bindLong(12, value.getGravity());
        // bold, underline and skew use the same 1/0 encoding as fix_height, at positions 13, 14
        // and 15.
        final int _tmp_1;
        _tmp_1 = value.isBold() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSkew() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // typeface and gravity are plain ints bound as longs; the read side takes them back with
        // getInt.
        stmt.bindLong(16, value.getTypeface());
        stmt.bindDouble(17, value.getLineSpacing());
        stmt.bindDouble(18, value.getLetterSpacing());
        // The int fields from type through folderId fill positions 19 to 24, the last placeholders
        // of the VALUES list.
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getCanvasWidth());
        stmt.bindLong(21, value.getCanvasHeight());
        stmt.bindLong(22, value.getPaperWidth());
        stmt.bindLong(23, value.getPaperHeight());
        stmt.bindLong(24, value.getFolderId());
      }
    };
    // Delete adapter: its handle call binds the id and runs the DELETE; when no row has that id
    // the statement removes nothing and no error follows.
    this.__deletionAdapterOfTattooEditorData = new EntityDeletionOrUpdateAdapter<TattooEditorData>(__db) {
      @Override
      protected String createQuery() {
        // Removes every row whose id equals the bound value; with id as the only condition, an
        // entity carrying an id that no row has deletes nothing.
        return "DELETE FROM `lidl_tattoo_editor_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TattooEditorData value) {
        // The id is the sole binding, so an entity built with only its id set is enough to delete
        // a row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter with 25 placeholders: 24 for the SET list and one more for the WHERE clause.
    this.__updateAdapterOfTattooEditorData = new EntityDeletionOrUpdateAdapter<TattooEditorData>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes;
        // when no row has the given id the statement changes nothing and does not insert a row.
        return "UPDATE OR ABORT `lidl_tattoo_editor_data` SET `id` = ?,`width` = ?,`height` = ?,`fix_height` = ?,`stickers` = ?,`scale` = ?,`image` = ?,`name` = ?,`timestamp` = ?,`text` = ?,`textSize` = ?,`gravity` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`typeface` = ?,`line_spacing` = ?,`letter_spacing` = ?,`type` = ?,`canvasWidth` = ?,`canvasHeight` = ?,`paperWidth` = ?,`paperHeight` = ?,`folderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TattooEditorData value) {
        // The same 24 bindings as the insert adapter in the same order, but the SQL has no nullif,
        // so SET id = ? writes the id exactly as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        final int _tmp;
        _tmp = value.isFixHeight() ? 1 : 0;
        // fix_height again goes in as 1 or 0 so the stored form matches what the insert adapter
        // wrote.
        stmt.bindLong(4, _tmp);
        // Nullable strings follow the same null check as in the insert adapter, so clearing a
        // field to null writes SQL NULL over the old text.
        if (value.getStickers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStickers());
        }
        stmt.bindDouble(6, value.getScale());
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getTimestamp());
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        stmt.bindDouble(11, value.getTextSize());
        stmt.bindLong(12, value.getGravity());
        final int _tmp_1;
        _tmp_1 = value.isBold() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSkew() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, value.getTypeface());
        stmt.bindDouble(17, value.getLineSpacing());
        stmt.bindDouble(18, value.getLetterSpacing());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getCanvasWidth());
        stmt.bindLong(21, value.getCanvasHeight());
        stmt.bindLong(22, value.getPaperWidth());
        stmt.bindLong(23, value.getPaperHeight());
        stmt.bindLong(24, value.getFolderId());
        // Position 25 feeds WHERE id = ?. For an entity with id 7, both position 1 and position 25
        // get 7, so row 7 is rewritten in place and keeps its id.
        stmt.bindLong(25, value.getId());
      }
    };
  }

  // Inserts or replaces one row inside a transaction; if the adapter throws,
  // setTransactionSuccessful is skipped, endTransaction rolls the work back, and the exception
  // reaches the caller.
  @Override
  public void insertEditorData(final TattooEditorData editorData) {
    // Rejects a call made from inside a suspending transaction before any SQL runs; every read and
    // write here starts with this check.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps one statement, so the insert commits only if setTransactionSuccessful
    // is reached.
    __db.beginTransaction();
    try {
      // Runs the prepared INSERT OR REPLACE for this single entity; no new row id is returned to
      // the caller.
      __insertionAdapterOfTattooEditorData.insert(editorData);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally runs on every path, committing after setTransactionSuccessful
      // and rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches editorData's id; the number of rows removed is not passed
  // back to the caller.
  @Override
  public void deleteEditorData(final TattooEditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds just the id through the delete adapter and runs the DELETE.
      __deletionAdapterOfTattooEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the delete threw, so a failed delete leaves the table
      // as it was.
      __db.endTransaction();
    }
  }

  // Rewrites the matching row with every field of editorData; with no matching id the call returns
  // normally and the table is unchanged.
  @Override
  public void updateEditorData(final TattooEditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws here, which skips setTransactionSuccessful so
      // the finally block rolls back.
      __updateAdapterOfTattooEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the rows in the table; count(id) skips rows whose id is NULL.
  @Override
  public int getListCount() {
    final String _sql = "select count(id) from lidl_tattoo_editor_data";
    // acquire takes a query object sized for 0 arguments from Room's pool; release in the finally
    // block hands it back, so every path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor and null passes no cancellation signal, so the
    // cursor reads from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, so moveToFirst normally succeeds; the 0 fallback covers
      // a cursor with no rows.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column of the result, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement released, both in finally, so they are freed
      // even when reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose type equals the given value; in (?) with one bound value acts as type =
  // ?.
  @Override
  public int getListCount(final int type) {
    final String _sql = "select count(id) from lidl_tattoo_editor_data  where type in (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long; for example, type 2 counts only rows whose type is 2.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no result row the count falls back to 0, the same answer as a type that no row has.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row, highest id first, into a new list; an empty table gives an empty list, never
  // null.
  @Override
  public List<TattooEditorData> getList() {
    // Naming every column with an alias fixes the order of the result, which lets the indices
    // below be constants instead of name lookups; a column added to this SELECT needs its own
    // index below and a matching read in the loop.
    final String _sql = "Select `lidl_tattoo_editor_data`.`id` AS `id`, `lidl_tattoo_editor_data`.`width` AS `width`, `lidl_tattoo_editor_data`.`height` AS `height`, `lidl_tattoo_editor_data`.`fix_height` AS `fix_height`, `lidl_tattoo_editor_data`.`stickers` AS `stickers`, `lidl_tattoo_editor_data`.`scale` AS `scale`, `lidl_tattoo_editor_data`.`image` AS `image`, `lidl_tattoo_editor_data`.`name` AS `name`, `lidl_tattoo_editor_data`.`timestamp` AS `timestamp`, `lidl_tattoo_editor_data`.`text` AS `text`, `lidl_tattoo_editor_data`.`textSize` AS `textSize`, `lidl_tattoo_editor_data`.`gravity` AS `gravity`, `lidl_tattoo_editor_data`.`bold` AS `bold`, `lidl_tattoo_editor_data`.`underline` AS `underline`, `lidl_tattoo_editor_data`.`skew` AS `skew`, `lidl_tattoo_editor_data`.`typeface` AS `typeface`, `lidl_tattoo_editor_data`.`line_spacing` AS `line_spacing`, `lidl_tattoo_editor_data`.`letter_spacing` AS `letter_spacing`, `lidl_tattoo_editor_data`.`type` AS `type`, `lidl_tattoo_editor_data`.`canvasWidth` AS `canvasWidth`, `lidl_tattoo_editor_data`.`canvasHeight` AS `canvasHeight`, `lidl_tattoo_editor_data`.`paperWidth` AS `paperWidth`, `lidl_tattoo_editor_data`.`paperHeight` AS `paperHeight`, `lidl_tattoo_editor_data`.`folderId` AS `folderId` from lidl_tattoo_editor_data order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each constant is the column's position in the SELECT list counting from 0, so id is 0 and
      // folderId is 23.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWidth = 1;
      final int _cursorIndexOfHeight = 2;
      final int _cursorIndexOfFixHeight = 3;
      final int _cursorIndexOfStickers = 4;
      final int _cursorIndexOfScale = 5;
      final int _cursorIndexOfImage = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfTimestamp = 8;
      final int _cursorIndexOfText = 9;
      final int _cursorIndexOfTextSize = 10;
      final int _cursorIndexOfGravity = 11;
      final int _cursorIndexOfBold = 12;
      final int _cursorIndexOfUnderline = 13;
      final int _cursorIndexOfSkew = 14;
      final int _cursorIndexOfTypeface = 15;
      final int _cursorIndexOfLineSpacing = 16;
      final int _cursorIndexOfLetterSpacing = 17;
      final int _cursorIndexOfType = 18;
      final int _cursorIndexOfCanvasWidth = 19;
      final int _cursorIndexOfCanvasHeight = 20;
      final int _cursorIndexOfPaperWidth = 21;
      final int _cursorIndexOfPaperHeight = 22;
      final int _cursorIndexOfFolderId = 23;
      // getCount sizes the list to the row count up front, so adding rows never makes it grow.
      final List<TattooEditorData> _result = new ArrayList<TattooEditorData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final TattooEditorData _item;
        // A new object for every row, so the returned items share no state.
        _item = new TattooEditorData();
        final int _tmpId;
        // id is read with getInt, matching the int the entity's setter takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        // fix_height is read as an int and any nonzero value becomes true: 1 gives true, 0 gives
        // false, and 2 would also give true.
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFixHeight);
        _tmpFixHeight = _tmp != 0;
        _item.setFixHeight(_tmpFixHeight);
        // isNull is checked first, so a NULL stickers column becomes a Java null on the entity.
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _item.setStickers(_tmpStickers);
        // scale, textSize, line_spacing and letter_spacing come back through getFloat, which
        // narrows the stored REAL value to a float.
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        _item.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpTimestamp;
        // timestamp uses getLong, so values written above the int range come back whole.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item.setGravity(_tmpGravity);
        // bold, underline and skew use the same nonzero-is-true rule as fix_height.
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp_1 != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_2 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_3 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(_cursorIndexOfTypeface);
        _item.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
        _item.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
        _item.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpCanvasWidth;
        _tmpCanvasWidth = _cursor.getInt(_cursorIndexOfCanvasWidth);
        _item.setCanvasWidth(_tmpCanvasWidth);
        final int _tmpCanvasHeight;
        _tmpCanvasHeight = _cursor.getInt(_cursorIndexOfCanvasHeight);
        _item.setCanvasHeight(_tmpCanvasHeight);
        final int _tmpPaperWidth;
        _tmpPaperWidth = _cursor.getInt(_cursorIndexOfPaperWidth);
        _item.setPaperWidth(_tmpPaperWidth);
        final int _tmpPaperHeight;
        _tmpPaperHeight = _cursor.getInt(_cursorIndexOfPaperHeight);
        _item.setPaperHeight(_tmpPaperHeight);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        // Rows are added in cursor order, so the list keeps the id-descending order of the query:
        // ids 3, 9 and 5 come back as 9, 5, 3.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or a getter threw, so neither the cursor nor the pooled
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one type, highest id first; each row is copied field for field in the same
  // way as in the no-argument getList.
  @Override
  public List<TattooEditorData> getList(final int type) {
    // select * leaves the column order to the table, so the indices below are looked up by name
    // instead of being fixed.
    final String _sql = "Select * from lidl_tattoo_editor_data where type in (?) order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the one placeholder of in (?); a type that no row has gives no rows.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a named column is missing from the result, so a table
      // lacking one of the 24 columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfFixHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_height");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "line_spacing");
      final int _cursorIndexOfLetterSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_spacing");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCanvasWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasWidth");
      final int _cursorIndexOfCanvasHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasHeight");
      final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paperWidth");
      final int _cursorIndexOfPaperHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "paperHeight");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      // A type with no rows gives an empty list, not null.
      final List<TattooEditorData> _result = new ArrayList<TattooEditorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TattooEditorData _item;
        _item = new TattooEditorData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFixHeight);
        // Nonzero means true, as in the other readers, so a stored 1 sets fixHeight.
        _tmpFixHeight = _tmp != 0;
        _item.setFixHeight(_tmpFixHeight);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _item.setStickers(_tmpStickers);
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        _item.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpTimestamp;
        // The timestamp keeps its full long value.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item.setGravity(_tmpGravity);
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp_1 != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_2 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_3 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(_cursorIndexOfTypeface);
        _item.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
        _item.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
        _item.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpCanvasWidth;
        _tmpCanvasWidth = _cursor.getInt(_cursorIndexOfCanvasWidth);
        _item.setCanvasWidth(_tmpCanvasWidth);
        final int _tmpCanvasHeight;
        _tmpCanvasHeight = _cursor.getInt(_cursorIndexOfCanvasHeight);
        _item.setCanvasHeight(_tmpCanvasHeight);
        final int _tmpPaperWidth;
        _tmpPaperWidth = _cursor.getInt(_cursorIndexOfPaperWidth);
        _item.setPaperWidth(_tmpPaperWidth);
        final int _tmpPaperHeight;
        _tmpPaperHeight = _cursor.getInt(_cursorIndexOfPaperHeight);
        _item.setPaperHeight(_tmpPaperHeight);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        // Items are added in the id-descending order the query returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose id is in the given array, highest id first; ids with no row are
  // skipped, and an id listed twice still yields its row once, since IN only tests membership.
  @Override
  public List<TattooEditorData> getList(final int[] personId) {
    // The SQL is built on each call because the number of placeholders depends on the array
    // length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from lidl_tattoo_editor_data where id in (");
    // A null array still gets one placeholder so the SQL has a value to compare against; an array
    // {4, 8, 15} gives three placeholders and 3 arguments.
    final int _inputSize = personId == null ? 1 : personId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the pooled query is acquired with
    // exactly as many slots as the SQL has.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For a null array the single placeholder is bound to NULL; id IN (NULL) is never true, so the
    // list comes back empty.
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Placeholders are filled in array order from index 1, so _argIndex ends one past the array
      // length.
      for (int _item : personId) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by name because select * decides the column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfFixHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_height");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "line_spacing");
      final int _cursorIndexOfLetterSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_spacing");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCanvasWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasWidth");
      final int _cursorIndexOfCanvasHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasHeight");
      final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paperWidth");
      final int _cursorIndexOfPaperHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "paperHeight");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      // Sized to the rows found, which is at most the number of distinct ids in the array.
      final List<TattooEditorData> _result = new ArrayList<TattooEditorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TattooEditorData _item_1;
        _item_1 = new TattooEditorData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item_1.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item_1.setHeight(_tmpHeight);
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFixHeight);
        // Same rule for fix_height: any nonzero stored value reads as true.
        _tmpFixHeight = _tmp != 0;
        _item_1.setFixHeight(_tmpFixHeight);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _item_1.setStickers(_tmpStickers);
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        _item_1.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item_1.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item_1.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item_1.setGravity(_tmpGravity);
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp_1 != 0;
        _item_1.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_2 != 0;
        _item_1.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_3 != 0;
        _item_1.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(_cursorIndexOfTypeface);
        _item_1.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
        _item_1.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
        _item_1.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpCanvasWidth;
        _tmpCanvasWidth = _cursor.getInt(_cursorIndexOfCanvasWidth);
        _item_1.setCanvasWidth(_tmpCanvasWidth);
        final int _tmpCanvasHeight;
        _tmpCanvasHeight = _cursor.getInt(_cursorIndexOfCanvasHeight);
        _item_1.setCanvasHeight(_tmpCanvasHeight);
        final int _tmpPaperWidth;
        _tmpPaperWidth = _cursor.getInt(_cursorIndexOfPaperWidth);
        _item_1.setPaperWidth(_tmpPaperWidth);
        final int _tmpPaperHeight;
        _tmpPaperHeight = _cursor.getInt(_cursorIndexOfPaperHeight);
        _item_1.setPaperHeight(_tmpPaperHeight);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        _item_1.setFolderId(_tmpFolderId);
        // The result keeps the query's id-descending order, not the order of the ids in the array:
        // asking for {4, 15, 8} returns 15, 8, 4 when all three exist.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled statement even if a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one folder, highest id first; any int, 0 included, is compared like every
  // other value.
  @Override
  public List<TattooEditorData> getByFolderId(final int folder_id) {
    // folderId = (?) matches one folder only; the parentheses around the placeholder do not change
    // the comparison.
    final String _sql = "Select * from lidl_tattoo_editor_data where folderId = (?) order by id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, folder_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfFixHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_height");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "line_spacing");
      final int _cursorIndexOfLetterSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_spacing");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCanvasWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasWidth");
      final int _cursorIndexOfCanvasHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasHeight");
      final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paperWidth");
      final int _cursorIndexOfPaperHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "paperHeight");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      // A folder with no rows gives an empty list, never null.
      final List<TattooEditorData> _result = new ArrayList<TattooEditorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TattooEditorData _item;
        _item = new TattooEditorData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFixHeight);
        _tmpFixHeight = _tmp != 0;
        _item.setFixHeight(_tmpFixHeight);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _item.setStickers(_tmpStickers);
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        _item.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item.setGravity(_tmpGravity);
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp_1 != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_2 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_3 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(_cursorIndexOfTypeface);
        _item.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
        _item.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
        _item.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpCanvasWidth;
        _tmpCanvasWidth = _cursor.getInt(_cursorIndexOfCanvasWidth);
        _item.setCanvasWidth(_tmpCanvasWidth);
        final int _tmpCanvasHeight;
        _tmpCanvasHeight = _cursor.getInt(_cursorIndexOfCanvasHeight);
        _item.setCanvasHeight(_tmpCanvasHeight);
        final int _tmpPaperWidth;
        _tmpPaperWidth = _cursor.getInt(_cursorIndexOfPaperWidth);
        _item.setPaperWidth(_tmpPaperWidth);
        final int _tmpPaperHeight;
        _tmpPaperHeight = _cursor.getInt(_cursorIndexOfPaperHeight);
        _item.setPaperHeight(_tmpPaperHeight);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        // folderId is copied back too, so every returned item carries the folder id that was asked
        // for.
        _item.setFolderId(_tmpFolderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the given id, or null when none exists, so callers must check the result
  // before using it.
  @Override
  public TattooEditorData getById(final int id) {
    // limit 1 stops after the first match, so at most one object is built even if several rows
    // share the id.
    final String _sql = "Select * from lidl_tattoo_editor_data where id = (?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The requested id is bound into the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name even for a single row, since select * decides the column
      // order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfFixHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fix_height");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "line_spacing");
      final int _cursorIndexOfLetterSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_spacing");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCanvasWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasWidth");
      final int _cursorIndexOfCanvasHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasHeight");
      final int _cursorIndexOfPaperWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "paperWidth");
      final int _cursorIndexOfPaperHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "paperHeight");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final TattooEditorData _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        // The object is created only when a row exists, so no half-filled entity is ever returned.
        _result = new TattooEditorData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFixHeight);
        // A stored 1 or any other nonzero value sets fixHeight to true.
        _tmpFixHeight = _tmp != 0;
        _result.setFixHeight(_tmpFixHeight);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _result.setStickers(_tmpStickers);
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
        _result.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _result.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _result.setGravity(_tmpGravity);
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp_1 != 0;
        _result.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_2 != 0;
        _result.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_3 != 0;
        _result.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(_cursorIndexOfTypeface);
        _result.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
        _result.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(_cursorIndexOfLetterSpacing);
        _result.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpCanvasWidth;
        _tmpCanvasWidth = _cursor.getInt(_cursorIndexOfCanvasWidth);
        _result.setCanvasWidth(_tmpCanvasWidth);
        final int _tmpCanvasHeight;
        _tmpCanvasHeight = _cursor.getInt(_cursorIndexOfCanvasHeight);
        _result.setCanvasHeight(_tmpCanvasHeight);
        final int _tmpPaperWidth;
        _tmpPaperWidth = _cursor.getInt(_cursorIndexOfPaperWidth);
        _result.setPaperWidth(_tmpPaperWidth);
        final int _tmpPaperHeight;
        _tmpPaperHeight = _cursor.getInt(_cursorIndexOfPaperHeight);
        _result.setPaperHeight(_tmpPaperHeight);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        _result.setFolderId(_tmpFolderId);
      } else {
        // No row for the id: the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO relies on; the list is empty because every field is read
  // and written directly as an int, long, float, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
