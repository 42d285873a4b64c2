package app.callbacks;

import app.kotlin.result.IntrinsicsInfo;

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

    public static Map<String, Object> mapOf(IntrinsicsInfo... pairs) {
        Map<String, Object> map = new LinkedHashMap<>(pairs.length * 2);
        for (IntrinsicsInfo pair : pairs) {
            map.put((String) pair.first, pair.second);
        }
        return map;
    }

    public static Map<String, Object> toMap(IntrinsicsInfo pair) {
        return Collections.singletonMap((String) pair.first, pair.second);
    }

    public static <T> List<T> mutableCopy(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
