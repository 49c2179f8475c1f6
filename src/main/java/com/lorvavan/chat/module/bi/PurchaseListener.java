package com.lorvavan.chat.module.bi;

import java.util.List;
import java.util.Map;

/** What a screen selling products hears from its SkuManager. */
public interface PurchaseListener {
    /** A subscription was picked: show its details before buying. */
    void showLearnMore(SkuItem selectedItem);

    /** Play's purchase sheet opens (isBlur) or closes over the screen. */
    void onCallBlur(String sku, boolean isBlur);

    /** The products by placement value (SkuPlacement). */
    void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items);
}
