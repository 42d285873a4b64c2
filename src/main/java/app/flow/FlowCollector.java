/*
 * Receiver of flow values; emit may suspend through the given continuation.
 */
package app.flow;

import continuation.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
