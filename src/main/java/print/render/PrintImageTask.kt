/*
 * Holds the settings for one image print job and derives its page pixel size at construction;
 * PrintBitmapTask.doInBackground then reads these values along with the other fields. It also
 * classifies the paper as label-like and provides the bounds helper used to place the transformed
 * image.
 */
package print.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.dorvivia.api.BitmapCallback
import app.permission.PrinterManager
import com.pelvelix.newprint.print.helper.PaperTypeIconHelper
import com.dorvivia.common.print.bean.PrintParamData

/**
 * 文件描述：打印图片任务类
 */
class PrintImageTask(context: Context, val imagePath: String, val paramData: PrintParamData, callback: BitmapCallback? = null, val fixedSize: Boolean, bitmap: Bitmap? = null, val decodeLimit: Int = 5000, val tiled: Boolean = true, pageWidth: Int = 1080, val copies: Int = 1, val gapPx: Int = 0, val shape: Int = 0, val rotated: Boolean = false) : PrintBitmapTask(bitmap, callback) {

    val pageWidth: Int
    val pageHeight: Int

    /**
     * Non-tiled pages take the given pageWidth and derive their height from the paper aspect
     * ratio; for example, paper 50x30 with pageWidth 1080 gives 648. Tiled pages ignore the
     * pageWidth argument and use the paper size times the truncated DPI factor. Fixed-size pages
     * leave the height at 0, and doInBackground derives it from the image.
     */
    init {
        if (!tiled) {
            this.pageWidth = pageWidth
            if (!fixedSize) {
                val paperHeight = paramData.attribute.paperHeight
                val ratio = paperHeight.toFloat() / paramData.attribute.paperWidth
                this.pageHeight = (pageWidth * ratio).toInt()
            } else {
                this.pageHeight = 0
            }
        } else {
            val dpiFactor = PrinterManager.getDpiFactor().toInt()
            if (fixedSize) {
                this.pageWidth = paramData.attribute.paperWidth * dpiFactor
                this.pageHeight = 0
            } else {
                this.pageWidth = paramData.attribute.paperWidth * dpiFactor
                this.pageHeight = paramData.attribute.paperHeight * dpiFactor
            }
        }
    }

    /**
     * This covers more types than the three label checks inside doInBackground. It decides between
     * shifting and downscaling when the output exceeds the printer width.
     */
    fun isLabelPaper(): Boolean {
        val paperType = paramData.attribute.paperType
        return (paperType == "normal_label" || paperType == "sheet_label" || paperType == "black_label") || paperType == "tattoo" || paperType == "water_printer_single" || PaperTypeIconHelper.isHalfInchRoll(paperType)
    }

    companion object {
        /**
         * 计算图片矩形框
         */
        @JvmStatic
        fun mapBounds(bitmap: Bitmap, matrix: Matrix): RectF {
            val value = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat()) 
            val value2 = RectF(0.0f, 0.0f, 0.0f, 0.0f) 
            matrix.mapRect(value2, value)
            return value2
        }
    }
}
