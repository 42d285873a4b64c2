/*
 * Each write opens its own transaction around a single adapter call and marks it successful only
 * if the call returns; the finally always ends it, so a throwing adapter leaves nothing committed.
 * Reads build a new EditorDataDao_Impl on every call from the current database field. The database
 * and the adapters must be set before any method runs.
 */
package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.pelvelix.newprint.room.dao.EditorDataDao_Impl;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.EditorData;

import java.util.List;

/**
 * Access to lidl_editor_data (saved label drafts). LIDLDatabase_Impl fills the database and the
 * adapters; writes run in a transaction, reads go through the generated EditorDataDao_Impl.
 */
public class WheelListenerHolder {
    public LIDLDatabase_Impl database;
    public EntityInsertionAdapter insertionAdapter;
    public EntityDeletionOrUpdateAdapter deletionAdapter;
    public EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * A new generated DAO on each call, so the next read picks up a reassigned database field.
     */
    private EditorDataDao_Impl queries() {
        return new EditorDataDao_Impl(database);
    }

    public void insert(EditorData data) {
        // Room checks here that no suspending transaction is open before this blocking transaction
        // begins.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(EditorData data) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Both update and delete call handle; which statement runs depends on the adapter held
            // in that field.
            updateAdapter.handle(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(EditorData data) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<EditorData> getList() {
        return queries().getList();
    }

    public List<EditorData> getList(int type) {
        return queries().getList(type);
    }

    public List<EditorData> getList(int[] ids) {
        return queries().getList(ids);
    }

    public int getListCount() {
        return queries().getListCount();
    }

    public int getListCount(int type) {
        return queries().getListCount(type);
    }
}
