/*
 * Sink base class that passes every write, flush, timeout and close straight to the wrapped
 * delegate, so subclasses override only the calls they intercept.
 */
package io.forward

import java.io.IOException

abstract class ForwardingSink(
    @get:JvmName("delegate") val delegate: Sink,
) : Sink {

    /**
     * Level ERROR makes any Kotlin call fail to compile, and the separate JVM name keeps it from
     * clashing with the property getter, which is named delegate.
     */
    @JvmName("_deprecated_delegate")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR,
    )
    fun delegate(): Sink = delegate

    @Throws(IOException::class)
    override fun write(
        source: Buffer2,
        byteCount: Long,
    ) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() {
        delegate.close()
    }

    /**
     * Prints the runtime subclass name around the delegate, for example MySink(inner).
     */
    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
