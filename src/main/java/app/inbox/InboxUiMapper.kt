/*
 * Turns server data into inbox UI values. Category beans become exactly one category per message
 * type, each with a formatted time and a preview. Loose timestamp strings become dates, and
 * message business codes decide whether a message is a notice or actionable. JSON fields are read
 * back as strings.
 */
package app.inbox

import com.dorvivia.api.bean.InboxCategoryBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

internal object InboxUiMapper {
    /**
     * Gives one empty category per type, in enum declaration order; buildCategories starts from
     * this, so types the server omits still appear with zero unread.
     */
    fun createDefaultCategories(): ArrayList<InboxCategoryUi> = InboxMessageType.values().map { type -> InboxCategoryUi(type) }.toCollection(arrayListOf())

    fun buildCategories(source: List<InboxCategoryBean>?): ArrayList<InboxCategoryUi> {
        val updatedMap = createDefaultCategories().associateBy { it.type }.toMutableMap()
        // Each item replaces its type's entry outright; if two items parse to the same type, such
        // as "notice" and "announce", the later one wins.
        source.orEmpty().forEach { item ->
            val type = InboxTypeParser.parseType(item.type)
            val preview = item.latestContent?.takeUnless { it.isBlank() }
                ?: item.latestTitle.orEmpty()
            val time = item.latestTime
            val parsedDate = parseDate(time)
            val formattedTime =
                if (parsedDate == null) {
                    // Text that doesn't parse is shown as its first 16 characters, with dashes
                    // turned into dots.
                    time.orEmpty().take(16).replace("-", ".")
                } else {
                    val now = Calendar.getInstance()
                    val target = Calendar.getInstance().apply { this.time = parsedDate }
                    // Dates in the current calendar year drop the year, and other dates keep it;
                    // both formats use the default time zone.
                    val pattern =
                        if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
                            "MM.dd HH:mm"
                        } else {
                            "yyyy.MM.dd HH:mm"
                        }
                    SimpleDateFormat(pattern, Locale.US).format(parsedDate)
                }
            updatedMap[type] =
                InboxCategoryUi(
                    type = type,
                    unreadCount = item.unreadCount ?: 0,
                    lastTime = formattedTime,
                    lastPreview = preview,
                )
        }
        // Rebuilds the list in enum order, whatever order the server sent.
        return InboxMessageType.values()
            .map { type -> updatedMap[type] ?: InboxCategoryUi(type) }
            .toCollection(arrayListOf())
    }

    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        val formats =
            arrayOf(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd",
                "yyyy.MM.dd HH:mm:ss",
                "yyyy.MM.dd HH:mm",
                "yyyy.MM.dd",
                "MM.dd HH:mm",
            )
        // Patterns are tried in the order listed, with strict parsing, and the first one that
        // parses wins. parse(String) may stop before the end of the text, so a pattern that
        // matches a leading part is accepted.
        for (pattern in formats) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply {
                        isLenient = false
                    }.parse(text.trim())
            } catch (_: Exception) {
                // Try the next supported format.
            }
        }
        return null
    }

    fun isSystemNotice(message: InboxMessageUi): Boolean {
        val bizType = message.bizType.trim().uppercase(Locale.ROOT)
        // Compares the trimmed, upper-cased bizType, so " n16" also counts.
        return bizType == "N16" || message.type == InboxMessageType.ANNOUNCEMENT
    }

    fun isActionable(message: InboxMessageUi): Boolean {
        if (isSystemNotice(message)) return true
        val bizType = message.bizType.trim().uppercase(Locale.ROOT)
        val bizId = message.bizId
        // Codes in the first group are always actionable. Codes in the second group need bizId to
        // parse as a Long above zero, so "0", "-3" or "abc" fail.
        return when (bizType) {
            "N02",
            "N03",
            "N04",
            "N05",
            "N06",
            "N07",
            "N08",
            "N09",
            "N10",
            "N15",
            -> true
            "N01",
            "N11",
            "N12",
            "N13",
            "N14",
            -> bizId.toLongOrNull()?.let { it > 0L } == true
            else ->
                if (message.type == InboxMessageType.FORM) {
                    bizId.toLongOrNull()?.let { it > 0L } == true
                } else {
                    // For codes not listed here, forms follow the same bizId rule, while other
                    // types need a URL starting with "http", which also covers "https".
                    message.actionUrl.startsWith("http")
                }
        }
    }

    /** The list callback reads extras under this name. */
    fun readString(json: JSONObject, key: String): String = optStringOrNumber(json, key)

    fun optStringOrNumber(
        json: JSONObject,
        key: String,
    ): String {
        // Absent keys and JSON null both give "".
        if (!json.has(key) || json.isNull(key)) return ""
        val stringValue = json.optString(key)
        // A blank string or the text "null" falls back to optLong, where 0 also becomes "". A
        // numeric value such as 42 already comes back from optString as "42".
        if (stringValue.isBlank() || stringValue == "null") {
            val longValue = json.optLong(key, 0L)
            return if (longValue != 0L) longValue.toString() else ""
        }
        return stringValue
    }
}
