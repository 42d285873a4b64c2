/*
 * Empty final class with no fields, methods or constructors.
 */
package app.print.task;

public final class DetailCompanion {
}
