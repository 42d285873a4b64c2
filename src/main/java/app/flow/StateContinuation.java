/*
 * Suspension state for FlowUtils.emitAllImpl, holding the collector, the mutable flow, its holder
 * and a flag. invokeSuspend saves the result, sets label's sign bit and re-enters with null, null,
 * false and itself.
 */
package app.flow;

import channels.FlowHolder;
import channels.MutableFlow;
import continuation.Continuation;
import coroutines.BaseContinuation;

public final class StateContinuation extends BaseContinuation {
    public FlowCollector collector;
    public MutableFlow flow;
    public FlowHolder holder;
    public boolean flag;
    public Object result;
    public int label;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.emitAllImpl(null, null, false, this);
    }
}
