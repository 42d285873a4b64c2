/*
 * Gives callers the current wall-clock time in milliseconds as a plain function value.
 */
package app.util

// 以 System.currentTimeMillis 作为时间来源的函数对象。
object CurrentTimeFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
