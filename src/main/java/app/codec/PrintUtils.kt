/*
 * Holds printer and label-editing helpers. A touch listener pushes a finished slider value into
 * one of three filter properties of the selected image item. The density and speed helpers read
 * lists from the PrinterHelper singleton and map between stored indexes and device values, falling
 * back to the middle entry when an index is out of range. createStickerList turns panel data into
 * sticker objects, scaled by label width over screen width. The remaining companion functions
 * stand alone: closing, duration conversion, barcode format mapping, cache deletion, serializers,
 * parcel bundles, and deep structural equality and hashing.
 */
package app.codec

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import app.imageview.StopTouchListener
import app.prefs.AppUtil
import app.scan.ScannerCallbacks
import app.scan2.DialogCallback
import app.sticker.BaseSticker
import okio.FileSystem as CacheFileSystem
import okio.Path as CachePath
import collection.list.EnumEntryList
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.CachePathProvider
import com.dorvivia.sticker.panel.bean.PanelData
import com.google.zxing.BarcodeFormat
import com.evrivia.sdk_new.device.PrinterHelper
import coil.ImageLoader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlin.reflect.KClass
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.LinkedList
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * One listener serves one dialog. mode decides what a finished drag updates: 0 updates
 * thirdCounter and saturation, 1 updates firstCounter and contrast, and any other value updates
 * secondCounter and layer.
 */
class PrintUtils(private val host: TattooAdjustDialog, private val mode: Int) : StopTouchListener {
    override fun onStopTouch(value: Int) {
        when (mode) {
            0 -> {
                with(host) {
                    // The counter display changes even when callback is null; the item property
                    // and applyFilter run only when a callback is attached.
                    thirdCounter?.setValue(value.toFloat())
                    callback?.let {
                        // With no selected item the assignment is skipped, but applyFilter still
                        // runs.
                        it.activity.frameImage.selectedItem?.saturation = value
                        it.activity.applyFilter()
                    }
                }
            }

            // Mode 1 follows the same steps as mode 0, but writes contrast.
            1 -> {
                with(host) {
                    firstCounter?.setValue(value.toFloat())
                    callback?.let {
                        it.activity.frameImage.selectedItem?.contrast = value
                        it.activity.applyFilter()
                    }
                }
            }

            else -> {
                // Every mode other than 0 and 1 lands here, so a mistyped mode silently edits
                // layer.
                with(host) {
                    secondCounter?.setValue(value.toFloat())
                    callback?.let {
                        it.activity.frameImage.selectedItem?.layer = value
                        it.activity.applyFilter()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null closeable does nothing. With no primary failure, an exception from close reaches
         * the caller. With one, the close failure goes to AppUtil.addSuppressed with the primary
         * throwable and is swallowed here.
         */
        inline fun closeQuietly(closeable: Closeable?, primaryThrowable: Throwable?) {
            if (closeable != null) {
                if (primaryThrowable == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeThrowable: Throwable) {
                    AppUtil.addSuppressed(primaryThrowable, closeThrowable)
                }
            }
        }

        /**
         * fromIndex is inclusive and toIndex exclusive. An empty or reversed range writes nothing,
         * and an index past the array throws.
         */
        fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        @JvmStatic

        fun getDensityValue(densityIndex: Int): Int {
            // A null or empty list gives 1. An out-of-range index falls back to the middle entry:
            // index 7 on a 5-entry list returns densityList[2].
            val densityList = PrinterHelper.getInstance().densityList
            return if (densityList.isNullOrEmpty()) {
                1
            } else if (densityIndex >= 0 && densityIndex < densityList.size) {
                densityList[densityIndex]
            } else {
                densityList[densityList.size / 2]
            }
        }

        @JvmStatic
        fun getSpeedIndex(actualSpeed: Int): Int {
            val speedList = PrinterHelper.getInstance().speedList
            for (i in 0 until speedList.size) {
                if (speedList[i] == actualSpeed) {
                    return i
                }
            }
            return speedList.size / 2
        }

        @JvmStatic

        fun getSpeedValue(speedIndex: Int): Int {
            val speedList = PrinterHelper.getInstance().speedList
            // A null or empty list gives 4. Otherwise the index fallback matches getDensityValue:
            // index -1 on a 3-entry list returns speedList[1].
            if (speedList.isNullOrEmpty()) {
                return 4
            } else if (speedIndex >= 0 && speedIndex < speedList.size) {
                return speedList[speedIndex]
            } else {
                return speedList[speedList.size / 2]
            }
        }

        // Clamped to the density list; an empty list yields -1.
        @JvmStatic
        fun getDefaultDensityIndex(): Int {
            // The preference read passes the printer's default density level along with the
            // print_density key. The result is then forced into 0..maxIndex, so a stored 9 with 5
            // densities becomes 4.
            var densityIndex = AppUtil.getPrefInt(
                App.context,
                PrinterHelper.getInstance().defaultDensityLevel,
                "print_density"
            )
            val maxIndex = PrinterHelper.getInstance().densityList.size - 1
            if (densityIndex < 0) {
                densityIndex = 0
            }
            return if (densityIndex > maxIndex) maxIndex else densityIndex
        }

        // Clamped to the speed list; an empty list yields -1.
        @JvmStatic
        fun getDefaultSpeedIndex(): Int {
            // This mirrors getDefaultDensityIndex, using the print_speed key and the printer's
            // default speed level.
            var speedIndex = AppUtil.getPrefInt(
                App.context,
                PrinterHelper.getInstance().defaultSpeedLevel,
                "print_speed"
            )
            val maxIndex = PrinterHelper.getInstance().speedList.size - 1
            if (speedIndex < 0) {
                speedIndex = 0
            }
            return if (speedIndex > maxIndex) maxIndex else speedIndex
        }

        @JvmStatic

        fun createStickerList(
            context: Context,
            screenWidth: Float,
            labelWidth: Float,
            data: PanelData,
            showPreview: Boolean
        ): LinkedList<BaseSticker> {
            // The output keeps the order of data.stickers, and a null sticker list yields an empty
            // list.
            val stickers = LinkedList<BaseSticker>()
            (data.stickers ?: arrayListOf()).forEach {
                val provider = CachePathProvider.instance
                // scale depends only on the arguments; labelWidth 400 over screenWidth 1000 gives
                // 0.4. A screenWidth of 0 gives Infinity or NaN rather than an exception.
                val scale: Float = labelWidth / screenWidth
                // Type codes outside the branches below produce null and are dropped at the end.
                val sticker: BaseSticker? = when {
                    it.stickerType == 0 -> it.getTextSticker(
                        scale,
                        context.getString(R.string.txt_is_null),
                        provider.getTextFontDir(),
                        showPreview
                    )

                    it.stickerType == 7 -> it.getTableSticker(
                        scale,
                        provider.getTextFontDir()
                    )

                    it.stickerType == 1 || it.stickerType == 2 -> it.getDrawableSticker(
                        scale,
                        DialogCallback(context, 12)
                    )

                    it.stickerType == 6 -> it.getNumberSticker(
                        scale,
                        provider.getTextFontDir()
                    )

                    it.stickerType == 5 -> it.getDateSticker(scale)
                    it.stickerType == 8 -> it.getLineSticker(scale)
                    it.stickerType == 9 -> it.getShapeSticker(scale)
                    // The barcode getter takes both widths instead of the precomputed scale.
                    it.stickerType == 4 -> it.getBarCodeSticker(labelWidth, screenWidth, ScannerCallbacks(23))

                    it.stickerType == 3 -> it.getQRCodeSticker(scale, ScannerCallbacks(24))

                    else -> null
                }
                if (sticker != null) {
                    stickers.addLast(sticker)
                }
            }
            return stickers
        }

        // Reads the value as an unsigned 64-bit integer.
        fun longToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        // Saturates at Long.MAX_VALUE shr 1 instead of overflowing.
        fun toSaturatedMillis(duration: Long, unit: DurationUnit): Long {
            // Only DAYS through MILLISECONDS are accepted; finer units throw IllegalStateException
            // from error().
            val millisMultiplier: Long = when (unit) {
                DurationUnit.DAYS -> 24 * 60 * 60 * 1000L
                DurationUnit.HOURS -> 60 * 60 * 1000L
                DurationUnit.MINUTES -> 60 * 1000L
                DurationUnit.SECONDS -> 1000L
                DurationUnit.MILLISECONDS -> 1L
                else -> error("Wrong unit for millisMultiplier: $unit")
            }

            // The fast paths are: zero, a duration of one (the result is the multiplier) and
            // millisecond input (the result is the duration itself).
            if (duration == 0L) {
                return 0L
            } else if (duration == 1L) {
                val SATURATION_LIMIT = Long.MAX_VALUE shr 1
                if (millisMultiplier <= SATURATION_LIMIT) return millisMultiplier
            } else if (millisMultiplier == 1L) {
                val SATURATION_LIMIT = Long.MAX_VALUE shr 1
                if (duration <= SATURATION_LIMIT) return duration
            } else {
                // bitSize adds the bit lengths of both factors, and a product never needs more
                // bits than that sum. So below 63 the multiplication stays within Long. For
                // example, 1000 days has 10 + 27 bits (the multiplier is 86,400,000), 37 in total,
                // and returns 86,400,000,000 directly.
                val bitSize =
                    (64 - duration.countLeadingZeroBits()) + (64 - millisMultiplier.countLeadingZeroBits())
                val SATURATION_COMPARE_LIMIT = Long.SIZE_BITS - 1
                if (bitSize < SATURATION_COMPARE_LIMIT) {
                    return duration * millisMultiplier
                }
                val SATURATION_LIMIT = Long.MAX_VALUE shr 1
                // At exactly 63 bits the product still fits in a Long, but it may exceed the
                // limit, so it is computed and compared.
                if (bitSize <= SATURATION_COMPARE_LIMIT) {
                    val result = duration * millisMultiplier
                    if (result <= SATURATION_LIMIT) return result
                }
            }
            // Any case that passed no check above ends at this saturated value.
            return (Long.MAX_VALUE shr 1)
        }

        @JvmStatic

        fun codeToMatrixFormat(type: Int): BarcodeFormat {
            // Unknown codes, including negatives, fall back to QR_CODE.
            return when (type) {
                5 -> BarcodeFormat.DATA_MATRIX
                0 -> BarcodeFormat.AZTEC
                10 -> BarcodeFormat.PDF_417
                else -> BarcodeFormat.QR_CODE
            }
        }

        @JvmStatic

        fun codeToLinearFormat(type: Int): BarcodeFormat {
            // Unlisted codes fall back to CODABAR. Code 5, for example, gives CODABAR here but
            // DATA_MATRIX in codeToMatrixFormat.
            return when (type) {
                4 -> BarcodeFormat.CODE_128
                2 -> BarcodeFormat.CODE_39
                3 -> BarcodeFormat.CODE_93
                6 -> BarcodeFormat.EAN_8
                7 -> BarcodeFormat.EAN_13
                15 -> BarcodeFormat.UPC_E
                14 -> BarcodeFormat.UPC_A
                8 -> BarcodeFormat.ITF
                else -> BarcodeFormat.CODABAR
            }
        }

        // Deletes the children of the path; the first failure is rethrown after all were tried.
        fun CacheFileSystem.deleteRecursively(
            path: CachePath,
        ) {
            // A missing path counts as already empty and returns quietly.
            val children = try {
                list(path)
            } catch (e: FileNotFoundException) {
                return
            }

            var firstError: IOException? = null

            for (child in children) {
                try {
                    // Directories are emptied first so that delete(child) acts on an empty
                    // directory. The path itself is left in place; only its contents go.
                    if (metadata(child).isDirectory) {
                        deleteRecursively(child)
                    }

                    delete(child)
                } catch (error: IOException) {
                    // Later errors are dropped. If a nested call throws, that child's delete is
                    // skipped and the loop goes on with its siblings.
                    if (firstError == null) {
                        firstError = error
                    }
                }
            }

            if (firstError != null) {
                throw firstError
            }
        }

        /**
         * This wraps the given entries in an EnumEntryList.
         */
        fun enumEntries(entries: Array<Enum<*>>) = EnumEntryList(entries)

        fun <T> createListSerializer(elementSerializer: KSerializer<T>) =
            ListSerializer(elementSerializer)

        fun <T : Any> createContainerSerializer(
            mapType: KClass<T>,
            elementSerializer: KSerializer<T>,
        ): KSerializer<Array<T>> {
            // ArraySerializer needs the element KClass so it can build a typed Array<T> when
            // decoding.
            return ArraySerializer(
                mapType,
                elementSerializer,
            )
        }

        /**
         * This compares size elements of the array, starting at startIndex, with other. A size
         * mismatch fails before any array access; a range running past the array's end throws.
         */
        fun Array<*>.rangeEquals(
            startIndex: Int,
            size: Int,
            other: List<Any?>,
        ): Boolean =
            size == other.size &&
                (0 until size).all {
                    // Elements are compared with ==, not deepEquals, so nested arrays match only
                    // by identity.
                    this[startIndex + it] == other[it]
                }

        fun Array<*>.arrayToString(
            startIndex: Int,
            size: Int,
            collection: Collection<*>,
        ): String =
            buildString(size * 3 + 2) {
                // The capacity size * 3 + 2 is just an initial guess; the builder grows as needed.
                append('[')

                (0 until size).forEach {
                    if (it > 0) append(", ")

                    val value = this@arrayToString[startIndex + it]
                    // The identity check stops a collection that holds itself from recursing
                    // through toString. Such an element prints as "(this Collection)", for example
                    // "[1, (this Collection)]".
                    if (value === collection) {
                        append("(this Collection)")
                    } else {
                        append(value)
                    }
                }

                append(']')
            }

        /**
         * A leading int flag marks presence: 1 for a bundle, 0 for null. readNullableBundle must
         * read from the same parcel position to consume it.
         */
        fun writeNullableBundle(parcel: Parcel, bundle: Bundle?, flags: Int) {
            if (bundle != null) {
                parcel.writeInt(1)
                bundle.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Any non-zero flag counts as present.
         */
        fun readNullableBundle(parcel: Parcel): Bundle? =
            if (parcel.readInt() != 0) Bundle.CREATOR.createFromParcel(parcel) else null

        // The shared image loader: coil's builder gives the default request options, lazy memory
        // and disk caches, an OkHttp client, no event listener and an empty component registry.
        @JvmStatic
        fun buildPrinterConfig(context: Context): ImageLoader =
            ImageLoader.Builder(context.applicationContext).build()

        /**
         * This equality descends into arrays, lists and maps and compares floating values through
         * doubleEquals and floatEquals. deepHashCode mirrors the same branches.
         */
        fun deepEquals(object1: Any?, object2: Any?): Boolean {
            if (object1 === object2) return true
            // The identity check already covered two nulls, so a single null here is unequal.
            if (object1 == null || object2 == null) return false

            // Mixed array kinds, such as IntArray against LongArray, match no branch and reach the
            // final ==, which is false for distinct arrays.
            if (object1 is ByteArray && object2 is ByteArray) {
                return java.util.Arrays.equals(object1, object2)
            }
            if (object1 is IntArray && object2 is IntArray) {
                return java.util.Arrays.equals(object1, object2)
            }
            if (object1 is LongArray && object2 is LongArray) {
                return java.util.Arrays.equals(object1, object2)
            }
            // Doubles go through doubleEquals so that NaN matches NaN.
            if (object1 is DoubleArray && object2 is DoubleArray) {
                if (object1.size != object2.size) return false
                return object1.indices.all {
                    doubleEquals(object1[it], object2[it])
                }
            }
            if (object1 is FloatArray && object2 is FloatArray) {
                if (object1.size != object2.size) return false
                return object1.indices.all {
                    floatEquals(object1[it], object2[it])
                }
            }
            if (object1 is Array<*> && object2 is Array<*>) {
                if (object1.size != object2.size) return false
                return object1.indices.all {
                    deepEquals(object1[it], object2[it])
                }
            }
            // A List never equals an Array with the same elements: no branch takes a mixed pair,
            // and the final == fails.
            if (object1 is List<*> && object2 is List<*>) {
                if (object1.size != object2.size) return false
                return object1.indices.all {
                    deepEquals(object1[it], object2[it])
                }
            }
            if (object1 is Map<*, *> && object2 is Map<*, *>) {
                if (object1.size != object2.size) return false
                // Values are compared only for the first entry whose key matches.
                return object1.all { (key1, value1) ->
                    val entry2 = object2.entries.firstOrNull { (key2, _) ->
                        deepEquals(key1, key2)
                    } ?: return false
                    deepEquals(value1, entry2.value)
                }
            }
            // Boxed Double and Float values get the same NaN-aware comparison as array elements.
            if (object1 is Double && object2 is Double) {
                return doubleEquals(object1, object2)
            }
            if (object1 is Float && object2 is Float) {
                return floatEquals(object1, object2)
            }
            return object1 == object2
        }

        fun doubleEquals(a: Double, b: Double): Boolean {
            // For example, doubleEquals(NaN, NaN) is true, doubleEquals(-0.0, 0.0) is true and
            // doubleEquals(1.0, 2.0) is false.
            val aa = if (a == 0.0) 0.0 else a
            val bb = if (b == 0.0) 0.0 else b
            return (aa == bb) || (a.isNaN() && b.isNaN())
        }

        fun floatEquals(a: Float, b: Float): Boolean {
            // The float version follows the same rules: NaN equals NaN, and both zeros compare
            // equal.
            val aa = if (a == 0f) 0f else a
            val bb = if (b == 0f) 0f else b
            return (aa == bb) || (a.isNaN() && b.isNaN())
        }

        /**
         * Arrays and lists both fold with 31 * acc + element. Map entries are summed, so entry
         * order does not change the result.
         */
        fun Any?.deepHashCode(): Int =
            when (this) {
                // Null hashes to 0.
                null -> 0
                is ByteArray -> java.util.Arrays.hashCode(this)
                is IntArray -> java.util.Arrays.hashCode(this)
                is LongArray -> java.util.Arrays.hashCode(this)
                is DoubleArray -> {
                    var result = 1
                    for (element in this) {
                        // -0.0 is mapped to 0.0 before taking the bits because their bit patterns
                        // differ. doubleToLongBits also collapses all NaNs to one pattern, so NaNs
                        // hash alike.
                        val normalizedElement: Double = if (element == 0.0) 0.0 else element
                        result = 31 * result + java.lang.Double.doubleToLongBits(normalizedElement).hashCode()
                    }
                    result
                }

                is FloatArray -> {
                    var result = 1
                    for (element in this) {
                        val normalizedElement: Float = if (element == 0f) 0f else element
                        // The same zero mapping applies to floats, and floatToIntBits also
                        // collapses NaNs.
                        result = 31 * result + java.lang.Float.floatToIntBits(normalizedElement)
                    }
                    result
                }

                is Array<*> -> fold(1) { acc, element -> 31 * acc + element.deepHashCode() }
                is List<*> -> fold(1) { acc, element -> 31 * acc + element.deepHashCode() }
                is Map<*, *> -> entries.sumOf { (key, value) ->
                    31 * key.deepHashCode() xor value.deepHashCode()
                }

                is Double -> {
                    val normalizedThis: Double = if (this == 0.0) 0.0 else this
                    // hashCode() of the Long bit pattern folds the 64 bits into an Int.
                    java.lang.Double.doubleToLongBits(normalizedThis).hashCode()
                }

                is Float -> {
                    val normalizedThis: Float = if (this == 0f) 0f else this
                    java.lang.Float.floatToIntBits(normalizedThis)
                }

                else -> this.hashCode()
            }

        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // java.util.concurrent.TimeUnit.convert truncates toward zero and clamps to
            // Long.MIN_VALUE or Long.MAX_VALUE on overflow; 90 seconds to minutes gives 1.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

    }
}
