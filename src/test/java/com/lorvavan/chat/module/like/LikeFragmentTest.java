/*
 * Drives the home screen's like page against the local server and chat fixture, which a per-test
 * session rule holds. The first test likes one anchor through the API and then checks several
 * things: the liked list and its call button, which starts the live screen; the new-like badge,
 * which clears once the second tab shows; each liked-me cell's price; and the VIP dialog that a
 * liked-me tap opens. The other tests check that the liked-me notification lands on the second
 * tab, and that the liked list loads in pages of 20.
 */
package com.lorvavan.chat.module.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jily.find.with.R;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.module.mine.UserDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's like page: the anchors I like and those who like me, on the server replacement's relations. */
@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {
    /**
     * Signs the given user in for each test. Its server field can be reassigned, as the paging
     * test does.
     */
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("like-test-user", null);

    @Test
    public void likedAnchorIsListed_likedMeListsAnchorsWhoLike() throws Exception {
        // With no cached prices, the liked-me cells below must show prices that arrive after they
        // were first bound.
        com.lorvavan.chat.module.mine.MineFixture.forgetAnchorPrices();
        // Holds either the success result or the failure reason, so the wait below ends on a
        // failed like as well as a successful one. The one-element array lets the anonymous
        // callback write to it.
        Object[] done = new Object[1];
        ApiHelper.requestChangeAnchorRelationShip(null, 1, "anchor_nora@localhost", 1, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = result;
            }

            @Override
            public void onFail(String reason) {
                done[0] = reason;
            }
        });
        BrowseFixture.await(() -> done[0] != null);
        // Setting the flag before the page opens is what makes the liked-me tab's badge visible
        // further down.
        LikeManager.getInstance().setHasNewLike(true);

        HomeActivity home = BrowseFixture.home();
        home.getViewPager().selectPage(HomeViewPager.INDEX_LIKE);
        LikeFragment like = (LikeFragment) home.getViewPager().getCurrentFragment();
        // The list loads asynchronously, so the count is checked only once it is above zero. It is
        // exactly one because only one anchor was liked.
        BrowseFixture.await(() -> like.likedFragment.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, like.likedFragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("anchor_nora@localhost", ((AnchorItem) like.likedFragment.binding.recyclerView.getAdapter().data.get(0)).jid);

        // A cell is a strip across the list with a call control, which calls her.
        android.support.v7.widget.RecyclerView liked = like.likedFragment.binding.recyclerView.getRecyclerView();
        // Before layout a child's width and height are zero, and the shape checks below would fail
        // on that.
        BrowseFixture.await(() -> liked.getChildCount() > 0 && liked.getChildAt(0).getHeight() > 0);
        android.view.View cell = liked.getChildAt(0);
        // For a list 480 wide, the cell must be over 240 wide and less tall than it is wide.
        assertTrue("across the list, its picture's height fixed (not the square picture's own)",
                cell.getWidth() > liked.getWidth() / 2 && cell.getHeight() < cell.getWidth());
        android.view.View call = cell.findViewById(R.id.iv_video_call);
        assertTrue(call.getHeight() > 0 && ((android.widget.ImageView) call).getDrawable() != null);
        // After this drain, the next started intent read after the click is the one the click
        // started.
        while (org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started before
        }
        call.performClick();
        android.content.Intent live = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("anchor_nora@localhost", live.getStringExtra("EXTRA_CONTACT"));

        // Tab index 1 is the liked-me tab, and the badge sits in its custom view.
        android.view.View badge = like.binding.tabLayout.getmBinding().tabs.getTabAt(1).getCustomView().findViewById(R.id.badge);
        assertEquals("new likes are marked", android.view.View.VISIBLE, badge.getVisibility());

        like.binding.viewPager.setCurrentItem(1);
        // No wait here: the badge must be hidden by the time setCurrentItem returns.
        assertEquals("and seen once shown", android.view.View.GONE, badge.getVisibility());
        BrowseFixture.await(() -> like.likedMeFragment.binding.recyclerView.getAdapter().getItemCount() > 0);
        // Three anchors like this user, the same three jids that are keyed in the price map below.
        assertEquals(3, like.likedMeFragment.binding.recyclerView.getAdapter().getItemCount());

        // Who likes me is for VIPs: a tap offers VIP instead of the profile.
        android.support.v7.widget.RecyclerView rows = like.likedMeFragment.binding.recyclerView.getRecyclerView();
        BrowseFixture.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Each cell shows its anchor's price once it comes, on its first showing too; "free" only for a price of 0.
        java.util.Map<String, Integer> prices = new java.util.HashMap<>();
        prices.put("anchor_lina@localhost", 60);
        prices.put("anchor_amira@localhost", 0);
        prices.put("anchor_camila@localhost", 30);
        // Only cells attached as children are checked, which can be fewer than the adapter's
        // items.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View likeCell = rows.getChildAt(i);
            BrowseFixture.await(() -> likeCell.findViewById(R.id.ll_price).getVisibility() == android.view.View.VISIBLE
                    || likeCell.findViewById(R.id.tv_free).getVisibility() == android.view.View.VISIBLE);
            // Maps the cell to its adapter position and then to the anchor's jid to look up the
            // expected price. A jid missing from the map gives null, and the unboxing throws.
            int price = prices.get(((AnchorItem) like.likedMeFragment.binding.recyclerView.getAdapter().data
                    .get(rows.getChildAdapterPosition(likeCell))).jid);
            // A price of 0 shows the free label and hides the price row. A price of 60 does the
            // opposite, and the row's text is the formatted price string.
            assertEquals(price == 0, likeCell.findViewById(R.id.tv_free).getVisibility() == android.view.View.VISIBLE);
            assertEquals(price == 0, likeCell.findViewById(R.id.ll_price).getVisibility() != android.view.View.VISIBLE);
            if (price > 0) {
                assertEquals(home.getString(R.string.video_chat_price, price),
                        ((android.widget.TextView) likeCell.findViewById(R.id.tv_price)).getText().toString());
            }
        }
        // Tapping the first liked-me row must add the VIP dialog to the fragment's child manager,
        // found by its tag.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        BrowseFixture.await(() -> like.likedMeFragment.getChildFragmentManager().findFragmentByTag("PurchaseVipDialog") != null);
        assertNotNull(like.likedMeFragment.getChildFragmentManager().findFragmentByTag("PurchaseVipDialog"));
        // Drains every intent that was started, and none may be the profile screen. An intent with
        // no component compares as null, so it passes.
        for (android.content.Intent started; (started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(UserDetailActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    /** The liked-me notification opens a new home on the like page's liked-me tab. */
    @Test
    public void likedMeNotificationOpensTheLikedMeTab() throws Exception {
        // The intent carries the liked-me action name in the notify_action extra, as a
        // notification tap delivers it.
        android.content.Intent tap = new android.content.Intent("notify").putExtra("notify_action",
                com.lorvavan.chat.module.notify.NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.toString());
        new com.lorvavan.chat.module.fcm.NotifyActionReceiver().onReceive(org.robolectric.RuntimeEnvironment.getApplication(), tap);
        // The receiver starts the activity from the application context, so the intent is read
        // from the application's shadow.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();

        HomeActivity home = BrowseFixture.home(started);
        LikeFragment like = (LikeFragment) home.getViewPager().getCurrentFragment();
        // The tab choice is checked only after the fragment reports itself initialized.
        BrowseFixture.await(() -> like.initialized);
        // The pager page and the tab strip selection must both be index 1.
        assertEquals(1, like.binding.viewPager.getCurrentItem());
        assertEquals(1, like.binding.tabLayout.getmBinding().tabs.getSelectedTabPosition());
    }

    /** Past 20 liked anchors the list pages from the last one shown: scrolling to the end brings the rest. */
    @Test
    public void likedListPagesFromTheLastAnchorShown() throws Exception {
        // Swaps in a server with 18 more anchors. The 7 named anchors plus 18 extra make 25 likes,
        // more than one page of 20.
        session.server.stop();
        session.server = BrowseFixture.serverWithMoreAnchors(18);
        BrowseFixture.signIn("like-test-user", null);
        java.util.List<String> names = new java.util.ArrayList<>(java.util.Arrays.asList("lina", "sofia", "amira", "grace", "camila", "nora", "layla"));
        for (int i = 0; i < 18; i++) {
            names.add("extra" + i);
        }
        // Counts successful likes only; the wait below needs all 25.
        int[] liked = new int[1];
        for (String name : names) {
            // The requests go out back to back, and nothing relies on the order in which they
            // complete.
            ApiHelper.requestChangeAnchorRelationShip(null, 1, "anchor_" + name + "@localhost", 1, new ApiCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    liked[0]++;
                }

                @Override
                public void onFail(String reason) {
                }
            });
        }
        BrowseFixture.await(() -> liked[0] == 25);

        HomeActivity home = BrowseFixture.home();
        home.getViewPager().selectPage(HomeViewPager.INDEX_LIKE);
        LikeFragment like = (LikeFragment) home.getViewPager().getCurrentFragment();
        BrowseFixture.await(() -> like.likedFragment.binding.recyclerView.getAdapter().getItemCount() > 0);
        // The first page stops at 20 even though 25 are liked.
        assertEquals(20, like.likedFragment.binding.recyclerView.getAdapter().getItemCount());
        // Showing index 19, the last of the page, brings the next page; its 5 anchors take the
        // count to 25.
        like.likedFragment.binding.recyclerView.getRecyclerView().scrollToPosition(19);
        BrowseFixture.await(() -> like.likedFragment.binding.recyclerView.getAdapter().getItemCount() > 20);
        assertEquals(25, like.likedFragment.binding.recyclerView.getAdapter().getItemCount());
    }
}
