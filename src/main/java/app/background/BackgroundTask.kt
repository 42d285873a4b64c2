package app.background

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Environment
import app.callback5.FileUtils2
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import com.alibaba.fastjson.JSON
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.lannorex.LannoRexCallback
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.tattoo.util.BitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Work of the tattoo edit page that must leave the UI thread:
 * - role 8 saves the design as a draft named [payload]: each layer as a PNG, a JPEG preview and a
 *   row in the top folder, as the label editor saves its drafts; the page closes when all is
 *   written;
 * - role 9 renders the design inside [payload], the frame's bound rect, at print resolution and
 *   saves it as a PNG among the app's pictures;
 * - role 11 (the graffiti screen) saves the drawing and opens the AI generation with the prompt
 *   in [payload];
 * - role 12 (the filter list, posted once it is attached) sizes the filter cells to the list and
 *   lets them draw.
 * A failure of roles 8 and 9 reaches the page through LannoRexCallback with its message.
 */
class BackgroundTask(val role: Int, val owner: Any, val flag: Boolean, val payload: Any?) : Runnable {

    override fun run() {
        when (role) {
            11 -> return sketchToImage(owner as TattooGraffitiToImgActivity, payload as String)
            12 -> return sizeFilterCells(owner as TattooImageFilterAdapter, payload as RecyclerView)
        }
        val activity = owner as TattooEditPageActivity
        try {
            when (role) {
                8 -> saveDraft(activity, payload as String)
                else -> saveToPictures(activity, payload as RectF)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread { LannoRexCallback(this, role).onResult(e.message) }
        }
    }

    private fun saveToPictures(activity: TattooEditPageActivity, bounds: RectF) {
        val bitmap = TattooEditPageActivity.createPrintBitmap(activity, bounds)
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        dir?.mkdirs()
        val file = File(dir, "tattoo_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        activity.runOnUiThread { activity.showToast(R.string.tattoo_save_success) }
    }

    private fun saveDraft(activity: TattooEditPageActivity, name: String) {
        activity.runOnUiThread { activity.showLoadingDialog() }
        val folder = name + "_" + System.currentTimeMillis()
        val saveDir = CachePathProvider.instance.saveDir
        FileUtils2.clearDirectory(File(saveDir, folder))
        for ((index, canvas) in activity.frameImage.getList().withIndex()) {
            val bytes = canvas.toPngBytes() ?: continue
            val png = File(saveDir, folder + "/" + System.currentTimeMillis() + "_" + index + ".png")
            png.parentFile?.mkdirs()
            if (!FileUtils2.writeBytes(png, bytes)) {
                throw java.io.IOException("layer not written: " + png)
            }
            canvas.bitmapPath = png.absolutePath
        }
        // The preview keeps the canvas at print resolution (12 px per mm on 304 dpi heads, else 8).
        PrinterManager.getInstance()
        val pxPerMm = if (PrinterManager.is304Dpi2()) 12 else 8
        val preview = Bitmap.createScaledBitmap(BitmapUtils.captureView(activity.frameImage),
            (activity.canvasSize.millimeters * pxPerMm).toInt(), (activity.canvasHeightSize.millimeters * pxPerMm).toInt(), true)
        val out = ByteArrayOutputStream()
        preview.compress(Bitmap.CompressFormat.JPEG, 80, out)
        preview.recycle()
        val jpg = File(saveDir, "$folder/$folder.jpg")
        if (!FileUtils2.writeBytes(jpg, out.toByteArray())) {
            throw java.io.IOException("preview not written: " + jpg)
        }
        val data = TattooEditorData()
        data.folderId = 0
        data.canvasWidth = activity.canvasSize.millimeters.toInt()
        data.canvasHeight = activity.canvasHeightSize.millimeters.toInt()
        data.paperWidth = activity.paperSize.millimeters.toInt()
        data.paperHeight = activity.paperHeightSize.millimeters.toInt()
        data.rowLine = activity.rowCount
        data.columnLine = activity.columnCount
        PrinterConfigHelper.getInstance()
        // Page drafts are type 3 on the tiny tattoo printer and 2 otherwise (label drafts 1 and 0).
        data.type = if (PrinterConfigHelper.isTinyTattooPrinter()) 3 else 2
        data.image = jpg.absolutePath
        data.name = name
        data.stickers = JSON.toJSONString(activity.frameImage.getListString())
        data.timestamp = System.currentTimeMillis()
        LIDLDatabase.getInstance(activity.mContext).tattooEditorDataDao().insert(data)
        activity.runOnUiThread {
            activity.dismissLoadingDialog()
            activity.finish()
        }
    }

    private fun sketchToImage(activity: TattooGraffitiToImgActivity, prompt: String) {
        val view = activity.graffitiView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        // Unpainted areas are white in the sketch that is sent.
        canvas.drawColor(android.graphics.Color.WHITE)
        view.drawTo(canvas)
        val file = File(CachePathProvider.instance.cropDir, "sketch_" + System.currentTimeMillis() + ".png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        activity.runOnUiThread {
            TattooGraffitiImgActivity.launch(activity, file.absolutePath, activity.styleTag, prompt, activity.imageType)
            activity.finish()
        }
    }

    private fun sizeFilterCells(adapter: TattooImageFilterAdapter, list: RecyclerView) {
        // Five filters fit across the list; the rest scroll in.
        adapter.itemWidth = (list.width - list.paddingLeft - list.paddingRight) / 5
        adapter.filterEnabled = true
        adapter.notifyDataSetChanged()
    }
}
