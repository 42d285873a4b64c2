package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.pelvelix.newprint.room.dao.NorvaNexEditorDataDao_Impl;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.NorvaNexEditorData;

import java.util.List;

/** Access to lidl_portrait_anime_editor_data (AI portrait results), through NorvaNexEditorDataDao_Impl. */
public class MultiCallbackHandler {
    public final LIDLDatabase_Impl database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    private final NorvaNexEditorDataDao_Impl dao;

    public MultiCallbackHandler(LIDLDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(database, 9);
        this.deletionAdapter = new EntityDeleteUpdateAdapter(database, 17);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 18);
        this.dao = new NorvaNexEditorDataDao_Impl(database);
    }

    public void insert(NorvaNexEditorData data) {
        dao.insertEditorData(data);
    }

    public void update(NorvaNexEditorData data) {
        dao.updateEditorData(data);
    }

    public void delete(NorvaNexEditorData data) {
        dao.deleteEditorData(data);
    }

    public List<NorvaNexEditorData> getList() {
        return dao.getList();
    }
}
