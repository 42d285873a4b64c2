/*
 * Moves the schema from version 6 to 7 by creating lidl_tattoo_editor_data and
 * tattoo_local_folder. tattoo_local_folder is the table that TattooLocalFolderDao_Impl reads and
 * writes.
 */
package com.pelvelix.newprint.room.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class LIDLDatabase_AutoMigration_6_7_Impl extends Migration {
  public LIDLDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // These DEFAULTs apply when an insert leaves out the column: type 0, paperWidth 210,
    // paperHeight 297 and folderId 0. The other NOT NULL columns need a value on every insert.
    db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_tattoo_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fix_height` INTEGER NOT NULL, `stickers` TEXT, `scale` REAL NOT NULL, `image` TEXT, `name` TEXT, `timestamp` INTEGER NOT NULL, `text` TEXT, `textSize` REAL NOT NULL, `gravity` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `underline` INTEGER NOT NULL, `skew` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `letter_spacing` REAL NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `paperWidth` INTEGER NOT NULL DEFAULT 210, `paperHeight` INTEGER NOT NULL DEFAULT 297, `folderId` INTEGER NOT NULL DEFAULT 0)");
    // Its four columns match the list that TattooLocalFolderDao_Impl binds. The INTEGER PRIMARY
    // KEY is why that insert can pass NULL to get a new id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tattoo_local_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
  }
}
