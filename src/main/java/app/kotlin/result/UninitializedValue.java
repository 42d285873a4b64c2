/*
 * A single shared marker object that AtomicLazy compares by identity, so a stored null still
 * counts as set.
 */
package app.kotlin.result;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
