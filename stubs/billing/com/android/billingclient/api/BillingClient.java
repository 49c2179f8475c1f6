// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library, not served by Maven
// Central): no Play store here, so every purchase answers unpaid (USER_CANCELED). Nothing in the app can
// change that; only test code may set paidInTests (by reflection) to make purchases answer paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static boolean paidInTests;
    private static int orders;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> unconsumed = new ArrayList<>();
    private boolean ready;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = -1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the real library uses it to bind to the Play billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        // Always reports OK, posted to the main looper. The real client may report an unavailable
        // service or call onBillingServiceDisconnected, which never happens here.
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        final BillingResult result;
        final List<Purchase> purchases;
        if (paidInTests) {
            orders++;
            Purchase purchase = new Purchase(params.getSku(), "token-" + params.getSku() + "-" + orders, "order-" + orders);
            unconsumed.add(purchase);
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase);
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "no payment made");
            purchases = null;
        }
        handler.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** The purchases made and not consumed yet. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // skuType is ignored, so purchases of every type are returned; the real client returns
        // only purchases of the asked type.
        return new Purchase.PurchasesResult(new BillingResult(ready ? BillingResponseCode.OK
                : BillingResponseCode.SERVICE_DISCONNECTED, ""), new ArrayList<>(unconsumed));
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        boolean owned = false;
        for (Purchase purchase : new ArrayList<>(unconsumed)) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                unconsumed.remove(purchase);
                owned = true;
            }
        }
        final BillingResult result = new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        handler.post(() -> consumeListener.onConsumeResponse(result, purchaseToken));
    }
}
