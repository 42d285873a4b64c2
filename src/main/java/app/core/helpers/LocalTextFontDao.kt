/*
 * Plays several unrelated roles through three untyped slots. It is a Markwon plugin registry that
 * orders plugins so dependencies come first, a Room DAO for the local_text_font table, and a set
 * of callbacks for template loading, OCR results and a device serial-number lookup. The
 * constructors place their arguments in different slots, so each method's casts only match
 * instances built for that role. In the registry role, resolve marks a plugin as in progress and
 * lets its configure call require, which resolves the needed plugin recursively; only then is the
 * plugin appended to the resolved list. The serial-number callbacks release a CountDownLatch so a
 * waiting thread can continue.
 */
package app.core.helpers

import android.graphics.BitmapFactory
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.room.CursorUtil
import app.prefs.AppUtil
import app.callback5.TaskExecutor
import com.dorvivia.api.bean.OcrStructureResult
import com.pelvelix.newprint.editor.AiLabelParse
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.room.entity.LocalTextFont
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.api.OnResultCallback
import com.evrivia.sdk_new.callback.ResultCallback
import java.io.File
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import task.AutoSaveTask

class LocalTextFontDao : OnResultCallback<Any?>, ResultCallback<Any?>, io.noties.markwon.MarkwonPlugin.Registry {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(o: Any?, serializable: Serializable?, o1: Any?) {
        // This layout rotates the arguments: o goes to third, serializable to first and o1 to
        // second.
        third = o
        first = serializable
        second = o1
    }

    @Suppress("UNCHECKED_CAST")
    fun resolve(plugin: io.noties.markwon.MarkwonPlugin) {
        // second is the output list in dependency order, and third is the set of plugins currently
        // being configured, which is how cycles are detected.
        val resolved = second as ArrayList<Any?>
        if (!resolved.contains(plugin)) {
            val resolving = third as HashSet<Any?>
            if (resolving.contains(plugin)) {
                throw IllegalStateException("Cyclic dependency chain found: $resolving")
            }
            resolving.add(plugin)
            // configure may call require, which resolves the plugins it needs first, so those land
            // in the list before this one.
            plugin.configure(this)
            resolving.remove(plugin)
            if (!resolved.contains(plugin)) {
                // The core plugin always goes to the front of the list.
                if (io.noties.markwon.core.CorePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                    // Example: with plugins [A, Core] where A requires nothing, A is added first,
                    // then Core is inserted at index 0, giving [Core, A].
                    resolved.add(0, plugin)
                } else {
                    resolved.add(plugin)
                }
            }
        }
    }

    /** A plugin's configure asks here for another plugin, which is resolved first and returned. */
    override fun <P : io.noties.markwon.MarkwonPlugin> require(plugin: Class<P>): P {
        // Searches the full input list in first, not only the resolved plugins, and takes the
        // first instance of the class, which may be a subclass.
        val found = (first as ArrayList<*>).firstOrNull { plugin.isInstance(it) }
            ?: throw IllegalStateException("Requested plugin is not added: ${plugin.name}, plugins: $first")
        resolve(found as io.noties.markwon.MarkwonPlugin)
        return plugin.cast(found)!!
    }

    override fun <P : io.noties.markwon.MarkwonPlugin> require(plugin: Class<P>, action: io.noties.markwon.MarkwonPlugin.Action<in P>) {
        // Resolves the plugin and passes it to the action; a missing plugin throws before the
        // action runs.
        action.apply(require(plugin))
    }

    fun findFontById(fontId: Int): LocalTextFont? {
        // Only the first row of the result is read; with no matching row the method returns null.
        // The pooled query is handed back by release in the finally block.
        val query = RoomSQLiteQuery.acquire("Select * from local_text_font where id= ? order by timestamp asc", 1)
        query.bindLong(1, fontId.toLong())
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        var font: LocalTextFont? = null
        val cursor = androidx.room.util.query(db, query, false, null)
        try {
            // Each column is located by name, and a missing column throws before any row is read.
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val image = CursorUtil.getColumnIndexOrThrow(cursor, "image")
            val url = CursorUtil.getColumnIndexOrThrow(cursor, "url")
            val filePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath")
            val timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
            if (cursor.moveToFirst()) {
                val tmp = LocalTextFont()
                tmp.setId(cursor.getInt(id))
                tmp.setName(if (cursor.isNull(name)) null else cursor.getString(name))
                tmp.setImage(if (cursor.isNull(image)) null else cursor.getString(image))
                tmp.setUrl(if (cursor.isNull(url)) null else cursor.getString(url))
                tmp.setFilePath(if (cursor.isNull(filePath)) null else cursor.getString(filePath))
                tmp.setTimestamp(cursor.getLong(timestamp))
                font = tmp
            }
        } finally {
            cursor.close()
            query.release()
        }
        return font
    }

    /**
     * The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the change back.
     */
    fun insertFont(font: LocalTextFont) {
        val db: RoomDatabase = first as LIDLDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as MultiEntityInsertionAdapter).insert(font)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun onError(code: Int, msg: String) {
        val activity = third as EvmeVelEditActivity
        activity.showToast(R.string.get_template_error)
        activity.dismissLoadingDialog()
    }

    /**
     * Releases the waiting thread even though no serial number was stored, so the slot in first
     * keeps its previous value.
     */
    override fun onFail() {
        (second as CountDownLatch).countDown()
    }

    override fun onResult(code: Int, result: Any?) {
        val list = result as List<*>?
        val helper = first as AutoSaveTask
        val file = second as File
        // Stickers are added only when the image file still exists, the result list has entries
        // and the panel is present; the loading dialog is closed in every case.
        if (file.exists() && list != null && !list.isEmpty()) {
            val activity = helper.payload as EvmeVelEditActivity
            val view = activity.stickerPanelView
            if (view != null) {
                val options = BitmapFactory.Options()
                // A bounds-only decode fills outWidth and outHeight without loading any pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                val rectF = view.stickerRect
                // Scale from image pixels to panel units: a sticker area 400 wide over an image
                // 800 pixels wide gives 0.5.
                val f = rectF.width() / (options.outWidth * 1.0f)
                // On the main thread the OCR blocks become stickers, placed inside the panel's label
                // area, and are added to the panel.
                TaskExecutor.getInstance().post {
                    @Suppress("UNCHECKED_CAST")
                    for (sticker in AiLabelParse.toStickers(list as List<OcrStructureResult>, f)) {
                        val matrix = sticker.matrix
                        matrix.postTranslate(rectF.left, rectF.top)
                        sticker.setMatrix(matrix, false)
                        view.addSticker(sticker, false, true, false)
                    }
                    view.invalidate()
                }
            }
        }
        (third as EvmeVelEditActivity).dismissLoadingDialog()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any?) {
        val serialNumber = t as String?
        AppUtil.putPrefString((third as HomeActivity).mContext, null, "device_sn", serialNumber)
        (first as Array<Any?>)[0] = serialNumber
        (second as CountDownLatch).countDown()
    }

    constructor(o: Any?, o1: Any?, o2: Any?) {
        first = o
        second = o1
        third = o2
    }

    /**
     * Registry role: first is the input plugin list, and second starts empty with room for all of
     * them.
     */
    constructor(plugins: ArrayList<*>) {
        first = plugins
        second = ArrayList<Any?>(plugins.size)
        third = HashSet<Any?>(3)
    }

    constructor(db: LIDLDatabase_Impl) {
        first = db
        second = MultiEntityInsertionAdapter(db, 7)
        third = EntityDeleteUpdateAdapter(db, 13)
        EntityDeleteUpdateAdapter(db, 14)
    }
}
