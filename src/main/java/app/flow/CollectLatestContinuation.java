/*
 * Suspension state for SharedSource.collect, with its collector and a count; invokeSuspend saves
 * the resumed value and re-enters collect with this object.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

public final class CollectLatestContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public FlowCollector collector;
    public int count;
    public final SharedSource sharedSource;

    public CollectLatestContinuation(SharedSource sharedSource, Continuation continuation) {
        super(continuation);
        this.sharedSource = sharedSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.sharedSource.collect(null, this);
    }
}
