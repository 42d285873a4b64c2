/*
 * Does the record screen's database work and posts the outcome to the UI thread. Mode 0 loads
 * records of the current printer type, either for one folder or for all folders when key is -1,
 * and passes the list to ListUpdateTask mode 1. Any other mode deletes the record whose id is key,
 * then posts FolderLoadTask mode 0 to hide the dialog and reload the selected tab. So key is a
 * folder id in mode 0 and a record id otherwise.
 */
package app.tattoo.ai;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.core.helpers.TattooEditorDataDao;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;

import java.util.ArrayList;

/**
 * 纹身数据任务
 */
public final class TattooDataTask implements Runnable {

    // 0 查询记录列表, 1 删除记录
    public final int mode;
    public final TattooEditorDataRecordActivity activity;
    public final int key;

    public TattooDataTask(TattooEditorDataRecordActivity activity, int key, int type) {
        this.mode = type;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        // Despite its name, this value is the record id in the delete branch.
        int folderId = key;
        TattooEditorDataRecordActivity self = activity;
        switch (mode) {
            case 0: {
                ArrayList list;
                // -1 means no folder filter, so this path uses the DAO's queryByType and covers
                // records of the current type in every folder.
                if (folderId == -1) {
                    LIDLDatabase db = LIDLDatabase.getInstance(self);
                    TattooEditorDataDao dao = db.tattooEditorDataDao();
                    PrinterConfigHelper.Companion.getInstance();
                    list = dao.queryByType(PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0);
                } else {
                    LIDLDatabase db = LIDLDatabase.getInstance(self);
                    TattooEditorDataDao dao = db.tattooEditorDataDao();
                    PrinterConfigHelper.Companion.getInstance();
                    // Type is 1 for the tiny tattoo printer and 0 otherwise, the same choice
                    // FolderLoadTask makes for folders, so the records and folder tabs follow one
                    // printer type.
                    int type = PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0;
                    // 按文件夹和类型查询记录
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from lidl_tattoo_editor_data where folderId = (?) and type in (?) order by id desc ",
                            2);
                    // Room binds parameters from index 1: the folder id fills the first
                    // placeholder and the type the second. With one bound value, "type in (?)"
                    // matches exactly that type. Rows come back newest id first.
                    query.bindLong(1, folderId);
                    query.bindLong(2, type);
                    // The DAO's database field is cast to the generated implementation, then used
                    // as a plain RoomDatabase for the query helpers.
                    RoomDatabase database = (LIDLDatabase_Impl) dao.database;
                    // Room rejects a blocking query inside a suspending transaction, so this check
                    // runs before the cursor opens.
                    database.assertNotSuspendingTransaction();
                    // false skips copying the cursor into memory, and null means no cancellation
                    // signal.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Each column index is resolved once before the loop.
                        // getColumnIndexOrThrow throws if the table lacks any of these columns, so
                        // a renamed or dropped column fails here instead of being read from the
                        // wrong position.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                        int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                        int fixHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fix_height");
                        int stickersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickers");
                        int scaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                        int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                        int textSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
                        int gravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gravity");
                        int boldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bold");
                        int underlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "underline");
                        int skewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skew");
                        int typefaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeface");
                        int lineSpacingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "line_spacing");
                        int letterSpacingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "letter_spacing");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int canvasWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canvasWidth");
                        int canvasHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canvasHeight");
                        int paperWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paperWidth");
                        int paperHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paperHeight");
                        int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                        int rowLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowLine");
                        int columnLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "columnLine");
                        // The list is presized to the row count. An empty result gives an empty
                        // list, which ListUpdateTask still passes to the adapter, clearing the
                        // shown records.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            TattooEditorData editorData = new TattooEditorData();
                            editorData.setId(cursor.getInt(idIndex));
                            editorData.setWidth(cursor.getInt(widthIndex));
                            editorData.setHeight(cursor.getInt(heightIndex));
                            // SQLite has no boolean type, so fix_height, bold, underline and skew
                            // are stored as integers, and any non-zero value reads as true.
                            editorData.setFixHeight(cursor.getInt(fixHeightIndex) != 0);
                            // Text columns can hold NULL, so each one is checked with isNull and
                            // stored as Java null in that case.
                            editorData.setStickers(cursor.isNull(stickersIndex) ? null
                                    : cursor.getString(stickersIndex));
                            editorData.setScale(cursor.getFloat(scaleIndex));
                            editorData.setImage(cursor.isNull(imageIndex) ? null
                                    : cursor.getString(imageIndex));
                            editorData.setName(cursor.isNull(nameIndex) ? null
                                    : cursor.getString(nameIndex));
                            // The timestamp is read as a long, unlike the other integer columns
                            // read with getInt.
                            editorData.setTimestamp(cursor.getLong(timestampIndex));
                            editorData.setText(cursor.isNull(textIndex) ? null
                                    : cursor.getString(textIndex));
                            editorData.setTextSize(cursor.getFloat(textSizeIndex));
                            editorData.setGravity(cursor.getInt(gravityIndex));
                            editorData.setBold(cursor.getInt(boldIndex) != 0);
                            editorData.setUnderline(cursor.getInt(underlineIndex) != 0);
                            editorData.setSkew(cursor.getInt(skewIndex) != 0);
                            editorData.setTypeface(cursor.getInt(typefaceIndex));
                            editorData.setLineSpacing(cursor.getFloat(lineSpacingIndex));
                            editorData.setLetterSpacing(cursor.getFloat(letterSpacingIndex));
                            editorData.setType(cursor.getInt(typeIndex));
                            editorData.setCanvasWidth(cursor.getInt(canvasWidthIndex));
                            editorData.setCanvasHeight(cursor.getInt(canvasHeightIndex));
                            editorData.setPaperWidth(cursor.getInt(paperWidthIndex));
                            editorData.setPaperHeight(cursor.getInt(paperHeightIndex));
                            editorData.setFolderId(cursor.getInt(folderIdIndex));
                            editorData.setRowLine(cursor.getInt(rowLineIndex));
                            editorData.setColumnLine(cursor.getInt(columnLineIndex));
                            list.add(editorData);
                        }
                    } finally {
                        // The cursor is closed and the query returned to Room's pool in finally,
                        // so neither is left open when a lookup or row read throws. The query
                        // object is not used after release.
                        cursor.close();
                        query.release();
                    }
                }
                // Both branches hand the list to ListUpdateTask mode 1 on the UI thread, which
                // hides the loading dialog and sets the adapter list.
                self.runOnUiThread(new ListUpdateTask(self, list, 1));
                break;
            }
            default: {
                // Room's delete matches rows by primary key, so a blank entity carrying only the
                // id is enough. Example: key 42 removes the row with id 42, whatever folder it is
                // in.
                TattooEditorData editorData = new TattooEditorData();
                editorData.setId(folderId);
                LIDLDatabase db = LIDLDatabase.getInstance(self);
                db.tattooEditorDataDao().delete(editorData);
                // After the delete, FolderLoadTask mode 0 reloads the records for whichever tab is
                // selected, so the removed row drops out of the list.
                self.runOnUiThread(new FolderLoadTask(self, 0));
                break;
            }
        }
    }
}
