/*
 * Static helpers exposed to Java callers through @JvmStatic: building and searching lists,
 * single-element coroutine-context lookups, Parcel encoding of nullable objects and lists, writing
 * bitmaps and streams to files, and turning content Uris into names and cache-file paths. A
 * content Uri goes from getPathFromUri to getFileName, which tries the display name, then the data
 * path, then the MIME type or leading bytes for an extension, and then to copyUriToCacheFile,
 * which copies the stream into the external cache dir. getSize passes each view axis through
 * getDimension. The only shared state is the volatile useAppCompat flag, which getDrawable reads
 * and clears. Parcel reads must mirror writes, since writeTypedObject and writeTypedList put a
 * leading int before each payload.
 */
package com.bumptech.glide

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.util.Collections

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Declares only the two abstract members; every helper lives in the companion and needs no
 * instance.
 */
abstract class FileHelpers {
	abstract fun d(size: coil.size.Size): Boolean
	abstract fun e(): Boolean

	companion object {
		/** Cleared once AppCompat turns out to be missing, so drawables are then loaded without it. */
		@JvmField
		@Volatile
		var useAppCompat = true

		@JvmStatic
		fun <T> singletonList(element: T): List<T> {
			return Collections.singletonList(element)
		}

		@JvmStatic
		fun <T> listOf(vararg elements: T): List<T> {
			// asList wraps the varargs array as a fixed-size view without copying it; zero
			// arguments give the shared empty list.
			return if (elements.size > 0) elements.asList() else emptyList()
		}

		@JvmStatic
		fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
			// Acts as a one-element context: removing its own key leaves the empty context, and
			// any other key leaves the element unchanged.
			return if (element.key == key) EmptyCoroutineContext else element
		}

		@JvmStatic
		fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
			if (elements.size == 0) {
				return ArrayList()
			}
			// Copies the varargs into a new mutable list, so later changes to the list don't reach
			// the array.
			return ArrayList(elements.asList())
		}

		@JvmStatic
		fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
			// Size 0 becomes the shared empty list and size 1 an immutable singleton; two or more
			// items return the same list instance, not a copy.
			return when (list.size) {
				0 -> emptyList()
				1 -> singletonList(list[0])
				else -> list
			}
		}

		@JvmStatic
		fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
			// Adding the empty context changes nothing, so the element is returned without calling
			// plus.
			if (context === EmptyCoroutineContext) {
				return element
			}
			return element.plus(context)
		}

		/** Range check for a sub-list that starts at index 0. */
		@JvmStatic
		fun rangeCheck(size: Int, toIndex: Int) {
			// toIndex equal to size passes; for size 5, a toIndex of 6 throws
			// IndexOutOfBoundsException and -1 throws IllegalArgumentException.
			if (toIndex < 0) {
				throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
			}
			if (toIndex > size) {
				throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
			}
		}

		@JvmStatic
		fun readText(reader: Reader): String {
			val writer = StringWriter()
			// Reads 8192-char chunks until read returns -1; the caller keeps ownership of the
			// reader and must close it.
			val buffer = CharArray(8192)
			var read = reader.read(buffer)
			while (read >= 0) {
				writer.write(buffer, 0, read)
				read = reader.read(buffer)
			}
			return writer.toString()
		}

		@JvmStatic
		fun saveBitmapAsJpeg(bitmap: Bitmap, path: String): Boolean {
			try {
				val file = File(path)
				val parentFile = file.parentFile
				// Missing parent dirs are created first, because FileOutputStream can't create
				// them and would throw an IOException, which the catch turns into false.
				if (!parentFile.exists()) {
					parentFile.mkdirs()
				}
				// use closes the stream even on the early return inside it; the result is
				// compress's own success flag at the highest quality, 100.
				FileOutputStream(file).use { stream ->
					val compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
					stream.flush()
					return compress
				}
			} catch (e: IOException) {
				e.printStackTrace()
				return false
			}
		}

		@JvmStatic
		fun saveBitmapAsPng(bitmap: Bitmap, path: String): Boolean {
			try {
				val file = File(path)
				val parentFile = file.parentFile
				if (!parentFile.exists()) {
					parentFile.mkdirs()
				}
				// Same steps as the JPEG save; PNG is lossless, so the quality argument has no
				// effect.
				FileOutputStream(file).use { stream ->
					val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
					stream.flush()
					return compress
				}
			} catch (e: IOException) {
				e.printStackTrace()
				return false
			}
		}

		@JvmStatic
		fun throwIndexOverflow() {
			throw ArithmeticException("Index overflow has happened.")
		}

		@JvmStatic
		fun writeTypedObject(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
			// The 1/0 flag before the payload lets readTypedObject return null when the flag is 0.
			if (parcelable != null) {
				parcel.writeInt(1)
				parcelable.writeToParcel(parcel, flags)
				return
			}
			parcel.writeInt(0)
		}

		/** Seeds the generator from the low and high halves of [seed] and skips its first 64 outputs. */
		@JvmStatic
		fun seededRandom(seed: Long): random.util.XorShiftRandom {
			// Splits the seed into its low and high 32 bits: seed 0x0000000500000003 gives low 3
			// and high 5.
			val low = seed.toInt()
			val high = (seed shr 32).toInt()
			val random = random.util.XorShiftRandom()
			random.stateA = low
			random.stateB = high
			random.stateC = 0
			random.stateD = 0
			random.stateE = low.inv()
			random.counter = (low shl 10) xor (high ushr 4)
			// Called only after every field is set, so it sees the final seeded state.
			random.checkNonZeroState()
			for (step in 0 until 64) {
				random.nextInt()
			}
			return random
		}

		@JvmStatic
		fun readTypedObject(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
			// Reads the flag written by writeTypedObject; any nonzero value means a payload
			// follows, which the creator consumes.
			if (parcel.readInt() != 0) {
				return creator.createFromParcel(parcel)
			}
			return null
		}

		@JvmStatic
		fun writeTypedList(parcel: Parcel, list: List<*>?) {
			// -1 marks a null list, distinct from 0 for an empty one; each element goes through
			// writeTypedObject with flags 0, so a null element costs a single 0 int, and a
			// non-Parcelable element fails the cast with ClassCastException.
			if (list == null) {
				parcel.writeInt(-1)
				return
			}
			val size = list.size
			parcel.writeInt(size)
			for (index in 0 until size) {
				writeTypedObject(parcel, list[index] as Parcelable?, 0)
			}
		}

		@JvmStatic
		@Throws(IOException::class)
		fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
			// A given transform wins over every type check; otherwise null and CharSequences are
			// appended directly (null appends "null"), a Char as one character, and anything else
			// through toString.
			if (transform != null) {
				builder.append(transform(element))
				return
			}
			if (element == null || element is CharSequence) {
				builder.append(element as CharSequence?)
				return
			}
			if (element is Char) {
				builder.append(element)
				return
			}
			builder.append(element.toString())
		}

		@JvmStatic
		fun <T> mutableListOf(vararg elements: T): ArrayList<T> {
			if (elements.size == 0) {
				return ArrayList()
			}
			return ArrayList(elements.asList())
		}

		/** Suspends until the channel of [scope] is closed, then runs [block]. */
		@JvmStatic
		suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
			// The current Job must be the producer scope itself, so this only works when called
			// directly inside the producer block.
			if (coroutineContext[Job] !== scope) {
				throw IllegalStateException("awaitClose() can only be invoked from the producer context")
			}
			try {
				// Resumes once the channel closes; if the coroutine is cancelled first, the
				// suspension throws CancellationException, and the finally still runs block in
				// both cases.
				suspendCancellableCoroutine<Unit> { cont ->
					scope.invokeOnClose { cont.resume(Unit) }
				}
			} finally {
				block()
			}
		}

		@JvmStatic
		fun <T> binarySearch(list: List<T>, toIndex: Int, comparison: (T) -> Int): Int {
			// Searches [0, toIndex), which must be sorted so that comparison is negative before
			// the target. With [1,3,5] and comparison = item - 4: mid 1 gives 3<4 so low 2, mid 2
			// gives 5>4 so high 1, and the miss returns -(2+1) = -3.
			rangeCheck(list.size, toIndex)
			var low = 0
			var high = toIndex - 1
			while (low <= high) {
				// The unsigned shift keeps the midpoint correct even when low + high overflows
				// Int.
				val mid = (low + high) ushr 1
				val cmp = comparison(list[mid])
				if (cmp < 0) {
					low = mid + 1
				} else if (cmp > 0) {
					high = mid - 1
				} else {
					return mid
				}
			}
			return -(low + 1)
		}

		@JvmStatic
		fun binarySearch(list: List<*>, element: Comparable<*>?): Int {
			val size = list.size
			// The whole list is searched, so this range check can't fail.
			rangeCheck(list.size, size)
			var low = 0
			var high = size - 1
			while (low <= high) {
				val mid = (low + high) ushr 1
				// compareValues puts null before any non-null value; the items and element must be
				// comparable with each other, or the compare throws ClassCastException.
				val cmp = compareValues(list[mid] as Comparable<Any>?, element as Comparable<Any>?)
				if (cmp < 0) {
					low = mid + 1
				} else if (cmp > 0) {
					high = mid - 1
				} else {
					return mid
				}
			}
			// Same encoding as the binarySearch above: a miss returns -(insertion point + 1), so the result is never 0
			// for a miss.
			return -(low + 1)
		}

		@JvmStatic
		fun finishList(builder: builders.EmptyableList): builders.EmptyableList {
			// The builder is marked read-only after checkIsMutable, but one with no items is
			// swapped for the shared EMPTY instance, so callers may not get back the object they
			// passed.
			builder.checkIsMutable()
			builder.isReadOnly = true
			return if (builder.itemCount > 0) builder
			else builders.EmptyableList.EMPTY
		}

		/**
		 * 检测 非空
		 */
		@JvmStatic
		fun checkBuilderRequirement(value: Any?, clazz: Class<*>) {
			// The message uses the canonical class name, e.g. "a.b.Foo must be set".
			if (value == null) {
				throw IllegalStateException("${clazz.canonicalName} must be set")
			}
		}

		/**
		 * 检测 非空
		 */
		@JvmStatic
		fun checkNotNullFromProvides(value: Any?) {
			if (value == null) {
				throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
			}
		}

		@JvmStatic
		fun newEmptyableList(): builders.EmptyableList {
			return builders.EmptyableList(10)
		}

		/**
		 * Copies the content at [uri] into a file of the external cache dir.
		 * Returns the file, or null if the copy failed and the partial file was removed.
		 */
		@JvmStatic
		fun copyUriToCacheFile(context: Context?, uri: Uri?, fileName: String?): File? {
			// Any null argument returns null before any I/O.
			if (context == null || uri == null || fileName == null) {
				return null
			}
			var fileNamed: File? = null
			var inputStream: InputStream? = null
			var outputStream: OutputStream? = null
			try {
				inputStream = context.contentResolver.openInputStream(uri)
				// Only the last path segment is used, so the file stays inside the cache dir
				fileNamed = File(context.externalCacheDir, File(fileName).name)
				// An existing file of the same name is removed so the copy replaces it rather than
				// mixing with old content.
				if (fileNamed.exists()) {
					fileNamed.delete()
				}
				outputStream = FileOutputStream(fileNamed)
				var read: Int
				val buffer = ByteArray(8 * 1024)
				// The also block stores each count in read; a null stream from openInputStream
				// throws here and is handled by the catch, while an empty stream leaves an empty
				// file that is still returned.
				while (inputStream!!.read(buffer).also { read = it } != -1) {
					outputStream.write(buffer, 0, read)
				}
				outputStream.flush()
				return fileNamed
			} catch (e: java.lang.Exception) {
				e.printStackTrace()
				fileNamed?.let {
					/* 避免文件创建了，但是因为发生异常却没有写入任何数据 */
					if (it.exists()) {
						it.delete()
					}
					// Clearing fileNamed makes the final return yield null after any failure.
					fileNamed = null
				}
			} finally {
				// Each close has its own try, so a failed input close still lets the output close.
				try {
					inputStream?.close()
				} catch (e: IOException) {
					e.printStackTrace()
				}
				try {
					outputStream?.close()
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
			return fileNamed
		}

		@JvmStatic
		fun <R> fold(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
			// A single element folds like a one-item context: operation runs once with initial and
			// this element.
			return operation(initial, element)
		}

		@JvmStatic
		fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
			if (element.key == key) {
				return element
			}
			return null
		}

		@JvmStatic
		fun dpToPx(context: Context, dimen: Int): Int {
			return app.generated.Sizes.applyDimension(context, 1, dimen.toFloat()).toInt()
		}

		@JvmStatic
		fun getDimension(paramSize: Int, viewSize: Int, paddingSize: Int): coil.size.Dimension? {
			/** lp -= padding  */
			if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
				return coil.size.Dimension.Undefined
			} else {
				val lpSize = paramSize - paddingSize
				if (lpSize > 0) {
					return coil.size.Dimension(lpSize)
				} else {
					/** view -= padding  */
					val vSize = viewSize - paddingSize
					if (vSize > 0) return coil.size.Dimension(vSize)
				}
			}
			return null
		}

		@JvmStatic
		fun getDrawable(appContext: Context, resourceContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
			try {
				if (useAppCompat) {
					// With a theme, the wrapper lets AppCompat resolve theme attributes against
					// it.
					val context = if (theme == null) resourceContext /* 不使用 Theme 自定义主题 */
					else ContextThemeWrapper(resourceContext, theme)
					return AppCompatResources.getDrawable(context, id)
				}
			} catch (nfe: NoClassDefFoundError) {
				// NoClassDefFoundError means AppCompat classes are absent; clearing the volatile
				// flag sends this and all later calls straight to ResourcesCompat.
				useAppCompat = false
			} catch (nfe: IllegalStateException) {
				// IllegalStateException is rethrown for the app's own package; for another
				// package's context it falls back to ContextCompat.
				if (appContext.packageName == resourceContext.packageName) {
					throw nfe
				}
				return ContextCompat.getDrawable(resourceContext, id)
			} catch (ignored: Resources.NotFoundException) {
			}
			// Reached when AppCompat is off, after NoClassDefFoundError, or when the resource
			// isn't found; without a given theme, the resource context's own theme is used.
			val compatTheme = theme ?: resourceContext.theme
			return ResourcesCompat.getDrawable(resourceContext.resources, id, compatTheme)
		}

		@JvmStatic
		fun getPathFromUri(context: Context?, uri: Uri?): String? {
			if (uri != null && context != null) {
				try {
					// A null scheme throws at !! and is caught below, so the method returns null.
					when (uri.scheme!!) {
						ContentResolver.SCHEME_CONTENT -> {
							val fileName = getFileName(context, uri)
							// A content Uri needs a non-empty file name and an authority; it is
							// then copied to the cache, and the copy's path is returned, or null
							// if the copy failed.
							return if (TextUtils.isEmpty(fileName) || uri.authority == null) {
								null
							} else try {
								copyUriToCacheFile(context, uri, fileName)?.path
							} catch (e: Exception) {
								e.printStackTrace()
								null
							}
						}
						ContentResolver.SCHEME_FILE -> {
							// File Uris, and every other scheme, map straight to the absolute form
							// of the Uri path without any I/O.
							return File(uri.path).absolutePath
						}
						else -> return File(uri.path).absolutePath
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			return null
		}

		@JvmStatic
		fun getFileName(context: Context?, uri: Uri?): String? {
			var projection: Array<String>
			if (context == null || uri == null) {
				return null
			}
			var displayName: String? = null
			var suffix: String? = null
			var hasSuffix = false
			var cursor: Cursor? = null
			try {
				projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
				// First pass: ask the provider for a display name; an empty cursor or a missing
				// column leaves displayName null, and it becomes empty below.
				cursor = context.contentResolver.query(uri, projection, null, null, null)
				if (cursor != null && cursor.moveToFirst()) {
					val index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
					if (index != -1) {
						displayName = cursor.getString(index)
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				cursor?.close()
			}
			if (displayName == null) {
				displayName = ""
			}
			val suffixStart = displayName.lastIndexOf('.')
			// A suffix counts only when a dot exists and isn't the last char: "photo.jpg" has one,
			// "photo." and "photo" don't.
			if (!TextUtils.isEmpty(displayName) && suffixStart >= 0 && suffixStart < displayName.length - 1) {
				hasSuffix = true
			}
			// Second pass: take the last segment of the data column's path; it replaces
			// displayName whenever it is non-empty, even without a suffix.
			if (!hasSuffix) {
				val filePath: String?
				projection = arrayOf(MediaStore.MediaColumns.DATA)
				try {
					cursor = context.contentResolver.query(uri, projection, null, null, null)
					if (cursor != null && cursor.moveToFirst()) {
						val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
						if (index != -1) {
							filePath = cursor.getString(index)
							if (!TextUtils.isEmpty(filePath)) {
								val fileNameStart = filePath!!.lastIndexOf(File.separator)
								if (fileNameStart >= 0) {
									val name = filePath.substring(fileNameStart + 1)
									if (!TextUtils.isEmpty(name)) {
										val suffixStart2 = name.lastIndexOf('.')
										displayName = name
										if (suffixStart2 >= 0 && suffixStart2 < name.length - 1) {
											hasSuffix = true
										}
									}
								}
							}
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				} finally {
					cursor?.close()
				}
			}
			if (TextUtils.isEmpty(displayName)) {
				val sb = StringBuilder()
				displayName = sb.append("").toString()
			}
			// Still no suffix: map the provider's MIME type to an extension, e.g. image/png to
			// png; if none maps, the first bytes of the content decide.
			if (!hasSuffix) {
				var mimeType: String?
				val contentResolver = context.contentResolver
				mimeType = contentResolver.getType(uri)
				val mineTypeMap = MimeTypeMap.getSingleton()
				// 根据 MIME Type 获取 后缀
				suffix = mineTypeMap.getExtensionFromMimeType(mimeType)
				if (TextUtils.isEmpty(suffix)) {
					var inputStream: InputStream? = null
					try {
						// Guess the extension from the first bytes of the content
						val bytes = ByteArray(8)
						inputStream = context.contentResolver.openInputStream(uri)
						// read may fill fewer than 8 bytes; any positive count goes on to the
						// header check, with the unfilled bytes left at zero.
						if (inputStream!!.read(bytes) > 0) {
							suffix = com.pelvelix.newprint.util.FileUriUtils.FileExtUtil.getFileExtFromHeader(bytes)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					} finally {
						try {
							inputStream?.close()
						} catch (e: IOException) {
							e.printStackTrace()
						}
					}
				}
			}
			// A name ending in a dot gets the suffix directly, otherwise a dot is added: "photo."
			// and "photo" both give "photo.png", and an empty name gives ".png".
			if (!TextUtils.isEmpty(suffix)) {
				if (displayName!!.endsWith(".")) {
					return displayName + suffix
				}
				val sb = java.lang.StringBuilder(displayName)
				sb.append(".")
				sb.append(suffix)
				displayName = sb.toString()
			}
			// With no suffix found, the name is returned as is; it may be empty but is never null.
			return displayName
		}

		@JvmStatic
		fun indices(collection: Collection<*>): IntRange {
			// An empty collection gives 0..-1, which is an empty range.
			return IntRange(0, collection.size - 1)
		}

		@JvmStatic
		fun lastIndex(list: List<*>): Int {
			// Returns -1 for an empty list.
			return list.size - 1
		}

		@JvmStatic
		fun getSize(f: coil.size.ViewSizeResolver<*>): coil.size.Size? {
			val view: View = f.view
			val layoutParam = view.layoutParams
			// A view without layout params is treated as MATCH_PARENT on both axes, so its
			// measured size decides.
			val paramWidth = layoutParam?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
			val width = view.width
			val paddingH = view.paddingLeft + view.paddingRight
			val horizontal: coil.size.Dimension? = getDimension(paramWidth, width, paddingH)
			val paramHeight = layoutParam?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
			val height = view.height
			val paddingV = view.paddingTop + view.paddingBottom
			val vertical: coil.size.Dimension? = getDimension(paramHeight, height, paddingV)
			// Both axes must resolve; for example, a MATCH_PARENT axis on a view that still
			// measures 0 makes the whole result null.
			return if (horizontal != null && vertical != null) coil.size.Size(horizontal, vertical) else null
		}

		/**
		 * Returns `true` if there is an [Activity][android.app.Activity] that can handle the given [Intent].
		 */
		@JvmStatic
		fun canResolveActivity(context: Context, intent: Intent): Boolean {
			val packageManager = context.packageManager
			// MATCH_DEFAULT_ONLY limits the query to activities in the default category, the ones
			// startActivity can match for an implicit intent.
			val resolveInfo = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY)
			return resolveInfo.size > 0
		}
	}
}
