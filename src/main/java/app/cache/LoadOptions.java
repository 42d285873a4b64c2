/*
 * Immutable pair of an enabled flag and a maximum size; NONE is the shared disabled instance with
 * size 0.
 */
package app.cache;

public final class LoadOptions {
   public static final LoadOptionsCompanion Companion = new LoadOptionsCompanion();
   public static final LoadOptions NONE = new LoadOptions(false, 0);
   public final boolean enabled;
   public final int maxSize;

   public LoadOptions(boolean enabled, int maxSize) {
      this.enabled = enabled;
      this.maxSize = maxSize;
   }
}
