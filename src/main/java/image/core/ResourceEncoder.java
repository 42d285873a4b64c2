/*
 * Writes data to a file under the given options and returns a boolean result.
 */
package image.core;

import java.io.File;

public interface ResourceEncoder {
    boolean encode2(Object data, File file, Options options);
}
