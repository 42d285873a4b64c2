package header

import java.io.IOException

/**
 * Reads the first bytes of an image stream to tell its type (Glide's header parser reads through
 * such a reader; its own is private to the library).
 */
interface StreamReader {
    /** Two bytes, big-endian. */
    @Throws(IOException::class)
    fun getUInt16(): Int

    @Throws(IOException::class)
    fun getUInt8(): Short

    /** Up to byteCount bytes into buffer; fewer only at the end of the stream. */
    @Throws(IOException::class)
    fun read(buffer: ByteArray, byteCount: Int): Int

    @Throws(IOException::class)
    fun skip(total: Long): Long
}
