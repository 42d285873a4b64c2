/*
 * Holds a shared zero-length serializer array, used as an empty fallback.
 */
package serial.internal;

import app.serial.TypeSerializer;

public abstract class SerializerUtils {
    public static final TypeSerializer[] EMPTY_SERIALIZER_ARRAY = new TypeSerializer[0];
}
