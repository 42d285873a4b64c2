/*
 * handles reports whether a source can be decoded with the given options; decode turns it into a
 * Resource for a width and height.
 */
package image.core;

import load.core.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
