/*
 * Turns one page and serial's rendered image reference into a file path, stores it in the shared
 * PrintParamSet under PrintParamSet.formatKey, then forwards the path or null to onLoaded. Plain
 * paths pass through unchanged, while data URIs are first decoded into a .png file.
 */
package app.flutter.print

import android.util.Base64
import android.util.Log
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.print.CommonPrintStringFunction
import java.io.File

/**
 * 加载单个序号的打印图片：data URI 先写入缓存目录，成功后记录路径。
 */
internal class SerialPrintLoader(
    private val renderCache: PrintParamSet,
    private val page: Int,
    private val serial: Int,
    private val onLoaded: CommonPrintStringFunction,
) : Function1<String?, Unit> {
    override fun invoke(loadedPath: String?) {
        var resolvedPath = loadedPath?.takeIf { it.isNotEmpty() }
        val raw = loadedPath
        if (resolvedPath != null && resolvedPath.startsWith("data:")) {
            // Only the text after the first comma is decoded, e.g. "data:image/png;base64,AAAA"
            // gives "AAAA"; with no comma the whole string goes to the decoder.
            val payload = if (resolvedPath.contains(",")) {
                resolvedPath.substringAfter(",")
            } else {
                resolvedPath
            }
            resolvedPath = try {
                val bytes = Base64.decode(payload, Base64.DEFAULT)
                val dir = CachePathProvider.instance.getPrintPreviewDir()
                File(dir).mkdirs()
                // The name joins dir and the timestamp directly, so dir must already end with a
                // separator.
                val outputFile = "$dir${System.currentTimeMillis()}_flutter_serial.png"
                File(outputFile).writeBytes(bytes)
                outputFile
            } catch (e: Exception) {
                Log.e("FlutterSerialPrintLoader", "saveDataUriToCache failed", e)
                null
            }
        }
        if (resolvedPath != null) {
            renderCache.pendingByKey[
                PrintParamSet.formatKey(
                    page,
                    serial
                )
            ] = resolvedPath
        } else {
            Log.e(
                "FlutterSerialPrintLoader",
                "getPrintImage: render failed page=$page serial=$serial raw=$raw",
            )
        }
        onLoaded(resolvedPath)
    }
}
