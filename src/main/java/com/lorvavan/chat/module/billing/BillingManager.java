/*
 * Buys products through Google Play and has the server credit them. purchase records the item in
 * pending under its sku and opens Play's sheet. Play's answer arrives in onPurchasesUpdated, which
 * tells the listeners and sends each purchase to verify. verify looks up the item's type, asks the
 * server, updates the account, consumes coins and reports each step. The Play client is built on
 * first use and dropped on disconnect or release, so the next call reconnects. lastEvent is a
 * separate piece of state that only the prompt checks read.
 */
package com.lorvavan.chat.module.billing;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.bi.iab.model.IabResult;
import com.lorvavan.chat.module.bi.iab.model.SkuType;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Buys products through Google Play and has the server verify and credit each purchase (coins
 * are then consumed so they can be bought again). Listeners hear every step.
 */
public final class BillingManager {
    /** dispatchEvent: a billing prompt was shown. */
    public static final int EVENT_PROMPT_SHOWN = 257;
    /** dispatchEvent: a store offer was shown or a purchase begun. */
    public static final int EVENT_OFFER_SHOWN = 258;

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one pending map and
     * one client.
     */
    private static BillingManager instance;
    /**
     * Every dispatch loops over a copy, so a listener may add or remove listeners from inside a
     * callback.
     */
    public final List<Listener> listeners = new ArrayList<>();
    /**
     * Holds each product from purchase until verify takes it out, so verify knows whether it was a
     * subscription.
     */
    private final Map<String, SkuItem> pending = new HashMap<>();
    /**
     * Null until client() builds it, and null again after a disconnect or release.
     */
    private BillingClient client;
    /**
     * The source of the latest purchase call; every verify sends it, including those started by
     * refreshOrders.
     */
    private String source;
    private int lastEvent;

    public interface Listener {
        void onBillingSetupFinished(IabResult result);

        void onConsumeResult(IabResult<String> result);

        void onPurchaseResult(IabResult<Map<String, Purchase>> result);

        void onPurchaseVerifyStart(boolean isSubsSku);

        void onPurchaseVerifyEnd(boolean hasUnlockItem);

        void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isSubsSku, SkuType skuType, Purchase purchase);
    }

    private BillingManager() {
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * startConnection finishes later, so the first call returns a client that may not be ready
     * yet; the set-up outcome reaches the listeners as an IabResult with no data.
     */
    private BillingClient client() {
        if (client == null) {
            client = BillingClient.newBuilder(App.getInstance()).setListener(this::onPurchasesUpdated).build();
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    for (Listener listener : new ArrayList<>(listeners)) {
                        listener.onBillingSetupFinished(new IabResult<Void>(result.getResponseCode(), result.getDebugMessage(), null));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Dropping the client makes the next client() call build a new one and connect
                    // again.
                    client = null;
                }
            });
        }
        return client;
    }

    /** Whether the store is connected. */
    public boolean isReady() {
        // Unlike client(), this never creates or connects a client, so it is false before the
        // first use.
        return client != null && client.isReady();
    }

    /** Opens Play's purchase sheet for the product; the outcome reaches the listeners. */
    public void purchase(Activity activity, SkuItem item, String source) {
        this.source = source;
        // Stored before launching, because Play's answer comes back through onPurchasesUpdated and
        // verify needs the item's type.
        pending.put(item.sku, item);
        BillingResult result = client().launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSku(item.sku).setType(item.type.name()).build());
        // A launch Play refuses never reaches onPurchasesUpdated, so the failure is reported here
        // with null data; this lets SkuManager lift its blur.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            pending.remove(item.sku);
            dispatchPurchaseResult(new IabResult<Map<String, Purchase>>(result.getResponseCode(), result.getDebugMessage(), null));
        }
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Keyed by sku and keeps Play's order; if two purchases share a sku, the later one
        // replaces the earlier.
        Map<String, Purchase> bySku = new LinkedHashMap<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                bySku.put(purchase.getSku(), purchase);
            }
        }
        // Listeners hear the purchase result before any verify step starts.
        dispatchPurchaseResult(new IabResult<>(result.getResponseCode(), result.getDebugMessage(), bySku));
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : bySku.values()) {
                verify(purchase, null);
            }
        } else {
            // Any non-OK answer, such as a cancel, clears every pending product, not only the one
            // just bought.
            pending.clear();
        }
    }

    private void dispatchPurchaseResult(IabResult<Map<String, Purchase>> result) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPurchaseResult(result);
        }
    }

    /** Has the server verify and credit the purchase, then consumes coins. */
    private void verify(final Purchase purchase, final Runnable done) {
        // A purchase with no pending entry, for example one found by refreshOrders, is treated as
        // inapp and so is consumed after it is verified.
        SkuItem item = pending.remove(purchase.getSku());
        final SkuType type = item != null ? item.type : SkuType.inapp;
        final boolean subs = type == SkuType.subs;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPurchaseVerifyStart(subs);
        }
        ApiProvider.requestIabVerify(null, purchase.getSku(), purchase.getPurchaseToken(), purchase.getOrderId(), source,
                new ApiCallback<VCProto.IABVerifyResponse>() {
                    @Override
                    public void onSuccess(VCProto.IABVerifyResponse response) {
                        // Only status 1 counts as credited; resetting lastEvent makes
                        // shouldShowPrompt false after a purchase.
                        boolean verified = response.status == 1;
                        if (verified) {
                            lastEvent = 0;
                            AccountManager.getInstance().updateAccountInfo(response.accountInfo);
                            // Subscriptions are left unconsumed; consuming coins lets the same sku
                            // be bought again.
                            if (!subs) {
                                consume(purchase);
                            }
                        }
                        // onPurchaseVerifyEnd always comes before onPurchaseVerifyResult, and the
                        // result only follows when the purchase was verified.
                        for (Listener listener : new ArrayList<>(listeners)) {
                            listener.onPurchaseVerifyEnd(verified);
                        }
                        if (verified) {
                            for (Listener listener : new ArrayList<>(listeners)) {
                                listener.onPurchaseVerifyResult(response, subs, type, purchase);
                            }
                        }
                        // done runs on success and on failure alike, so refreshOrders can count
                        // every purchase.
                        if (done != null) {
                            done.run();
                        }
                    }

                    @Override
                    public void onFail(String reason) {
                        for (Listener listener : new ArrayList<>(listeners)) {
                            listener.onPurchaseVerifyEnd(false);
                        }
                        if (done != null) {
                            done.run();
                        }
                    }
                });
    }

    private void consume(Purchase purchase) {
        client().consumeAsync(purchase.getPurchaseToken(), (result, token) -> {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onConsumeResult(new IabResult<>(result.getResponseCode(), result.getDebugMessage(), token));
            }
        });
    }

    /**
     * Verifies the purchases Play still holds unconsumed (paid, not yet credited); with
     * showResult a toast tells how many there were. done (may be null) runs when all are through.
     */
    public void refreshOrders(Activity activity, boolean showResult, Runnable done) {
        // Only one-time purchases are queried. A client that is not ready yields an empty list,
        // and on the very first call this only starts the connection.
        List<Purchase> purchases = client().isReady()
                ? client().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList() : new ArrayList<Purchase>();
        if (showResult && activity != null) {
            Toast.makeText(activity, activity.getString(R.string.billing_orders_found, purchases.size()), Toast.LENGTH_SHORT).show();
        }
        if (purchases.isEmpty()) {
            if (done != null) {
                done.run();
            }
            return;
        }
        // A one-element array lets the lambdas decrement a shared count: with 3 purchases, done
        // runs after the third verify ends, whatever the order.
        final int[] left = {purchases.size()};
        for (Purchase purchase : purchases) {
            verify(purchase, () -> {
                if (--left[0] == 0 && done != null) {
                    done.run();
                }
            });
        }
    }

    /** Records a store event (EVENT_OFFER_SHOWN, EVENT_PROMPT_SHOWN) for shouldShowPrompt. */
    public void dispatchEvent(int event) {
        // Overwrites the previous event. Verify sets it back to 0 after a credited purchase.
        lastEvent = event;
    }

    /** A prompt is due when an offer was shown or a purchase begun, with no purchase or prompt since. */
    public boolean shouldShowPrompt() {
        // After dispatchEvent(258) this is true; a later dispatchEvent(257) or a verified purchase
        // makes it false.
        return lastEvent == EVENT_OFFER_SHOWN;
    }

    /**
     * Ends the connection; a later purchase or refresh reconnects through client().
     */
    public void release() {
        if (client != null) {
            client.endConnection();
            client = null;
        }
    }
}
