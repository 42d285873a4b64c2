/*
 * Converts one resource into another, given decoding Options.
 */
package app.transform;

import image.core.Options;

import load.core.Resource;

public interface ResourceTransformer {
    Resource transform(Resource raw, Options options);
}
