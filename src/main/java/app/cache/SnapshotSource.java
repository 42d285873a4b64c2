/*
 * Cache entry backed by a file on a cache file system. The first getBufferedSource call opens and
 * buffers the file, later calls return that same source, and close releases the source and the
 * snapshot. Both methods synchronize on the instance, so opening and closing cannot interleave.
 * Once closed, getBufferedSource throws.
 */
package app.cache;

import app.cache2.EditorHolder;
import app.util.CloseUtils;
import coil.decode.ImageSource;
import io.forward.BufferedSource;
import io.forward.CacheFileSystem;
import io.forward.CachePath;
import io.forward.RealBufferedSource;
import io.forward.SourceBuffers;

public final class SnapshotSource extends CacheEntrySource {

   /**
    * Set by close and checked before opening, so a closed entry never reopens its file.
    */
   public boolean closed;
   public RealBufferedSource bufferedSource;
   public final CachePath filePath;
   public final CacheFileSystem fileSystem;
   public final String key;
   public final EditorHolder snapshot;

   public SnapshotSource(CachePath filePath, CacheFileSystem fileSystem, String key, EditorHolder snapshot) {
      this.filePath = filePath;
      this.fileSystem = fileSystem;
      this.key = key;
      this.snapshot = snapshot;
   }

   @Override
   public final synchronized BufferedSource getBufferedSource() {
      if (closed) {
         throw new IllegalStateException("closed");
      }
      RealBufferedSource source = this.bufferedSource;
      if (source != null) {
         return source;
      }
      // Caching the source means repeated callers share one read position instead of each starting
      // at the file's beginning.
      return this.bufferedSource = SourceBuffers.buffer(fileSystem.source(filePath));
   }

   @Override
   public final synchronized void close() {
      closed = true;
      RealBufferedSource source = this.bufferedSource;
      if (source != null) {
         CloseUtils.closeQuietly(source);
      }
      EditorHolder snapshot = this.snapshot;
      if (snapshot != null) {
         CloseUtils.closeQuietly(snapshot);
      }
   }

   @Override
   public final ImageSource.Metadata getMetadata() {
      // Always null, so callers get no image metadata from this entry.
      return null;
   }
}
