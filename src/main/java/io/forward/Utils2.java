/*
 * Declares an empty final Utils2 class with no fields or methods.
 */
package io.forward;

public final class Utils2 {
}
