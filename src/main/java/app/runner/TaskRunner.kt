package app.runner

import app.errors.ErrorInfo

/**
 * A queued request that app.dispatch2.DispatchTask (kinds 25 and up) runs off the caller's thread:
 * the listener hears the start, then execute() does the work and complete() reports it, or the
 * listener hears the error built from [source].
 */
interface TaskRunner {
    val listener: Listener
    val request: Any?
    val source: Any?

    fun execute()

    fun complete()

    interface Listener {
        fun onStart(request: Any?)

        fun onError(error: ErrorInfo)
    }
}
