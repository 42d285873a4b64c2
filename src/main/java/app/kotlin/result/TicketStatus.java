package app.kotlin.result;

/**
 * The common supertype of the app's function interfaces (app.kotlin.Function0 to Function7,
 * Marker0/1): a marker, as kotlin.Function is for Kotlin's own function types.
 */
public interface TicketStatus {
}
