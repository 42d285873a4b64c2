/*
 * Computes a value once, on first request, and caches it. Several threads may race to compute it,
 * but only one result is kept. getValue reads b and runs initializer while b still holds the
 * UninitializedValue marker, then publishes the result with a compare-and-set through
 * valueUpdater. Serialization writes an InitializedLazy holding the computed value in place of
 * this object.
 */
package app.kotlin.result;

import kotlin.jvm.functions.Function0;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "b");
    /**
     * Cleared after the winning publish; when it is null, getValue skips the call and returns
     * whatever b then holds.
     */
    public volatile Function0 initializer;
    // Keeps the name "b": valueUpdater looks the field up by it
    public volatile Object b = UninitializedValue.INSTANCE;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Serializing forces the value to be computed and stores it as an InitializedLazy, so a
     * deserialized copy is already initialized.
     */
    private final Object writeReplace() {
        return new InitializedLazy(getValue());
    }

    @Override
    public Object getValue() {
        Object value = this.b;
        if (value != UninitializedValue.INSTANCE) {
            return value;
        }
        Function0 function0 = this.initializer;
        if (function0 != null) {
            // Every thread that saw the marker runs the initializer; only one result is kept and
            // the others are discarded.
            Object invoke = function0.invoke();
            // Only the first thread to publish a value wins; later ones see it
            while (true) {
                if (valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, invoke)) {
                    this.initializer = null;
                    break;
                } else if (valueUpdater.get(this) != UninitializedValue.INSTANCE) {
                    break;
                }
            }
        }
        // Re-read so that threads that lost the race return the winner's value, not their own.
        return this.b;
    }

    @Override
    public boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
