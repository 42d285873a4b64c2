/*
 * Describes one recharge offer: a product id, a bean count, a sort key, a recommended flag, and
 * prices as text with a currency. The two formatted getters share one private helper, and
 * shouldShowOriginalPrice decides whether the second price appears at all.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class RechargeProduct implements Serializable {
    private String productId;
    private int beans;
    /**
     * Kept as given; nothing here sorts by it.
     */
    private int sort;
    private boolean recommend;
    private String displayPrice;
    private String originalPrice;
    private String currency;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** The price to show, with its currency when one is given. */
    public String getFormattedDisplayPrice() {
        return format(displayPrice);
    }

    public String getFormattedOriginalPrice() {
        return format(originalPrice);
    }

    /** An original price is shown (struck through) only when it differs from the price. */
    public boolean shouldShowOriginalPrice() {
        // Compares the texts exactly, so "9.99" and "9.990" count as different and both would
        // show. A null displayPrice with a non-empty original also shows the original.
        return originalPrice != null && !originalPrice.isEmpty() && !originalPrice.equals(displayPrice);
    }

    private String format(String price) {
        // A null or empty price gives an empty string, not the currency on its own.
        if (price == null || price.isEmpty()) {
            return "";
        }
        // With currency "USD" and price "4.99" this gives "USD 4.99"; with no currency it gives
        // just "4.99".
        return currency == null || currency.isEmpty() ? price : currency + " " + price;
    }
}
