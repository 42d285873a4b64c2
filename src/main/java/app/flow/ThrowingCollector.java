/*
 * Collector that fails on its first emit by throwing the stored Throwable, checked or not, through
 * an unchecked generic cast.
 */
package app.flow;

import continuation.Continuation;

public final class ThrowingCollector implements FlowCollector {
    public final Throwable e;

    public ThrowingCollector(Throwable th) {
        this.e = th;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // rethrow always throws, so this throw statement is never reached.
        throw rethrow(this.e);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
