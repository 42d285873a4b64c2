package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's Purchase (the library is not served here): a purchase still
 * to be verified with the server. No billing runs here, so nothing produces one unless a test
 * builds it.
 */
public final class Purchase {
    private final String purchaseToken;
    private final List<String> products;
    private final String orderId;

    public Purchase(String purchaseToken, List<String> products, String orderId) {
        this.purchaseToken = purchaseToken;
        this.products = products;
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getOrderId() {
        return orderId;
    }
}
