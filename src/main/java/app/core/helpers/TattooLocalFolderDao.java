/*
 * Forwards folder reads and writes to one TattooLocalFolderDao_Impl built in the constructor over
 * the given database. Filtering by type happens here in memory, over the full folder list, rather
 * than in a query.
 */
package app.core.helpers;

import com.pelvelix.newprint.room.dao.TattooLocalFolderDao_Impl;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;

import java.util.ArrayList;
import java.util.List;

/** Access to tattoo_local_folder (draft folders), through the generated TattooLocalFolderDao_Impl. */
public class TattooLocalFolderDao {
    public final LIDLDatabase_Impl database;
    private final TattooLocalFolderDao_Impl dao;

    public TattooLocalFolderDao(LIDLDatabase_Impl database) {
        this.database = database;
        this.dao = new TattooLocalFolderDao_Impl(database);
    }

    public void insert(TattooLocalFolder folder) {
        dao.insert(folder);
    }

    public void update(TattooLocalFolder folder) {
        dao.update(folder);
    }

    public void delete(TattooLocalFolder folder) {
        dao.delete(folder);
    }

    public List<TattooLocalFolder> getFolders() {
        return dao.getFolderList();
    }

    /** The folders of one type (0 tattoo, 1 mini tattoo), in the list's order. */
    public ArrayList<TattooLocalFolder> queryByType(int type) {
        // With an empty table, or no folder of the given type, the result is an empty list, not
        // null.
        ArrayList<TattooLocalFolder> result = new ArrayList<>();
        for (TattooLocalFolder folder : dao.getFolderList()) {
            // Only an exact match is kept: type 1 keeps the mini tattoo folders and skips those of
            // type 0.
            if (folder.getType() == type) {
                result.add(folder);
            }
        }
        return result;
    }

    public TattooLocalFolder getById(int id) {
        return dao.getById(id);
    }

    public Integer getMaxSort() {
        return dao.getMaxSort();
    }
}
