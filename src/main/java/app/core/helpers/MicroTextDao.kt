/*
 * Reads and writes rows of the lidl_micro_text table through Room, mapping each row to a
 * MicroText. Every method takes the database from first and checks that it is not inside a
 * suspending transaction. Each write runs in a transaction that commits only if the adapter call
 * returns normally. Queries acquire a pooled statement, then close the cursor and release the
 * statement in a finally block, even when mapping throws.
 */
package app.core.helpers

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.room.CursorUtil
import com.pelvelix.newprint.room.convert.JsonListConverter
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.MicroText

/**
 * The lidl_micro_text DAO: first holds the database, second its insertion adapter, third its
 * delete and fourth its update statement.
 */
class MicroTextDao {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(db: LIDLDatabase_Impl) {
        // Each adapter is created once here and reused by every write, all bound to the same
        // database.
        first = db
        second = MultiEntityInsertionAdapter(db, 8)
        third = EntityDeleteUpdateAdapter(db, 15)
        fourth = EntityDeleteUpdateAdapter(db, 16)
    }

    /**
     * Runs the adapter in third on the row inside a transaction; an exception from handle skips
     * the commit and rolls the change back.
     */
    fun upsertText(text: MicroText) {
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (third as EntityDeleteUpdateAdapter).handle(text)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The adapter in third is the DELETE of lidl_micro_text (kind 15), so this removes the row. */
    fun delete(text: MicroText) = upsertText(text)

    fun findTextsByType(type: Int): ArrayList<MicroText> {
        // The type is bound as an integer to the LIKE placeholder, and rows come back in
        // descending id order.
        val query = RoomSQLiteQuery.acquire("select * from lidl_micro_text where type LIKE ? order by id desc", 1)
        query.bindLong(1, type.toLong())
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(db, query, false, null)
        val result: ArrayList<MicroText>
        try {
            // Column positions are resolved once by name before the loop; a missing column throws.
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val text = CursorUtil.getColumnIndexOrThrow(cursor, "text")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val bold = CursorUtil.getColumnIndexOrThrow(cursor, "bold")
            val underline = CursorUtil.getColumnIndexOrThrow(cursor, "underline")
            val skew = CursorUtil.getColumnIndexOrThrow(cursor, "skew")
            val gravity = CursorUtil.getColumnIndexOrThrow(cursor, "gravity")
            val textSize = CursorUtil.getColumnIndexOrThrow(cursor, "text_size")
            val lineSize = CursorUtil.getColumnIndexOrThrow(cursor, "line_size")
            val letterSize = CursorUtil.getColumnIndexOrThrow(cursor, "letter_size")
            val pageWidth = CursorUtil.getColumnIndexOrThrow(cursor, "page_width")
            val pageHeight = CursorUtil.getColumnIndexOrThrow(cursor, "page_height")
            val image = CursorUtil.getColumnIndexOrThrow(cursor, "image")
            val typefaceId = CursorUtil.getColumnIndexOrThrow(cursor, "typeface_id")
            val orientation = CursorUtil.getColumnIndexOrThrow(cursor, "orientation")
            val timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
            val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            // Sized to the row count; an empty result yields an empty list, never null.
            result = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val item = MicroText()
                item.setId(cursor.getInt(id))
                @Suppress("UNCHECKED_CAST")
                item.setText(JsonListConverter.parseList(if (cursor.isNull(text)) null else cursor.getString(text)) as List<String>?)
                item.setType(cursor.getInt(typeIndex))
                // Flags are stored as integers, and any non-zero value reads as true, so 2 becomes
                // true just as 1 does.
                item.setBold(cursor.getInt(bold) != 0)
                item.setUnderline(cursor.getInt(underline) != 0)
                item.setSkew(cursor.getInt(skew) != 0)
                item.setGravity(cursor.getInt(gravity))
                item.setTextSize(cursor.getInt(textSize))
                item.setLineSize(cursor.getFloat(lineSize))
                item.setLetterSize(cursor.getFloat(letterSize))
                item.setPageWidth(cursor.getFloat(pageWidth))
                item.setPageHeight(cursor.getFloat(pageHeight))
                // The image stays a raw byte array, and a null column maps to null.
                item.setImage(if (cursor.isNull(image)) null else cursor.getBlob(image))
                item.setTypefaceId(cursor.getInt(typefaceId))
                item.setOrientation(cursor.getInt(orientation))
                item.setTimestamp(cursor.getLong(timestamp))
                item.setName(if (cursor.isNull(name)) null else cursor.getString(name))
                result.add(item)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return result
    }

    fun insertText(text: MicroText) {
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as MultiEntityInsertionAdapter).insert(text)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Same transaction pattern as insertText, but using the update adapter in fourth.
     */
    fun updateText(text: MicroText) {
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (fourth as EntityDeleteUpdateAdapter).handle(text)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
