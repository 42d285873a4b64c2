/*
 * Applies one Room schema change chosen by the step index. migrate switches on step and runs that
 * case's ALTER TABLE or CREATE TABLE statements through execSQL, while startVersion and endVersion
 * only go to the Migration base. Several cases change tables that other cases create, so the
 * creating step has to run on a database first: step 9 creates lidl_tattoo_editor_data and
 * tattoo_local_folder, which steps 1, 2 and 10 alter, and step 2 creates lidl_tattoo_ai_save_data,
 * which step 4 alters. The default case creates the table that step 0 alters, and SQLite rejects
 * ALTER TABLE on a missing table.
 */
package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationStep extends Migration {
    /**
     * Selects the switch case in migrate; any value other than 0 through 11 runs the default case.
     */
    public final int step;

    public MigrationStep(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (step) {
            case 0:
                // Existing rows get NULL in the new column, because the default is NULL.
                db.execSQL("ALTER TABLE `lidl_portrait_exam_paper_restoration_data` ADD COLUMN `originalPath` TEXT DEFAULT NULL");
                return;
            case 1:
                // SQLite only accepts adding a NOT NULL column when it has a non-null default, so
                // DEFAULT 0 is required here and fills every existing row with 0.
                db.execSQL("ALTER TABLE `tattoo_local_folder` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
                return;
            case 2:
                db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `rowLine` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `columnLine` INTEGER NOT NULL DEFAULT 0");
                // IF NOT EXISTS makes each CREATE a no-op when the table is already present, but
                // the ALTERs above it have no such guard and fail if the column already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_document_tattoo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `size` INTEGER NOT NULL, `modifyTime` TEXT, `file_name` TEXT, `pdf_path` TEXT, `pdf_path0` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_tattoo_ai_save_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `path` TEXT, `timestamp` INTEGER NOT NULL)");
                return;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_print_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `size` INTEGER NOT NULL, `file_name` TEXT, `file_path` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `print_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_path` TEXT, `image_list_json` TEXT, `thumbnail_path` TEXT, `print_type` INTEGER NOT NULL, `print_time` INTEGER NOT NULL, `print_param_json` TEXT, `file_name` TEXT, `paper_width` INTEGER NOT NULL, `paper_height` INTEGER NOT NULL, `source_entrance` TEXT, `source_data_json` TEXT, `is_top` INTEGER NOT NULL DEFAULT 0)");
                return;
            case 4:
                // The column name from is an SQL keyword, so it only works because of the
                // backticks around it.
                db.execSQL("ALTER TABLE `lidl_tattoo_ai_save_data` ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0");
                return;
            case 5:
                db.execSQL("ALTER TABLE `lidl_editor_data` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_text_font` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, `filePath` TEXT, `timestamp` INTEGER NOT NULL)");
                return;
            case 6:
                db.execSQL("ALTER TABLE `local_document_file` ADD COLUMN `pdf_path0` TEXT DEFAULT NULL");
                return;
            case 7:
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_pdf_document_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `size` INTEGER NOT NULL, `file_name` TEXT, `pdf_path` TEXT)");
                return;
            case 8:
                db.execSQL("ALTER TABLE `local_document_file` ADD COLUMN `modifyTime` TEXT DEFAULT NULL");
                return;
            case 9:
                // This table already has type, paperWidth, paperHeight and folderId, while
                // rowLine, columnLine, canvasWidth and canvasHeight only come from the ALTERs in
                // steps 2 and 10.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_tattoo_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fix_height` INTEGER NOT NULL, `stickers` TEXT, `scale` REAL NOT NULL, `image` TEXT, `name` TEXT, `timestamp` INTEGER NOT NULL, `text` TEXT, `textSize` REAL NOT NULL, `gravity` INTEGER NOT NULL, `bold` INTEGER NOT NULL, `underline` INTEGER NOT NULL, `skew` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `line_spacing` REAL NOT NULL, `letter_spacing` REAL NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `paperWidth` INTEGER NOT NULL DEFAULT 210, `paperHeight` INTEGER NOT NULL DEFAULT 297, `folderId` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tattoo_local_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
                return;
            case 10:
                db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `canvasWidth` INTEGER NOT NULL DEFAULT 210");
                db.execSQL("ALTER TABLE `lidl_tattoo_editor_data` ADD COLUMN `canvasHeight` INTEGER NOT NULL DEFAULT 297");
                return;
            case 11:
                db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_portrait_anime_editor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original` TEXT, `result` TEXT, `timestamp` INTEGER NOT NULL)");
                return;
            default:
                // Reached for every step outside 0 to 11, including negative values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lidl_portrait_exam_paper_restoration_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `changeImage` TEXT, `timestamp` INTEGER NOT NULL)");
                return;
        }
    }
}
