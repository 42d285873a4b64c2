/*
 * Holds the entries of a WheelView picker and turns positions into display text. The constructor
 * copies the given list into items. setFilterRange can narrow the visible entries to a contiguous
 * slice in filteredItems, which itemCount and getVisibleItem use only while filtered is true and
 * cyclic is false. getItemText wraps positions in cyclic mode, returns an empty string outside the
 * range otherwise, and formats through formatItem.
 */
package app.wheel

import app.format.TextFormatter
import com.zyyoona7.wheel.WheelView

class WheelAdapter(list: List<*>) {

    val items = ArrayList<Any?>()
    /**
     * The list is created on first access by EmptyListFactory and then reused; setFilterRange
     * clears and refills it in place.
     */
    val filteredItems by lazy(EmptyListFactory)
    var filtered = false

    var cyclic = false
    var formatter: TextFormatter? = null
    var textProvider: ((Any?) -> String?)? = null
    var wheelView: WheelView? = null
    var selectedIndex: Int = 0
        set
    var listener: ((Int, Any?) -> Unit)? = null

    /**
     * Cyclic mode ignores the filter and counts every item, even while filtered is true.
     */
    val itemCount: Int
        get() = if (cyclic || !filtered) this.items.size else filteredItems.size

    init {
        this.items.clear()
        this.items.addAll(list)
    }

    fun getItem(index: Int): Any? {
        val visibleItem = getVisibleItem(index)
        return visibleItem
    }

    fun getVisibleItem(index: Int): Any? {
        // Out-of-range indexes give null instead of throwing.
        return if (!cyclic && filtered) {
            if (isIndexValid(index, filteredItems)) {
                filteredItems[index]
            } else null
        } else {
            if (isIndexValid(index, this.items)) {
                this.items[index]
            } else null
        }
    }

    fun formatItem(item: Any?): String {
        // A null formatter or a null result from it falls through to textProvider, then to
        // toString(); a null item with neither gives an empty string.
        var text = if (formatter == null) null else formatter!!.formatText(item)
        if (text != null) {
            return text
        }
        text = if (textProvider == null) null else textProvider!!(item)
        return text ?: item?.toString() ?: ""
    }

    fun getItemText(position: Int): String {
        val itemCount = itemCount
        return when {
            itemCount == 0 -> ""
            cyclic -> {
                // Wrap the position into range, also for negative values.
                val wrapped = position % itemCount
                // For example, with 5 items position -7 gives -7 % 5 = -2, then 3, and position 12
                // gives 2.
                formatItem(getVisibleItem(if (wrapped < 0) wrapped + itemCount else wrapped))
            }
            // Outside cyclic mode, positions out of range show an empty string.
            position < 0 || itemCount <= position -> ""
            else -> formatItem(getVisibleItem(position))
        }
    }

    fun setFilterRange(start: Int, end: Int) {
        // An invalid range is not clamped: it turns the filter off altogether. With 10 items,
        // 2..12 leaves all 10 visible.
        if (start < 0 || end < 0 || start > end || !isIndexValid(start, this.items) || !isIndexValid(end, this.items)) {
            filtered = false
            filteredItems.clear()
            return
        }
        filtered = true
        filteredItems.clear()
        // Both ends are included, so 2..4 copies three items.
        for (i in start..end) {
            filteredItems.add(this.items[i])
        }
    }

    companion object {
        @JvmStatic
        fun isIndexValid(position: Int, dataList: List<*>): Boolean {
            // True only for 0 <= position < size, so no position is valid in an empty list.
            return dataList.isNotEmpty() && position >= 0 && dataList.size > position
        }
    }
}
