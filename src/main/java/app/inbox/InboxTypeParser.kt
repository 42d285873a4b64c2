/*
 * Maps a backend type string to a message type after trimming it and lower-casing it with the root
 * locale, so " Notice " and "NOTICE" both give ANNOUNCEMENT.
 */
package app.inbox

import java.util.Locale

internal object InboxTypeParser {
    /**
     * Maps backend type → [InboxMessageType].
     * Unknown or missing types map to SYSTEM.
     */
    fun parseType(raw: String?): InboxMessageType =
        when (raw?.trim()?.lowercase(Locale.ROOT)) {
            "ticket_reply",
            "ticket",
            "form",
            "form_reply",
            "formreply",
            -> InboxMessageType.FORM
            "notice",
            "announce",
            "announcement",
            -> InboxMessageType.ANNOUNCEMENT
            else -> InboxMessageType.SYSTEM
        }
}
