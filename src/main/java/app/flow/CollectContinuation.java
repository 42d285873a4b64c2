/*
 * Holds the locals of StateSource.collect while it is suspended: the collector, the allocated
 * slot, a channel key, and the old and new state. invokeSuspend records the resumed result and
 * calls collect again with this continuation.
 */
package app.flow;

import continuation.Continuation;
import core.ChannelKey;
import coroutines.BaseContinuation;

public final class CollectContinuation extends BaseContinuation {
    public FlowCollector collector;
    public SlotAllocator slot;
    public ChannelKey channelKey;
    public Object oldState;
    public Object newState;
    public Object result;
    public int label;
    public final StateSource stateSource;

    public CollectContinuation(StateSource stateSource, Continuation continuation) {
        super(continuation);
        this.stateSource = stateSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption rather than a fresh collect.
        this.label |= Integer.MIN_VALUE;
        return this.stateSource.collect(null, this);
    }
}
