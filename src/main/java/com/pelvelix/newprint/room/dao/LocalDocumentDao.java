/*
 * Declares the Room access contract for LocalDocument rows in lidl_local_document. It deletes,
 * inserts and updates one document per call and counts all rows. It lists all documents newest
 * timestamp first, documents by id or file-name pattern highest id first, and documents whose name
 * equals a given string newest timestamp first.
 */
package com.pelvelix.newprint.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvelix.newprint.room.entity.LocalDocument;

import java.util.List;

/**
 * 本地文档
 */
@Dao
public interface LocalDocumentDao {

    /**
     * Removes the row whose primary key matches the given document.
     */
    @Delete
    void deleteLocalDocument(LocalDocument localDocument);

    /**
     * A row that clashes on a unique key is replaced by the new document.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLocalDocument(LocalDocument localDocument);

    /**
     * Rewrites the row whose primary key matches the given document; no row is added when none
     * matches.
     */
    @Update
    void updateLocalDocument(LocalDocument localDocument);

    //查询文档数量（全部）
    @Query("select count(id) from lidl_local_document")
    int getLocalFileListCount();

    //查询本地文档（全部）
    @Query("Select * from lidl_local_document order by timestamp desc")
    List<LocalDocument> getLocalDocumentList();

    //查询本地文档（指定id）
    @Query("Select * from lidl_local_document where id in (:ids) order by id desc")
    List<LocalDocument> getLocalDocumentByIds(int[] ids);

    //查询本地文档(指定后缀)
    @Query("Select * from lidl_local_document where name like any (:types) order by id desc")
    List<LocalDocument> getLocalDocumentByType(String[] types);

    //查询本地文档(指定名称)
    @Query("Select * from lidl_local_document where name =:str order by timestamp desc")
    List<LocalDocument> getLocalDocumentByName(String str);


}
