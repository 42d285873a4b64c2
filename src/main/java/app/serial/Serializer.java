package app.serial;

import app.kinds.PathSegment;

import encoding.Encoder;

/**
 * Writes a value to an encoder. getDescriptor returns the PathSegment describing its shape.
 */
public interface Serializer {
    PathSegment getDescriptor();

    void serialize(Encoder encoder, Object value);
}
