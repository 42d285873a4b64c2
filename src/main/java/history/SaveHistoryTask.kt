package history

import android.content.Context
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import java.io.File

/** Writes one print-history row off the main thread, then runs [callback]. */
class SaveHistoryTask(
    private val context: Context,
    private val item: PrintHistoryItem?,
    private val callback: Runnable?
) : Runnable {
    override fun run() {
        if (item == null) return
        // The row keeps copies of its pages: the editors empty the print folder before every
        // print, and deleting the row deletes the files it names.
        val dir = File(context.getExternalFilesDir("history"), item.printTime.toString())
        val pages = JSON.parseArray(item.imageListJson, String::class.java).map { path ->
            path?.let { File(it) }?.takeIf { it.isFile }?.copyTo(File(dir, File(path).name), true)?.path ?: path
        }
        item.imageListJson = JSON.toJSONString(pages)
        item.imagePath = pages[0]
        item.thumbnailPath = pages[0]
        LIDLDatabase.getInstance(context).printHistoryDao().insertItem(item)
        callback?.run()
    }
}
