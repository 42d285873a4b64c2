/*
 * Adds the shared API headers to each OkHttp call by delegating to Api.proceedWithHeaders.
 */
package com.dorvivia.api;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return Api.proceedWithHeaders(chain);
    }
}
