/*
 * Like a result callback, with integer progress updates before the final result or error.
 */
package com.dorvivia.api;

public interface OnResultProgressCallback<T> {
    void onError(int i, String str);

    void onProgress(int i);

    void onResult(int i, T t);
}
