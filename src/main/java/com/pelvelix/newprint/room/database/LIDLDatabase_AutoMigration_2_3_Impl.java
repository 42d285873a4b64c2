/*
 * Moves the LIDL database schema from version 2 to 3 by adding a type column to lidl_editor_data
 * and creating the local_text_font table.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_2_3_Impl extends Migration {
  public LIDLDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing rows get type 0, because a NOT NULL column added to a table with rows needs a
    // default.
    db.execSQL("ALTER TABLE `lidl_editor_data` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_text_font` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `filePath` TEXT, `timestamp` INTEGER NOT NULL)");
  }
}
