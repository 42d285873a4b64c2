package random.util

import java.util.Random

/** A kotlin Random that draws every value from a java.util.Random given by the subclass. */
abstract class BaseRandom : kotlin.random.Random() {
    abstract val underlying: Random

    override fun nextBits(bitCount: Int): Int {
        // The top bitCount bits of a random int; 0 bits give 0.
        return (underlying.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun nextInt(): Int = underlying.nextInt()

    override fun nextInt(until: Int): Int = underlying.nextInt(until)

    override fun nextLong(): Long = underlying.nextLong()

    override fun nextBoolean(): Boolean = underlying.nextBoolean()

    override fun nextDouble(): Double = underlying.nextDouble()

    override fun nextFloat(): Float = underlying.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        underlying.nextBytes(array)
        return array
    }
}
