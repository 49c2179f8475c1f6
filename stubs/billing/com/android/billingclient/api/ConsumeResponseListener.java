// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Google Play Billing Library, not served by Maven
// Central): told when a purchase is consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
