/*
 * Turns one value into another form picked by kind: bytes become a ByteBuffer, a file Uri becomes
 * a File, an HttpUrl becomes text, a resource id or a named resource Uri becomes a numeric
 * android.resource Uri, and anything else is parsed from a String to a Uri.
 */
package R

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.util.ImageConstants
import request.Options
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

class UriConverter(val kind: Int) {

    fun convert(o: Any?, options: Options): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(o as ByteArray)
            1 -> {
                // A null key comes back, not an exception, for local Uris, for other schemes, and
                // for empty or relative paths; a file: scheme is dropped so that File gets the
                // bare path.
                val key = (o as Uri).takeIf { !ImageConstants.isLocalUri(it) && (it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE) }?.let { uri ->
                    val path = uri.path.orEmpty()
                    path.takeIf { p -> p.isNotEmpty() && path.startsWith('/') && uri.pathSegments.firstOrNull() != null }?.let {
                        val fixed = if (uri.scheme == null) uri else uri.buildUpon().scheme(null).build()
                        File(fixed.toString())
                    }
                }
                return key
            }

            2 -> return (o as HttpUrl).toString()
            3 -> {
                val context: Context = options.context
                val resId: Int = (o as Number).toInt()
                return try {
                    // Looking up the entry name proves the id exists; an unknown id throws
                    // NotFoundException, which becomes null below.
                    val entryName: String? = context.resources.getResourceEntryName(resId)
                    entryName?.let {
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }

            4 -> {
                val data: Uri = o as Uri
                val isValidData = data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                        !data.authority.isNullOrBlank() &&
                        2 == data.pathSegments.size
                return if (isValidData) {
                    val authority = data.authority.orEmpty()
                    val res2 = options.context.packageManager.getResourcesForApplication(authority)
                    val type2 = data.pathSegments[0]
                    val name2 = data.pathSegments[1]
                    val res = res2.getIdentifier(name2, type2, authority)
                    if (res == 0) {
                        error("Invalid android.resource URI: $data")
                    }
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$res")
                } else null
            }

            else -> return Uri.parse(o as String)
        }

    }


}
