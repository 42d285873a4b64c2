/*
 * Contract for reading an object from a Decoder and exposing its descriptor.
 */
package app.serial;

import app.kinds.PathSegment;

import kotlinx.serialization.encoding.Decoder;

public interface Deserializer {
    Object deserialize(Decoder decoder);

    PathSegment getDescriptor();
}
