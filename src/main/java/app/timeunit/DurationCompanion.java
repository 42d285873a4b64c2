/*
 * Empty class with no members, exposed as Duration.Companion.
 */
package app.timeunit;

public final class DurationCompanion {

}
