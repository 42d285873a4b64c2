package app.ticket.model

/** A ticket's progress, from the host's status "1" to "4" (see TicketMapper). */
enum class TicketStatus {
    RECEIVED,
    IN_PROGRESS,
    COMPLETED,
    CLOSED;

    /** A completed or closed ticket takes no more messages. */
    val isClosed: Boolean
        get() = this == COMPLETED || this == CLOSED
}
