/*
 * Shows a plain alert describing a store item and starts its purchase through BillingManager when
 * the buy button is pressed. Every call also logs an event tagged with the source. The class holds
 * no state and cannot be instantiated.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.module.track.EventTracker;

/** "Learn more" about a store item: what it gives (coins or VIP days) and its price, and the button that buys it. */
public final class SkuDetailDialog {
    private SkuDetailDialog() {
    }

    public static void show(Activity activity, FragmentManager fragmentManager, SkuItem item, String source) {
        EventTracker.logEvent("event_sku_detail_" + source);
        // An item with positive vipDays is described by its days and price, and any other item by
        // its coins and price. For example, vipDays 0 with coins 100 uses the coins text.
        String detail = item.vipDays > 0
                ? activity.getString(R.string.sku_detail_vip, item.vipDays, item.price)
                : activity.getString(R.string.sku_detail_coins, item.coins, item.price);
        new AlertDialog.Builder(activity)
                .setTitle(item.getTitle())
                .setMessage(detail)
                .setPositiveButton(R.string.sku_subscribe,
                        (dialog, which) -> BillingManager.getInstance().purchase(activity, item, source))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
