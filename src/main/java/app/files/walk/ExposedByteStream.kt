/*
 * Exposes the stream's live internal array; only the first size() bytes hold written data.
 */
package app.files.walk

import java.io.ByteArrayOutputStream

internal class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray
        get() = buf
}
