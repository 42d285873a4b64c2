package app.errors

/** A failed request: what it came from and, when known, why it failed. */
class ErrorInfo(val source: Any?, val cause: Throwable?) {
    companion object {
        @JvmStatic
        fun of(source: Any?, cause: Throwable?) = ErrorInfo(source, cause)
    }
}
