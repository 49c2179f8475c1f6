/*
 * Covers UserDetailActivity for different viewers and entry points, each test against its own
 * ApiServer with the regular user "detail-user" signed in by setUp. open() starts the activity
 * from an intent and waits until a fragment is in R.id.container. For Lina's jid that fragment is
 * an AnchorDetailFragment, whose binding the tests read. The toolbar's confirm button is tested in
 * three roles: on a visitor's own profile it asks for login, on one's own profile it opens the
 * editor, and on someone else's profile it offers report reasons.
 */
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
        // Signing in before every test means each profile is seen by a logged-in user unless a
        // test changes the session.
        MineFixture.signInUser("detail-user");
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        server.stop();
    }

    private UserDetailActivity open(Intent intent) throws Exception {
        UserDetailActivity activity = MineFixture.open(UserDetailActivity.class, intent);
        // The profile's fragment is not there as soon as the activity is built, so open() waits
        // for it.
        MineFixture.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return activity;
    }

    /** An anchor card opens the anchor profile with its price; the chat bar's call button calls her. */
    @Test
    public void anchorProfileFromAListShowsPriceAndCallsFromTheChatBar() throws Exception {
        Activity list = MineFixture.open(Activity.class, null);
        // Started from a plain Activity with a list name and a source, the way a card in a list
        // starts it.
        UserDetailActivity.start(list, MineFixture.LINA, "hot", "DiscoveryFragment");
        UserDetailActivity activity = open(shadowOf(list).getNextStartedActivity());

        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // 60 is the price that topFansCountPaidCalls multiplies by Tom's call minutes.
        MineFixture.await(() -> fragment.binding.priceText.getText().toString().contains("60"));
        assertTrue(fragment.binding.priceText.getText().toString().contains("60"));
        assertEquals(View.VISIBLE, fragment.binding.chatBar.getVisibility());

        // The bar's buttons show once the loaded profile has set the bar up for her, an anchor.
        MineFixture.await(() -> activity.findViewById(R.id.iv_bar_card_video_chat) != null);
        // The page is laid out for a person: the name under the picture, the bar's heart and call button drawn.
        android.widget.ImageView callButton = activity.findViewById(R.id.iv_bar_card_video_chat);
        assertTrue(callButton.getHeight() > 0 && callButton.getDrawable() != null);
        assertEquals(activity.getString(R.string.chat_bar_call), ((android.widget.TextView) activity.findViewById(R.id.tv_bar_card_video_chat)).getText().toString());
        assertTrue(fragment.binding.chatBar.binding.followButton.getHeight() > 0);
        // The title's top is at or below the banner's bottom, which means the name sits under the
        // picture.
        assertTrue(fragment.binding.titleText.getTop() >= fragment.binding.bannerFrame.getBottom());
        callButton.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        // The call is addressed to Lina's jid through EXTRA_CONTACT.
        assertEquals(MineFixture.LINA, call.getStringExtra("EXTRA_CONTACT"));
    }

    /** The follow heart follows the anchor on the server and the bar shows it. */
    @Test
    public void followHeartFollowsTheAnchor() throws Exception {
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The heart starts unfollowed for the newly signed-in user.
        assertTrue(!fragment.binding.chatBar.getFollow());
        // The loaded profile sets the bar up (its buttons show) and asks the server whether she is followed;
        // the heart takes a tap once that answer is in.
        MineFixture.await(() -> activity.findViewById(R.id.iv_bar_card_video_chat) != null
                && fragment.binding.chatBar.binding.followButton.isEnabled());

        fragment.binding.chatBar.binding.followButton.performClick();
        // The follow state changes only after the server answers, so the test waits for it.
        MineFixture.await(() -> fragment.binding.chatBar.getFollow());
        assertTrue(fragment.binding.chatBar.getFollow());
    }

    /** When the server can't say whether she is followed (an expired session), the heart still takes a tap. */
    @Test
    public void followHeartTakesTapsWhenItsQueryFails() throws Exception {
        // Overwrites ApiClient's static token after setUp's sign-in (set(null, ...) writes a
        // static field), so later requests carry the value "expired" instead of the session's
        // token.
        java.lang.reflect.Field token = Class.forName("com.lorvavan.chat.module.api.ApiClient").getDeclaredField("token");
        token.setAccessible(true);
        token.set(null, "expired");
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        MineFixture.await(() -> activity.findViewById(R.id.iv_bar_card_video_chat) != null
                && fragment.binding.chatBar.binding.followButton.isEnabled());
        assertTrue(activity.findViewById(R.id.iv_bar_card_video_chat) != null);
        assertTrue(fragment.binding.chatBar.binding.followButton.isEnabled());
        // The heart is enabled but still unfollowed, because the failed query set no follow state.
        assertTrue(!fragment.binding.chatBar.getFollow());
    }

    /** A visitor's own profile offers login instead of editing. */
    @Test
    public void visitorEditingOwnProfileIsAskedToLogIn() throws Exception {
        java.util.concurrent.atomic.AtomicReference<com.lorvavan.chat.protocol.nano.VCProto.LoginResponse> login = new java.util.concurrent.atomic.AtomicReference<>();
        // Role 4 logs in a visitor. Unlike MineFixture's sign-in, this one saves the user but
        // fetches no main info, and it ignores a failure reply.
        com.lorvavan.chat.module.api.ApiProvider.requestLogin(null, new com.lorvavan.chat.module.login.LoginRequest("guest-1", "t", 4, null, null),
                new com.lorvavan.chat.module.api.ApiCallback<com.lorvavan.chat.protocol.nano.VCProto.LoginResponse>() {
                    @Override
                    public void onSuccess(com.lorvavan.chat.protocol.nano.VCProto.LoginResponse result) {
                        login.set(result);
                    }

                    @Override
                    public void onFail(String reason) {
                    }
                });
        MineFixture.await(() -> login.get() != null);
        com.lorvavan.chat.module.account.AccountManager.getInstance().saveUserInfo(login.get().userInfo);
        // The profile opened is the visitor's own jid.
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", login.get().userInfo.jid));
        MineFixture.await(() -> activity.findViewById(R.id.toolbar_confirm) != null
                && activity.findViewById(R.id.toolbar_confirm).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.toolbar_confirm).performClick();
        // The confirm dialog's button leads to LoginActivity, and the fromVisitor extra marks that
        // the request came from a visitor.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lorvavan.chat.module.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromVisitor", false));
    }

    /** A notification tap opens the profile from the Application context, as a new task. */
    @Test
    public void notificationOpensTheProfileWithoutAnActivity() {
        UserDetailActivity.startFromNotification(App.getInstance(), MineFixture.LINA, "notification");
        // A start from the Application context rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, which the test checks.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Runs the main-looper work left by the start before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An available anchor (idle, as the app sets it when she is on) shows online, with the green dot, on her profile. */
    @Test
    public void availableAnchorShowsOnline() throws Exception {
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        AnchorDetailFragment fragment = (AnchorDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        MineFixture.await(() -> fragment.binding.anchorOnlineText.getText().length() > 0);
        assertEquals(activity.getString(R.string.status_online), fragment.binding.anchorOnlineText.getText().toString());
        // getCreatedFromResId identifies the drawable by its resource id, here the green dot.
        assertEquals(R.drawable.dot_green, shadowOf(fragment.binding.onlineIcon.getDrawable()).getCreatedFromResId());
    }

    /** The own profile has no chat bar; its edit sends the new name to the server, which then gives it to others. */
    @Test
    public void editedNameIsReadBackFromTheServer() throws Exception {
        String jid = com.lorvavan.chat.module.account.AccountManager.getInstance().getUserInfo().jid;
        // Sets XMPPManager's current user to the signed-in jid through its private setter before
        // that same jid's profile is opened.
        java.lang.reflect.Method setUser = co.weldania.xmpp.XMPPManager.class.getDeclaredMethod("setCurrentUserEntityID", String.class);
        setUser.setAccessible(true);
        setUser.invoke(co.weldania.xmpp.XMPPManager.shared(), jid);
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", jid));
        MineFixture.await(() -> activity.findViewById(R.id.toolbar_confirm) != null
                && activity.findViewById(R.id.toolbar_confirm).getVisibility() == View.VISIBLE);
        // The own profile hides the chat bar entirely (GONE, not just invisible).
        assertEquals(View.GONE, ((UserDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).binding.chatBar.getVisibility());
        activity.findViewById(R.id.toolbar_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lorvavan.chat.module.mine.edit.UserEditActivity.class.getName(), next.getComponent().getClassName());

        Activity edit = MineFixture.open(com.lorvavan.chat.module.mine.edit.UserEditActivity.class, next);
        // The form is the content view's first child: child 0 is the name field, and clicking
        // child 2 submits it.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) form.getChildAt(0)).setText("Alice Moon");
        form.getChildAt(2).performClick();
        MineFixture.await(edit::isFinishing);
        java.util.concurrent.atomic.AtomicReference<co.weldania.core.dao.User> others = new java.util.concurrent.atomic.AtomicReference<>();
        // Reads the jid back through ApiHelper.queryUser after the editor has finished.
        com.lorvavan.chat.module.api.ApiHelper.queryUser(jid).subscribe(others::set);
        MineFixture.await(() -> others.get() != null);
        assertEquals("Alice Moon", others.get().getName());
    }

    /** Profile, Report, a reason: the server records who reported whom and why, and the user is thanked. */
    @Test
    public void reportReachesTheServer() throws Exception {
        UserDetailActivity activity = open(new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        MineFixture.await(() -> activity.findViewById(R.id.toolbar_confirm) != null
                && activity.findViewById(R.id.toolbar_confirm).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.toolbar_confirm).performClick();
        // Idles the main looper so the reasons dialog is showing before the test reads its list.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView reasons = ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Clicks the third reason (position 2), which the server records as "Fake profile".
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        MineFixture.await(() -> activity.getString(R.string.report_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.report_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String me = com.lorvavan.chat.module.account.AccountManager.getInstance().getUserInfo().jid;
        // The server keeps one line per report in the form "<reporter> reported <reported>:
        // <reason>", and exactly one is expected.
        assertEquals(java.util.Collections.singletonList(me + " reported " + MineFixture.LINA + ": Fake profile"), server.reports());
    }
}
