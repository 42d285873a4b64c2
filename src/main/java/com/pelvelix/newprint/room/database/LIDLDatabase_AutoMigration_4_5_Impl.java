/*
 * Moves the schema from version 4 to 5 by creating the local_pdf_document_file table.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_4_5_Impl extends Migration {
  public LIDLDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves an existing table as it is. AUTOINCREMENT keeps the ids of deleted rows
    // from being reused.
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_pdf_document_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `size` INTEGER NOT NULL, `file_name` TEXT, `pdf_path` TEXT)");

  }
}
