/*
 * Exercises the swipe card stack under home's discover tab: likes and passes, the mutual-match
 * view and its greeting, the profile round trip, the guides, the filter, and fresh pages for a new
 * home. Before each test the Session rule signs a user in, and setUp opens home, keeps its
 * controller so a test can destroy it, and waits until cards are loaded and the stack shows a top
 * card. Tests act through clicks and raw touch events and then poll BrowseFixture.await, since
 * swipes, server answers and layout land on the main looper later. LikeManager's likeStatus map
 * and AppPrefs flags are the shared state the tests read; private fragment fields are read by
 * reflection.
 */
package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import co.weldania.core.dao.sorter.MessageSorter;

import com.jily.find.with.R;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.like.LikeManager;
import com.lorvavan.chat.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The match page of home's discover tab, on the server replacement's anchors. */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("match-test-user", null);
    private MatchFragment match;
    private HomeActivity home;
    private org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen;

    /**
     * The match page is the discover tab's first child, so no tab click is needed to reach it.
     */
    @Before
    public void setUp() throws Exception {
        homeScreen = BrowseFixture.homeScreen(new android.content.Intent(com.lorvavan.chat.App.getInstance(), HomeActivity.class));
        home = homeScreen.get();
        DiscoverTabFragment tab = (DiscoverTabFragment) home.getViewPager().getCurrentFragment();
        match = (MatchFragment) tab.currentFragment;
        // The adapter fills before the stack lays out its top view, so both are waited for.
        BrowseFixture.await(() -> match.adapter.getCount() > 0 && match.binding.swipeView.getSelectedView() != null);
    }

    /** Taps the top card's like or pass once the stack has laid it out (a layout pass after its cards change). */
    private void swipeTopCard(boolean like) throws InterruptedException {
        BrowseFixture.await(() -> match.binding.swipeView.getSelectedView() != null);
        // The count before the tap lets the wait end once the stack has dropped exactly this card.
        int before = match.adapter.getCount();
        android.view.View card = match.binding.swipeView.getSelectedView();
        assertNotNull("the card's buttons show their icons", ((android.widget.ImageView) card.findViewById(like ? R.id.btn_match_like : R.id.btn_match_dislike)).getDrawable());
        card.findViewById(like ? R.id.btn_match_like : R.id.btn_match_dislike).performClick();
        BrowseFixture.await(() -> match.adapter.getCount() < before);
    }

    /**
     * Pass on cards until one that likes back, like it: the server keeps both, the match shows once,
     * and saying hello sends one greeting from the server's list into the new chat.
     */
    @Test
    public void swipesChangeRelations_mutualLikeShowsMatchSuccess_sayHelloGreetsOnce() throws Exception {
        // At most seven passes. If the anchor never reaches the top, the loop still ends, the like
        // goes to whatever card is on top, and the later assertions fail.
        for (int i = 0; i < 7 && !"anchor_lina@localhost".equals(match.adapter.getItemAt(0).jid); i++) {
            // Captured per pass so the lambda below holds this card's jid; the top card changes
            // with the swipe.
            String passed = match.adapter.getItemAt(0).jid;
            swipeTopCard(false);
            // likeStatus gets the entry only when the server answers the pass, so it is waited for
            // before it is read.
            BrowseFixture.await(() -> LikeManager.getInstance().likeStatus.containsKey(passed));
            assertEquals(Boolean.FALSE, LikeManager.getInstance().likeStatus.get(passed));
        }
        // Passes alone must never bring up the match view.
        assertNull(BrowseFixture.find(home.getWindow().getDecorView(), MatchSuccessView.class));

        swipeTopCard(true);
        // The success view appears only after the server reports the like as mutual.
        BrowseFixture.await(() -> BrowseFixture.find(home.getWindow().getDecorView(), MatchSuccessView.class) != null);
        assertEquals(Boolean.TRUE, LikeManager.getInstance().likeStatus.get("anchor_lina@localhost"));
        MatchSuccessView success = BrowseFixture.find(home.getWindow().getDecorView(), MatchSuccessView.class);
        assertNotNull(success);
        BrowseFixture.await(() -> success.getVisibility() == android.view.View.VISIBLE);
        assertTrue(AppPrefs.getInstance().getBoolean("has_show_like_guide"));

        // Back closes the success view first, and the like tab marks the new like.
        assertTrue(match.onBackPressed());
        // The bottom bar's second child is the like tab, and that tab's second child is the mark.
        android.view.ViewGroup likeTab = (android.view.ViewGroup) home.binding.bottomBar.getChildAt(1);
        assertEquals(android.view.View.VISIBLE, likeTab.getChildAt(1).getVisibility());

        // mBinding is private, so its views are read by reflection.
        java.lang.reflect.Field views = MatchSuccessView.class.getDeclaredField("mBinding");
        views.setAccessible(true);
        com.lorvavan.chat.databinding.MatchSuccessBindingBase shown = (com.lorvavan.chat.databinding.MatchSuccessBindingBase) views.get(success);
        android.view.View sayHello = shown.contentLayout;
        // The say-hello button turns enabled only after a delay, so the layout checks wait for it.
        BrowseFixture.await(sayHello::isEnabled);
        // The description, both pictures, the say-hello button and both closes take room, none over another.
        assertTrue(shown.successDesc.getText().toString().contains("Lina"));
        // Vertical order: the description sits above the avatars, and the avatars sit above the
        // say-hello button.
        assertTrue(shown.successDesc.getBottom() <= shown.avatarLayout.getTop() && shown.avatarLayout.getBottom() <= sayHello.getTop());
        assertTrue(shown.myAvatar.getHeight() > 0 && shown.anchorAvatar.getHeight() > 0 && sayHello.getHeight() > 0);
        assertTrue(shown.successBadge.getDrawable() != null && shown.successBadge.getHeight() > 0);
        assertTrue(shown.sayHelloText.getText().length() > 0 && sayHello.getBottom() <= shown.sayHelloText.getTop());
        // The login goes on to the chat server, as the login screen does.
        boolean[] chatReady = new boolean[1];
        // The greeting goes over the chat server, so the cached user is logged in there first and
        // the test waits for the callback.
        com.lorvavan.chat.module.login.LoginHelper.loginCachedUser(new com.lorvavan.chat.module.api.ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                chatReady[0] = true;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        BrowseFixture.await(() -> chatReady[0]);
        sayHello.performClick();
        // The key holds the user's jid, so each account has its own counter; one greeting moves it
        // to 1.
        String counter = "auto_message_reply_count_" + com.lorvavan.chat.module.account.CoinWallet.getInstance().getCurrentUser().jid;
        BrowseFixture.await(() -> AppPrefs.getInstance().getInt(counter, 0) == 1);
        assertEquals("the anchor answers a first greeting", 1, AppPrefs.getInstance().getInt(counter, 0));
        // The new private thread must hold exactly one message, and that message must be one of
        // the three greetings.
        co.weldania.core.dao.Thread chat = co.weldania.core.ChatCore.threads().getPrivateThread("anchor_lina@localhost");
        assertEquals(1, chat.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC).size());
        assertTrue(chat.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC).get(0).getTextString().matches("Hi! How is your day going\\?|Hello, nice to meet you!|Hey, want to chat\\?"));
        // Saying hello also opens the chat screen; Robolectric records the start instead of
        // running it.
        assertEquals(com.lorvavan.chat.module.chat.MessageChatActivity.class.getName(), org.robolectric.Shadows.shadowOf(home)
                .getNextStartedActivity().getComponent().getClassName());

        // With a chat there already, a second hello greets no more.
        success.clickSayHello(sayHello);
        // A condition that never holds makes await run its whole budget, 300 rounds of 10 ms sleep
        // plus up to 30 tasks each, so a late second greeting would have arrived before the count.
        BrowseFixture.await(() -> false);
        assertEquals(1, chat.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC).size());

        // The app's watchers hear the sign-out on the main thread, before the next test signs in.
        co.weldania.xmpp.XMPPManager.shared().logout().blockingAwait();
        // Idling delivers the sign-out callbacks queued on the main looper before this test ends.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Two liked cards are in the I-like list when it is next shown, the newest first, without a refresh. */
    @Test
    public void likedCardsAreInILikeWhenNextShown() throws Exception {
        // The like page's I-like list exists with home, so it can be watched before the like tab
        // is opened.
        com.lorvavan.chat.module.like.ILikeFragment iLike = home.getViewPager().getLikeFragment().likedFragment;
        BrowseFixture.await(() -> iLike.binding != null && iLike.binding.likeShipEmptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals("nobody liked yet", android.view.View.VISIBLE, iLike.binding.likeShipEmptyView.getVisibility());
        // Read before the swipe, since the top card changes with it.
        String first = match.adapter.getItemAt(0).jid;
        swipeTopCard(true);
        // The first like's answer comes back before the second card goes, so the two keep their order.
        BrowseFixture.await(() -> iLike.binding.recyclerView.getAdapter().getItemCount() == 1);
        // The first liked card is gone by now, so this reads the next card.
        String second = match.adapter.getItemAt(0).jid;
        swipeTopCard(true);
        BrowseFixture.await(() -> iLike.binding.recyclerView.getAdapter().getItemCount() == 2);

        // The counts below are read with no wait after the tab switch, which shows the list needs
        // no reload.
        home.binding.bottomBar.checkAt(com.lorvavan.chat.module.home.HomeViewPager.INDEX_LIKE);
        assertEquals(2, iLike.binding.recyclerView.getAdapter().getItemCount());
        // The newest like comes first.
        assertEquals(second, ((com.lorvavan.chat.module.discovery.model.AnchorItem) iLike.binding.recyclerView.getAdapter().data.get(0)).jid);
        assertEquals(first, ((com.lorvavan.chat.module.discovery.model.AnchorItem) iLike.binding.recyclerView.getAdapter().data.get(1)).jid);
        assertEquals(android.view.View.GONE, iLike.binding.likeShipEmptyView.getVisibility());
    }

    /** A tap opens the top card's profile; a like there sends the card right once the profile closes. */
    @Test
    public void cardProfileLikeSwipesTheCardOnReturn() throws Exception {
        // Cleared so the later containsKey can only be satisfied by this card's like.
        LikeManager.getInstance().likeStatus.clear();
        String top = match.adapter.getItemAt(0).jid;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart make a tap, not a drag, so the stack opens the
        // card instead of swiping it.
        match.binding.swipeView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        match.binding.swipeView.onTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
        // The profile is started for a result but not actually launched, so the test builds it
        // from the captured intent.
        android.content.Intent card = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(top, card.getStringExtra("jid"));
        com.lorvavan.chat.module.mine.UserDetailActivity profile = org.robolectric.Robolectric.buildActivity(
                com.lorvavan.chat.module.mine.UserDetailActivity.class, card).setup().get();
        // The bar's buttons show once the loaded profile has set the bar up for this card.
        BrowseFixture.await(() -> profile.findViewById(R.id.iv_bar_card_like) != null);
        profile.findViewById(R.id.iv_bar_card_like).performClick();
        // A like on the profile's bar finishes the profile.
        assertTrue(profile.isFinishing());
        // Hands the profile's result code back to home as if the profile had returned; the card
        // moves only on this result.
        org.robolectric.Shadows.shadowOf(home).receiveResult(card, org.robolectric.Shadows.shadowOf(profile).getResultCode(), null);
        BrowseFixture.await(() -> LikeManager.getInstance().likeStatus.containsKey(top));
        assertEquals(Boolean.TRUE, LikeManager.getInstance().likeStatus.get(top));
    }

    /** The hand guide shows once cards are in, and a pass swaps it for the filter guide (its tip on screen); neither comes back. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void guidesShowOnce() throws Exception {
        // setUp's loaded cards have already shown the hand guide and set its flag.
        assertTrue(AppPrefs.getInstance().getBoolean("has_show_hand_guide"));
        java.lang.reflect.Field hand = MatchFragment.class.getDeclaredField("matchGuide");
        hand.setAccessible(true);
        // matchGuide is private, so reflection reads the overlay.
        assertTrue(((com.lorvavan.chat.ui.widgets.GuideOverlay) hand.get(match)).isShowing());

        swipeTopCard(false);
        // A swipe drops the field to null, not just the overlay's showing state.
        assertNull("a swipe puts the hand guide away", hand.get(match));
        assertTrue(AppPrefs.getInstance().getBoolean("has_show_dislike_guide"));
        java.lang.reflect.Field filterGuide = MatchFragment.class.getDeclaredField("dislikeGuide");
        filterGuide.setAccessible(true);
        Object shown = filterGuide.get(match);
        assertNotNull(shown);
        // The highlight view's first child is the tip; its width is zero until laid out, so the
        // test waits before measuring it.
        android.view.View tip = ((com.lorvavan.chat.ui.widgets.guide.GuideView) shown).getHighLightView().getChildAt(0);
        BrowseFixture.await(() -> tip.getWidth() > 0);
        // The tip's left and right edges must fall inside the window's width.
        assertTrue("the filter tip stays on screen", tip.getLeft() >= 0 && tip.getRight() <= home.getWindow().getDecorView().getWidth());
        // The class's native graphics mode measures text as drawn, which makes the line count
        // real.
        assertTrue("and reads in a line or two", BrowseFixture.find(tip, android.widget.TextView.class).getLineCount() <= 2);
        swipeTopCard(false);
        // The same instance means the second pass made no new guide.
        assertTrue("no second filter guide", filterGuide.get(match) == shown);
        // With the flag already set, a new call must not bring the hand guide back.
        match.showHandGuide();
        assertNull(hand.get(match));
    }

    /** The hand guide shows over the match page only, and leaves when the hot list or another home tab takes its place. */
    @Test
    public void handGuideLeavesWithTheMatchPage() throws Exception {
        // setUp's loaded cards leave the hand guide showing.
        assertTrue(handGuideShowing());
        DiscoverTabFragment tab = (DiscoverTabFragment) home.getViewPager().getCurrentFragment();
        // Moving to the hot list hides the match page, which must take the guide with it.
        tab.switchChildFragment(R.id.tv_hot);
        BrowseFixture.await(match::isHidden);
        assertFalse("gone with the match page", handGuideShowing());
        // The flag is reset, so only the hidden page can keep the guide away.
        AppPrefs.getInstance().putBoolean("has_show_hand_guide", false);
        match.showHandGuide();
        assertFalse("not over the hot list", handGuideShowing());

        // A null view still brings the match page back, as the wait for it shows.
        tab.onCutTabClick(null);
        BrowseFixture.await(() -> !match.isHidden());
        match.showHandGuide();
        assertTrue(handGuideShowing());
        // A different home tab must also put the guide away.
        home.binding.bottomBar.checkAt(com.lorvavan.chat.module.home.HomeViewPager.INDEX_MESSAGE);
        assertFalse("not over the messages tab", handGuideShowing());
    }

    /**
     * A null field counts as not showing, since swipes drop the guide to null.
     */
    private boolean handGuideShowing() throws ReflectiveOperationException {
        java.lang.reflect.Field hand = MatchFragment.class.getDeclaredField("matchGuide");
        hand.setAccessible(true);
        com.lorvavan.chat.ui.widgets.GuideOverlay guide = (com.lorvavan.chat.ui.widgets.GuideOverlay) hand.get(match);
        return guide != null && guide.isShowing();
    }

    /** A filter confirmed again while the last one still loads shows each card once. */
    @Test
    public void filterConfirmedTwiceShowsEachCardOnce() throws Exception {
        // Taken before the two confirms, so the final count can be compared with it.
        int cards = match.adapter.getCount();
        for (int i = 0; i < 2; i++) {
            // The filter button belongs to the discover tab's view.
            home.getViewPager().getCurrentFragment().getView().findViewById(R.id.iv_filter).performClick();
            // The panel's confirm listener is attached after the panel appears, so both are waited
            // for before clicking.
            BrowseFixture.await(() -> BrowseFixture.find(home.getWindow().getDecorView(), MatchFilterView.class) != null
                    && BrowseFixture.find(home.getWindow().getDecorView(), MatchFilterView.class).mBinding.confirmButton.hasOnClickListeners());
            BrowseFixture.find(home.getWindow().getDecorView(), MatchFilterView.class).mBinding.confirmButton.performClick();
        }
        // The search ripple hides once loading finishes.
        BrowseFixture.await(() -> match.binding.cardBinding.searchRipple.getVisibility() == android.view.View.GONE);
        // The filter is unchanged, so equal counts show the cards were not added twice.
        assertEquals(cards, match.adapter.getCount());
    }

    /** With the home gone, a new home starts its own match and hot pages, not the old home's. */
    @Test
    public void newHomeStartsItsOwnPages() throws Exception {
        DiscoverTabFragment tab = (DiscoverTabFragment) home.getViewPager().getCurrentFragment();
        // Opening the hot tab makes its page instance exist, so the new home's hot page can be
        // compared with it.
        tab.switchChildFragment(R.id.tv_hot);
        android.support.v4.app.Fragment hot = tab.currentFragment;
        // Destroying home through the controller lets its pages go.
        homeScreen.pause().stop().destroy();
        DiscoverTabFragment next = (DiscoverTabFragment) org.robolectric.Robolectric.buildActivity(HomeActivity.class)
                .setup().get().getViewPager().getCurrentFragment();
        // The new home must build its own match page, not reuse the old one.
        assertNotSame(match, next.currentFragment);
        next.switchChildFragment(R.id.tv_hot);
        assertNotSame(hot, next.currentFragment);
    }

    /** The filter: "all" excludes the others, the ages show in their own labels, videos need VIP. */
    @Test
    public void filterChoosesWhatLoads() throws Exception {
        home.getViewPager().getCurrentFragment().getView().findViewById(R.id.iv_filter).performClick();
        BrowseFixture.await(() -> BrowseFixture.find(home.getWindow().getDecorView(), MatchFilterView.class) != null);
        MatchFilterView filter = BrowseFixture.find(home.getWindow().getDecorView(), MatchFilterView.class);
        assertNotNull(filter);
        // The first box stands for all languages and the sixth for Spanish.
        CheckBox all = (CheckBox) filter.mBinding.flowLanguage.getChildAt(0);
        CheckBox spanish = (CheckBox) filter.mBinding.flowLanguage.getChildAt(5);
        spanish.performClick();
        assertFalse(all.isChecked());
        spanish.performClick();
        // Unchecking the only chosen language either keeps it checked or rechecks all.
        assertTrue("one language always stays chosen", spanish.isChecked() || all.isChecked());
        // Whichever way it went, Spanish is left chosen for the load below.
        if (!spanish.isChecked()) {
            spanish.performClick();
        }

        // The default range reads 18 to 50+.
        assertEquals("18", filter.mBinding.startAgeText.getText().toString());
        assertEquals("50+", filter.mBinding.endAgeText.getText().toString());
        assertTrue(((android.widget.RadioButton) filter.mBinding.videoRadioGroup.findViewById(R.id.rb_video_no_videos)).getText().length() > 0);
        // Moving the range to 20 to 30 updates both labels right away.
        filter.mBinding.ageSeekBar.setValue(20, 30);
        assertEquals("20", filter.mBinding.startAgeText.getText().toString());
        assertEquals("30", filter.mBinding.endAgeText.getText().toString());

        filter.mBinding.videoRadioGroup.findViewById(R.id.rb_video_have_videos).performClick();
        // Without VIP the choice does not stick: the group stays on all and the purchase dialog
        // opens instead.
        assertEquals(R.id.rb_video_all, filter.mBinding.videoRadioGroup.getCheckedRadioButtonId());
        BrowseFixture.await(() -> home.getSupportFragmentManager().findFragmentByTag("PurchaseVipDialog") != null);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("PurchaseVipDialog"));

        filter.mBinding.confirmButton.performClick();
        // loading must be false as well as count positive, since old cards can stay while the
        // filtered load runs.
        BrowseFixture.await(() -> match.adapter.getCount() > 0 && !match.loading);
        // Every loaded card must be one of the two anchors and have an age from 20 to 30.
        for (SwipeAdapter.AnchorCard card : match.adapter.items) {
            assertTrue(card.jid, card.jid.equals("anchor_sofia@localhost") || card.jid.equals("anchor_camila@localhost"));
            assertTrue(card.age >= 20 && card.age <= 30);
        }
    }
}
