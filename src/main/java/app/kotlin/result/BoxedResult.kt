package app.kotlin.result



/**
 * A success-or-failure outcome passed between the sign-in callbacks: [value] is the result, or a
 * failure made by AppUtils.createFailure.
 */
class BoxedResult(@JvmField val value: Any?) {
    companion object {
        /** The failure's exception, or null when value is a result. */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }
}
