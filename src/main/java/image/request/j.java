/*
 * Unchecked exception that carries only a message string.
 */
package image.request;

public final class j extends RuntimeException {
    public j(final String message) {
        super(message);
    }
}
