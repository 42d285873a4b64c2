/*
 * Declares the Room access contract for EditorData rows in lidl_editor_data. It writes one entity
 * per call, counts rows, and lists rows with the highest id first, either all rows, rows of one
 * type, or rows with given ids.
 */
package com.pelvelix.newprint.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvelix.newprint.room.entity.EditorData;

import java.util.List;

@Dao
public interface EditorDataDao {

    /**
     * A row that clashes on a unique key, such as the same id, is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEditorData(EditorData editorData);


    @Delete
    void deleteEditorData(EditorData editorData);
    @Update
    void updateEditorData(EditorData editorData);

    @Query("select count(id) from lidl_editor_data")
    int getListCount();


    /**
     * With a single value, the IN list acts as an equality test on type.
     */
    @Query("select count(id) from lidl_editor_data  where type in (:type)")
    int getListCount(int type);


    @Query("Select * from lidl_editor_data order by id desc")
    List<EditorData> getList();

    @Query("Select * from lidl_editor_data where type in (:type) order by id desc")
    List<EditorData> getList(int type);

    /**
     * Returns only the rows whose id appears in the array.
     */
    @Query("select * from lidl_editor_data where id in (:personId) order by id desc")
    List<EditorData> getList(int[] personId);

}
