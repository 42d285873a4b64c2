/*
 * Empty final class with no members.
 */
package app.image.fetch;

public final class Defaults {
}
