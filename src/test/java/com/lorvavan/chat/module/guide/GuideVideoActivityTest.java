package com.lorvavan.chat.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvavan.chat.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideVideoActivityTest {

    @Test
    public void videoCompletionOpensRechargePromptWhoseWatchMoreFinishes() {
        GuideVideoActivity video = Robolectric.buildActivity(GuideVideoActivity.class,
                new Intent(App.getInstance(), GuideVideoActivity.class)).setup().get();
        video.onCompletion(null);
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(GuideRecharge.class.getName(), next.getComponent().getClassName());
        assertTrue(video.isFinishing());

        final int[] finished = {0};
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0]++;
            }
        }, new IntentFilter("com.jily.find.with.ACTION_GUIDE_RECHARGE_FINISH"));
        GuideRecharge recharge = Robolectric.buildActivity(GuideRecharge.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(recharge.binding.tvWatchMore.getHeight() > 0 && recharge.binding.tvWatchMore.getText().length() > 0);
        assertTrue(recharge.binding.tvRecharge.getHeight() > 0 && recharge.binding.tvRecharge.getText().length() > 0);
        recharge.binding.tvWatchMore.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(recharge.isFinishing());
        assertEquals(1, finished[0]);
    }
}
