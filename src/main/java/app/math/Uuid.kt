/*
 * Holds a 128-bit UUID as two longs, orders them as unsigned numbers and prints the standard
 * 36-character lowercase hex form. Java serialization never writes this class itself: writeReplace
 * substitutes a UuidProxy, and readObject refuses direct reads.
 */
package app.math

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid @PublishedApi internal constructor(
    val mostSigBits: Long,
    val leastSigBits: Long
) : Comparable<Uuid>, Serializable {
    private fun readObject(inputStream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any {
        return UuidProxy().also {
            it.mostSigBits = mostSigBits
            it.leastSigBits = leastSigBits
        }
    }

    /**
     * Xor with Long.MIN_VALUE flips the sign bit, so signed comparison gives unsigned order. For
     * example, 0x8000000000000000 becomes 0 and 0x7FFFFFFFFFFFFFFF becomes -1, so the first sorts
     * higher. The high half decides unless both are equal.
     */
    override fun compareTo(other: Uuid): Int = when {
        mostSigBits != other.mostSigBits -> (mostSigBits xor Long.MIN_VALUE).compareTo(other.mostSigBits xor Long.MIN_VALUE)
        else -> (leastSigBits xor Long.MIN_VALUE).compareTo(other.leastSigBits xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Uuid -> false
        mostSigBits != other.mostSigBits || leastSigBits != other.leastSigBits -> false
        else -> true
    }

    /**
     * Both halves are xored, then the upper 32 bits are folded into the lower before truncating to
     * Int.
     */
    override fun hashCode(): Int = (mostSigBits xor leastSigBits).let { it xor (it ushr 32) }.toInt()

    override fun toString(): String {
        // Hex digits of each byte range, groups separated by '-'
        val bytes = ByteArray(36)
        // The layout is 8-4-4-4-12 digits: mostSigBits bytes 0-3, 4-5 and 6-7, then leastSigBits
        // bytes 0-1 and 2-7, with dashes at 8, 13, 18 and 23.
        formatBytesInto(mostSigBits, 0, 0, 4, bytes)
        bytes[8] = '-'.code.toByte()
        formatBytesInto(mostSigBits, 9, 4, 6, bytes)
        bytes[13] = '-'.code.toByte()
        formatBytesInto(mostSigBits, 14, 6, 8, bytes)
        bytes[18] = '-'.code.toByte()
        formatBytesInto(leastSigBits, 19, 0, 2, bytes)
        bytes[23] = '-'.code.toByte()
        formatBytesInto(leastSigBits, 24, 2, 8, bytes)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Writes bytes startIndex until endIndex of value (0 is the most significant) as two lowercase
     * hex digits each into dst from dstOffset.
     */
    private fun formatBytesInto(value: Long, dstOffset: Int, startIndex: Int, endIndex: Int, dst: ByteArray) {
        var offset = dstOffset
        for (index in startIndex until endIndex) {
            // Byte index 0 shifts right by 56 bits and index 7 by 0; the mask keeps one byte.
            val byte = (value shr ((7 - index) * 8)).toInt() and 0xFF
            dst[offset++] = HEX_DIGITS[byte shr 4].code.toByte()
            dst[offset++] = HEX_DIGITS[byte and 0xF].code.toByte()
        }
    }

    companion object {
        private const val HEX_DIGITS = "0123456789abcdef"

        const val SIZE_BYTES = Long.SIZE_BYTES * 2

        const val SIZE_BITS = Long.SIZE_BITS * 2

        @JvmField
        val NIL = Uuid(0L, 0L)

        fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long): Uuid =
            Uuid(mostSignificantBits, leastSignificantBits)
    }
}
