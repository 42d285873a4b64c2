package app.inbox

/**
 * 消息类别
 */
data class InboxCategoryUi(
    val type: InboxMessageType,
    val unreadCount: Int = 0,
    val lastTime: String = "",
    val lastPreview: String = ""
)
