/*
 * Static table mapping id 0 to "_all", filled once when the class loads.
 */
package binding.keys;

import android.util.SparseArray;

/**
 * Data binding keys, indexed by id.
 */
public abstract class BindingKeys {

    public static final SparseArray bindingKeys;

    static {
        final SparseArray sparseArray = new SparseArray<>(1);
        bindingKeys = sparseArray;
        sparseArray.put(0, "_all");
    }
}
