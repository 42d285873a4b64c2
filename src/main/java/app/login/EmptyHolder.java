/*
 * Declares a final class with no fields or methods of its own.
 */
package app.login;

public final class EmptyHolder {
}
