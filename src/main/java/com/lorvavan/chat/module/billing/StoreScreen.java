/*
 * Builds a balance line and a product list into a given parent, loads products through its own
 * SkuManager and fills the list with those of its placement, where a tap starts a purchase.
 * SkuManager's purchase callbacks come back here. A failed or unverified purchase toasts and
 * reports false to listener, and a verified one refreshes the balance, toasts and reports true.
 * The constructor registers with BillingManager and sets up SkuManager, so each owner must call
 * release when its view goes away.
 */
package com.lorvavan.chat.module.billing;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.jily.find.with.R;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.bi.PurchaseListener;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.bi.SkuManager;
import com.lorvavan.chat.module.bi.SkuPlacement;
import com.lorvavan.chat.module.bi.iab.model.IabResult;
import com.lorvavan.chat.module.bi.iab.model.SkuType;
import com.lorvavan.chat.module.dialog.SkuDetailDialog;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;

/**
 * What the coin and VIP store screens share: the balance line, the products of one placement,
 * buying through SkuManager and telling how it went.
 */
public class StoreScreen implements PurchaseListener, BillingManager.Listener {
    final Activity activity;
    final android.support.v4.app.FragmentManager fragmentManager;
    final SkuPlacement placement;
    public final TextView balance;
    public final LinearLayout list;
    final SkuManager skuManager;
    /** Told after each purchase: true when the server credited it. */
    public CoinDialogListener listener;

    /**
     * The views are added and the balance shown before SkuManager is made, so the screen has
     * content while products load. Source and fragmentManager are set before loadSkus so that the
     * load and later purchases see them.
     */
    public StoreScreen(Activity activity, android.support.v4.app.FragmentManager fragmentManager, SkuPlacement placement,
                       String source, ViewGroup parent) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.placement = placement;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        parent.addView(root);
        balance = new TextView(activity);
        balance.setTextSize(18);
        root.addView(balance);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        showBalance();
        skuManager = new SkuManager(activity, this);
        skuManager.source = source;
        skuManager.fragmentManager = fragmentManager;
        BillingManager.getInstance().addListener(this);
        skuManager.loadSkus();
    }

    private void showBalance() {
        // The VIP-active text is used only on the subscription placement while the wallet reports
        // VIP; both texts get the coin count as their format argument.
        balance.setText(activity.getString(placement == SkuPlacement.SUBSCRIBE && CoinWallet.isVip()
                ? R.string.store_vip_active : R.string.store_balance, CoinWallet.getCoins()));
    }

    /**
     * Undoes what the constructor set up: SkuManager is released and this screen is taken off
     * BillingManager's listeners.
     */
    public void release() {
        skuManager.release();
        BillingManager.getInstance().removeListener(this);
    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> items) {
        // Items are keyed by placement value; a placement with no entry yields null, which SkuRows
        // turns into an empty list.
        SkuRows.fill(list, items.get(placement.value), item -> skuManager.purchase(activity, item));
    }

    @Override
    public void showLearnMore(SkuItem selectedItem) {
        SkuDetailDialog.show(activity, fragmentManager, selectedItem, skuManager.source);
    }

    @Override
    public void onCallBlur(String sku, boolean isBlur) {
        list.setEnabled(!isBlur);
    }

    @Override
    public void onBillingSetupFinished(IabResult result) {
    }

    @Override
    public void onConsumeResult(IabResult<String> result) {
    }

    @Override
    public void onPurchaseResult(IabResult<Map<String, Purchase>> result) {
        // Only failure is handled here; a paid purchase is reported later, after server
        // verification, by onPurchaseVerifyResult.
        if (!result.isSuccess()) {
            Toast.makeText(activity, R.string.purchase_not_paid, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onRechargeResult(false);
            }
        }
    }

    @Override
    public void onPurchaseVerifyStart(boolean isSubsSku) {
    }

    @Override
    public void onPurchaseVerifyEnd(boolean hasUnlockItem) {
        // Verification ended with nothing unlocked, so the opener hears false, as it does for an
        // unpaid purchase.
        if (!hasUnlockItem) {
            Toast.makeText(activity, R.string.purchase_not_verified, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onRechargeResult(false);
            }
        }
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isSubsSku, SkuType skuType,
                                       Purchase purchase) {
        // The balance line is redrawn from CoinWallet after the server's answer, then the opener
        // hears true.
        showBalance();
        Toast.makeText(activity, R.string.purchase_success, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onRechargeResult(true);
        }
    }
}
