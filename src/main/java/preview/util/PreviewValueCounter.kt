package preview.util

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Counts the values of a [PreviewParameterProvider].
 */
object PreviewValueCounter {
    /**
     * Counts values from provider
     *
     * @param provider preview parameter provider
     * @return value count
     */
    @JvmStatic
    fun countPreviewValues(provider: PreviewParameterProvider<*>?): Int {
        // A null provider fails here with a NullPointerException instead of returning a count.
        return countValues(provider!!)
    }

    @JvmStatic
    fun countValues(provider: PreviewParameterProvider<*>): Int {
        var count = 0
        for (i: Any? in provider.values) {
            // The pre-increment wraps to negative after Int.MAX_VALUE values, so the overflow
            // throws rather than returning a wrong count. An empty sequence returns 0.
            if (++count < 0) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }
        return count
    }
}
