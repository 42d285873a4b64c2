/*
 * Receives the outcome of one text recognition run: either the recognized text or an error
 * message.
 */
package com.pelvelix.ocrsdk;

public interface IOCRRunCallback {
    void onSuccess(String result);
    void onError(String error);
}
