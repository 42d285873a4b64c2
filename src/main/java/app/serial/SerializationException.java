/*
 * Serialization error carrying a message, with or without a cause.
 */
package app.serial;

public final class SerializationException extends BaseSerializationException {
    public SerializationException(String str, Throwable th) {
        super(str, th);
    }

    public SerializationException(String str) {
        super(str, 0);
    }
}
