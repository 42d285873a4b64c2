/*
 * Fetches a local file as an image source. The file becomes a cache path read through the system
 * file system, and its MIME type is looked up from its extension. The result is tagged as coming
 * from disk.
 */
package app.image.fetch;

import android.webkit.MimeTypeMap;

import app.cache.CacheLevel;
import app.cache.SnapshotSource;
import app.files.walk.FilePaths;
import kotlin.coroutines.Continuation;
import io.forward.CacheFileSystem;
import io.forward.CachePath;
import io.forward.CachePathCompanion;

import java.io.File;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation<?> continuation) {
        CachePath path = CachePathCompanion.fromFile(CachePath.Companion, this.file);
        CacheFileSystem fileSystem = CacheFileSystem.SYSTEM;
        // An unknown extension gives a null MIME type, which is passed on as is.
        return new SourceFetchResult(new SnapshotSource(path, fileSystem, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilePaths.getExtension(this.file)), CacheLevel.DISK);
    }
}
