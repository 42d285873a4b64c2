package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Declares no methods; it only adds the TicketStatus supertype to implementers.
 */
public interface Marker0 extends TicketStatus {}
