package app.collections;

import app.callbacks.MapUtils;
import kotlin.Pair;

import java.util.Map;

/**
 * Parameter maps for the editor launches: one pair, or several in order.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map<String, Object> singletonMap(Pair pair) {
        return MapUtils.toMap(pair);
    }

    public static Map<String, Object> mapOfPairs(Pair... pairs) {
        return MapUtils.mapOf(pairs);
    }
}
