/*
 * Implements EditorDataDao against a RoomDatabase by binding EditorData fields to SQL parameters
 * and by reading cursor rows back into new EditorData objects. The constructor builds three
 * statement adapters once, and the insert, delete and update methods each run one adapter call
 * inside their own transaction. Each query method acquires a pooled RoomSQLiteQuery and binds its
 * arguments. It then reads every row into a list and closes the cursor and releases the statement
 * in finally. The same 19 columns appear in the insert, update and select-list code, so a column
 * change must be made in all of them.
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

import com.pelvelix.newprint.room.entity.EditorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EditorDataDao_Impl implements EditorDataDao {
  // Database shared by the three adapters and every query method; all statements run through it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert; each call binds one entity into
  // the INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<EditorData> __insertionAdapterOfEditorData;

  // Used for deletes; its bind reads nothing from the entity but the id.
  private final EntityDeletionOrUpdateAdapter<EditorData> __deletionAdapterOfEditorData;

  // Used for updates; it rewrites all 19 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<EditorData> __updateAdapterOfEditorData;

  // Only wires the three adapters to the given database; no SQL is executed while constructing.
  public EditorDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditorData = new EntityInsertionAdapter<EditorData>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique key, e.g. one with the same
        // id, and then inserts. nullif(?, 0) sends NULL when the id is 0, so an entity whose id
        // was never set is not stored under the literal key 0.
        return "INSERT OR REPLACE INTO `lidl_editor_data` (`id`,`width`,`height`,`fix_height`,`stickers`,`scale`,`image`,`name`,`timestamp`,`text`,`textSize`,`gravity`,`bold`,`underline`,`skew`,`typeface`,`line_spacing`,`letter_spacing`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EditorData value) {
        // Placeholder positions follow the column list above, from 1 for id to 19 for type.
        // Reordering either side would put every later value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.isFixHeight() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A nullable text field is bound as NULL when the getter returns null, and as the string
        // otherwise; the same pattern covers image, name and text.
        if (value.getStickers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStickers());
        }
        // Float fields are widened to double for binding. Reading them back with getFloat returns
        // the same float, so 1.5f is stored and read back as 1.5f.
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
        // The timestamp is bound as a full 64-bit long.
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
      }
    };
    this.__deletionAdapterOfEditorData = new EntityDeletionOrUpdateAdapter<EditorData>(__db) {
      @Override
      protected String createQuery() {
        // Only the id selects the row; every other field of the passed object is ignored, and an
        // id with no row deletes nothing.
        return "DELETE FROM `lidl_editor_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EditorData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEditorData = new EntityDeletionOrUpdateAdapter<EditorData>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops this statement on a constraint error, such as a unique clash. The id is
        // both set and matched, and both placeholders get the same value, so the key itself never
        // changes. If no row has the id, nothing is updated.
        return "UPDATE OR ABORT `lidl_editor_data` SET `id` = ?,`width` = ?,`height` = ?,`fix_height` = ?,`stickers` = ?,`scale` = ?,`image` = ?,`name` = ?,`timestamp` = ?,`text` = ?,`textSize` = ?,`gravity` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`typeface` = ?,`line_spacing` = ?,`letter_spacing` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EditorData value) {
        // Positions 1 to 19 mirror the insert binding exactly; position 20 feeds the WHERE clause.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        final int _tmp;
        _tmp = value.isFixHeight() ? 1 : 0;
        stmt.bindLong(4, _tmp);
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
        // Same value as position 1, so the row is found by the entity's current id.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  @Override
  public void insertEditorData(final EditorData editorData) {
    // Room's guard against a blocking DAO call made inside a suspending transaction; it throws in
    // that case before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditorData.insert(editorData);
      // Reached only when the insert did not throw. endTransaction in finally then commits;
      // without this mark it rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEditorData(final EditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity; handle returns the count of affected rows, which this
      // method drops.
      __deletionAdapterOfEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEditorData(final EditorData editorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this entity inside the transaction; the affected-row count from handle
      // is dropped, so callers cannot tell whether a row matched.
      __updateAdapterOfEditorData.handle(editorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getListCount() {
    final String _sql = "select count(id) from lidl_editor_data";
    // acquire takes a statement object from Room's shared pool, sized here for zero arguments. It
    // must be given back, which the release in finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() always produces one row, so the 0 fallback covers only a cursor that unexpectedly
      // has no rows.
      if (_cursor.moveToFirst()) {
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
  public int getListCount(final int type) {
    // The IN list holds one placeholder, so it works as type = ?; for example, type 2 counts only
    // rows whose type is 2.
    final String _sql = "select count(id) from lidl_editor_data  where type in (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Statement arguments are 1-based, so the single type value goes to index 1.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public List<EditorData> getList() {
    // Every column is named in a fixed order, so cursor positions are known in advance, from id at
    // 0 to type at 18. The reads below use those numbers directly instead of looking up names.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("`lidl_editor_data`.`id` AS `id`, ");
    _stringBuilder.append("`lidl_editor_data`.`width` AS `width`, ");
    _stringBuilder.append("`lidl_editor_data`.`height` AS `height`, ");
    _stringBuilder.append("`lidl_editor_data`.`fix_height` AS `fix_height`, ");
    _stringBuilder.append("`lidl_editor_data`.`stickers` AS `stickers`, ");
    _stringBuilder.append("`lidl_editor_data`.`scale` AS `scale`, ");
    _stringBuilder.append("`lidl_editor_data`.`image` AS `image`, ");
    _stringBuilder.append("`lidl_editor_data`.`name` AS `name`, ");
    _stringBuilder.append("`lidl_editor_data`.`timestamp` AS `timestamp`, ");
    _stringBuilder.append("`lidl_editor_data`.`text` AS `text`, ");
    _stringBuilder.append("`lidl_editor_data`.`textSize` AS `textSize`, ");
    _stringBuilder.append("`lidl_editor_data`.`gravity` AS `gravity`, ");
    _stringBuilder.append("`lidl_editor_data`.`bold` AS `bold`, ");
    _stringBuilder.append("`lidl_editor_data`.`underline` AS `underline`, ");
    _stringBuilder.append("`lidl_editor_data`.`skew` AS `skew`, ");
    _stringBuilder.append("`lidl_editor_data`.`typeface` AS `typeface`, ");
    _stringBuilder.append("`lidl_editor_data`.`line_spacing` AS `line_spacing`, ");
    _stringBuilder.append("`lidl_editor_data`.`letter_spacing` AS `letter_spacing`, ");
    _stringBuilder.append("`lidl_editor_data`.`type` AS `type`");
    _stringBuilder.append(" from lidl_editor_data order by id desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count so the list does not grow while filling; an empty table yields an
      // empty list, never null.
      final List<EditorData> _result = new ArrayList<EditorData>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once, highest id
      // first.
      while (_cursor.moveToNext()) {
        final EditorData _item;
        _item = new EditorData();
        final int _tmpId;
        // Each index must match the position in the select list above. Moving a column in the SQL
        // without changing its number here reads the wrong field.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(1);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(2);
        _item.setHeight(_tmpHeight);
        final boolean _tmpFixHeight;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any nonzero stored value reads as true, e.g. 1 or 2, and only 0 reads as false.
        _tmpFixHeight = _tmp != 0;
        _item.setFixHeight(_tmpFixHeight);
        final String _tmpStickers;
        // The isNull check keeps a NULL column as a null field instead of reading it as a string.
        if (_cursor.isNull(4)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(4);
        }
        _item.setStickers(_tmpStickers);
        final float _tmpScale;
        _tmpScale = _cursor.getFloat(5);
        _item.setScale(_tmpScale);
        final String _tmpImage;
        if (_cursor.isNull(6)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(6);
        }
        _item.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(7)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(7);
        }
        _item.setName(_tmpName);
        final long _tmpTimestamp;
        // getLong keeps the whole timestamp, where getInt would keep only its low 32 bits.
        _tmpTimestamp = _cursor.getLong(8);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpText;
        if (_cursor.isNull(9)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(9);
        }
        _item.setText(_tmpText);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(10);
        _item.setTextSize(_tmpTextSize);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(11);
        _item.setGravity(_tmpGravity);
        final boolean _tmpBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(12);
        _tmpBold = _tmp_1 != 0;
        _item.setBold(_tmpBold);
        final boolean _tmpUnderline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(13);
        _tmpUnderline = _tmp_2 != 0;
        _item.setUnderline(_tmpUnderline);
        final boolean _tmpSkew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(14);
        _tmpSkew = _tmp_3 != 0;
        _item.setSkew(_tmpSkew);
        final int _tmpTypeface;
        _tmpTypeface = _cursor.getInt(15);
        _item.setTypeface(_tmpTypeface);
        final float _tmpLineSpacing;
        _tmpLineSpacing = _cursor.getFloat(16);
        _item.setLineSpacing(_tmpLineSpacing);
        final float _tmpLetterSpacing;
        _tmpLetterSpacing = _cursor.getFloat(17);
        _item.setLetterSpacing(_tmpLetterSpacing);
        final int _tmpType;
        _tmpType = _cursor.getInt(18);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      // Rows appear in the list in cursor order, so the highest id comes first.
      return _result;
    } finally {
      // Runs even when a read throws, closing the cursor and returning the statement to the pool
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EditorData> getList(final int type) {
    // Uses select *, so column positions are not fixed in the code and are looked up by name
    // below.
    final String _sql = "Select * from lidl_editor_data where type in (?) order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name is resolved once before the loop rather than per row. getColumnIndexOrThrow
      // throws if a name is missing from the result, so a renamed column fails here instead of
      // silently reading another field.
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
      // Sized to the matched row count; a type with no rows gives an empty list.
      final List<EditorData> _result = new ArrayList<EditorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EditorData _item_1;
        _item_1 = new EditorData();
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
        // Same 1/0 flag decoding as in getList(), here through name-resolved indices.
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
        _result.add(_item_1);
      }
      // Rows are in descending id order as sorted by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EditorData> getList(int[] personId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from lidl_editor_data where id in (");
    // A null array still gets one placeholder, which is bound to NULL below. Since id IN (NULL)
    // matches nothing, the result is empty. An empty array gives zero placeholders, and SQLite
    // treats an empty IN list as false, so that result is empty as well.
    final int _inputSize = personId == null ? 1 : personId.length;
    // Writes one comma-separated placeholder per id, e.g. {3, 7} produces "in (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc");
    final String _sql = _stringBuilder.toString();
    // One argument per id, or one for the null case, so the bound count always equals the
    // placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds the ids in array order from index 1, e.g. {3, 7} binds 3 at 1 and 7 at 2. Duplicate
      // ids match the same row, which is returned only once.
      for (int _item : personId) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name for the same reason as in getList(int).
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
      // Sized to the matched row count; ids with no row simply add nothing.
      final List<EditorData> _result = new ArrayList<EditorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EditorData _item_1;
        _item_1 = new EditorData();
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
        _result.add(_item_1);
      }
      // Rows come back by descending id, not in the order the ids were passed.
      return _result;
    } finally {
      // Cursor and pooled statement are released on every path, including a failed read.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a primitive or a String, so this DAO needs
  // no TypeConverter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
