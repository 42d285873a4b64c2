package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with three arguments; arguments and result are all untyped Objects.
 */
public interface Function3 extends TicketStatus {
    Object invoke(Object arg0, Object arg1, Object arg2);
}
