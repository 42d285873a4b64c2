/*
 * Declares storage operations for TattooEditorData records: insert, update or delete one record,
 * fetch all of them, those of one folder id, those for an array of ids or one by id, and count all
 * or per folder.
 */
package com.pelvelix.newprint.room.dao;

import com.pelvelix.newprint.room.entity.TattooEditorData;

import java.util.List;

public interface TattooEditorDataDao {

    public void insertEditorData(TattooEditorData editorData);

    public void deleteEditorData(TattooEditorData editorData);

    public void updateEditorData(TattooEditorData editorData);

    public List<TattooEditorData> getList();

    public List<TattooEditorData> getList(int folderId);

    public int getListCount();

    public int getListCount(int folderId);

    public TattooEditorData getById(int id);

    public List<TattooEditorData> getByFolderId(int folderId);

    public List<TattooEditorData> getList(int[] ids);
}
