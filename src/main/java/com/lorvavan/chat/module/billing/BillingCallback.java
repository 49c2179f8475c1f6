package com.lorvavan.chat.module.billing;

import com.lorvavan.chat.module.bi.BiManager;
import com.lorvavan.chat.module.bi.PurchaseListener;
import com.lorvavan.chat.module.bi.SkuItem;

import java.util.List;
import java.util.Map;

/**
 * Home's hold on the store: loads the products when home starts, so the store screens open with
 * them; its listener stays registered with BiManager until home unregisters it.
 */
public final class BillingCallback {
    public final PurchaseListener listener = new PurchaseListener() {
        @Override
        public void showLearnMore(SkuItem selectedItem) {
        }

        @Override
        public void onCallBlur(String sku, boolean isBlur) {
        }

        @Override
        public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        }
    };

    public BillingCallback() {
        BiManager.register(listener);
        BiManager.getInstance().loadSkus();
    }
}
