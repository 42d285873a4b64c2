/*
 * Declares insert, delete, update and reads for TattooLocalFolder records; getMaxSort returns a
 * boxed Integer so that an empty table can give null.
 */
package com.pelvelix.newprint.room.dao;

import com.pelvelix.newprint.room.entity.TattooLocalFolder;

import java.util.List;

public interface TattooLocalFolderDao {

    public void insert(TattooLocalFolder folder);

    public void delete(TattooLocalFolder folder);

    public void update(TattooLocalFolder folder);

    public List<TattooLocalFolder> getFolderList();

    TattooLocalFolder getById(final int folderId);

    Integer getMaxSort();
}
