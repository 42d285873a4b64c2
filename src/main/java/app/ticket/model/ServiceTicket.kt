/*
 * Serializable record of one service ticket, with its device details, fault image URLs and reply
 * thread. status is the only var, so it can change on an existing instance. replies is an
 * ArrayList, so its contents can change too.
 */
package app.ticket.model

import java.io.Serializable

data class ServiceTicket(
    /** 记录 ID */
    val rowId: Long,
    /** 工单号 */
    val ticketId: String,
    /** 用户邮箱 */
    val userEmail: String,
    /** 蓝牙设备名 */
    val bluetoothName: String,
    /** 固件版本号 */
    val firmwareVersion: String,
    /** 设备序列号 */
    val serialNumber: String,
    /** 故障描述 */
    val description: String,
    /** 申请时间 */
    val applicationTime: String,
    /** 工单状态 */
    var status: TicketStatus,
    /** 是否未读 */
    val unread: Boolean,
    /** 故障图片地址列表 */
    val faultImageUrls: List<String>,
    /** 工单的回复记录列表 */
    val replies: ArrayList<TicketReply>
):Serializable {
    /**
     * Replaces the generated toString and labels rowId as id and serialNumber as sn. All twelve
     * fields are included, so the output also contains the user's email.
     */
    override fun toString(): String =
        "ServiceTicket(id=$rowId, ticketId=$ticketId, userEmail=$userEmail, " +
                "bluetoothName=$bluetoothName, firmwareVersion=$firmwareVersion, " +
                "sn=$serialNumber, description=$description, applicationTime=$applicationTime, " +
                "status=$status, unread=$unread, faultImageUrls=$faultImageUrls, " +
                "replies=$replies)"
}
