/*
 * Gathers static helpers used around printing. They limit bitmap size, apply per-type image
 * filters built on OpenCV and pixel loops, DEFLATE-compress print data through JZlib, copy images
 * into a history folder, queue history records, read a zero-terminated string from a printer
 * channel, and probe image headers with a list of Glide parsers, rewinding the input before each
 * parser. The only shared state is lastCallTime, which isRapidRepeat reads and writes.
 * recordPrintHistory builds a record and hands it to saveHistoryItem, which passes a
 * SaveHistoryTask to TaskExecutor. The class itself only pins hashCode and toString to the
 * subclass name through the constant mode.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import com.evrivia.sdk_new.PrinterUtil

import builders.EmptyableList
import app.callback5.TaskExecutor
import com.bumptech.glide.load.ImageHeaderParser
import history.SaveHistoryTask
import printer.bluetooth.BtLogger
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.tasks.PrinterChannel
import io.noties.markwon.image.AsyncDrawableSpan as DrawableSpan
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as RewindableStream
import app.tattoo.ai.TattooLayoutParams
import kotlinx.atomicfu.AtomicBoolean as TracedBoolean
import kotlinx.atomicfu.AtomicInt as TracedInt
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.TraceBase
import kotlinx.atomicfu.atomic
import com.jcraft.jzlib.ZStream
import io.noties.markwon.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.UUID

import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass

import org.opencv.algorithm.OpenCVUtils
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Abstract base whose instances are identified by class name. Because mode is fixed at 4, toString
 * yields the subclass's simple name and hashCode hashes that string, so two instances of one
 * subclass share a hash code.
 */
abstract class PrintHelpers {

    /**
     * Constant 4, so every when(mode) below takes its first branch. Any other value would fall
     * back to Object's hashCode and toString.
     */
    @JvmField
    val mode: Int = 4

    companion object {
        /**
         * Epoch milliseconds of the last isRapidRepeat call that returned false. It starts at 0,
         * so the first call is never treated as a repeat.
         */
        @JvmField
        var lastCallTime: Long = 0

        /**
         * True only for a content URI whose authority equals MediaStore.AUTHORITY. A null URI or
         * any other scheme gives false.
         */
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme
                    && MediaStore.AUTHORITY == uri.authority
        }

        /**
         * Debounce check with a 1000 ms window measured from the last accepted call. Calls at t,
         * t+500 and t+1200 ms give false, true and false: the t+500 call does not move the window,
         * because lastCallTime only changes when false is returned.
         */
        @JvmStatic
        fun isRapidRepeat(): Boolean {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastCallTime < 1000L) {
                return true
            }
            lastCallTime = System.currentTimeMillis()
            return false
        }

        /**
         * Caps both sides at 3648 px while keeping the aspect ratio, by scaling with the smaller
         * of the two ratios. A 7296x3000 bitmap gives ratios 0.5 and 1.216, so it becomes
         * 3648x1500. Bitmaps already inside the limit, and null, are returned as given.
         */
        @JvmStatic
        fun limitBitmapSize(bitmap: Bitmap?): Bitmap? {
            val withLimit = 3648
            val heightLimit = 3648

            if (bitmap == null) {
                return null
            }

            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            if (originalWidth > withLimit || originalHeight > heightLimit) {
                val wRatio = withLimit.toFloat() / originalWidth.toFloat()
                val hRatio = heightLimit.toFloat() / originalHeight.toFloat()
                val minRatio = min(wRatio, hRatio)
                val scaledWidth = (originalWidth * minRatio).toInt()
                val scaledHeight = (originalHeight * minRatio).toInt()
                // With filter set to false the scaling samples without bilinear smoothing. The
                // result is a new bitmap at the reduced size.
                return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
            }
            return bitmap
        }

        /**
         * Copies an existing file into the app's external print_history folder under a unique name
         * and returns the copy's absolute path. It returns null when the path is empty or is not a
         * regular file. It falls back to the source path when the folder cannot be obtained or
         * created, or when the copy throws. context must be non-null once the file checks pass.
         */
        @JvmStatic
        fun copyToPrintHistory(context: Context?, paths: String?): String? {
            if (TextUtils.isEmpty(paths)) return null
            val sourceFile = File(paths!!)
            if (!sourceFile.exists() || !sourceFile.isFile) return null
            val sourcePath = paths
            val fileName = sourceFile.name
            // Keeps the extension with its dot: photo.jpg gives .jpg, while README or a name
            // ending in a dot gives an empty suffix.
            val lastDotIndex = fileName.lastIndexOf('.')
            val suffix =
                if (lastDotIndex >= 0 && lastDotIndex < fileName.length - 1) fileName.substring(
                    lastDotIndex
                ) else ""

            val historyDir = context!!.getExternalFilesDir("print_history") ?: return sourcePath
            if (!historyDir.exists() && !historyDir.mkdirs()) {
                return sourcePath
            }

            // The timestamp plus a random UUID keeps names distinct even for two copies in the
            // same millisecond, giving names like <millis>_<uuid>.jpg.
            val timestamp = System.currentTimeMillis()
            val uuid = UUID.randomUUID()
            val newFileName = "${timestamp}_${uuid}$suffix"

            val targetFile = File(historyDir, newFileName)
            try {
                FileInputStream(sourceFile).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        input.copyTo(output)
                    }
                }
                return targetFile.absolutePath
            } catch (_: Exception) {
                return sourcePath
            }
        }

        /**
         * Sends a single command byte over the channel and decodes the reply up to its first zero
         * byte. For a reply of [b1, b2, 0, ...] only b1 and b2 are decoded. A reply that starts
         * with 0, a reply without valid data, or a blank decoded string gives null.
         */
        @JvmStatic
        fun readPrinterString(channel: PrinterChannel, command: Byte): String? {
            val data = channel.send(byteArrayOf(command), null, 3, true)
            if (data != null && data.hasValidData()) {
                val bytes = data.data
                var terminator = bytes.size
                val terminatorIndex = bytes.indexOf(0.toByte())
                if (terminatorIndex >= 0) {
                    terminator = terminatorIndex
                }
                if (terminator > 0) {
                    val decoded = PrinterUtil.getSubByteArray(bytes, 0, terminator)
                    // The trim predicate removes every char at or below a space, so padding and
                    // control characters at both ends are dropped before the emptiness check.
                    val value = PrinterUtil.byteToString(decoded).trim { it <= ' ' }
                    return value.ifEmpty { null }
                }
            }
            return null
        }

        /**
         * Wraps atomicfu's atomic factory with TraceBase.None, so the atomics returned by these
         * helpers record no trace events.
         */
        @JvmStatic
        fun newTracedInt(value: Int): TracedInt {
            return atomic(value, TraceBase.None)
        }

        @JvmStatic
        fun newTracedBoolean(value: Boolean): TracedBoolean {
            return atomic(value, TraceBase.None)
        }

        /**
         * Holds any value, null included. Reads come back as Any?, so the caller casts them.
         */
        @JvmStatic
        fun newTracedValue(value: Any?): AtomicRef<Any?> {
            return atomic(value, TraceBase.None)
        }

        @JvmStatic
        fun newTracedUnit(): AtomicRef<Unit> {
            return atomic(Unit, TraceBase.None)
        }

        /**
         * DEFLATE-compresses data with JZlib at level 6 and a 12-bit window (4 KB). It returns the
         * compressed bytes, or null if init fails, deflate ends with anything but stream end, or
         * an exception is thrown. Empty input is returned as the same array without compression.
         */
        @JvmStatic
        fun compressForPrint(data: ByteArray): ByteArray? {
            if (data.isEmpty()) return data
            val z = ZStream()
            try {
                val level = 6
                val windowBits = 12
                // Follows zlib return codes: 0 is Z_OK, and any other value means the stream could
                // not be set up.
                val state = z.deflateInit(level, windowBits)
                if (state != 0) {
                    BtLogger.log("JZLibUtil compressForPrint deflateInit fail: $state")
                    return null
                }
                // deflateInit leaves the stream freshly reset.
                z.next_in = data
                z.next_in_index = 0
                z.avail_in = data.size
                // Initial capacity equals the input size; the stream grows if the output is
                // larger.
                val out = ByteArrayOutputStream(data.size)
                val scratch = ByteArray(1024)
                var ret: Int
                // Each pass hands deflate a fresh 1024-byte window and copies out what it
                // produced. With flush 4 (Z_FINISH), deflate returns 0 (Z_OK) while more output is
                // pending and 1 (Z_STREAM_END) once all input has been compressed and flushed.
                do {
                    z.next_out = scratch
                    z.next_out_index = 0
                    z.avail_out = scratch.size
                    ret = z.deflate(4)
                    val produced = z.next_out_index
                    if (produced > 0) out.write(scratch, 0, produced)
                } while (ret == 0)
                // The loop exits on any non-zero code, and only Z_STREAM_END counts as success;
                // every other code returns null.
                if (ret != 1) {
                    BtLogger.log("JZLibUtil compressForPrint deflate fail: $ret")
                    return null
                }
                val result = out.toByteArray()
                BtLogger.log(
                    String.format(
                        "JZLib compressForPrint: before=%d after=%d",
                        data.size,
                        result.size
                    )
                )
                return result
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // end() frees the stream on every path, including the early returns and the
                // exception path.
                z.end()
            }
        }

        /**
         * Builds a history record from the image paths and queues it for saving. Nothing happens
         * when context is null, when the list is null or empty, or when the first path is empty.
         * The record's file name is templateName when given; otherwise a localized label is
         * chosen, first by sourceEntrance and then by printType.
         */
        @JvmStatic
        @JvmOverloads
        fun recordPrintHistory(
            context: Context?,
            sourceEntrance: String?, printType: Int, imagePaths: List<String?>?,
            sourceDataJson: String?, templateName: String?,
            paperWidth: Int, paperHeight: Int, printParamJson: String? = null
        ) {
            if (context == null || imagePaths == null || imagePaths.isEmpty()) return
            val appContext = context.applicationContext
            val pathCopy: MutableList<String?> = ArrayList(imagePaths)
            val firstPath = pathCopy[0]
            if (TextUtils.isEmpty(firstPath)) return

            val historyItem = PrintHistoryItem()
            historyItem.printType = printType
            // The first path serves as both the main image and the thumbnail, while the full list,
            // first path included, goes into imageListJson.
            historyItem.imagePath = firstPath
            historyItem.thumbnailPath = firstPath
            historyItem.imageListJson = JSON.toJSONString(pathCopy)
            historyItem.sourceEntrance = sourceEntrance
            historyItem.sourceDataJson = sourceDataJson
            historyItem.paperWidth = paperWidth
            historyItem.paperHeight = paperHeight
            historyItem.printParamJson = printParamJson
            historyItem.printTime = System.currentTimeMillis()

            // Entrance checks run before printType, so a LABEL entrance with printType 4 still
            // gets the label name, and CONTINUOUS_LABEL shares that name. With no entrance match,
            // printType 4 maps to document, 3 to tattoo and 2 to label, and any other value, such
            // as 1, maps to picture.
            var fileName = templateName
            if (TextUtils.isEmpty(fileName)) {
                if (PrintType.DOCUMENT == sourceEntrance) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_document)
                } else if (PrintType.TATTOO == sourceEntrance) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_tattoo)
                } else if (PrintType.LABEL == sourceEntrance || PrintType.CONTINUOUS_LABEL == sourceEntrance) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_label)
                } else if (PrintType.TINY_LABEL == sourceEntrance) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_tiny_label)
                } else if (printType == 4) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_document)
                } else if (printType == 3) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_tattoo)
                } else if (printType == 2) {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_label)
                } else {
                    fileName = appContext.getString(com.pelvelix.newprint.R.string.history_name_picture)
                }
            }
            historyItem.fileName = fileName
            // Passes the original context, because saveHistoryItem switches to the application
            // context itself. No completion callback is given.
            saveHistoryItem(context, historyItem, null)
        }

        /**
         * Returns without doing anything when context is null. Only the application context is
         * given to the task, so the task holds no reference to an Activity that was passed in.
         */
        @JvmStatic
        fun saveHistoryItem(context: Context?, item: PrintHistoryItem?, callback: Runnable?) {
            if (context == null) return
            val appContext = context.applicationContext
            TaskExecutor.getInstance()
                .execute(SaveHistoryTask(appContext, item, callback))
        }

        /**
         * Produces a filtered bitmap chosen by params.fontIndex, reading its tuning values from
         * other TattooLayoutParams fields. marginLeft, marginTop, colorIndex and rowCount feed the
         * OpenCVUtils pre-processing, and alignIndex sets the threshold block size. Type 11 goes
         * straight to processImageForTattoo with a fixed height of 64. Every other type first runs
         * processImage and then applies its own step.
         */
        @JvmStatic
        fun applyFilter(orBitmap: Bitmap?, params: TattooLayoutParams): Bitmap? {
            val imageFilterType = params.fontIndex
            val enhanceRatio = params.marginLeft
            val sharpenRatio = params.marginTop
            val useCuttedRatio = params.colorIndex
            val ditherCycle = params.rowCount
            val imageHeight = 64
            val targetBitmap: Bitmap?
            val openCVUtils = OpenCVUtils.getInstance()
            if (imageFilterType == 11) {
                targetBitmap = openCVUtils.processImageForTattoo(
                    orBitmap,
                    enhanceRatio,
                    sharpenRatio,
                    useCuttedRatio,
                    imageHeight,
                    ditherCycle,
                    9
                )
            } else {
                val tobitmap = openCVUtils.processImage(
                    orBitmap,
                    enhanceRatio,
                    sharpenRatio,
                    useCuttedRatio,
                    ditherCycle,
                    9
                )
                if (imageFilterType == 1) {
                    targetBitmap = openCVUtils.gray(tobitmap)
                } else if (imageFilterType == 2) {
                    // Block size must be odd and within 3..255; -1 selects the default
                    val params = params.alignIndex
                    // Examples: -1 gives 31, 40 gives 41, 300 gives 255, and 0 gives 3 (0 becomes
                    // 1, then is raised to 3).
                    var blockSize = if (params == -1) 31 else {
                        var odd = params
                        if (odd % 2 == 0) odd++
                        if (odd > 255) odd = 255
                        if (odd < 3) 3 else odd
                    }
                    targetBitmap = openCVUtils.adaptiveThreshold(tobitmap, blockSize, 9)
                } else if (imageFilterType == 3) {
                    // Tone curve per channel, then darken towards the edges (vignette)
                    val width = tobitmap.width
                    val height = tobitmap.height
                    val pixels = IntArray(width * height)
                    tobitmap.getPixels(pixels, 0, width, 0, 0, width, height)

                    // Fixed-point setup with 15 fractional bits, where scale is the shorter side
                    // divided by the longer side, times 32768. For 400x200, scale is 16384 (0.5),
                    // the centre is (200, 100) and radius is 200²+100² = 50000. extend truncates
                    // to 9999, so extendRadius is 40001.
                    val div = 32768
                    val size = if (width > height) height else width
                    val scale = (size * div) / if (width > height) width else height
                    val xCenter = (width shr 1)
                    val yCenter = (height shr 1)
                    val radius = xCenter * xCenter + yCenter * yCenter
                    val decay = 0.19999999f
                    val extend = (radius * decay).toInt()
                    val extendRadius = radius - extend

                    for (y in 0 until height) {
                        for (x in 0 until width) {
                            val index = y * width + x
                            val a = pixels[index]
                            var r = Color.red(a)
                            var g = Color.green(a)
                            var b = Color.blue(a)

                            // Red gets an S-curve: dark values go to r³/16384 (64 becomes 16), and
                            // bright values are mirrored around 255 (192 becomes 239), so contrast
                            // rises at both ends.
                            if (r < 128) {
                                r = r * r * r / 64 / 256
                            } else {
                                val inverse = 256 - r
                                r = 255 - inverse * inverse * inverse / 64 / 256
                            }
                            // Green uses a milder square curve: 64 becomes 32, and 192 becomes 255
                            // - 64²/128 = 223.
                            if (g < 128) {
                                g = g * g / 128
                            } else {
                                val inverse = 256 - g
                                g = 255 - inverse * inverse / 128
                            }
                            // Blue is halved and lifted by 37 (0.145 × 256, truncated), so it
                            // stays within 37..164.
                            b = b / 2 + 0.145f.times(256).toInt()

                            // The offset along the longer axis is multiplied by scale, so equal
                            // values of w trace an ellipse matching the image's aspect ratio
                            // rather than a circle.
                            var cx = xCenter - x
                            var cy = yCenter - y
                            if (width > height) {
                                cx = cx * scale shr 15
                            } else {
                                cy = cy * scale shr 15
                            }
                            val w = cx * cx + cy * cy

                            // Only pixels beyond extend are darkened, by the factor (l/256)² with
                            // l = 256·(radius − w)/extendRadius. In the 400x200 example, the
                            // corner (0,0) has cx scaled to 100, w = 20000 and l = 191, giving a
                            // factor of 36481/65536 ≈ 0.56, so r = 200 becomes 111.
                            if (w > extend) {
                                var l = radius - w
                                l = (l shl 8) / extendRadius
                                val ll = l * l
                                r = r * ll shr 16
                                g = g * ll shr 16
                                b = b * ll shr 16

                                r = if (r > 255) 255 else max(r, 0)
                                g = if (g > 255) 255 else max(g, 0)
                                b = if (b > 255) 255 else max(b, 0)
                            }

                            // Color.rgb makes every output pixel opaque, dropping the source
                            // alpha.
                            pixels[index] = Color.rgb(r, g, b)
                        }
                    }

                    val resultBitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                    targetBitmap = resultBitmap
                } else if (imageFilterType == 4) {
                    // Convert the bitmap to a Mat
                    val mat = Mat()
                    Utils.bitmapToMat(tobitmap, mat)
                    mat.release()
                    // 3x3 sharpen kernel
                    val kernelData = intArrayOf(
                        -1, -1, -1,
                        -1, 9, -1,
                        -1, -1, -1
                    )

                    val width = tobitmap.width
                    val height = tobitmap.height
                    val resultBitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val len = height * width
                    val pixels = IntArray(len)
                    val resultPixels = IntArray(len)
                    tobitmap.getPixels(pixels, 0, width, 0, 0, width, height)

                    // col walks the y coordinate and row walks the x coordinate. The one-pixel
                    // border is skipped so that the 3x3 window always stays inside the pixel
                    // array.
                    for (col in 1 until height - 1) {
                        for (row in 1 until width - 1) {
                            var newR = 0
                            var newG = 0
                            var newB = 0
                            var idx = 0
                            // idx runs 0..8 in the same row-major order as kernelData, with
                            // matrixCol as the vertical offset.
                            for (matrixCol in -1..1) {
                                for (matrixRow in -1..1) {
                                    val currentPixel =
                                        pixels[width * (col + matrixCol) + row + matrixRow]
                                    val r = Color.red(currentPixel)
                                    val g = Color.green(currentPixel)
                                    val b = Color.blue(currentPixel)

                                    newR += (r * kernelData[idx] * 1.0f).toInt()
                                    newG += (g * kernelData[idx] * 1.0f).toInt()
                                    newB += (b * kernelData[idx] * 1.0f).toInt()

                                    idx++
                                }
                            }
                            // The sums can fall below 0 or exceed 255 near strong edges, so each
                            // channel is clamped, and alpha is set to 255.
                            newR = min(255, max(0, newR))
                            newG = min(255, max(0, newG))
                            newB = min(255, max(0, newB))

                            resultPixels[col * width + row] = Color.argb(255, newR, newG, newB)
                        }
                    }

                    resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height)
                    targetBitmap = resultBitmap
                } else if (imageFilterType == 5) {
                    // Sepia
                    val width = tobitmap.width
                    val height = tobitmap.height
                    val resultBitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val pixels = IntArray(width * height)
                    val resultPixels = IntArray(width * height)
                    tobitmap.getPixels(pixels, 0, width, 0, 0, width, height)

                    // The weights sum above 1 for red and green, so bright pixels clip. White
                    // (255, 255, 255) gives 344, 306 and 238 before clamping and ends as (255,
                    // 255, 238). No weight is negative, so only the upper bound needs clamping,
                    // and alpha is carried over.
                    for (i in pixels.indices) {
                        val pixel = pixels[i]

                        val r = Color.red(pixel)
                        val g = Color.green(pixel)
                        val b = Color.blue(pixel)

                        val a = Color.alpha(pixel)

                        val newR = (0.393 * r + 0.769 * g + 0.189 * b).toInt()
                        val newG = (0.349 * r + 0.686 * g + 0.168 * b).toInt()
                        val newB = (0.272 * r + 0.534 * g + 0.131 * b).toInt()

                        resultPixels[i] =
                            Color.argb(a, min(newR, 255), min(newG, 255), min(newB, 255))
                    }

                    resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height)
                    targetBitmap = resultBitmap
                } else if (imageFilterType == 6) {
                    // Builds an edge sketch. The image is converted to gray, blurred with a 3x3
                    // Gaussian, and passed through Canny with thresholds 50 and 200, which marks
                    // edges as 255. bitwise_not then turns this into black lines on white, and
                    // matToBitmap writes that single-channel mask into a same-size copy of
                    // tobitmap.
                    val resultBitmap = Bitmap.createBitmap(tobitmap)

                    val grayMat = Mat()
                    val originMat = Mat()
                    Utils.bitmapToMat(tobitmap, originMat)
                    Imgproc.cvtColor(originMat, grayMat, Imgproc.COLOR_BGR2GRAY)

                    val blurredMat = Mat()
                    val ksize =
                        Size(3.0, 3.0)
                    Imgproc.GaussianBlur(grayMat, blurredMat, ksize, 0.0)

                    val lowThreshold = 50
                    val highThreshold = 200
                    val edgesMat = Mat()
                    Imgproc.Canny(blurredMat, edgesMat, lowThreshold.toDouble(), highThreshold.toDouble())

                    val whiteBgMat = Mat(originMat.size(), CvType.CV_8UC3, Scalar(255.0, 255.0, 255.0))
                    Core.bitwise_or(originMat, originMat, whiteBgMat, edgesMat)

                    val mask = Mat(whiteBgMat.size(), CvType.CV_8UC1, Scalar.all(255.0))
                    Core.bitwise_not(edgesMat, mask)

                    Utils.matToBitmap(mask, resultBitmap)


                    // Mats hold native memory, so each one is released once the result has been
                    // copied into the bitmap.
                    grayMat.release()
                    originMat.release()
                    blurredMat.release()
                    edgesMat.release()
                    whiteBgMat.release()
                    mask.release()

                    targetBitmap = resultBitmap
                } else if (imageFilterType == 7) {
                    // Types 7 to 10 call the two getFlyodBitmapForTattoo variants with different
                    // second arguments.
                    targetBitmap = openCVUtils.getFlyodBitmapForTattoo(tobitmap, 1.3f)
                } else if (imageFilterType == 8) {
                    targetBitmap = openCVUtils.getFlyodBitmapForTattoo(tobitmap, 1.5f)
                } else if (imageFilterType == 9) {
                    targetBitmap = openCVUtils.getFlyodBitmapForTattoo2(tobitmap, 4)
                } else if (imageFilterType == 10) {
                    targetBitmap = openCVUtils.getFlyodBitmapForTattoo2(tobitmap, 8)
                } else {
                    // Type 0 and any type without its own branch keep the processImage result;
                    // only type 0 writes an error-level log line.
                    if (imageFilterType == 0) {
                        Log.e("日志", "执行原图滤镜")
                    }
                    targetBitmap = tobitmap
                }
            }

            return targetBitmap
        }

        /**
         * Asks each parser, in list order, for the orientation and returns the first result other
         * than -1. -1 is also returned for a null stream or when no parser gives an answer.
         * Streams without mark support are wrapped in Glide's buffered stream so they can be
         * rewound. A parser that reads past the 5 MB mark limit can make reset throw. No entry of
         * parsers may be null, since each one is dereferenced with !!.
         */
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromStream(
            parsers: ArrayList<ImageHeaderParser?>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): Int {
            if (`is` != null) {
                val byteDataInput = if (`is`.markSupported()) `is` else RewindableStream(
                    `is`,
                    byteArrayPool
                )

                // Mark the start so each parser can reset the stream before the next one reads it.
                byteDataInput.mark(5 * 1024 * 1024)
                val parserCount = parsers.size
                for (i in 0..<parserCount) {
                    val parser = parsers[i]
                    val result: Int = try {
                        // The finally rewinds even if a parser throws. That exception then
                        // propagates, so later parsers are not tried.
                        parser!!.getOrientation(byteDataInput, byteArrayPool)
                    } finally {
                        byteDataInput.reset()
                    }
                    if (result != -1) {
                        return result
                    }
                }
            }

            return -1
        }

        /**
         * Uses the same rewind-per-parser scheme as getOrientationFromStream and returns the first
         * type other than UNKNOWN. A null stream or no match gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromStream(
            parsers: ArrayList<ImageHeaderParser?>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            val byteDataInput = if (`is`.markSupported()) `is` else RewindableStream(
                `is`,
                byteArrayPool
            )
            // Marking once before the loop lets every reset return to the first byte, whichever
            // parser ran before.
            byteDataInput.mark(5 * 1024 * 1024)
            val parserCount = parsers.size
            for (i in 0..<parserCount) {
                val parser = parsers[i]
                val result: ImageType = try {
                    parser!!.getType(byteDataInput)
                } finally {
                    byteDataInput.reset()
                }
                if (result != ImageType.UNKNOWN) {
                    return result
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Buffer variant of the type probe. After each parser the position is set back to 0, not
         * to wherever it was on entry, so the data is expected to start at position 0.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(
            parsers: ArrayList<ImageHeaderParser?>,
            buffer: ByteBuffer?
        ): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }

            val parserCount = parsers.size
            for (i in 0..<parserCount) {
                val parser = parsers[i]
                // The finally casts to Buffer so that position(int) resolves to the Buffer method,
                // which exists on Java 8 as well as on later versions where ByteBuffer overrides
                // it.
                val result: ImageType = try {
                    parser!!.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }

                if (result != ImageType.UNKNOWN) {
                    return result
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Returns every Markwon AsyncDrawableSpan across the whole text, or null when the text is
         * empty or not Spanned.
         */
        @JvmStatic
        fun getDrawableSpans(view: TextView): Array<DrawableSpan>? {
            val text = view.text
            val length = text?.length ?: 0
            if (length != 0 && text is Spanned) {
                return text.getSpans(0, length, DrawableSpan::class.java)
            }
            return null
        }

        /**
         * Acts only when the view carries the Markwon scheduler tag. It clears the tag first, then
         * sets every span's drawable callback to null. Views without the tag are left as they are.
         */
        @JvmStatic
        fun unscheduleDrawables(view: TextView) {
            val tagId = R.id.markwon_drawables_scheduler_last_text_hashcode
            if (view.getTag(tagId) != null) {
                view.setTag(tagId, null)
                val spans = getDrawableSpans(view)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        span.drawable.setCallback2(null)
                    }
                }
            }
        }

        /**
         * Maps a primitive Class to its boxed wrapper. Int::class.java is the primitive int, so
         * Int::class gives java.lang.Integer, while non-primitive classes come back as kClass.java
         * unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val type = kClass.java
            if (type.isPrimitive) {
                when (type.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return type
        }

        /**
         * Extension returning the same Class as .java, primitive types included.
         */
        @JvmStatic
        inline val KClass<*>.`javaClass`: Class<*>
            get() = java

        /**
         * Builds the backing list, then swaps an empty result for the shared EmptyableList.EMPTY,
         * so every empty result is that one instance.
         */
        @JvmStatic
        fun finishList(list: EmptyableList): EmptyableList {
            list.backing.build()
            return if (list.size > 0) list else EmptyableList.EMPTY
        }

        /**
         * Throws ClassCastException naming the qualified class when value is not an instance, and
         * null fails because isInstance(null) is false. Nothing is returned, so callers still cast
         * after the check.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun KClass<*>.castOrThrow(value: Any?) {
            if (!this.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to $qualifiedName")
            }
        }

        /**
         * Immutable one-element set: null is allowed as the element, and any add or remove throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

    }


    /**
     * Hashes the class name through toString, so the hash depends only on the subclass and never
     * on instance state.
     */
    override fun hashCode(): Int {
        return when (mode) {
            4 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Returns the subclass's simple name, so a subclass Foo prints Foo. simpleName is null for
     * anonymous subclasses, where !! throws NullPointerException in both toString and hashCode, so
     * subclasses need a name.
     */
    override fun toString(): String {
        return when (mode) {
            4 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
