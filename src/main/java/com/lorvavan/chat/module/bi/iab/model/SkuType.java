package com.lorvavan.chat.module.bi.iab.model;

/** Play's product kinds: one-time (coins) and subscriptions (VIP). */
public enum SkuType {
    inapp,
    subs
}
