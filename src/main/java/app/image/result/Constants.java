/*
 * Empty final class with no members.
 */
package app.image.result;

public final class Constants {
}
