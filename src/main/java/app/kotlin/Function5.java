package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with five arguments; arguments and result are all untyped Objects.
 */
public interface Function5 extends TicketStatus {
    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);
}
