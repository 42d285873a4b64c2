package app.cache

import app.callback5.FileUtils2
import coil.decode.ImageSource
import io.forward.BufferedSource
import okio.Path
import java.io.File

/** A [CacheEntrySource] that reads from a buffered source. */
class FileCache (
    bufferedSource: BufferedSource?,
    directory:File,
    glide : ImageSource.Metadata?
) : CacheEntrySource() {

    /** Never set, so a source can't be reopened once it is missing. */
    private val cacheDirectory: Path? = null

    /** The metadata. */
    private val metadata: ImageSource.Metadata? = glide

    override fun getMetadata(): ImageSource.Metadata? = metadata

    /** The buffered source. */
    private var bufferedSource: BufferedSource? = bufferedSource

    /** `true` if the cache is closed. */
    private var _closed: Boolean = false

    init {
        // Fails construction with IllegalArgumentException even though the directory itself is not
        // kept.
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    /** Closes the cache and the buffered source. */
    @Synchronized
    override fun close() {
        // Set before closing, so any later read of source fails at the check.
        _closed = true
        bufferedSource?.let { FileUtils2.closeQuietly(it) }
    }

    /**
     * The buffered source. Shares the instance lock with close, so a read cannot interleave with
     * closing.
     */
    @Synchronized
    override fun getBufferedSource(): BufferedSource {
        // Throws IllegalStateException once closed, even if a source is still held.
        check(!_closed) { "closed" }
        if (bufferedSource != null) {
            return bufferedSource!!
        }
        // Without a held source the entry would be reopened from its directory, which is never
        // set, so this fails with a NullPointerException.
        throw NullPointerException("no cache file for $cacheDirectory")
    }
}
