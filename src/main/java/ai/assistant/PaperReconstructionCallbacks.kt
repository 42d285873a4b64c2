/*
 * One object serves several of the reconstruction editor's callbacks. Selecting a sticker
 * refreshes the activity's style panel, pinch-scaling text pushes the size and line space into
 * stickerHelper, and selecting table cells enables or disables the sheet toggles. For printing,
 * the editor hands a rendered bitmap to onResult(Bitmap). ImageSaveTask then writes it as a PNG
 * into a freshly cleared print directory and reports the path to the onResult(String) of a new
 * instance, which opens the print screen.
 */
package ai.assistant

import android.graphics.Bitmap
import app.permission.PrinterConfigHelper
import app.generated.Helpers
import app.sticker.BaseSticker
import app.sticker.TableSticker
import app.sticker.TextSticker3
import android.graphics.Point
import listener.OnTableStickerMergeListener
import listener.ScaleListener
import app.editor.EditorCallback
import listener.SelectionCallback
import app.callback5.FileUtils2
import app.callback5.FilePathCallback
import app.bitmap.ImageSaveTask
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import java.text.MessageFormat
import java.util.ArrayList

class PaperReconstructionCallbacks(val activity: PaperReconstructionActivity) : EditorCallback, FilePathCallback, OnTableStickerMergeListener,
    SelectionCallback, ScaleListener {
    override fun onStickerChecked(sticker: BaseSticker, moved: Boolean) {
        if (sticker is TextSticker3) {
            activity.updateSticker((sticker as TextSticker3?)!!)
        } else if (sticker is TableSticker) {
            activity.updateSticker((sticker as TableSticker?)!!)
        }
    }

    override fun onTextScaled(textSize: Float, lineSpace: Float) {
        // Dividing by 1.0f leaves both values as they are. The font size is then truncated by
        // toInt, so 15.7 becomes 15.
        val ts: Float = textSize / 1.0f
        val ls: Float = lineSpace / 1.0f
        activity.stickerHelper?.setFontSize(ts.toInt())
        activity.stickerHelper?.setLineSpace(ls)
    }

    override fun onResult(bitmap: Bitmap?) {
        val path: String = CachePathProvider.instance.printDir
        // Wiping the print directory first means only this render's file remains in it.
        FileUtils2.deleteDirByPath(path)
        FileUtils2.createDirByPath(path)
        val task: ImageSaveTask =
            ImageSaveTask(activity.mContext, bitmap, MessageFormat.format("{0}/{1}.png", path, System.currentTimeMillis().toString()), true, PaperReconstructionCallbacks(activity))
        task.execute(*arrayOfNulls(0))
    }

    override fun onResult(path: String?) {
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, path, 1)
        } else {
            PrintActivity.start(activity.mContext, path, 1)
        }
    }

    override fun onSelectedCellsChanged(stickers: ArrayList<Point>?, moved: Boolean) {
        val dialog = activity.stickerHelper
        if (dialog != null) {
            // The first toggle is enabled only for zero or one selected cell. A null list throws
            // here.
            val isOne: Boolean = stickers!!.size <= 1
            val sheetStyleView = dialog.sheetView
            if (sheetStyleView != null) {
                sheetStyleView.firstToggle.setEnabled(isOne)
                // The second toggle is disabled while the selection has moved.
                sheetStyleView.secondToggle.setEnabled(!moved)
            }
        }
    }
}
