package app.ticket.model

import java.io.Serializable

/**
 * 描述: 回复记录
 */
data class TicketReply(
    /** 发送者 */
    val name: String,

    /** 时间 */
    val time: String,

    /** 内容 */
    val content: String,

    /** 头像 Drawable 资源 ID */
    val avatarRes: Int = 0,

    val fromUser:Boolean=false,

    val imagePaths: List<String>
) : Serializable
