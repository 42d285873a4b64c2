package com.pelvelix.newprint.room.dao;

import com.pelvelix.newprint.room.entity.NorvaNexEditorData;

import java.util.List;

/**
 * Access to stored NorvaNexEditorData records. The queries and their ordering are set up in
 * NorvaNexEditorDataDao_Impl.
 */
public interface NorvaNexEditorDataDao {

    void insertEditorData(NorvaNexEditorData editorData);

    void deleteEditorData(NorvaNexEditorData editorData);

    void updateEditorData(NorvaNexEditorData editorData);

    int getListCount();

    List<NorvaNexEditorData> getList();
}
