/*
 * Offers a static auto-migration hook that takes the spec and the database and makes no checks or
 * changes.
 */
package app.room

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class MigrationValidator {
    companion object {
        /**
         * Does nothing with the database.
         */
        @JvmStatic
        fun checkMigration(spec: AutoMigrationSpec, db: SupportSQLiteDatabase) {

        }
    }
}
