/*
 * Receives connection open, close and failure-code signals, plus events with an error flag, type
 * and data.
 */
package com.dorvivia.api;

public interface IAChatMessageCallback {
    public void onOpen();
    public void onClosed();
    public void onFail(int code);

    public void onEvent(boolean hasError, String eventType, String data);
}
