/*
 * Three-way cache policy; PolicySwitchMapping turns each value into a fixed switch case number.
 */
package app.cache;

public enum CacheRespectPolicy {
   IGNORE,
   RESPECT_PERFORMANCE,
   RESPECT_ALL;
}
