package com.lorvavan.chat.module.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;

import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An anchor's discover page (hot, new, follow), on the server replacement's anchors. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    private ApiServer server;

    @BeforeClass
    public static void startChatServer() throws Exception {
        BrowseFixture.startChatServer();
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        BrowseFixture.signIn("lina", "lina123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T page(android.support.v4.view.ViewPager pager, int position) {
        // The page the pager holds (getItem would make a new one).
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        adapter.startUpdate(pager);
        T page = (T) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return page;
    }

    /** Hot shows one page per home tab, hottest first; new groups the newest anchors under their day. */
    @Test
    public void hotListsByLanguageTab_newGroupsByDay() throws Exception {
        HomeActivity home = BrowseFixture.home();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getViewPager().getCurrentFragment();
        DiscoveryTabsFragment hot = page(discovery.binding.viewPager, 0);
        assertEquals(hot.binding.viewPager.getAdapter().getCount(), hot.binding.tabLayout.getTabCount());
        AnchorListFragment all = page(hot.binding.viewPager, 0);
        BrowseFixture.await(() -> all.binding != null && all.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(7, all.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("anchor_lina@localhost", ((AnchorItem) all.binding.recyclerView.getAdapter().data.get(0)).jid);

        discovery.binding.viewPager.setCurrentItem(1);
        DiscoveryTabsAltFragment newest = page(discovery.binding.viewPager, 1);
        NewAnchorListFragment byDay = page(newest.binding.viewPager, 0);
        BrowseFixture.await(() -> byDay.binding != null && byDay.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<Object> items = byDay.binding.recyclerView.getAdapter().data;
        assertEquals("2026-12-16", items.get(0));
        int days = 0;
        for (Object item : items) {
            days += item instanceof String ? 1 : 0;
            assertTrue(item instanceof String || item instanceof AnchorItem);
        }
        assertEquals(5, days);
        assertEquals(12, items.size());
    }
}
