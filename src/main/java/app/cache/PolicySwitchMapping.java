/*
 * Maps each CacheRespectPolicy ordinal to a fixed case number, so switches branch on ints that do
 * not depend on declaration order.
 */
package app.cache;

public abstract class PolicySwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized by the enum so every ordinal is a valid index; a constant left unmapped would read
      // 0.
      int[] mapping = new int[CacheRespectPolicy.values().length];
      mapping[CacheRespectPolicy.RESPECT_PERFORMANCE.ordinal()] = 1;
      mapping[CacheRespectPolicy.IGNORE.ordinal()] = 2;
      mapping[CacheRespectPolicy.RESPECT_ALL.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
   }
}
