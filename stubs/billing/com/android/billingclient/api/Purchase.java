// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library, not served by Maven
// Central): one paid product with its token and order id.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final String orderId;

    /**
     * Package-private and built from plain fields, unlike the real class, whose public constructor
     * parses the purchase JSON together with its signature.
     */
    Purchase(String sku, String purchaseToken, String orderId) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
