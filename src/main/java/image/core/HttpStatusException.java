/*
 * An IOException that appends the status code to the message, so "closed" with 404 gives "closed,
 * status code: 404"; no field keeps the code.
 */
package image.core;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public static final int UNKNOWN = -1;
    private static final long serialVersionUID = 1;

    public HttpStatusException(String message, int statusCode, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
