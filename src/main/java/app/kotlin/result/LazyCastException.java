/*
 * A ClassCastException subtype that carries only a message.
 */
package app.kotlin.result;

public final class LazyCastException extends ClassCastException {
    public LazyCastException(String message) {
        super(message);
    }
}
