/*
 * Moves the schema from version 8 to 9 by creating the lidl_portrait_anime_editor_data table.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_8_9_Impl extends Migration {
  public LIDLDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Only timestamp is NOT NULL; original and result are nullable text. IF NOT EXISTS leaves an
    // existing table unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_portrait_anime_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original` TEXT, `result` TEXT, `timestamp` INTEGER NOT NULL)");

  }
}
