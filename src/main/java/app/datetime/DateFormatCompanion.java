/*
 * Empty holder with no members; DateFormatType exposes one instance as Companion.
 */
package app.datetime;

public final class DateFormatCompanion {
}
