package app.generated;

import java.util.Map;

/** Fills the layout-key table two entries at a time (see LayoutIdMap). */
public abstract class MapHelper {

    public static void putPair(int firstId, Map<String, Integer> map, String firstKey, int secondId, String secondKey) {
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }
}
