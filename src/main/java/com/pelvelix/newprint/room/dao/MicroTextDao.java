/*
 * Declares the Room operations on the micro_text table: insert, delete and update of a MicroText,
 * plus queries for all rows, for rows of one type and for rows whose ids appear in a given array.
 */
package com.pelvelix.newprint.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvelix.newprint.room.entity.MicroText;

import java.util.List;

@Dao
public interface MicroTextDao {
    /**
     * REPLACE makes an insert that conflicts with an existing row overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertMicroText (MicroText mathData);
    @Delete
    public void deleteMicroText (MicroText mathData);
    @Update
    public void updateMicroText(MicroText mathData);
    @Query("select * from micro_text ")
    public List<MicroText> getMicroTextList();
    @Query("select * from micro_text where type=:type")
    public List<MicroText> getMicroTextByType(int type);
    @Query("select * from micro_text where id in (:ids)")
    public List<MicroText> getMicroTextByIds(int[] ids);
}
