// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing Library, not served by Maven
// Central): told the outcome of a purchase.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
