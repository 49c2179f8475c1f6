package com.lorvavan.chat.module.billing;

import android.graphics.Point;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.bi.iab.model.IabResult;
import com.lorvavan.chat.module.bi.iab.model.SkuType;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Map;

/**
 * The home screen's floating store spot: available while Play billing is set up, and placed
 * where it was last shown.
 */
public final class BillingController {
    private static final BillingController INSTANCE = new BillingController();
    private final Point position = new Point();
    private boolean started;
    private boolean billingReady;

    /** Hears the billing set-up; home removes it from BillingManager when it goes. */
    public final BillingManager.Listener purchaseListener = new BillingManager.Listener() {
        @Override
        public void onBillingSetupFinished(IabResult result) {
            billingReady = result.isSuccess();
        }

        @Override
        public void onConsumeResult(IabResult<String> result) {
        }

        @Override
        public void onPurchaseResult(IabResult<Map<String, Purchase>> result) {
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

    private BillingController() {
    }

    public static BillingController getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
        BillingManager manager = BillingManager.getInstance();
        manager.addListener(purchaseListener);
        billingReady = manager.isReady();
    }

    public boolean isAvailable() {
        return started && billingReady;
    }

    public Point getPosition() {
        return new Point(position);
    }

    /** Places the spot at x, y (relative to anchor, or the screen when anchor is null). */
    public void show(View anchor, int x, int y) {
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            x += location[0];
            y += location[1];
        }
        position.set(x, y);
    }

    public void destroy() {
        started = false;
    }
}
