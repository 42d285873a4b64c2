/*
 * Runnable that carries one object, one long and a second object, and on run does one of five jobs
 * picked by kind. Kinds 0 and 1 forward to camera callback helpers, kind 2 saves a parsed
 * document, kind 3 rewrites the source data of one print history row, and every other kind
 * forwards to an analytics plugin. The long tag_start is a System.nanoTime start stamp for kind 2
 * and a row id for kind 3, while arg0 and nanos_start are cast to whatever each job needs.
 */
package androidx.camera.camera2.impl;

import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackEvent;
import app.core.helpers.PrintHistoryDao;

import document.parse.TabUpdateTask;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

public final class BackgroundTask implements Runnable {

    /**
     * kind picks the branch in run; every value above 3, such as 4 or 9, reaches the default
     * branch.
     */
    public final int kind;
    public final Object arg0;
    public final long tag_start;
    public final Object nanos_start;

    /**
     * Both constructors take the same values, with the long and the second object in swapped
     * order, so callers can use either; both store identical fields.
     */
    public BackgroundTask(Object arg0, long tag_start, Object nanos_start, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.tag_start = tag_start;
        this.nanos_start = nanos_start;
    }

    public BackgroundTask(Object arg0, Object nanos_start, long tag_start, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.nanos_start = nanos_start;
        this.tag_start = tag_start;
    }

    @Override
    public void run() {
        // The fields are copied into locals once, so every branch reads the same values.
        long tag_start = this.tag_start;
        Object arg0 = this.arg0;
        Object nanos_start = this.nanos_start;
        switch (kind) {
            case 0:
                CameraCallbackMap.k((CameraUseCaseAdapter.CaptureCallbackContainer) arg0,
                        (CameraCaptureSession) nanos_start, tag_start);
                break;
            case 1:
                ComboRequestListener.a((Request.Listener) arg0,
                        (RequestMetadata) nanos_start, tag_start);
                break;
            case 2: {
                ParseDocumentService service = (ParseDocumentService) arg0;
                LocalDocument doc = (LocalDocument) nanos_start;
                // For kind 2, arg0 must be the service and nanos_start the document. The document
                // is written first. The service stops itself only when its documents collection is
                // empty, and the tab update and the analytics event below still run in the same
                // call either way.
                LIDLDatabase.getInstance(service).localDocumentDao().save(doc);
                if (service.documents.size() == 0) {
                    service.stopSelf();
                }
                service.postTask(new TabUpdateTask(service, 0));
                // Elapsed milliseconds since tag_start, which must be a System.nanoTime reading: a
                // start taken 2,500,000,000 ns earlier gives 2,500,000,000 / 1,000,000 = 2500 ms.
                // The int cast keeps durations exact only up to about 24.8 days.
                long diffMs = (System.nanoTime() - tag_start) / 1000000L;
                Bundle params = new Bundle();
                params.putString("status", "success");
                params.putInt("duration", (int) diffMs);
                AnalyticsLogger.logEvent(TrackEvent.clk_convert_document_end, params);
                break;
            }
            case 3: {
                // 按 id 查询打印记录
                PrintHistoryDao dao = LIDLDatabase.getInstance((Context) this.arg0).printHistoryDao();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM print_history WHERE id = ? LIMIT 1", 1);
                query.bindLong(1, tag_start);
                LIDLDatabase_Impl database = (LIDLDatabase_Impl) dao.database;
                // Room check that this blocking query is not issued from inside a suspending
                // transaction; it throws if it is.
                database.assertNotSuspendingTransaction();
                // The false and null arguments mean the cursor is not copied and no cancellation
                // signal is used.
                Cursor cursor = DBUtil.query(database, query, false, null);
                PrintHistoryItem item = null;
                try {
                    // Column indexes are resolved by name once; getColumnIndexOrThrow throws if a
                    // column is absent, so a schema change to print_history shows up here.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_path");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "image_list_json");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "print_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "print_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "print_param_json");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "paper_width");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "paper_height");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "source_entrance");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "source_data_json");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
                    // Because of LIMIT 1 and moveToFirst, at most one row is read; when no row has
                    // this id, item stays null and no update follows.
                    if (cursor.moveToFirst()) {
                        PrintHistoryItem obj = new PrintHistoryItem();
                        obj.setId(cursor.getLong(columnIndexOrThrow));
                        // Nullable text columns are checked with isNull so that a SQL NULL becomes
                        // a Java null instead of going through getString.
                        obj.setImagePath(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        obj.setImageListJson(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                        obj.setThumbnailPath(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        obj.setPrintType(cursor.getInt(columnIndexOrThrow5));
                        obj.setPrintTime(cursor.getLong(columnIndexOrThrow6));
                        obj.setPrintParamJson(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        obj.setFileName(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        obj.setPaperWidth(cursor.getInt(columnIndexOrThrow9));
                        obj.setPaperHeight(cursor.getInt(columnIndexOrThrow10));
                        obj.setSourceEntrance(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        obj.setSourceDataJson(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                        obj.setIsTop(cursor.getInt(columnIndexOrThrow13));
                        item = obj;
                    }
                } finally {
                    // The cursor is closed and the pooled query released even if reading a column
                    // throws.
                    cursor.close();
                    query.release();
                }
                if (item != null) {
                    // nanos_start must be a String here; it replaces sourceDataJson in the
                    // stored row for this id.
                    String sourceData = (String) nanos_start;
                    item.setSourceDataJson(sourceData);
                    // The first placeholder takes the new source data, bound with bindNull when it
                    // is null and bindString otherwise; the row id is bound second.
                    SupportSQLiteStatement update = database.compileStatement(
                            "UPDATE print_history SET source_data_json = ? WHERE id = ?");
                    if (sourceData == null) {
                        update.bindNull(1);
                    } else {
                        update.bindString(1, sourceData);
                    }
                    update.bindLong(2, tag_start);
                    // The update runs in its own transaction, and setTransactionSuccessful is
                    // reached only after executeUpdateDelete returns, so if the update throws,
                    // endTransaction ends the transaction without marking it successful.
                    database.beginTransaction();
                    try {
                        update.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                break;
            }
            default:
                // In the default branch, arg0 is the analytics plugin, and tag_start and
                // nanos_start go through as a long and a TaskCompletionSource.
                FlutterFirebaseAnalyticsPlugin.n((FlutterFirebaseAnalyticsPlugin) arg0,
                        tag_start, (TaskCompletionSource) nanos_start);
                break;
        }
    }
}
