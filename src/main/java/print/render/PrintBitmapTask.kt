/*
 * Decodes an image file off the main thread and renders it into a print-ready bitmap, then hands
 * the result to a BitmapCallback on the main thread. doInBackground reads every layout setting
 * from the PrintImageTask subclass and builds one Matrix step by step: rotation or flip, an
 * optional extra 90° turn, an origin shift, the fit scale, gravity and the label offset. It then
 * draws the downsampled source through that matrix onto a white RGB_565 canvas. In tiled mode the
 * result may be widened for several label copies, clamped to the printer's maximum width,
 * height-zoomed and filtered before it is returned; otherwise an optional background image and
 * oval mask are composited. onPostExecute routes the result to onSuccess or onError.
 */
package print.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.AsyncTask
import com.dorvivia.api.BitmapCallback
import app.permission.PrinterManager
import app.prefs.AppUtil
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.print.newparam.ImageFilterProcessor
import com.evrivia.sdk_new.device.PrinterHelper

/**
 * 文件描述：打印图片任务基类
 */
abstract class PrintBitmapTask(val bitmap: Bitmap?, var callback: BitmapCallback?) : AsyncTask<String, Any?, Bitmap?>() {

    /**
     * 异步处理图片
     */
    final override fun doInBackground(vararg params: String): Bitmap? {
        // The cast means any subclass must be a PrintImageTask; page size, copies and all layout
        // settings come from it.
        val task = this as PrintImageTask
        val imageGravity = task.paramData.imageGravity
        val rotates = task.paramData.rotates
        val imageMode = task.paramData.imageMode
        val fitType = task.paramData.fitType
        val imagePath = task.imagePath
        // A bounds-only decode fills outWidth without allocating pixels, so the sample size can be
        // chosen before the real decode.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        var width = options.outWidth
        val decodeLimit = task.decodeLimit
        var sampleSize = 1
        // Example: a 12000px-wide image with decodeLimit 5000 is halved to 6000, and the loop
        // doubles sampleSize once to 2 (6000 / 2 = 3000 < 5000), so the decode yields about
        // 6000px. Images at or below the limit keep sampleSize 1.
        if (width > decodeLimit) {
            width /= 2
            while (width / sampleSize >= decodeLimit) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        // A file that cannot be decoded ends the task with null, which onPostExecute reports
        // through onError.
        val source = BitmapFactory.decodeFile(imagePath, options) ?: return null
        val isTiled = task.tiled
        val matrixIsTiled = Matrix()
        val isFixedSize = task.fixedSize
        // Codes are applied in list order: 1 turns 90°, 2 turns -90°, 3 mirrors horizontally and 4
        // mirrors vertically; other codes are ignored. Because post-operations compose, the order
        // of rotates changes the result.
        for (rotate in rotates) {
            val rotation = rotate.toInt()
            when(rotation) {
                1 -> matrixIsTiled.postRotate(90f)
                2 -> matrixIsTiled.postRotate(-90f)
                3 -> matrixIsTiled.postScale(-1.0f, 1.0f)
                4 -> matrixIsTiled.postScale(1.0f, -1.0f)
            }
        }
        // 打印时需要旋转90度
        var rotatedIsTiled = false
        // The extra 90° turn applies only in tiled mode, and only when the stored printer category
        // preference equals 3 or the task was created with rotated set.
        if (AppUtil.getPrefInt(App.context, 1, "printer_category_value") == 3 || task.rotated) {
            rotatedIsTiled = isTiled
        }
        var targetWidth = task.pageWidth
        var targetHeight = task.pageHeight
        // With the extra turn the page axes swap. A fixed-size task keeps the page width as its
        // height, and its width is derived below; otherwise width and height are exchanged.
        if (rotatedIsTiled) {
            matrixIsTiled.postRotate(90.0f)
            if (isFixedSize) {
                targetHeight = targetWidth
            } else {
                val swap = targetWidth
                targetWidth = targetHeight
                targetHeight = swap
            }
        }
        // The transform can move the image into negative coordinates, so shifting by the mapped
        // bounds' top-left puts it back at the origin before scaling.
        val bounds = PrintImageTask.mapBounds(source, matrixIsTiled)
        matrixIsTiled.postTranslate(-bounds.left, -bounds.top)
        // Fixed-size pages have no preset height, so the free side follows the image's aspect
        // ratio. For example, rotated bounds of 400x200 with targetHeight 800 give targetWidth
        // 1600.
        if (isFixedSize) {
            if (rotatedIsTiled) {
                targetWidth = (bounds.width() / bounds.height() * targetHeight).toInt()
            } else {
                targetHeight = (bounds.height() / bounds.width() * targetWidth).toInt()
            }
        }
        val scale: Float
        // fitType 0 fits the whole image inside the page and 1 covers the page, so edges may be
        // cropped. 2 fits and then multiplies by sizeRatio, and any other value draws at native
        // size. Example: a page of 800x600 with bounds of 400x200 gives min(2, 3) = 2 for fit and
        // 3 for cover.
        if (fitType != 0) {
            if (fitType == 1) {
                scale = Math.max(targetWidth.toFloat() / bounds.width(), targetHeight.toFloat() / bounds.height())
            } else if (fitType != 2) {
                scale = 1f
            } else {
                val sizeRatio = task.paramData.sizeRatio
                scale = Math.min(targetWidth.toFloat() / bounds.width(), targetHeight.toFloat() / bounds.height()) * sizeRatio
                // For fixed-size pages the free side shrinks to the scaled image, so sizeRatio
                // does not leave blank space along it.
                if (isFixedSize) {
                    if (rotatedIsTiled) {
                        targetWidth = (bounds.width() * scale).toInt()
                    } else {
                        targetHeight = (bounds.height() * scale).toInt()
                    }
                }
            }
        } else {
            scale = Math.min(targetWidth.toFloat() / bounds.width(), targetHeight.toFloat() / bounds.height())
        }
        matrixIsTiled.postScale(scale, scale)
        // Bounds are remapped after scaling so the gravity offset uses the image's final pixel
        // size.
        val scaledBounds = PrintImageTask.mapBounds(source, matrixIsTiled)
        val centerY = targetHeight / 2
        val scaledHeight = scaledBounds.height()
        val divisor = 2.0f
        val offsetX: Float
        // imageGravity 1 aligns the image right, 2 centers it horizontally, and any other value
        // leaves it at the left edge. Vertically it is always centered on targetHeight / 2.
        if (imageGravity != 1) {
            if (imageGravity == 2) {
                offsetX = (targetWidth - scaledBounds.width()) / divisor
            } else {
                offsetX = 0f
            }
        } else {
            offsetX = targetWidth - scaledBounds.width()
        }
        matrixIsTiled.postTranslate(offsetX, (centerY.toFloat() - (scaledHeight / divisor)))
        val paperType = task.paramData.attribute.paperType
        // Only these three paper types apply the user offsets here; this check is narrower than
        // PrintImageTask.isLabelPaper().
        val isLabelPaper = paperType == "normal_label" || paperType == "black_label" || paperType == "sheet_label"
        if (isLabelPaper) {
            // Offsets are converted from paper units to pixels as a fraction of the paper size.
            // For example, leftOffset 2 on paperWidth 40 with targetWidth 800 moves the image
            // 40px. With the extra turn, the top offset moves along -x and the left offset along
            // y.
            if (rotatedIsTiled) {
                matrixIsTiled.postTranslate(-(task.paramData.topOffset / task.paramData.attribute.paperHeight.toFloat() * targetWidth), task.paramData.leftOffset / task.paramData.attribute.paperWidth.toFloat() * targetHeight)
            } else {
                matrixIsTiled.postTranslate(task.paramData.leftOffset / task.paramData.attribute.paperWidth.toFloat() * targetWidth, task.paramData.topOffset / task.paramData.attribute.paperHeight.toFloat() * targetHeight)
            }
        }
        val copies = task.copies
        var printBitmap: Bitmap
        // Horizontal tiling is used only when all three conditions hold: tiled mode, more than one
        // copy and one of the three label types. Every other case draws a single image.
        if (!isTiled || copies <= 1 || !isLabelPaper) {
            if (isTiled) {
                // applyPaperSize runs before getPrintMaxWidth is read, so the width limit reflects
                // the current paper.
                PrinterManager.getInstance().applyPaperSize()
                val maxWidth = PrinterHelper.getInstance().getPrintMaxWidth()
                // A page wider than the printer is handled by paper kind. Label-like paper keeps
                // its scale and shifts left by half the excess, so the middle stays visible. Other
                // paper is scaled down with its height kept in proportion, e.g. 1000x500 on an
                // 800px printer becomes 800x400.
                if (targetWidth > maxWidth) {
                    if (task.isLabelPaper()) {
                        matrixIsTiled.postTranslate(((maxWidth - targetWidth) / 2).toFloat(), 0.0f)
                    } else {
                        val fitScale = maxWidth.toFloat() / targetWidth
                        matrixIsTiled.postScale(fitScale, fitScale)
                    }
                    if (!task.isLabelPaper()) {
                        targetHeight = (targetHeight.toFloat() / targetWidth * maxWidth).toInt()
                    }
                    targetWidth = maxWidth
                }
                // Paint(3) sets the anti-alias and bitmap-filtering flags. The white fill covers
                // any area the image does not reach, since RGB_565 has no alpha.
                printBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
                val printCanvas = Canvas(printBitmap)
                printCanvas.drawColor(Color.WHITE)
                printCanvas.drawBitmap(source, matrixIsTiled, Paint(3))
            } else {
                printBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
                val printCanvas = Canvas(printBitmap)
                printCanvas.drawColor(Color.WHITE)
                printCanvas.drawBitmap(source, matrixIsTiled, Paint(3))
            }
        } else {
            // 多份标签横向平铺
            PrinterManager.getInstance().applyPaperSize()
            var maxWidth = PrinterHelper.getInstance().getPrintMaxWidth()
            // The gap is given in pixels relative to the paper width, so it is rescaled to the
            // tile's pixel width. Example: 3 copies of 400px with gap 20 give totalWidth 400*3 +
            // 20*2 = 1240.
            val gapRatio = task.gapPx.toFloat() / task.paramData.attribute.paperWidth
            val tileWidth = targetWidth.toFloat()
            val gap = (gapRatio * tileWidth).toInt()
            val totalWidth = targetWidth * copies + gap * (copies - 1)
            val heightRatio = targetHeight / totalWidth.toFloat()
            var tileScale = 1.0f
            // When the strip fits, the bitmap is exactly totalWidth wide. On label paper that does
            // not fit, the bitmap is maxWidth wide and the strip shifts left by half the overflow,
            // so the excess is cut equally from both ends.
            if (totalWidth > maxWidth) {
                if (!task.isLabelPaper()) {
                    val maxWidthF = maxWidth.toFloat()
                    tileScale = maxWidthF / totalWidth
                    matrixIsTiled.postScale(tileScale, tileScale)
                    targetHeight = (heightRatio * maxWidthF).toInt()
                } else {
                    matrixIsTiled.postTranslate(((maxWidth - totalWidth) / 2).toFloat(), 0.0f)
                }
            } else {
                maxWidth = totalWidth
            }
            printBitmap = Bitmap.createBitmap(maxWidth, targetHeight, Bitmap.Config.RGB_565)
            val tileCanvas = Canvas(printBitmap)
            tileCanvas.drawColor(Color.WHITE)
            var index = 0
            // Each copy is drawn with the same matrix. A post-translation then moves the matrix
            // one tile plus the gap to the right in output pixels, scaled by tileScale.
            while (index < copies) {
                tileCanvas.drawBitmap(
                    source,
                    matrixIsTiled,
                    Paint(3)
                )
                matrixIsTiled.postTranslate(((gap + tileWidth) * tileScale), 0.0f)
                index++
            }
        }
        if (isTiled) {
            PrinterManager.getInstance()
            // When the printer needs it, the bitmap keeps its width and its height is multiplied
            // by the printer's zoom scale.
            if (PrinterHelper.getInstance().isNeedHeightZoom()) {
                PrinterManager.getInstance()
                val heightZoomScale = PrinterHelper.getInstance().getHeightZoomScale()
                val bmpWidth = printBitmap.getWidth()
                val zoomedHeight = (printBitmap.getHeight() * heightZoomScale).toInt()
                printBitmap = Bitmap.createScaledBitmap(
                    printBitmap,
                    bmpWidth,
                    zoomedHeight,
                    true
                )
            }
        }
        val unfiltered = printBitmap
        // In tiled mode, image modes 3, 4 and 5 are not applied here. In every other case the
        // filter may return a new bitmap; a null result keeps the unfiltered one.
        val filtered: Bitmap?
        if (isTiled && (imageMode == 3 || imageMode == 4 || imageMode == 5)) {
            filtered = null
        } else {
            filtered = ImageFilterProcessor.doImageMode(printBitmap, imageMode)
        }
        if (filtered != null) {
            printBitmap = filtered
        }
        // The pre-filter bitmap is recycled only when the filter replaced it, so the bitmap
        // carried forward is not recycled here.
        if (printBitmap != unfiltered && !unfiltered.isRecycled) {
            unfiltered.recycle()
        }
        // Tiled output is final at this point; background compositing and shape masking apply only
        // to non-tiled tasks.
        if (isTiled) {
            return printBitmap
        }
        val shape = task.shape
        val background = bitmap
        if (background != null) {
            val paint = Paint(3)
            val transparentBitmap: Bitmap
            // Transparency needs an alpha channel, so an RGB_565 result is first copied into an
            // ARGB_8888 bitmap.
            if (printBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                val createBitmap = Bitmap.createBitmap(printBitmap.getWidth(), printBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(createBitmap)
                canvas.drawBitmap(printBitmap, 0.0f, 0.0f, paint)
                transparentBitmap = createBitmap
            } else {
                transparentBitmap = printBitmap
            }
            // 白色像素转为透明，露出背景图
            for (x in 0 until transparentBitmap.getWidth()) {
                for (y in 0 until transparentBitmap.getHeight()) {
                    // -1 is opaque white (0xFFFFFFFF) and 0 is fully transparent, so only pure
                    // white pixels let the background show through.
                    if (transparentBitmap.getPixel(x, y) == -1) {
                        transparentBitmap.setPixel(x, y, 0)
                    }
                }
            }
            val paint2 = Paint(3)
            val createBitmap2 = Bitmap.createBitmap(printBitmap.getWidth(), printBitmap.getHeight(), Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(createBitmap2)
            // shape 1 clips to an oval inscribed in the bitmap, and the white fill and both draws
            // are confined to it, so the area outside stays transparent.
            if (shape == 1) {
                val path = Path()
                path.addOval(RectF(0.0f, 0.0f, printBitmap.getWidth().toFloat(), printBitmap.getHeight().toFloat()), Path.Direction.CW)
                canvas2.clipPath(path)
            }
            canvas2.drawColor(Color.WHITE)
            // The background is stretched to the full output size regardless of its aspect ratio.
            // The image, with its white pixels now transparent, is then drawn over it.
            canvas2.drawBitmap(background, Rect(0, 0, background.getWidth(), background.getHeight()), Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight()), paint2)
            canvas2.drawBitmap(transparentBitmap, 0.0f, 0.0f, paint2)
            return createBitmap2
        }
        // Without a background, any shape other than 1 returns the filtered bitmap unchanged.
        if (shape != 1) {
            return printBitmap
        }
        // The oval mask is drawn onto a fresh transparent ARGB_8888 bitmap, so the corners outside
        // the oval stay transparent. The source is recycled afterwards, since only the masked copy
        // is returned.
        val createBitmap3 = Bitmap.createBitmap(printBitmap.getWidth(), printBitmap.getHeight(), Bitmap.Config.ARGB_8888)
        val ovalCanvas = Canvas(createBitmap3)
        val path2 = Path()
        path2.addOval(RectF(0.0f, 0.0f, printBitmap.getWidth().toFloat(), printBitmap.getHeight().toFloat()), Path.Direction.CW)
        ovalCanvas.clipPath(path2)
        ovalCanvas.drawBitmap(printBitmap, Matrix(), Paint(3))
        if (!printBitmap.isRecycled) {
            printBitmap.recycle()
        }
        return createBitmap3
    }

    /**
     * Runs on the main thread; a null result is reported as an error.
     */
    final override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        // With no callback set, both branches do nothing and the result is dropped.
        if (result != null) callback?.onSuccess(result) else callback?.onError()
    }
}
