/*
 * Reports a request's result as a code with either data or an error message.
 */
package com.dorvivia.api;

public interface OnResultCallback<T> {
    void onError(int i, String str);

    void onResult(int i, T t);
}
