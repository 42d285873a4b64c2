/*
 * Gives read access to a value that may be computed later, and tells whether it exists yet.
 */
package app.kotlin.result;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
