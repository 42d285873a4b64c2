package app.ticket.view

/**
 * One attachment slot of a ticket: a local file or URL (video or image), or the trailing "add"
 * slot of the picker grid.
 */
data class MediaItem(
    val path: String = "",
    val isVideo: Boolean = false,
    val isAddButton: Boolean = false,
) : java.io.Serializable
