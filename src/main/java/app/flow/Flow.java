/*
 * Contract for a value stream that is collected into a FlowCollector under a continuation.
 */
package app.flow;

import continuation.Continuation;

public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
