package com.lorvavan.chat.module.bi;

/** Where a product is offered; value is the placement number the server gives each product. */
public enum SkuPlacement {
    COINS_STORE(1),
    SUBSCRIBE(2);

    public final int value;

    SkuPlacement(int value) {
        this.value = value;
    }
}
