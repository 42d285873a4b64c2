/*
 * Keeps a pending Throwable and the label while FlowUtils.collectWithErrors is suspended. On
 * resume it stores the result and re-enters that method with null arguments and itself.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

public final class ErrorContinuation extends BaseContinuation {
    public Throwable error;
    public Object result;
    public int label;

    public ErrorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collectWithErrors(null, null, null, this);
    }
}
