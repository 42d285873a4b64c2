/*
 * Notified when ApiUtil sees a 401 code; register it with setTokenInvalidCallback.
 */
package com.dorvivia.api;

public interface OnTokenInvalidCallback {
    void onTokenInvalid();
}
