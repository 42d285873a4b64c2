/*
 * Carries FlowOperator.emit through a suspension. On resume it stores the result, sets the label's
 * sign bit and calls emit again with a null value and this continuation.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

public final class ConflateEmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowOperator flowOperator;

    public ConflateEmitContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.flowOperator = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flowOperator.emit(null, this);
    }
}
