/*
 * Receives one request's outcome: failure message, error-response body, or parsed success.
 */
package com.dorvivia.api;

public interface ApiCallback<T> {
    void onFailure(String str);

    void onResponseError(String str);

    void onSuccess(T t);
}
