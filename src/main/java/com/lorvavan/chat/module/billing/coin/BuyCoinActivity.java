/*
 * Hosts a StoreScreen for the coin placement on the layout's root, reports the offer-shown event
 * once the screen is built, and releases the screen when destroyed. The opener's source travels as
 * an Intent extra to the StoreScreen.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityBuyCoinsBinding;
import com.lorvavan.chat.module.billing.BillingManager;
import com.lorvavan.chat.module.billing.StoreScreen;
import com.lorvavan.chat.module.bi.SkuPlacement;

/** The coin store: the balance and the coin products; source tells where it was opened from. */
public class BuyCoinActivity extends VideoChatActivity<ActivityBuyCoinsBinding> {
    public StoreScreen store;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BuyCoinActivity.class);
        intent.putExtra("source", source);
        // Starting an Activity from a Context that is not an Activity, such as an Application or a
        // Service, needs NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_coins;
    }

    @Override
    public void initView() {
        setTitle(R.string.store_coins_title);
        store = new StoreScreen(this, getSupportFragmentManager(), SkuPlacement.COINS_STORE,
                getIntent().getStringExtra("source"), (ViewGroup) binding.getRoot());
        BillingManager.getInstance().dispatchEvent(BillingManager.EVENT_OFFER_SHOWN);
    }

    @Override
    protected void onDestroy() {
        // store is null if initView never ran, so the check keeps onDestroy from failing.
        if (store != null) {
            store.release();
        }
        super.onDestroy();
    }
}
