/*
 * Contract for writing a value to an Encoder and exposing its descriptor.
 */
package app.serial;

import app.kinds.PathSegment;

import kotlinx.serialization.encoding.Encoder;

public interface Serializer {
    PathSegment getDescriptor();

    void serialize(Encoder encoder, Object value);
}
