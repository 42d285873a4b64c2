package flutter

/**
 * Where the print screen finds each serial copy of a Flutter label page. The providers read the
 * screen's current fields on every call; renders already fetched are kept in pathCache.
 */
class FlutterSerialPrintLoader(
    val imageListProvider: () -> List<String>?,
    val printImageListProvider: () -> List<String>?,
    val pageSerialFlagsProvider: () -> List<Boolean>?,
    val hasFlutterSerialProvider: () -> Boolean,
    val pathsFromFlutterProvider: () -> Map<String, String>,
) {
    val pathCache = HashMap<String, String>()

    companion object {
        /** Page 2, copy 3 is "2_3", the key the editor uses for its disk renders. */
        fun cacheKey(page: Int, serial: Int): String = "${page}_$serial"
    }
}
