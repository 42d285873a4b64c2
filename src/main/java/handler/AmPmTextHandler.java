package handler;

/**
 * Supplies the AM/PM wheel's texts. WheelAmPmView only keeps it and reloads its two strings when it
 * changes, so no member is called.
 */
public interface AmPmTextHandler {
}
