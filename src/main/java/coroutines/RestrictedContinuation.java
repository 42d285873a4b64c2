/*
 * A continuation base that reports EmptyCoroutineContext as its own context and accepts only a
 * parent continuation with that same context.
 */
package coroutines;

import g5.Continuation;
import g5.CoroutineContext;
import g5.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends ContinuationBase {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public RestrictedContinuation(Continuation<Object> continuation) {
        super(continuation);
        // A null parent passes this check, while a parent with any other context throws
        // IllegalArgumentException during construction.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}
