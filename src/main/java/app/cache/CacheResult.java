/*
 * Pairs a decoded drawable with whether it came from memory, compared and hashed by both parts.
 */
package app.cache;

import android.graphics.drawable.BitmapDrawable;

public final class CacheResult {
   public final BitmapDrawable drawable;
   public final boolean fromMemory;

   public CacheResult(BitmapDrawable drawable, boolean fromMemory) {
      this.drawable = drawable;
      this.fromMemory = fromMemory;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CacheResult) {
            CacheResult result = (CacheResult) other;
            // Equal only when the drawables are equal and the memory flags match.
            if (this.drawable.equals(result.drawable) && this.fromMemory == result.fromMemory) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses Boolean.hashCode's values for the flag, 1231 for true and 1237 for false, e.g.
      // drawable hash 10 with fromMemory true gives 10 * 31 + 1231 = 1541.
      int drawableHash = this.drawable.hashCode();
      int flagHash;
      if (this.fromMemory) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      return drawableHash * 31 + flagHash;
   }
}
