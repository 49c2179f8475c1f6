/*
 * Opens an anchor's videos in two ways: VideoActivity started with a single AnchorVideoInfo, and
 * AnchorVideosActivity loading Lina's videos from the ApiServer into a pager. Each test gets its
 * own server and a signed-in user, and its activities go through MineFixture so teardown closes
 * them.
 */
package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.AnchorVideosActivity;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An anchor's videos: one from the profile's video list, and all of them in the pager screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        MineFixture.signInUser("video-user");
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        server.stop();
    }

    /** A profile video opens full screen with its close button and plays its url. */
    @Test
    public void profileVideoPlaysInVideoActivity() throws Exception {
        // Only videoUrl is checked later; the cover and id fill out the info passed to start().
        AnchorVideoInfo video = new AnchorVideoInfo();
        video.coverUrl = "http://127.0.0.1:9/cover.jpg";
        video.videoUrl = "http://127.0.0.1:9/intro.mp4";
        video.id = "v1";
        android.app.Activity profile = MineFixture.open(android.app.Activity.class, null);
        VideoActivity.start(profile, video, MineFixture.LINA, "details");
        Intent intent = shadowOf(profile).getNextStartedActivity();
        VideoActivity activity = MineFixture.open(VideoActivity.class, intent);

        // The video plays in an AnchorVideoFragment inside R.id.container, and its VideoView holds
        // the url that was passed to start().
        AnchorVideoFragment fragment = (AnchorVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(video.videoUrl, fragment.binding.videoView.getVideoPath());
        assertEquals(View.VISIBLE, activity.binding.close.getVisibility());
        activity.binding.close.performClick();
        // The close click finishes the activity at once, with no looper idle before the check.
        assertTrue(activity.isFinishing());
    }

    /** The videos screen loads the anchor's videos into its pager. */
    @Test
    public void anchorVideosScreenPagesTheVideos() throws Exception {
        AnchorVideosActivity activity = MineFixture.open(AnchorVideosActivity.class,
                new Intent(App.getInstance(), AnchorVideosActivity.class).putExtra("EXTRA_JID", MineFixture.LINA).putExtra("source", "details"));
        // The pager is filled only after the videos load, so the wait checks for an adapter with
        // at least one page.
        MineFixture.await(() -> activity.binding.viewPager.getAdapter() != null && activity.binding.viewPager.getAdapter().getCount() > 0);
        assertTrue(activity.binding.viewPager.getAdapter().getCount() > 0);
    }
}
