/*
 * Moves the schema from version 5 to 6 by adding a modifyTime column to local_document_file.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_5_6_Impl extends Migration {
  public LIDLDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing rows get NULL, and the value is stored as TEXT, not as a number.
    db.execSQL("ALTER TABLE `local_document_file` ADD COLUMN `modifyTime` TEXT DEFAULT NULL");
  }
}
