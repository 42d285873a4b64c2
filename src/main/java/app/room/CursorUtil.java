package app.room;

import android.database.Cursor;

/**
 * Room's column look-ups under a class name Kotlin code can call (Room's own CursorUtil is a
 * file facade, which Kotlin cannot name).
 */
public final class CursorUtil {

    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
