/*
 * Suspension record for Emitter.emit. invokeSuspend keeps the resumed result, sets the label's
 * sign bit as a resumption mark and calls emit again with a null value and itself.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

public final class EmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Emitter emitter;

    public EmitContinuation(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
