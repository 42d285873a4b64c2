package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with no arguments; the result comes back as a plain Object.
 */
public interface Function0 extends TicketStatus {
    Object invoke();
}
