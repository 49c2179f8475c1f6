/*
 * Opens home's discover page on its hot tab, against a server replacement started for each test
 * with a user signed in, and checks what the hot list loads, how it pages and how the language
 * filter narrows it. The Session rule starts the chat server and the replacement and signs in
 * before each test. Each test opens home, clicks the hot tab and then polls BrowseFixture.await,
 * because the list's server answers and layout land on the main looper later. The paging test
 * swaps the rule's server for one seeded with more anchors before home opens.
 */
package com.lorvavan.chat.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.jily.find.with.R;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hot tab of home's discover page and its language filter, on the server replacement's anchors. */
@RunWith(RobolectricTestRunner.class)
public class HotAnchorFragmentTest {
    /**
     * A null password makes signIn take the open-id user login, not the anchor password login; the
     * rule's server field is public so a test can replace the server.
     */
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("hot-test-user", null);

    @Test
    public void hotTabListsAnchorsByHotness_filterKeepsOneLanguage() throws Exception {
        HomeActivity home = BrowseFixture.home();
        DiscoverTabFragment tab = (DiscoverTabFragment) home.getViewPager().getCurrentFragment();
        assertEquals(home.getString(R.string.dis_hot), ((android.widget.TextView) tab.getView().findViewById(R.id.tv_hot)).getText().toString());
        // The click makes the discover tab switch its child page, so currentFragment is read only
        // after it.
        tab.getView().findViewById(R.id.tv_hot).performClick();
        HotAnchorFragment hot = (HotAnchorFragment) tab.currentFragment;
        // binding stays null until the fragment's view exists, so it is checked before the adapter
        // is read.
        BrowseFixture.await(() -> hot.binding != null && hot.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<Object> items = hot.binding.recyclerView.getAdapter().data;
        assertEquals(7, items.size());
        // The list is expected in hotness order, so this anchor must come first.
        assertEquals("anchor_lina@localhost", ((AnchorItem) items.get(0)).jid);
        BrowseFixture.assertFirstRowReadable(hot.binding.recyclerView.getRecyclerView());
        // pageIndex is private and read by reflection; -1 means no further page will be requested.
        java.lang.reflect.Field pageIndex = HotAnchorFragment.class.getDeclaredField("pageIndex");
        pageIndex.setAccessible(true);
        assertEquals("all 7 fit one page of 20, so paging ends", -1, pageIndex.getInt(hot));

        // showFilterView puts the panel into the window instead of returning it, so it is found by
        // walking the decor view.
        hot.showFilterView();
        HotFilterView filter = BrowseFixture.find(home.getWindow().getDecorView(), HotFilterView.class);
        // Without a background the list behind would show through the panel.
        assertNotNull("the panel covers the list", filter.mBinding.filterContainer.getBackground());
        ((CheckBox) filter.mBinding.flowLanguage.getChildAt(3)).performClick(); // "ar"
        filter.mBinding.confirmButton.performClick();
        // Confirming reloads the list asynchronously; waiting for exactly 2 items means the
        // filtered answer has replaced the unfiltered 7.
        BrowseFixture.await(() -> hot.binding != null && hot.binding.recyclerView.getAdapter().getItemCount() == 2);
        for (Object item : hot.binding.recyclerView.getAdapter().data) {
            String jid = ((AnchorItem) item).jid;
            assertTrue(jid, jid.equals("anchor_amira@localhost") || jid.equals("anchor_layla@localhost"));
        }

        // A language no anchor speaks empties the list and says so.
        ((CheckBox) filter.mBinding.flowLanguage.getChildAt(7)).performClick(); // "fr"
        filter.mBinding.confirmButton.performClick();
        // The empty answer leaves the adapter at zero, so the wait is on the status view showing
        // instead.
        BrowseFixture.await(() -> hot.binding.statusView.getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, hot.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.discover_empty), ((android.widget.TextView) hot.binding.statusView.getChildAt(0)).getText().toString());
    }

    /** Past 20 anchors the list pages: scrolling to the end loads the rest, and the last page ends paging. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // The rule's server is stopped first, so only the replacement below answers for the rest
        // of the test.
        session.server.stop();
        // The seed's 7 anchors plus 18 copies, each with hotness 1, give 25: a first page of 20
        // and a second page of 5.
        session.server = BrowseFixture.serverWithMoreAnchors(18);

        HomeActivity home = BrowseFixture.home();
        DiscoverTabFragment tab = (DiscoverTabFragment) home.getViewPager().getCurrentFragment();
        tab.getView().findViewById(R.id.tv_hot).performClick();
        HotAnchorFragment hot = (HotAnchorFragment) tab.currentFragment;
        BrowseFixture.await(() -> hot.binding != null && hot.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(20, hot.binding.recyclerView.getAdapter().getItemCount());
        // Scrolling to position 19, the last item of the first page, is what makes the list
        // request the next page.
        hot.binding.recyclerView.getRecyclerView().scrollToPosition(19);
        BrowseFixture.await(() -> hot.binding.recyclerView.getAdapter().getItemCount() > 20);
        // 20 from the first page plus the 5 left on the second.
        assertEquals(25, hot.binding.recyclerView.getAdapter().getItemCount());
        java.lang.reflect.Field pageIndex = HotAnchorFragment.class.getDeclaredField("pageIndex");
        pageIndex.setAccessible(true);
        // The second page came back with fewer than 20 items, so paging has ended.
        assertEquals(-1, pageIndex.getInt(hot));
    }
}
