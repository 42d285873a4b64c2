/*
 * Declares an empty final class with no fields or methods.
 */
package image.request;

public final class l {
}
