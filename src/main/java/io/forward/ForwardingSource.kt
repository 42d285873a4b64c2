/*
 * Source base class that forwards read, timeout and close to the wrapped delegate unchanged, so
 * subclasses intercept only the calls they override.
 */
package io.forward

import java.io.IOException

abstract class ForwardingSource(
    @get:JvmName("delegate") val delegate: Source,
) : Source {

    /**
     * Level ERROR makes any Kotlin call fail to compile, and the JVM name avoids a clash with the
     * getter named delegate.
     */
    @JvmName("_deprecated_delegate")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR,
    )
    fun delegate(): Source = delegate

    @Throws(IOException::class)
    override fun read(
        sink: Buffer2,
        byteCount: Long,
    ): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
