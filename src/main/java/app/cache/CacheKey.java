/*
 * Cache key whose equality ignores its policy and pool: any two CacheKey instances are equal and
 * share one hash code, so a map holds them as a single entry.
 */
package app.cache;

import semaphore.SemaphoreDefaults;
import semaphore.SemaphorePool;

public final class CacheKey {
   public final CacheRespectPolicy policy;
   public final SemaphorePool pool;

   @Override
   public final boolean equals(Object other) {
      return other instanceof CacheKey;
   }

   @Override
   public final int hashCode() {
      return CacheKey.class.hashCode();
   }

   public CacheKey(CacheRespectPolicy policy) {
      this.policy = policy;
      int defaultPermits = SemaphoreDefaults.defaultPermits;
      this.pool = new SemaphorePool(4);
   }
}
