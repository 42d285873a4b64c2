/*
 * Pairs two strings, key and value, fixed at construction.
 */
package app.util.pair;

public final class KeyValuePair {
   public final String key;
   public final String value;

   public KeyValuePair(String key, String value) {
      this.key = key;
      this.value = value;
   }
}
