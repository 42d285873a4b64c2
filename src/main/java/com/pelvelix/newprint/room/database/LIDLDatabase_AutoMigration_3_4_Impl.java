/*
 * Moves the schema from version 3 to 4 by adding a nullable pdf_path0 column to
 * local_document_file.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_3_4_Impl extends Migration {
  public LIDLDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Rows already present read NULL for it.
    db.execSQL("ALTER TABLE `local_document_file` ADD COLUMN `pdf_path0` TEXT DEFAULT NULL");
  }
}
