/*
 * Room data access for downloaded fonts. Every method runs synchronously, and the database builder
 * does not allow main-thread queries, so calling any of them on the main thread throws.
 */
package com.pelvelix.newprint.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvelix.newprint.room.entity.LocalTextFont;

import java.util.List;

/** The downloaded fonts (local_text_font); LocalTextFontDao_Impl is Room's implementation. */
@Dao
public interface LocalTextFontDao {

    /**
     * REPLACE means a font whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTextFont(LocalTextFont textFont);

    @Delete
    void deleteTextFont(LocalTextFont textFont);

    @Update
    void updateTextFont(LocalTextFont textFont);

    @Query("select count(id) from local_text_font")
    int getTextFontCount();

    @Query("Select * from local_text_font order by timestamp asc")
    List<LocalTextFont> getTextFontList();

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from local_text_font where id= :id order by timestamp asc")
    LocalTextFont getTextFontById(int id);
}
