package app.callbacks;

import java.util.List;

/** Null-returning list lookups used where an empty list or a short list is normal. */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static Object getOrNull(int index, List list) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }
}
