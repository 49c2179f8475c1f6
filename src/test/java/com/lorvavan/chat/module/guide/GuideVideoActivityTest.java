/*
 * Checks the guide video flow against a local API server that each test starts and stops in a
 * finally block. The activity loads its video behind a loading dialog and plays it. Once the
 * video's length has passed, it starts the recharge prompt and finishes. Playback time is advanced
 * with idleFor on the main looper, so the timing checks run in virtual time, not real sleeps. The
 * second test checks that time spent in the background does not count toward playback.
 */
package com.lorvavan.chat.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideVideoActivityTest {

    /** The guide video from main info loads, plays its length and ends in the recharge prompt, whose "watch more" closes it. */
    @Test
    public void videoPlaysThenOpensRechargePromptWhoseWatchMoreFinishes() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            BrowseFixture.signIn("guide-test-user", null);
            GuideVideoActivity video = Robolectric.buildActivity(GuideVideoActivity.class,
                    new Intent(App.getInstance(), GuideVideoActivity.class)).setup().get();
            // The latest dialog right after setup is taken to be the loading dialog. The test
            // waits until it is dismissed.
            Dialog loading = ShadowDialog.getLatestDialog();
            BrowseFixture.await(() -> !loading.isShowing());
            assertFalse(loading.isShowing());
            assertTrue(video.binding.videoView.getVideoPath().endsWith("/files/guide.mp4"));
            assertTrue("the close shows", video.binding.ivClose.getHeight() > 0 && video.binding.ivClose.getWidth() > 0);

            // Nothing has started after 5 s, and the recharge screen starts by 11 s. So the
            // video's end falls between those two points.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(shadowOf(video).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(video).getNextStartedActivity();
            assertEquals(GuideRecharge.class.getName(), next.getComponent().getClassName());
            assertTrue(video.isFinishing());

            // The receiver counts finish broadcasts. It is registered before the recharge screen
            // is built, so the broadcast sent by "watch more" is counted, and exactly one is
            // expected.
            final int[] finished = {0};
            LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finished[0]++;
                }
            }, new IntentFilter("com.jily.find.with.ACTION_GUIDE_RECHARGE_FINISH"));
            GuideRecharge recharge = Robolectric.buildActivity(GuideRecharge.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(recharge.binding.tvWatchMore.getHeight() > 0 && recharge.binding.tvWatchMore.getText().length() > 0);
            assertTrue(recharge.binding.tvRecharge.getHeight() > 0 && recharge.binding.tvRecharge.getText().length() > 0);
            recharge.binding.tvWatchMore.performClick();
            // The click's work is drained before checking that the prompt is finishing and the
            // broadcast arrived.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(recharge.isFinishing());
            assertEquals(1, finished[0]);
        } finally {
            server.stop();
        }
    }

    /** Sent to the background mid-video, the guide plays on once the user is back and still ends in the recharge prompt. */
    @Test
    public void videoLeftInTheBackgroundPlaysOnWhenBack() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            BrowseFixture.signIn("guide-back-user", null);
            ActivityController<GuideVideoActivity> video = Robolectric.buildActivity(GuideVideoActivity.class,
                    new Intent(App.getInstance(), GuideVideoActivity.class)).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            BrowseFixture.await(() -> !loading.isShowing());
            // 5 s play first, then 10 s pass paused and stopped. That makes 15 s of virtual time,
            // more than the 11 s the first test needed, yet the activity must not finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            video.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse(video.get().isFinishing());
            video.start().resume();
            // After resuming, 6 more seconds of play (5 + 6 = 11) must end the video, just as in
            // the first test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(video.get().isFinishing());
        } finally {
            server.stop();
        }
    }
}
