package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        MineFixture.signInUser("detail-user");
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        server.stop();
    }

    private UserDetailActivity open(Intent intent) throws Exception {
        UserDetailActivity activity = MineFixture.open(UserDetailActivity.class, intent);
        MineFixture.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return activity;
    }

    /** An anchor card opens the anchor profile with its price; the chat bar's call button calls her. */
    @Test
    public void anchorProfileFromAListShowsPriceAndCallsFromTheChatBar() throws Exception {
        Activity list = MineFixture.open(Activity.class, null);
        UserDetailActivity.start(list, MineFixture.LINA, "hot", "DiscoveryFragment");
        UserDetailActivity activity = open(shadowOf(list).getNextStartedActivity());

        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        MineFixture.await(() -> fragment.binding.priceText.getText().toString().contains("60"));
        assertTrue(fragment.binding.priceText.getText().toString().contains("60"));
        assertEquals(View.VISIBLE, fragment.binding.chatBar.getVisibility());

        MineFixture.await(() -> activity.findViewById(R.id.iv_bar_card_video_chat) != null);
        activity.findViewById(R.id.iv_bar_card_video_chat).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(MineFixture.LINA, call.getStringExtra("EXTRA_CONTACT"));
    }

    /** The follow heart follows the anchor on the server and the bar shows it. */
    @Test
    public void followHeartFollowsTheAnchor() throws Exception {
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(!fragment.binding.chatBar.getFollow());

        fragment.binding.chatBar.binding.followButton.performClick();
        MineFixture.await(() -> fragment.binding.chatBar.getFollow());
        assertTrue(fragment.binding.chatBar.getFollow());
    }

    /** A notification tap opens the profile from the Application context, as a new task. */
    @Test
    public void notificationOpensTheProfileWithoutAnActivity() {
        UserDetailActivity.startFromNotification(App.getInstance(), MineFixture.LINA, "notification");
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
