/*
 * Moves the schema from version 7 to 8 by adding canvasWidth and canvasHeight to
 * lidl_tattoo_editor_data.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_7_8_Impl extends Migration {
  public LIDLDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Rows already present get canvasWidth 210 and canvasHeight 297, the same values the table
    // uses as defaults for paperWidth and paperHeight.
    db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `canvasWidth` INTEGER NOT NULL DEFAULT 210");
    db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `canvasHeight` INTEGER NOT NULL DEFAULT 297");
  }
}
