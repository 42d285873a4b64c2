package app.callbacks;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds parameter maps from (key, value) pairs, keeping the pairs' order; a later pair with the
 * same key replaces the earlier one.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, Object> mapOf(Pair... pairs) {
        Map<String, Object> map = new LinkedHashMap<>(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put((String) pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static Map<String, Object> toMap(Pair pair) {
        return Collections.singletonMap((String) pair.getFirst(), pair.getSecond());
    }

    public static <T> List<T> mutableCopy(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
