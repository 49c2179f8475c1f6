/*
 * Hosts a StoreScreen for the subscription placement on the layout's root, reports the offer-shown
 * event after it is built, and releases it in onDestroy. The source extra given to start is handed
 * to the StoreScreen, which passes it to its SkuManager.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityBillingBinding;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.module.billing.StoreScreen;
import com.lorvavan.chat.module.bi.SkuPlacement;

/** The VIP store: VIP state and the subscriptions; source tells where it was opened from. */
public class BillingActivity extends VideoChatActivity<ActivityBillingBinding> {
    public StoreScreen store;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("source", source);
        // Calling startActivity from a Context that is not an Activity requires NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing;
    }

    @Override
    public void initView() {
        setTitle(R.string.store_vip_title);
        store = new StoreScreen(this, getSupportFragmentManager(), SkuPlacement.SUBSCRIBE,
                getIntent().getStringExtra("source"), (ViewGroup) binding.getRoot());
        BillingManager.getInstance().dispatchEvent(BillingManager.EVENT_OFFER_SHOWN);
    }

    @Override
    protected void onDestroy() {
        // store stays null when initView has not run, so onDestroy checks before releasing.
        if (store != null) {
            store.release();
        }
        super.onDestroy();
    }
}
