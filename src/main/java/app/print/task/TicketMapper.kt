/*
 * Converts ticket and message beans from the API into screen models, and classifies media paths as
 * video or not by their extension. Null beans map to null and missing strings become empty. Media
 * lists come from a list field or, when that is empty, from a comma-separated string.
 */
package app.print.task

import android.net.Uri
import app.ticket.model.ServiceTicket
import app.ticket.view.MediaItem
import app.ticket.model.TicketReply
import app.ticket.model.TicketStatus
import com.dorvivia.api.bean.TicketBean
import com.dorvivia.api.bean.TicketMessageBean
import java.util.Locale

object TicketMapper {
    /**
     * Lowercase extensions without the dot; isVideoPath lowercases before looking one up.
     */
    @JvmField
    val VIDEO_EXTENSIONS = setOf("mp4", "mov", "3gp", "mkv", "avi", "webm", "m4v")

    @JvmStatic
    fun isVideoPath(path: String): Boolean {
        if (path.isBlank()) {
            return false
        }
        // Strips any query and fragment first, so "clip.MP4?x=1" gives "mp4" and counts as video;
        // a path with no dot gives an empty extension and false.
        val pure = path.substringBefore('?').substringBefore('#')
        val ext = pure.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return VIDEO_EXTENSIONS.contains(ext)
    }

    /**
     * The reply screen keeps its pending media as file Uris; the upload and the media type read
     * them as MediaItems (type 9, as picked media are on the submit screen).
     */
    @JvmStatic
    fun toMediaItems(uris: List<Uri>): ArrayList<MediaItem> =
        uris.mapTo(ArrayList()) { uri -> MediaItem(9, uri.path, isVideoPath(uri.path.orEmpty())) }

    @JvmStatic
    fun toStringList(csv: String?, array: List<String>?): List<String> {
        return when {
            // A non-empty list wins over csv even when all its items are blank. Items are trimmed
            // and blanks dropped, so csv " a, ,b" gives [a, b].
            !array.isNullOrEmpty() -> array.mapNotNull { it.trim().takeIf { item -> item.isNotEmpty() } }
            !csv.isNullOrBlank() -> csv.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            else -> emptyList()
        }
    }

    @JvmStatic
    fun toMessageItem(msg: TicketMessageBean?): TicketReply? {
        msg ?: return null
        // Only the exact lowercase "user" marks a user message; any other senderType, null
        // included, is treated as an agent.
        val fromUser = msg.senderType.equals("user", ignoreCase = false)
        // User messages get an empty name; agent messages use agentName, or a fixed fallback when
        // it is null or blank.
        return TicketReply(
            name = if (fromUser) "" else msg.agentName?.takeIf { it.isNotBlank() } ?: "Acme Support",
            time = msg.createTime.orEmpty(), content = msg.content.orEmpty(), fromUser = fromUser,
            imagePaths = toStringList(msg.mediaUrls, msg.mediaUrlList)
        )
    }

    @JvmStatic
    fun toTicketItem(item: TicketBean?): ServiceTicket? {
        val ticket = item ?: return null
        // A ticket without an id maps to null; a blank ticketNumber falls back to the id.
        val id = ticket.id ?: return null
        // Also used to drop the first reply when it is a user message with this exact content and
        // no images. A ticket described as "No power" whose first message is the user's "No power"
        // then shows only the later replies. Null message beans are dropped as well.
        val description = ticket.problemDescription.orEmpty()
        // Status "2", "3" and "4" map to IN_PROGRESS, COMPLETED and CLOSED; any other value, null
        // included, maps to RECEIVED.
        return ServiceTicket(
            rowId = id.toLong(),
            ticketId = ticket.ticketNumber?.takeIf { it.isNotBlank() } ?: ticket.id.toString(),
            userEmail = ticket.userEmail.orEmpty(),
            bluetoothName = ticket.bluetoothName.orEmpty(),
            firmwareVersion = ticket.firmwareVersion.orEmpty(),
            serialNumber = ticket.sn.orEmpty(),
            description = description, applicationTime = ticket.applyTime.orEmpty(),
            status = when (ticket.status) { "2" -> TicketStatus.IN_PROGRESS; "3" -> TicketStatus.COMPLETED; "4" -> TicketStatus.CLOSED; else -> TicketStatus.RECEIVED },
            unread = ticket.unread == true,
            faultImageUrls = toStringList(ticket.problemImages, ticket.problemImageList),
            replies = ArrayList(ticket.messages?.let { messages ->
                messages.withIndex().mapNotNull { indexed ->
                    val previous = toMessageItem(indexed.value)
                    // Skip a first user message that only repeats the ticket description
                    if (indexed.index == 0 && previous != null && previous.fromUser && description.isNotBlank() && previous.content == description && previous.imagePaths.isEmpty()) null else previous
                }
            } ?: emptyList())
        )
    }
}
