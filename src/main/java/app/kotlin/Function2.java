package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with two arguments; arguments and result are all untyped Objects.
 */
public interface Function2 extends TicketStatus {
    Object invoke(Object arg0, Object arg1);
}
