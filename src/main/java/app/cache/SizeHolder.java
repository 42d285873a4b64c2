/*
 * Metadata carrying a single integer size fixed at construction.
 */
package app.cache;

import coil.decode.ImageSource;

public final class SizeHolder extends ImageSource.Metadata {
   public final int size;

   public SizeHolder(int size) {
      this.size = size;
   }
}
