package random.util

import java.util.Random

/**
 * Provides a thread local random instance.
 * Delegates to a [ThreadLocal].
 */
public class ThreadLocalRandomProvider : AbstractJavaRandom() {
    /**
     * The value is looked up through randomHolder on every access rather than cached.
     */
    override val random: Random
        get() = randomHolder.get()

    @JvmField
    val randomHolder = RandomThreadLocal()
}
