package app.export

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.os.AsyncTask
import app.callback5.FilePathCallback
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes one bitmap as a one-page PDF (page size = bitmap size) to outputPath off the main thread,
 * then hands the path to the callback, or null when the file could not be written.
 */
@Suppress("DEPRECATION")
class PdfExportTask(
    private val bitmap: Bitmap,
    private val outputPath: String,
    private val callback: FilePathCallback,
) : AsyncTask<Void, Void, String?>() {

    override fun doInBackground(vararg params: Void?): String? {
        val document = PdfDocument()
        return try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            FileOutputStream(outputPath).use { document.writeTo(it) }
            outputPath
        } catch (e: IOException) {
            null
        } finally {
            document.close()
        }
    }

    override fun onPostExecute(result: String?) {
        callback.onResult(result)
    }
}
