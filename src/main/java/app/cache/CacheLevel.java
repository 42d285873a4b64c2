/*
 * Lists the tiers an image can be served from: memory cache, memory, disk and network.
 */
package app.cache;

public enum CacheLevel {
   MEMORY_CACHE,
   MEMORY,
   DISK,
   NETWORK;
}
