/*
 * Stores and loads MicroText rows in SQLite through Room. The constructor builds three statement
 * adapters once, for insert, delete and update, and three query methods turn cursor rows back into
 * MicroText objects. Each write runs its adapter inside its own transaction on the shared
 * RoomDatabase. Each read acquires a pooled RoomSQLiteQuery, walks the cursor, and closes and
 * releases both in a finally block. The text list crosses the database boundary as one string
 * through ListConvertToString, booleans as 1 or 0 integers, and the image as a nullable blob, and
 * all three reads return rows ordered by id descending.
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

import com.pelvelix.newprint.room.convert.ListConvertToString;
import com.pelvelix.newprint.room.entity.MicroText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MicroTextDao_Impl implements MicroTextDao {
  // Shared database handle; every adapter below is bound to it, and every read and write goes
  // through its transaction and query calls.
  private final RoomDatabase __db;

  // Reuses one compiled INSERT statement; its bind method fills the 17 parameters from each entity
  // passed in.
  private final EntityInsertionAdapter<MicroText> __insertionAdapterOfMicroText;

  // Deletes by primary key only, so only the id of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<MicroText> __deletionAdapterOfMicroText;

  // Rewrites every column of the row whose id matches; the id is bound twice, once as a value and
  // once as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<MicroText> __updateAdapterOfMicroText;

  public MicroTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMicroText = new EntityInsertionAdapter<MicroText>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved gets its key from the
        // database; a nonzero id that already exists replaces that row instead of failing, because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `lidl_micro_text` (`id`,`text`,`type`,`bold`,`underline`,`skew`,`gravity`,`text_size`,`line_size`,`letter_size`,`page_width`,`page_height`,`image`,`typeface_id`,`orientation`,`timestamp`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MicroText value) {
        // Parameter order must match the column list in createQuery one for one; moving a column
        // there without moving its bind here writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // The text list is flattened to one string; a null result is stored as SQL NULL, and the
        // readers hand that back to convertToList as null.
        String _tmp = ListConvertToString.convertToString(value.getText());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getType());
        final int _tmp_1;
        // Booleans are stored as integers, 1 for true and 0 for false; the readers treat any
        // nonzero value as true.
        _tmp_1 = value.isBold() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSkew() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getGravity());
        stmt.bindLong(8, value.getTextSize());
        // Line size, letter size and page dimensions are bound as doubles and read back with
        // getFloat.
        stmt.bindDouble(9, value.getLineSize());
        stmt.bindDouble(10, value.getLetterSize());
        stmt.bindDouble(11, value.getPageWidth());
        stmt.bindDouble(12, value.getPageHeight());
        // A missing image is stored as NULL rather than an empty blob, and the readers restore it
        // as null.
        if (value.getImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getImage());
        }
        stmt.bindLong(14, value.getTypefaceId());
        stmt.bindLong(15, value.getOrientation());
        // The timestamp is bound as a full long and read back with getLong, so it keeps all 64
        // bits.
        stmt.bindLong(16, value.getTimestamp());
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
      }
    };
    this.__deletionAdapterOfMicroText = new EntityDeletionOrUpdateAdapter<MicroText>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `lidl_micro_text` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MicroText value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMicroText = new EntityDeletionOrUpdateAdapter<MicroText>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and surface as an exception,
        // rather than replacing another row as the insert does.
        return "UPDATE OR ABORT `lidl_micro_text` SET `id` = ?,`text` = ?,`type` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`gravity` = ?,`text_size` = ?,`line_size` = ?,`letter_size` = ?,`page_width` = ?,`page_height` = ?,`image` = ?,`typeface_id` = ?,`orientation` = ?,`timestamp` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MicroText value) {
        // Parameters 1 to 17 mirror the insert binding exactly; keep both binds in step when a
        // column changes.
        stmt.bindLong(1, value.getId());
        String _tmp = ListConvertToString.convertToString(value.getText());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getType());
        final int _tmp_1;
        _tmp_1 = value.isBold() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSkew() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getGravity());
        stmt.bindLong(8, value.getTextSize());
        stmt.bindDouble(9, value.getLineSize());
        stmt.bindDouble(10, value.getLetterSize());
        stmt.bindDouble(11, value.getPageWidth());
        stmt.bindDouble(12, value.getPageHeight());
        if (value.getImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getImage());
        }
        stmt.bindLong(14, value.getTypefaceId());
        stmt.bindLong(15, value.getOrientation());
        stmt.bindLong(16, value.getTimestamp());
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        // Parameter 18 is the WHERE key and reuses the id from parameter 1, so the row keeps its
        // id; an entity whose id matches no row updates nothing.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insertMicroText(final MicroText microText) {
    // Fails fast when called from inside a suspending transaction, where this blocking call must
    // not run on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfMicroText.insert(microText);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path to balance beginTransaction; it commits only when
      // the transaction was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMicroText(final MicroText microText) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity's id; when no row has that id, nothing changes and no
      // error is raised.
      __deletionAdapterOfMicroText.handle(microText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMicroText(final MicroText microText) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; an exception from the UPDATE skips the commit and
      // leaves the row unchanged.
      __updateAdapterOfMicroText.handle(microText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MicroText> getMicroTextList() {
    // Columns are aliased in a fixed order so the loop below reads them by position 0 to 16
    // without name lookups; reordering this select list means renumbering every getter.
    final String _sql = "Select `lidl_micro_text`.`id` AS `id`, `lidl_micro_text`.`text` AS `text`, `lidl_micro_text`.`type` AS `type`, `lidl_micro_text`.`bold` AS `bold`, `lidl_micro_text`.`underline` AS `underline`, `lidl_micro_text`.`skew` AS `skew`, `lidl_micro_text`.`gravity` AS `gravity`, `lidl_micro_text`.`text_size` AS `text_size`, `lidl_micro_text`.`line_size` AS `line_size`, `lidl_micro_text`.`letter_size` AS `letter_size`, `lidl_micro_text`.`page_width` AS `page_width`, `lidl_micro_text`.`page_height` AS `page_height`, `lidl_micro_text`.`image` AS `image`, `lidl_micro_text`.`typeface_id` AS `typeface_id`, `lidl_micro_text`.`orientation` AS `orientation`, `lidl_micro_text`.`timestamp` AS `timestamp`, `lidl_micro_text`.`name` AS `name` from lidl_micro_text order by id desc";
    // Acquires a pooled statement with zero arguments; it must go back to the pool after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal, so the
    // cursor reads the database directly until closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count so the list does not regrow; an empty table yields an empty
      // list, not null.
      final List<MicroText> _result = new ArrayList<MicroText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroText _item;
        _item = new MicroText();
        final int _tmpId;
        // Position 0 is id, matching the first alias; each later position follows the select list,
        // ending with name at 16.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpStr;
        // A NULL text column reaches convertToList as null; the converter decides what list, if
        // any, that becomes.
        if (_cursor.isNull(1)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(1);
        }
        _item.setText(ListConvertToString.convertToList(_tmpStr));
        final int _tmpType;
        _tmpType = _cursor.getInt(2);
        _item.setType(_tmpType);
        final boolean _tmpBold;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any nonzero stored value reads as true, so 1 and any other nonzero integer both give
        // true.
        _tmpBold = _tmp != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(4);
        _tmpUnderline = _tmp_1 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(5);
        _tmpSkew = _tmp_2 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(6);
        _item.setGravity(_tmpGravity);
        final int _tmpTextSize;
        _tmpTextSize = _cursor.getInt(7);
        _item.setTextSize(_tmpTextSize);
        final float _tmpLineSize;
        _tmpLineSize = _cursor.getFloat(8);
        _item.setLineSize(_tmpLineSize);
        final float _tmpLetterSize;
        _tmpLetterSize = _cursor.getFloat(9);
        _item.setLetterSize(_tmpLetterSize);
        final float _tmpPageWidth;
        _tmpPageWidth = _cursor.getFloat(10);
        _item.setPageWidth(_tmpPageWidth);
        final float _tmpPageHeight;
        _tmpPageHeight = _cursor.getFloat(11);
        _item.setPageHeight(_tmpPageHeight);
        final byte[] _tmpImage;
        // The null check comes first because a NULL image column is kept as a null array rather
        // than read as a blob.
        if (_cursor.isNull(12)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(12);
        }
        _item.setImage(_tmpImage);
        final int _tmpTypefaceId;
        _tmpTypefaceId = _cursor.getInt(13);
        _item.setTypefaceId(_tmpTypefaceId);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(14);
        _item.setOrientation(_tmpOrientation);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(15);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpName;
        if (_cursor.isNull(16)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(16);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a getter throws; the statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MicroText> getMicroTextByIds(final int[] personId) {
    // The SQL is built at run time because the number of IN placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from lidl_micro_text where id in (");
    // A null array still gets one placeholder, bound to NULL below, and id IN (NULL) matches no
    // row, so the result is empty. For ids {3, 7} the SQL ends in (?,?) with 3 at index 1 and 7 at
    // index 2, and existing rows come back as 7 then 3.
    final int _inputSize = personId == null ? 1 : personId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the pooled statement has exactly one
    // slot per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binding starts at index 1 because SQLite parameters are one-based; a duplicate id is bound
      // twice, but a row still appears at most once since IN only tests membership.
      for (int _item : personId) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With select * the column order comes from the table, so each index is looked up by name; a
      // missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_size");
      final int _cursorIndexOfLineSize = CursorUtil.getColumnIndexOrThrow(_cursor, "line_size");
      final int _cursorIndexOfLetterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_size");
      final int _cursorIndexOfPageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "page_width");
      final int _cursorIndexOfPageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "page_height");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTypefaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface_id");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<MicroText> _result = new ArrayList<MicroText>(_cursor.getCount());
      // Row mapping matches getMicroTextList field for field, only through the looked-up indexes
      // instead of fixed positions.
      while(_cursor.moveToNext()) {
        final MicroText _item_1;
        _item_1 = new MicroText();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfText);
        }
        _item_1.setText(ListConvertToString.convertToList(_tmpStr));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final boolean _tmpBold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp != 0;
        _item_1.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_1 != 0;
        _item_1.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_2 != 0;
        _item_1.setSkew(_tmpSkew);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item_1.setGravity(_tmpGravity);
        final int _tmpTextSize;
        _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
        _item_1.setTextSize(_tmpTextSize);
        final float _tmpLineSize;
        _tmpLineSize = _cursor.getFloat(_cursorIndexOfLineSize);
        _item_1.setLineSize(_tmpLineSize);
        final float _tmpLetterSize;
        _tmpLetterSize = _cursor.getFloat(_cursorIndexOfLetterSize);
        _item_1.setLetterSize(_tmpLetterSize);
        final float _tmpPageWidth;
        _tmpPageWidth = _cursor.getFloat(_cursorIndexOfPageWidth);
        _item_1.setPageWidth(_tmpPageWidth);
        final float _tmpPageHeight;
        _tmpPageHeight = _cursor.getFloat(_cursorIndexOfPageHeight);
        _item_1.setPageHeight(_tmpPageHeight);
        final byte[] _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final int _tmpTypefaceId;
        _tmpTypefaceId = _cursor.getInt(_cursorIndexOfTypefaceId);
        _item_1.setTypefaceId(_tmpTypefaceId);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item_1.setOrientation(_tmpOrientation);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MicroText> getMicroTextByType(final int type) {
    final String _sql = "select * from lidl_micro_text where type LIKE ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type widens to a long for bindLong and fills the single parameter at index 1.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, as in getMicroTextByIds, because this query also selects *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "underline");
      final int _cursorIndexOfSkew = CursorUtil.getColumnIndexOrThrow(_cursor, "skew");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_size");
      final int _cursorIndexOfLineSize = CursorUtil.getColumnIndexOrThrow(_cursor, "line_size");
      final int _cursorIndexOfLetterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "letter_size");
      final int _cursorIndexOfPageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "page_width");
      final int _cursorIndexOfPageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "page_height");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTypefaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface_id");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<MicroText> _result = new ArrayList<MicroText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroText _item;
        _item = new MicroText();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStr;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpStr = null;
        } else {
          _tmpStr = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(ListConvertToString.convertToList(_tmpStr));
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpBold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBold);
        _tmpBold = _tmp != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnderline);
        _tmpUnderline = _tmp_1 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSkew);
        _tmpSkew = _tmp_2 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        _item.setGravity(_tmpGravity);
        final int _tmpTextSize;
        _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
        _item.setTextSize(_tmpTextSize);
        final float _tmpLineSize;
        _tmpLineSize = _cursor.getFloat(_cursorIndexOfLineSize);
        _item.setLineSize(_tmpLineSize);
        final float _tmpLetterSize;
        _tmpLetterSize = _cursor.getFloat(_cursorIndexOfLetterSize);
        _item.setLetterSize(_tmpLetterSize);
        final float _tmpPageWidth;
        _tmpPageWidth = _cursor.getFloat(_cursorIndexOfPageWidth);
        _item.setPageWidth(_tmpPageWidth);
        final float _tmpPageHeight;
        _tmpPageHeight = _cursor.getFloat(_cursorIndexOfPageHeight);
        _item.setPageHeight(_tmpPageHeight);
        final byte[] _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final int _tmpTypefaceId;
        _tmpTypefaceId = _cursor.getInt(_cursorIndexOfTypefaceId);
        _item.setTypefaceId(_tmpTypefaceId);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.setOrientation(_tmpOrientation);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed on every path, including when a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; ListConvertToString is called statically in the binds and reads
  // above instead of being registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
