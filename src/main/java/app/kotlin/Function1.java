package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with one argument; argument and result are both untyped Objects.
 */
public interface Function1 extends TicketStatus {
    Object invoke(Object arg0);
}
