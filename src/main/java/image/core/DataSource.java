/*
 * Lists where loaded data was obtained: local, remote, one of two disk caches, or memory.
 */
package image.core;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
