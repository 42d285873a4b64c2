/*
 * Gives a Room shared statement its SQL, chosen by the kind fixed at construction: kinds 0 and 3
 * and the default delete one row by bound id, kind 1 deletes the print_history row with the
 * earliest print_time, and kind 2 does the same among rows whose is_top is 0.
 */
package app.core.helpers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRowStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteRowStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM local_document_tattoo WHERE id = ?";
            case 1:
                return "DELETE FROM print_history WHERE id = (SELECT id FROM print_history ORDER BY print_time ASC LIMIT 1)";
            case 2:
                return "DELETE FROM print_history WHERE id = (SELECT id FROM print_history WHERE is_top = 0 ORDER BY print_time ASC LIMIT 1)";
            case 3:
                return "DELETE FROM lidl_tattoo_ai_save_data WHERE id = ?";
            // Any kind other than 0 to 3, negatives included, gets this statement.
            default:
                return "DELETE FROM lidl_tattoo_editor_data WHERE id = ?";
        }
    }
}
