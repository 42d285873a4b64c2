package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingResult (the library is not served here): the response
 * code and debug message of a billing call. No billing runs here, so nothing produces one.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
