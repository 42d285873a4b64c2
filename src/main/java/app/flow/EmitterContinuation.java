/*
 * Suspension record for Emitter.emit with an extra parent slot. When resumed it saves the result,
 * sets label's high bit and calls emit again, passing null and itself.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

public final class EmitterContinuation extends BaseContinuation {
    public Object parent;
    public Object result;
    public int label;
    public final Emitter emitter;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }

    public EmitterContinuation(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }
}
