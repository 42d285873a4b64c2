package random.util

import java.io.InvalidObjectException
import java.io.Serializable

/**
 * This class implements a pseudo-random number generator algorithm.
 *
 *
 * This algorithm uses bitwise exclusive-ors in order to generate
 * the next 32 bit number in the sequence from the current 160 bits
 * of state thus calculated based on the results of the previous iteration.
 *
 *
 * This class is not thread-safe. Where multiple threads simultaneously
 * call the methods of this class, the outcome is not defined.
 */
class XorShiftRandom : kotlin.random.Random(), Serializable {

    /**
     * The 5 sets of bits representing the current state of the PRNG.
     */
    @JvmField
    var stateA: Int = 0
    @JvmField
    var stateB: Int = 0
    @JvmField
    var stateC: Int = 0
    @JvmField
    var stateD: Int = 0
    @JvmField
    var stateE: Int = 0

    /**
     * The amount used in the calculation to add entropy.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Checks that the state has at least one non-zero element.
     */
    fun checkNonZeroState() {
        // The check fails only when all five state words are zero, which is also the state of a
        // freshly constructed instance.
        if (stateA.toLong() or
                stateB.toLong() or
                stateC.toLong() or
                stateD.toLong() or
                stateE.toLong() == 0L) {
            throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        }
    }

    /**
     * Generate an int containing the next bits bits of random data
     *
     * @param bits number of next bits
     * @return int containing the appropriate number of bits
     */
    override fun nextBits(bits: Int): Int {
        // The shift keeps the top bits; for example, bits=8 gives ushr(24), a value from 0 to 255.
        // With bits=0 the shift distance is 32, which Kotlin reduces to 0, so the mask must clear
        // the result.
        val x = nextInt().ushr(32 - bits) // shift keeps the specific number of highest bit
        // if bits==0 then the result will be zero
        // but if bits!=0 then the result will be relay of x
        // so we use mask that evaluate to 0 or 0xFFFFFFFF
        val mask = (-bits).shr(31)
        return x and mask
    }

    /**
     * Generates a random value.
     *
     * @return the random value
     */
    override fun nextInt(): Int {
        // x is taken from the oldest word before the words shift down.
        val x = stateA xor (stateA ushr 2)
        // Move element down and insert new value.
        stateA = stateB
        stateB = stateC
        stateC = stateD
        stateD = stateE
        // Calculate element 4 for current cycle.
        stateE = (stateE xor (stateE shl 4)) xor (x xor (x shl 1))
        // counter wraps silently on overflow and is only added to the output, never fed back into
        // the state.
        counter += 362437
        return stateE + counter
    }

    /**
     * Handles deserialization of the special case of all states being zero.
     *
     * @return the read object
     * @throws InvalidObjectException if the object is invalid
     */
    private fun readResolve(): Any {
        // An all-zero state keeps x and stateE at zero forever, so such an object is rejected on
        // deserialization. The original error is kept as the cause.
        try {
            checkNonZeroState()
        } catch (e: Throwable) {
            throw InvalidObjectException(e.message).initCause(e)
        }
        return this
    }

    companion object {
        /**
         * The serializable UID.
         */
        private const val serialVersionUID: Long = 0
    }
}
