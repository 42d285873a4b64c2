package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Resumes delegate, but reports the given context as its own. */
class ContextContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
