/*
 * Base for a closeable cache entry that hands out a buffered byte source and image metadata.
 */
package app.cache;

import coil.decode.ImageSource;
import io.forward.BufferedSource;
import java.io.Closeable;

public abstract class CacheEntrySource implements Closeable {
   public abstract BufferedSource getBufferedSource();

   public abstract ImageSource.Metadata getMetadata();
}
