/*
 * Wraps the generated DAO for the tattoo draft table: each method forwards to one
 * TattooEditorDataDao_Impl built in the constructor over the same database. The three public
 * adapters come from the shared adapter classes with kinds 12, 23 and 24, while the methods below
 * go through the generated DAO.
 */
package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.pelvelix.newprint.room.dao.TattooEditorDataDao_Impl;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.TattooEditorData;

import java.util.ArrayList;
import java.util.List;

/** Access to lidl_tattoo_editor_data (tattoo drafts), through the generated TattooEditorDataDao_Impl. */
public class TattooEditorDataDao {
    public final LIDLDatabase_Impl database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    private final TattooEditorDataDao_Impl dao;

    public TattooEditorDataDao(LIDLDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(database, 12);
        this.deletionAdapter = new EntityDeleteUpdateAdapter(database, 23);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 24);
        this.dao = new TattooEditorDataDao_Impl(database);
    }

    public void insert(TattooEditorData data) {
        dao.insertEditorData(data);
    }

    public void update(TattooEditorData data) {
        dao.updateEditorData(data);
    }

    public void delete(TattooEditorData data) {
        dao.deleteEditorData(data);
    }

    public List<TattooEditorData> getList() {
        return dao.getList();
    }

    /** The drafts of one type (0 tattoo, 1 mini tattoo), newest first. */
    public ArrayList<TattooEditorData> getList(int type) {
        // Copied into a new ArrayList, so callers always get an ArrayList whatever list type the
        // generated query returns.
        return new ArrayList<>(dao.getList(type));
    }

    /**
     * This gives the same result as getList(type), under another name, as does getByType below.
     */
    public ArrayList<TattooEditorData> queryByType(int type) {
        return getList(type);
    }

    public ArrayList<TattooEditorData> getByType(int type) {
        return getList(type);
    }

    public List<TattooEditorData> getByFolderId(int folderId) {
        return dao.getByFolderId(folderId);
    }

    public TattooEditorData getById(int id) {
        return dao.getById(id);
    }
}
