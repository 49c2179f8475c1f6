package com.lorvavan.chat.module.bi;

import com.lorvavan.chat.module.bi.iab.model.SkuType;

/** A product of the store as the server lists it. */
public class SkuItem {
    public String sku;
    public SkuType type;
    public int placement;
    public String title;
    public String price;
    public long coins;
    public int vipDays;

    public String getTitle() {
        return title;
    }
}
