/*
 * Empty final class with no members or behaviour.
 */
package app.dispatch3;

public final class TicketUiAction {
}
