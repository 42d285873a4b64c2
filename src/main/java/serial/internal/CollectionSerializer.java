/*
 * Serializer that also exposes serializers for its children and its type parameters.
 */
package serial.internal;

import app.serial.TypeSerializer;

public interface CollectionSerializer extends TypeSerializer {
    TypeSerializer[] childSerializers();

    TypeSerializer[] typeParametersSerializers();
}
