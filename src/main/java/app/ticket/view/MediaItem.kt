package app.ticket.view

/**
 * A picture or video of a support ticket, by local path or URL. The slot that opens the picker
 * has no path and is drawn as the add button.
 */
class MediaItem(val type: Int, val path: String?, val isVideo: Boolean) {
    val isAddButton: Boolean
        get() = path == null
}
