/*
 * Converts loosely typed Flutter argument values into fixed types, falling back to a default
 * rather than failing on missing or mistyped entries.
 */
package app.flutter.print

import java.util.Locale

/**
 * Flutter 打印：Map 参数的规范化。
 */
internal object PrintArgs {
    const val OUTPUT_DIRECTION_TOP = "top"
    const val OUTPUT_DIRECTION_LEFT = "left"

    /**
     * Trims and lowercases; anything other than "left", including null or non-strings, yields
     * "top", so " LEFT " gives "left" and "right" gives "top".
     */
    fun normalizeDirection(raw: Any?): String {
        val v = (raw as? String)?.trim()?.lowercase(Locale.ROOT)
        return when (v) {
            OUTPUT_DIRECTION_LEFT -> OUTPUT_DIRECTION_LEFT
            else -> OUTPUT_DIRECTION_TOP
        }
    }

    /** Boolean、Number、String 统一解析为 Boolean。 */
    fun parseBoolean(raw: Any?): Boolean {
        // Numbers truncate through toInt, so 0.5 is false; strings match only "true" in any case
        // or exactly "1".
        return when (raw) {
            is Boolean -> raw
            is Number -> raw.toInt() != 0
            is String -> raw.equals("true", ignoreCase = true) || raw == "1"
            else -> false
        }
    }

    /**
     * 规范背景 URL：优先 `backgroundUrl`，否则 `bgImagePath`；空白或 "null" 视为无值。
     */
    fun extractBackgroundUrl(args: Map<*, *>?): String? {
        if (args == null) return null
        for (key in listOf("backgroundUrl", "bgImagePath")) {
            val s = (args[key] as? String)?.trim()
            if (!s.isNullOrEmpty() && !s.equals("null", ignoreCase = true)) {
                return s
            }
        }
        return null
    }
}
