/*
 * Draws numbers from the calling thread's ThreadLocalRandom, fetched on each access. nextInt
 * returns a value from 0 up to but not including until, and until must be above 0.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.util.BaseRandom

internal class ThreadLocalRandomSource : BaseRandom() {

    override val underlying: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(until: Int): Int {
        return ThreadLocalRandom.current().nextInt(0, until)
    }
}
