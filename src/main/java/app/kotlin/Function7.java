package app.kotlin;

import app.kotlin.result.TicketStatus;

/**
 * Callback with seven arguments; arguments and result are all untyped Objects.
 */
public interface Function7 extends TicketStatus {
    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
