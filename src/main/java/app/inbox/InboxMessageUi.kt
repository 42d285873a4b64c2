/*
 * Holds one inbox message as the list shows it; isActionable and isSystemNotice decide from its
 * bizType, bizId, type and actionUrl.
 */
package app.inbox

data class InboxMessageUi(
    val id: Long,
    val type: InboxMessageType,
    val title: String,
    val content: String,
    val time: String,
    val unread: Boolean,
    val actionText: String,
    val actionType: String,
    val actionUrl: String,
    val bizId: String,
    val bizType: String,
    val isRead: Int?,
)
