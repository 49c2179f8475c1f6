/*
 * Tests the home screen against a local API server started before each test, with a password login
 * awaited in setUp. Most tests launch Home through a helper that builds it and drains the main
 * looper. They then click bottom bar children or call Home's public handlers directly and assert
 * on the pager, the bar, started activities, toasts or fragments. Some tests sign in a fresh user
 * through the match fixture and use its Home instead.
 */
package com.lorvavan.chat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.events.EventType;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.dialog.ConnectConflictActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // The reference ends up holding either the login response or the failure reason. Any
        // non-null value ends the wait of at most 500 rounds of 10 ms.
        final AtomicReference<Object> done = new AtomicReference<>();
        ApiProvider.requestUserPwdLogin(null, "lina", "lina123", new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse result) {
                done.set(result);
            }

            @Override
            public void onFail(String reason) {
                done.set(reason);
            }
        });
        for (int i = 0; i < 500 && done.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HomeActivity launch(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Draining the looper runs the work posted during launch before the test reads any state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnFirstTabAndBottomBarItemSwitchesPage() {
        HomeActivity home = launch(new Intent(App.getInstance(), HomeActivity.class));
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals(0, home.binding.bottomBar.getCurrentIndex());

        // Clicking child 2 must move both the pager and the bar's own index to 2, so the two stay
        // in step.
        home.binding.bottomBar.getChildAt(2).performClick();
        assertEquals(2, home.getViewPager().getCurrentItem());
        assertEquals(2, home.binding.bottomBar.getCurrentIndex());
    }

    @Test
    public void startWithTabIndicesOpensThatTab() {
        // The intent start() builds is taken from the application's shadow and launched, which
        // checks that the tab index survives the intent.
        HomeActivity.start(App.getInstance(), HomeViewPager.INDEX_MINE, 0, 0);
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        HomeActivity home = launch(started);
        assertEquals(HomeViewPager.INDEX_MINE, home.getViewPager().getCurrentItem());
    }

    @Test
    public void startOnTheMessagesTabOpensIt() {
        HomeActivity.start(App.getInstance(), HomeViewPager.INDEX_MESSAGE, 0, 0);
        HomeActivity home = launch(shadowOf(App.getInstance()).getNextStartedActivity());
        assertEquals(HomeViewPager.INDEX_MESSAGE, home.getViewPager().getCurrentItem());
    }

    /** A manager message that comes while Home is in the background is not shown, but the next one is. */
    @Test
    public void managerMessageAfterOneInTheBackgroundStillShows() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(App.getInstance(), HomeActivity.class)).setup();
        // The first event arrives while Home is paused and stopped.
        home.pause().stop();
        popManagerMessage();
        home.start().resume();
        popManagerMessage();
        // Only the event sent after resuming may leave the dialog fragment behind.
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("SuccessManagerMessageDialog") != null);
    }

    /**
     * Builds a message with a JSON text, wraps it in a PopManagerMessageDialog event, and
     * publishes it on the core event source. The looper is then drained so subscribers on the main
     * thread run.
     */
    private static void popManagerMessage() {
        co.weldania.core.dao.Message message = new co.weldania.core.dao.Message();
        message.setType(18);
        message.setTextString("{\"type\":\"a1\",\"title\":\"Notice\",\"content\":\"Hello\"}");
        co.weldania.core.events.Event event = new co.weldania.core.events.Event(EventType.PopManagerMessageDialog);
        event.message = message;
        co.weldania.core.ChatCore.events().source().onNext(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesBadgeFollowsUnreadCount() {
        HomeActivity home = launch(new Intent(App.getInstance(), HomeActivity.class));
        View badge = ((ViewGroup) home.binding.bottomBar.getChildAt(2)).getChildAt(1);
        // A count of 3 must show the badge, and a count of 0 must hide it again.
        home.getViewPager().onUnreadMessageCountUpdate(0, 3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        home.getViewPager().onUnreadMessageCountUpdate(0, 0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void noConnectionToastPostedOnDisconnectAndTakenBackOnReconnect() {
        HomeActivity home = launch(new Intent(App.getInstance(), HomeActivity.class));
        // Resetting clears toasts recorded earlier in the test, so only ones posted after this
        // point are counted.
        ShadowToast.reset();
        home.onConnectionChanged(EventType.Disconnected);
        // The notice is not immediate. A reconnect before 2 s of virtual time pass must leave no
        // toast, while a disconnect that lasts must show one.
        home.onConnectionChanged(EventType.Authenticated);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowToast.showedToast(home.getString(R.string.no_connection)));

        home.onConnectionChanged(EventType.Disconnected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowToast.showedToast(home.getString(R.string.no_connection)));
    }

    /** A new user whose profile needs editing sees the banner under the pages; a tap opens the editor. */
    @Test
    public void profileEditBannerShowsBelowThePagesAndOpensTheEditor() throws Exception {
        com.lorvavan.chat.module.match.BrowseFixture.signIn("home-new-user", null);
        HomeActivity home = com.lorvavan.chat.module.match.BrowseFixture.home();
        android.widget.TextView banner = (android.widget.TextView) home.binding.editGuideView;
        // Fetching main info is what the banner waits on, so the test awaits its visibility
        // instead of checking right away.
        com.lorvavan.chat.module.account.AccountManager.getInstance().fetchMainInfo(null);
        com.lorvavan.chat.module.match.BrowseFixture.await(() -> banner.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.edit_guide), banner.getText().toString());
        // The banner must have height of its own and be shorter than the pager.
        assertTrue(banner.getHeight() > 0 && home.getViewPager().getHeight() > banner.getHeight());
        banner.performClick();
        assertEquals(com.lorvavan.chat.module.mine.edit.UserEditActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** With Home open, a support push opens the help conversation: the open Home acts on the intent it is handed. */
    @Test
    public void supportPushWithHomeOpenOpensTheHelpConversation() throws Exception {
        com.lorvavan.chat.module.match.BrowseFixture.signIn("home-support", null);
        HomeActivity home = com.lorvavan.chat.module.match.BrowseFixture.home();
        // The push carries the support action and the uid that should open the conversation.
        Robolectric.buildService(com.lorvavan.chat.module.fcm.MessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender").putExtra("notify_action", "action_aihelp").putExtra("uid", "support-42"))
                .create().startCommand(0, 1);
        Intent support;
        do {
            // past what the open Home started before
            support = shadowOf(App.getInstance()).getNextStartedActivity();
        } while (support != null && !support.hasExtra("uid"));
        assertEquals(HomeActivity.class.getName(), support.getComponent().getClassName());
        // The open Home is handed the intent directly. It must set the support conversation's user
        // id to the pushed uid.
        home.onNewIntent(support);
        assertEquals("support-42", com.ljoy.chatbot.sdk.ELvaChatServiceSdk.conversationUserId);
    }

    @Test
    public void signInElsewhereOpensTheConflictScreen() {
        HomeActivity home = launch(new Intent(App.getInstance(), HomeActivity.class));
        // A ConnectConflict event must start the conflict screen.
        home.onConnectionChanged(EventType.ConnectConflict);
        assertEquals(ConnectConflictActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
