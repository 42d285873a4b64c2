/*
 * Results are built only through success or error, which fill the same request fields and set
 * either body or throwable, never both; callers tell them apart with isSuccessful.
 */
package v4;

import okhttp3.Call;
import okhttp3.Response;

/** The outcome of one request handed to its callback: the converted body or the failure. */
public final class HttpResult {
    public Object body;
    public Throwable throwable;
    public boolean isFromCache;
    public Call rawCall;
    public Response rawResponse;

    public static HttpResult success(boolean isFromCache, Object body, Call rawCall, Response rawResponse) {
        HttpResult result = new HttpResult();
        result.isFromCache = isFromCache;
        result.body = body;
        result.rawCall = rawCall;
        result.rawResponse = rawResponse;
        return result;
    }

    public static HttpResult error(boolean isFromCache, Call rawCall, Response rawResponse, Throwable throwable) {
        HttpResult result = new HttpResult();
        result.isFromCache = isFromCache;
        result.rawCall = rawCall;
        result.rawResponse = rawResponse;
        result.throwable = throwable;
        return result;
    }

    /**
     * Success means no throwable was stored, and body is not checked, so a success with a null
     * body still counts.
     */
    public boolean isSuccessful() {
        return throwable == null;
    }
}
