package com.lorvavan.chat.module.bi;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.bi.iab.model.IabResult;
import com.lorvavan.chat.module.bi.iab.model.SkuType;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Map;

/**
 * A screen's link to the store: hands it the products (through BiManager) and buys the picked
 * one. A subscription first goes to the screen's details view (showLearnMore); coins are bought at
 * once, with the screen told while Play's sheet is over it (onCallBlur).
 */
public class SkuManager {
    /** Where the purchase comes from, sent along with it. */
    public String source;
    public FragmentManager fragmentManager;
    private final PurchaseListener listener;
    private String pendingSku;

    private final BillingManager.Listener billingListener = new BillingManager.Listener() {
        @Override
        public void onBillingSetupFinished(IabResult result) {
        }

        @Override
        public void onConsumeResult(IabResult<String> result) {
        }

        @Override
        public void onPurchaseResult(IabResult<Map<String, Purchase>> result) {
            if (pendingSku != null) {
                listener.onCallBlur(pendingSku, false);
                pendingSku = null;
            }
        }

        @Override
        public void onPurchaseVerifyStart(boolean isSubsSku) {
        }

        @Override
        public void onPurchaseVerifyEnd(boolean hasUnlockItem) {
        }

        @Override
        public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isSubsSku, SkuType skuType,
                                           Purchase purchase) {
        }
    };

    public SkuManager(Activity activity, PurchaseListener listener) {
        this.listener = listener;
        BiManager.register(listener);
        BillingManager.getInstance().addListener(billingListener);
    }

    public void loadSkus() {
        BiManager.getInstance().loadSkus();
    }

    public void purchase(Activity activity, SkuItem item) {
        if (item.type == SkuType.subs) {
            listener.showLearnMore(item);
            return;
        }
        pendingSku = item.sku;
        listener.onCallBlur(item.sku, true);
        BillingManager.getInstance().purchase(activity, item, source);
    }

    public void release() {
        BiManager.unregister(listener);
        BillingManager.getInstance().removeListener(billingListener);
    }
}
