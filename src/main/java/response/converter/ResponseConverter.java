/*
 * Contract for turning an OkHttp Response into a result object; an implementation may throw any
 * Throwable.
 */
package response.converter;

import okhttp3.Response;

public interface ResponseConverter {

    Object convertResponse(Response response) throws Throwable;
}
