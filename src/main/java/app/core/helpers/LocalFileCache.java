/*
 * Serves two unrelated uses chosen by constructor: with the Room database it writes LocalFile
 * entities and lists local file rows, and without it, it holds rendered parts in two priority
 * queues. Each method casts fields to one form's types, so calling it on the other form throws
 * ClassCastException. Database methods run one adapter call per transaction, or one query mapped
 * row by row into LocalFile objects. Cache methods synchronize on lock, and addEntry trims before
 * each offer so the queues together hold at most CACHE_SIZE parts.
 */
package app.core.helpers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.pdf.view.SortComparator;

import com.pelvelix.newprint.room.convert.JsonListConverter;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.LocalFile;

import pdf.render.RenderedPart;

import pdf.view.CacheConfig;

import java.util.ArrayList;
import java.util.PriorityQueue;

public final class LocalFileCache {

    /**
     * Monitor for the cache methods in the no-argument form; in the database form it holds the
     * kind-7 adapter that removeFile, and so update, call.
     */
    public final Object lock;


    /**
     * An empty RenderedPart list in the no-argument form, or the kind-6 adapter deleteFile calls.
     */
    public final Object deleteStatement;
    /**
     * Queue that addEntry offers into and trimCache drains second, or the kind-3 insertion adapter
     * insertFile uses.
     */
    public final Object queue;

    /**
     * Queue that trimCache drains first and snapshot lists first, or the database every query and
     * transaction runs on.
     */
    public final Object database;


    public LocalFileCache() {
        this.lock = new Object();
        SortComparator comparator = new SortComparator(0);
        // Both queues share one comparator, so each poll takes a queue's head by that order; the
        // capacity is only an initial size, and the cap comes from trimCache.
        this.queue = new PriorityQueue<RenderedPart>(CacheConfig.CACHE_SIZE, comparator);
        this.database = new PriorityQueue<RenderedPart>(CacheConfig.CACHE_SIZE, comparator);
        this.deleteStatement = new ArrayList<RenderedPart>();
    }

    public LocalFileCache(LIDLDatabase_Impl database) {
        this.database = database;
        this.queue = new MultiEntityInsertionAdapter(database, 3);
        this.deleteStatement = new EntityDeleteUpdateAdapter(database, 6);
        this.lock = new EntityDeleteUpdateAdapter(database, 7);
    }

    public void insertFile(LocalFile file) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.queue).insert(file);
            // If the insert throws, this is skipped and endTransaction in finally rolls the write
            // back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public ArrayList findFilesByType(int type) {
        // The int is bound to a LIKE pattern with no wildcards, so binding 2 matches a stored type
        // of 2 but not 12; newest ids come first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from lidl_local_file where type like ? order by id desc", 1);
        acquire.bindLong(1, type);
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "images");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Reset every row so a NULL images column hands null to the converter rather than
                // the previous row's text.
                String string = null;
                LocalFile localFile = new LocalFile();
                localFile.setId(query.getInt(columnIndexOrThrow));
                if (!query.isNull(columnIndexOrThrow2)) {
                    localFile.setFilePath(query.getString(columnIndexOrThrow2));
                } else {
                    localFile.setFilePath(null);
                }
                if (!query.isNull(columnIndexOrThrow3)) {
                    localFile.setFileName(query.getString(columnIndexOrThrow3));
                } else {
                    localFile.setFileName(null);
                }
                localFile.setTimestamp(query.getLong(columnIndexOrThrow4));
                localFile.setType(query.getInt(columnIndexOrThrow5));
                if (!query.isNull(columnIndexOrThrow6)) {
                    string = query.getString(columnIndexOrThrow6);
                }
                localFile.setImages(JsonListConverter.parseArrayList(string));
                arrayList.add(localFile);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public void deleteFile(LocalFile file) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeleteUpdateAdapter) this.deleteStatement).handle(file);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public void removeFile(LocalFile file) {
        RoomDatabase roomDatabase = (LIDLDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityDeleteUpdateAdapter) this.lock).handle(file);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Saves a renamed file's row: the adapter in lock is the UPDATE statement (mode 7). */
    public void update(LocalFile file) {
        removeFile(file);
    }

    public void addEntry(RenderedPart entry) {
        synchronized (this.lock) {
            // trimCache takes the same monitor again, which Java allows since monitors are
            // reentrant. With a limit of 3 and 2 plus 1 parts held, one part from the second queue
            // is recycled, leaving 2, and the offer brings the total back to 3.
            trimCache();
            ((PriorityQueue) this.queue).offer(entry);
        }
    }

    // Recycles parts, the second queue first, until both queues together are below the cache size.
    public void trimCache() {
        synchronized (this.lock) {
            while (((PriorityQueue) this.queue).size() + ((PriorityQueue) this.database).size() >= CacheConfig.CACHE_SIZE && !((PriorityQueue) this.database).isEmpty()) {
                ((RenderedPart) ((PriorityQueue) this.database).poll()).bitmap.recycle();
            }
            // Reached with the total still at or above the limit only when the second queue has
            // run empty.
            while (((PriorityQueue) this.queue).size() + ((PriorityQueue) this.database).size() >= CacheConfig.CACHE_SIZE && !((PriorityQueue) this.queue).isEmpty()) {
                ((RenderedPart) ((PriorityQueue) this.queue).poll()).bitmap.recycle();
            }
        }
    }

    public ArrayList snapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            // Copied under the lock, second queue first; each queue adds its parts in iteration
            // order, which PriorityQueue does not keep sorted, and the list holds the same part
            // objects.
            arrayList = new ArrayList((PriorityQueue) this.database);
            arrayList.addAll((PriorityQueue) this.queue);
        }
        return arrayList;
    }
}
