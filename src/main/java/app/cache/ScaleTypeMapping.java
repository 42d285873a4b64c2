/*
 * Maps Scale ordinals to switch case numbers, FILL to 1 and FIT to 2; any other constant stays 0.
 */
package app.cache;

import app.size.Scale;

public abstract class ScaleTypeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Scale.values().length];
      mapping[Scale.FILL.ordinal()] = 1;
      mapping[Scale.FIT.ordinal()] = 2;
      $EnumSwitchMapping$0 = mapping;
   }
}
