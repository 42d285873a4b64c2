package app.cache;

import com.bumptech.glide.e_2;

/**
 * Carries a single int size.
 */
public final class SizeHolder extends e_2 {
   public final int size;

   public SizeHolder(int size) {
      this.size = size;
   }
}
