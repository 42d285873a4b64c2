package app.inbox

import android.view.View
import android.widget.TextView

/**
 * In-memory state of the inbox unread badge: the categories last loaded and the ones the user has
 * opened this session (hidden from the count until the next summary).
 */
object UnreadBadge {
    @JvmField
    val hiddenIds: MutableSet<InboxMessageType> = LinkedHashSet()

    @JvmStatic
    internal var categories: List<InboxCategoryUi>? = null

    /** Drops the categories the user has already opened. */
    @JvmStatic
    internal fun filterCategories(list: List<InboxCategoryUi>): List<InboxCategoryUi> =
        list.filter { it.type !in hiddenIds }

    @JvmStatic
    internal fun countUnread(list: List<InboxCategoryUi>): Int = filterCategories(list).sumOf { it.unreadCount }

    /** Shows the count on the badge, capped at 99+, and hides the badge at zero. */
    @JvmStatic
    fun showCount(textView: TextView, count: Int) {
        if (count <= 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = if (count > 99) "99+" else count.toString()
        }
    }
}
