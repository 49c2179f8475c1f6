/*
 * Robolectric tests for the discover page inside HomeActivity, run against an in-process ApiServer
 * that the BrowseFixture.Session rule starts and signs into as "lina". Each test reaches the
 * nested fragments through BrowseFixture.home() and page(). It then waits with BrowseFixture.await
 * for background loads to fill an adapter before checking counts, order, visibility or tab
 * mapping. Some tests stop session.server and assign a new one, to force a failed refresh or to
 * serve more anchors. One reads the list fragment's private paging index by reflection.
 */
package com.lorvavan.chat.module.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An anchor's discover page (hot, new, follow), on the server replacement's anchors. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    /**
     * The rule sets up the session around each test; server is reassigned by tests that stop or
     * replace it.
     */
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("lina", "lina123");

    /** Hot shows one page per home tab, hottest first; new groups the newest anchors under their day. */
    @Test
    public void hotListsByLanguageTab_newGroupsByDay() throws Exception {
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        DiscoveryTabsFragment hot = BrowseFixture.page(discovery.binding.viewPager, 0);
        // Every language page has exactly one tab.
        assertEquals(hot.binding.viewPager.getAdapter().getCount(), hot.binding.tabLayout.getTabCount());
        AnchorListFragment all = BrowseFixture.page(hot.binding.viewPager, 0);
        BrowseFixture.await(() -> all.binding != null && all.binding.recyclerView.getAdapter().getItemCount() > 0);
        // The first hot page shows 7 anchors, with lina's anchor first.
        assertEquals(7, all.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("anchor_lina@localhost", ((AnchorItem) all.binding.recyclerView.getAdapter().data.get(0)).jid);
        // The language tabs leave the list the page.
        assertTrue(all.binding.recyclerView.getHeight() > 4 * hot.binding.tabLayout.getHeight());
        BrowseFixture.assertFirstRowReadable(all.binding.recyclerView.getRecyclerView());

        // A refresh that fails keeps the list on screen.
        session.server.stop();
        // Refreshes while the server is stopped, then waits for the spinner to stop; the 7 rows
        // must remain and the empty view stays hidden.
        all.refresh();
        android.support.v4.widget.SwipeRefreshLayout spinner = BrowseFixture.find(all.binding.recyclerView, android.support.v4.widget.SwipeRefreshLayout.class);
        BrowseFixture.await(() -> !spinner.isRefreshing());
        assertEquals(7, all.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, all.binding.emptyView.getVisibility());
        // Port 0 lets a new server bind any free port for the rest of the test.
        session.server = ApiServer.start(0);

        discovery.binding.viewPager.setCurrentItem(1);
        NewAnchorTabsFragment newest = BrowseFixture.page(discovery.binding.viewPager, 1);
        NewAnchorListFragment byDay = BrowseFixture.page(newest.binding.viewPager, 0);
        BrowseFixture.await(() -> byDay.binding != null && byDay.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<Object> items = byDay.binding.recyclerView.getAdapter().data;
        // The first item is a day header; the list mixes String headers and AnchorItem rows.
        assertEquals("2026-12-16", items.get(0));
        int days = 0;
        for (Object item : items) {
            days += item instanceof String ? 1 : 0;
            assertTrue(item instanceof String || item instanceof AnchorItem);
        }
        // 5 day headers plus 7 anchors make 12 items.
        assertEquals(5, days);
        assertEquals(12, items.size());
    }

    /** A refresh of the day list that brings no anchors (none speak its language) empties it and says so. */
    @Test
    public void newListRefreshWithNoAnchorsShowsNoData() throws Exception {
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        discovery.binding.viewPager.setCurrentItem(1);
        NewAnchorTabsFragment newest = BrowseFixture.page(discovery.binding.viewPager, 1);
        NewAnchorListFragment byDay = BrowseFixture.page(newest.binding.viewPager, 0);
        BrowseFixture.await(() -> byDay.binding != null && byDay.binding.recyclerView.getAdapter().getItemCount() > 0);
        // A language that no anchor speaks, so the refresh returns nothing.
        byDay.language = "fr";
        byDay.refresh();
        BrowseFixture.await(() -> byDay.binding.emptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, byDay.binding.recyclerView.getAdapter().getItemCount());
        // The empty view's first child must show the data_empty_tips string.
        assertEquals(home.getString(com.jily.find.with.R.string.data_empty_tips),
                ((android.widget.TextView) byDay.binding.emptyView.getChildAt(0)).getText().toString());
    }

    /** A refresh that ends while the next page still waits to be added shows the new first page alone. */
    @Test
    public void refreshRightAfterTheNextPageShowsTheFirstPageOnce() throws Exception {
        session.server.stop();
        // A server with 18 more anchors, so the first page fills all 20 rows and a next page
        // exists.
        session.server = BrowseFixture.serverWithMoreAnchors(18);
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        DiscoveryTabsFragment hot = BrowseFixture.page(discovery.binding.viewPager, 0);
        AnchorListFragment all = BrowseFixture.page(hot.binding.viewPager, 0);
        BrowseFixture.await(() -> all.binding != null && all.binding.recyclerView.getAdapter().getItemCount() == 20);
        // nextPageIndex is private, so it is read by reflection; the wait ends once scrolling to
        // the last row has set it to -1.
        java.lang.reflect.Field nextPage = AnchorListFragment.class.getDeclaredField("nextPageIndex");
        nextPage.setAccessible(true);
        all.binding.recyclerView.getRecyclerView().scrollToPosition(19);
        BrowseFixture.await(() -> {
            try {
                return nextPage.getInt(all) == -1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // The current first item lets the loop detect when the refreshed page replaces the list.
        Object shown = all.binding.recyclerView.getAdapter().data.get(0);
        all.refresh();
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // Polls up to 500 times at 10 ms, idling the main looper without moving its clock, so the
        // refreshed page can show but the delayed next page cannot be added yet.
        for (int i = 0; i < 500 && all.binding.recyclerView.getAdapter().data.get(0) == shown; i++) {
            Thread.sleep(10);
            looper.idle(); // the clock stays, so the waiting page is not added yet
        }
        // Moving the clock 1 s lets the pending page's work run; the list must still hold the 20
        // refreshed items, not the first page plus the old next page.
        looper.idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(20, all.binding.recyclerView.getAdapter().getItemCount());
    }

    /** With the server's new-mode switch on, the hot pages are featured lists with their hints. */
    @Test
    public void featuredHotPagesWhenTheServerTurnsThemOn() throws Exception {
        // Set before the home screen is built, so the hot pages come up as FeaturedAnchorFragment.
        com.lorvavan.chat.prefs.AppPrefs.getInstance().put("is_test_mode_new", true);
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        DiscoveryTabsFragment hot = BrowseFixture.page(discovery.binding.viewPager, 0);
        FeaturedAnchorFragment featured = BrowseFixture.page(hot.binding.viewPager, 0);
        BrowseFixture.await(() -> featured.binding != null && featured.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(7, featured.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, featured.binding.headHintView.getVisibility());
        assertTrue(featured.binding.headHintView.getText().length() > 0 && featured.binding.headHintView.getHeight() > 0);
        assertTrue(featured.binding.hintView.getText().length() > 0);
        // A tap on the refresh hint loads the first page again.
        featured.binding.recyclerView.getAdapter().data.clear();
        featured.binding.headHintView.performClick();
        BrowseFixture.await(() -> featured.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(7, featured.binding.recyclerView.getAdapter().getItemCount());
    }

    /** The follow tab lists the users who follow the anchor. */
    @Test
    public void followTabListsFollowers() throws Exception {
        // Signs in as a fan with a null password, follows lina's anchor and waits on the flag. It
        // keeps the fan's JID, then signs back in as lina to view the followers.
        BrowseFixture.signIn("discovery-fan", null);
        boolean[] followed = new boolean[1];
        co.weldania.core.ChatCore.anchors().followSomeone("anchor_lina@localhost").subscribe(() -> followed[0] = true);
        BrowseFixture.await(() -> followed[0]);
        assertTrue(followed[0]);
        String fan = com.lorvavan.chat.module.account.AccountManager.getInstance().getUserInfo().jid;
        BrowseFixture.signIn("lina", "lina123");

        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        discovery.binding.viewPager.setCurrentItem(2);
        FollowFragment follow = BrowseFixture.page(discovery.binding.viewPager, 2);
        BrowseFixture.await(() -> follow.binding != null && follow.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<Object> followers = follow.binding.recyclerView.getAdapter().data;
        assertEquals(1, followers.size());
        // The single follower must be the fan signed in above.
        assertEquals(fan, ((com.lorvavan.chat.model.VipUser) followers.get(0)).getUser().getEntityID());
    }

    /**
     * Right to left, the discover tabs run backwards and each opens its own page, tapped or swiped to;
     * the newest pages run backwards too: the first tab's page is the last, and shows first.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar")
    public void rightToLeftTabsOpenTheirOwnPages_newestPagesRunBackwards() throws Exception {
        // The "ar" qualifier gives a right-to-left layout, so tab index 0 shows the follow title
        // and maps to page 2, and tab 2 maps to page 0.
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        android.support.design.widget.TabLayout tabs = discovery.binding.tabLayout.getmBinding().tabs;
        String[] titles = {home.getString(com.jily.find.with.R.string.dis_hot), home.getString(com.jily.find.with.R.string.dis_new),
                home.getString(com.jily.find.with.R.string.dis_follow)};
        assertEquals(titles[0], tabTitle(tabs.getTabAt(tabs.getSelectedTabPosition())));
        assertEquals(titles[2], tabTitle(tabs.getTabAt(0)));
        tabs.getTabAt(0).select();
        assertEquals(2, discovery.binding.viewPager.getCurrentItem());
        discovery.binding.viewPager.setCurrentItem(1);
        assertEquals(titles[1], tabTitle(tabs.getTabAt(tabs.getSelectedTabPosition())));
        tabs.getTabAt(2).select();
        assertEquals(0, discovery.binding.viewPager.getCurrentItem());

        NewAnchorTabsFragment newest = BrowseFixture.page(discovery.binding.viewPager, 1);
        int pages = newest.binding.viewPager.getAdapter().getCount();
        assertTrue(pages > 1);
        // The newest pager opens on its last page, pages - 1. That page carries the first home
        // tab's language, and tab 1 maps to page pages - 2.
        assertEquals(pages - 1, newest.binding.viewPager.getCurrentItem());
        NewAnchorListFragment first = BrowseFixture.page(newest.binding.viewPager, pages - 1);
        assertEquals(com.lorvavan.chat.module.home.tab.HomeTabManager.tabs[0].key, first.getArguments().getString("language"));
        newest.binding.tabLayout.getTabAt(1).select();
        assertEquals(pages - 2, newest.binding.viewPager.getCurrentItem());
    }

    /**
     * Reads the title from the first child of the tab's custom view, which must be a TextView.
     */
    private static String tabTitle(android.support.design.widget.TabLayout.Tab tab) {
        return ((android.widget.TextView) ((android.view.ViewGroup) tab.getCustomView()).getChildAt(0)).getText().toString();
    }
}
