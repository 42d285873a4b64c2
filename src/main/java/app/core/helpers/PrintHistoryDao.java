/*
 * Stores and lists PrintHistoryItem records through Room: insertItem, deleteItem and update each
 * make one adapter call in its own transaction, and getAllItems reads every print_history row in
 * one query with pinned rows on top. The list form only gathers the pairs addObserver appends.
 * Database methods share the database field and open a fresh transaction per call, so two calls
 * are two separate commits.
 */
package app.core.helpers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.image.fetch.FetcherFactory;

import kotlin.Pair;

import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;


import java.util.ArrayList;

/**
 * The two constructors give the fields unrelated roles: lists for the no-argument form, and Room
 * adapters and statements for the database form. Each method works only with the
 * form whose types it casts to.
 */
public final class PrintHistoryDao {

    /**
     * Kind-20 adapter that update calls in the database form; an empty list otherwise.
     */
    public final Object insertStatement;
    /**
     * Holds the pairs addObserver appends in the list form, or the kind-19 adapter deleteItem
     * calls.
     */
    public final Object deleteStatement;
    /**
     * The database every transaction and query runs on, or an empty list in the no-argument form.
     */
    public final Object database;
    /**
     * Kind-2 statement that deletes the oldest print_history row whose is_top is 0, passing over
     * pinned rows; only the database constructor sets it, so it stays null in the list form.
     */
    public Object trimStatement;
    /**
     * Kind-10 insertion adapter used by insertItem, or an empty list.
     */
    public final Object interceptors;
    /** The builder form's inline-parser option (app.options.BuilderOptions); null for none. */
    public Object options;


    public PrintHistoryDao() {
        this.database = new ArrayList<>();
        this.interceptors = new ArrayList<>();
        this.insertStatement = new ArrayList<>();
        this.deleteStatement = new ArrayList<>();
    }

    public PrintHistoryDao(LIDLDatabase_Impl database) {
        this.database = database;
        this.interceptors = new MultiEntityInsertionAdapter(database, 10);
        // kind 20 updates a row, kind 19 deletes it.
        this.insertStatement = new EntityDeleteUpdateAdapter(database, 20);
        this.deleteStatement = new EntityDeleteUpdateAdapter(database, 19);
        new DeleteRowStatement(database, 1);
        this.trimStatement = new DeleteRowStatement(database, 2);
    }

    public void addObserver(FetcherFactory fetcherFactory, Class cls) {
        ((ArrayList) this.deleteStatement).add(new Pair(fetcherFactory, cls));
    }

    // addInterceptor was the image loader's registry code (R8-merged); nothing in the app builds it.

    /**
     * Writes through the insertion adapter held in interceptors (INSERT OR REPLACE, so a renamed
     * or pinned row is rewritten in place) inside a transaction. A throw skips
     * setTransactionSuccessful, so endTransaction rolls back.
     */
    public void insertItem(PrintHistoryItem printHistoryItem) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.interceptors).insert(printHistoryItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public ArrayList getAllItems() {
        // Columns are aliased in a fixed order so the loop reads them by position 0 to 12; a row
        // with is_top 1 printed at time 100 precedes an unpinned row printed at 200, and rows with
        // equal is_top come newest print_time first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `print_history`.`id` AS `id`, `print_history`.`image_path` AS `image_path`, `print_history`.`image_list_json` AS `image_list_json`, `print_history`.`thumbnail_path` AS `thumbnail_path`, `print_history`.`print_type` AS `print_type`, `print_history`.`print_time` AS `print_time`, `print_history`.`print_param_json` AS `print_param_json`, `print_history`.`file_name` AS `file_name`, `print_history`.`paper_width` AS `paper_width`, `print_history`.`paper_height` AS `paper_height`, `print_history`.`source_entrance` AS `source_entrance`, `print_history`.`source_data_json` AS `source_data_json`, `print_history`.`is_top` AS `is_top` FROM print_history ORDER BY is_top DESC, print_time DESC", 0);
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The false copy flag and null cancellation signal mean the cursor is read as returned and
        // the query cannot be cancelled.
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // getCount only presizes the list; rows are added as moveToNext walks them.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                PrintHistoryItem historyItem = new PrintHistoryItem();
                historyItem.setId(query.getLong(0));
                // Declared per row, so a NULL source_data_json gives null rather than a prior
                // row's value.
                String sourceDataJson = null;
                if (query.isNull(1)) {
                    historyItem.setImagePath(null);
                } else {
                    historyItem.setImagePath(query.getString(1));
                }
                if (query.isNull(2)) {
                    historyItem.setImageListJson(null);
                } else {
                    historyItem.setImageListJson(query.getString(2));
                }
                if (query.isNull(3)) {
                    historyItem.setThumbnailPath(null);
                } else {
                    historyItem.setThumbnailPath(query.getString(3));
                }
                // print_type, print_time, the paper sizes and is_top are read with no NULL check,
                // unlike the text columns.
                historyItem.setPrintType(query.getInt(4));
                historyItem.setPrintTime(query.getLong(5));
                if (query.isNull(6)) {
                    historyItem.setPrintParamJson(null);
                } else {
                    historyItem.setPrintParamJson(query.getString(6));
                }
                if (query.isNull(7)) {
                    historyItem.setFileName(null);
                } else {
                    historyItem.setFileName(query.getString(7));
                }
                historyItem.setPaperWidth(query.getInt(8));
                historyItem.setPaperHeight(query.getInt(9));
                if (query.isNull(10)) {
                    historyItem.setSourceEntrance(null);
                } else {
                    historyItem.setSourceEntrance(query.getString(10));
                }
                if (!query.isNull(11)) {
                    sourceDataJson = query.getString(11);
                }
                historyItem.setSourceDataJson(sourceDataJson);
                historyItem.setIsTop(query.getInt(12));
                arrayList.add(historyItem);
            }
            return arrayList;
        } finally {
            // Runs even if mapping throws: the cursor is closed and the query object goes back to
            // Room's pool.
            query.close();
            acquire.release();
        }
    }

    /**
     * Follows the same transaction rule as insertItem, deleting through the adapter held in
     * deleteStatement.
     */
    public void deleteItem(PrintHistoryItem printHistoryItem) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeleteUpdateAdapter) this.deleteStatement).handle(printHistoryItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Updates the row in place through the kind-20 adapter held in insertStatement. */
    public void update(PrintHistoryItem printHistoryItem) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeleteUpdateAdapter) this.insertStatement).handle(printHistoryItem);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
