/*
 * Abstract holder of a zero $stable constant and a shared TicketStatus instance.
 */
package app.core;

public abstract class StableMarker {
    public static final int $stable = 0;

    public static final TicketStatus Companion = new TicketStatus();
}
