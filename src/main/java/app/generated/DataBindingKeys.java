/*
 * Static lookup from binding id to property name, filled once at class load: ids 0 to 11 cover
 * twelve names, which matches the initial capacity, and 0 maps to _all.
 */
package app.generated;

import android.util.SparseArray;

public abstract class DataBindingKeys {
  public static final SparseArray<String> keys = new SparseArray<>(12);

  static {
    keys.put(0, "_all");
    keys.put(1, "desc");
    keys.put(2, "icon");
    keys.put(3, "icon1");
    keys.put(4, "length");
    keys.put(5, "lengthType");
    keys.put(6, "loginWay");
    keys.put(7, "name");
    keys.put(8, "rightIcon");
    keys.put(9, "selected");
    keys.put(10, "title");
    keys.put(11, "width");
  }
}
