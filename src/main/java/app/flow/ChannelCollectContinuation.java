/*
 * Saves the state of ChannelFlow.collect across a suspension; invokeSuspend stores the resumed
 * result and re-enters collect with this object.
 */
package app.flow;

import continuation.Continuation;
import coroutines.BaseContinuation;

import java.io.Serializable;

public final class ChannelCollectContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public FlowCollector collector;
    public Serializable holder;
    public int count;
    public final ChannelFlow channelFlow;

    public ChannelCollectContinuation(ChannelFlow channelFlow, Continuation continuation) {
        super(continuation);
        this.channelFlow = channelFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and collect receives null for the collector, so the
        // fields here carry the state.
        this.label |= Integer.MIN_VALUE;
        return this.channelFlow.collect(null, this);
    }
}
