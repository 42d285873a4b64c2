package app.inbox

/**
 * Categories marked read during this run. The summary can still count them as unread until the
 * server has caught up, so their counts are cleared locally.
 */
internal object InboxReadCache {
    val readTypes: MutableSet<InboxMessageType> = HashSet()

    fun applyReadState(categories: ArrayList<InboxCategoryUi>): ArrayList<InboxCategoryUi> =
        categories.map { if (it.type in readTypes) it.copy(unreadCount = 0) else it }
            .toCollection(arrayListOf())
}
