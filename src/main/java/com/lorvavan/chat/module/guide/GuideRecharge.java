/*
 * Shows the guide screen that offers a recharge and logs that it was shown. "Watch more" only
 * closes the screen. "Recharge" opens BuyCoinActivity with the source "guide_dialog" and then
 * closes it. Every call to finish sends a local ACTION_GUIDE_RECHARGE_FINISH broadcast, so
 * listeners learn of the close whichever button caused it.
 */
package com.lorvavan.chat.module.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.GuideRechargeBinding;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.track.EventTracker;

public class GuideRecharge extends VideoChatActivity<GuideRechargeBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideRecharge.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide_recharge;
    }

    @Override
    public final void initView() {
        EventTracker.logEvent("event_guide_dialog_show");
        binding.tvWatchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.logEvent("event_guide_dialog_watch_more");
                GuideRecharge.this.finish();
            }
        });
        binding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.logEvent("event_guide_dialog_recharge");
                // The purchase screen is started before this one finishes, so it opens on top of
                // the task rather than after a gap.
                BuyCoinActivity.start(GuideRecharge.this, "guide_dialog");
                GuideRecharge.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        // Sent before super.finish, so both click handlers and any other finish call notify
        // listeners exactly once per call.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.jily.find.with.ACTION_GUIDE_RECHARGE_FINISH"));
        super.finish();
    }
}
