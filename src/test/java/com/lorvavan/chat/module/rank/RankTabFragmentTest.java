/*
 * Checks the rank page of home and the notification that opens it. The outer pager holds the charm
 * and rich switch fragments; each switch pager holds daily and weekly lists, reached through
 * BrowseFixture.page. The first test checks the top charm anchor of each charm list and an empty
 * rich daily list. It then sends a gift and the rich-rank broadcast, and checks that the list
 * reloads to one row laid out left to right. The second test sends a top-giver click through
 * NotifyActionReceiver and checks that the started home opens on the rich tab.
 */
package com.lorvavan.chat.module.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import co.weldania.core.ChatCore;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.module.rank.charming.CharmingRankAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rank page of a user's home: charm and rich tabs, each daily and weekly, on the server replacement's figures. */
@RunWith(RobolectricTestRunner.class)
public class RankTabFragmentTest {
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("rank-test-user", null);

    /**
     * Waits until the list's binding exists and its adapter has rows, requires exactly 7 rows, and
     * returns the first row's anchor jid as the list's leader.
     */
    private static String topCharm(RankFragment list) throws InterruptedException {
        BrowseFixture.await(() -> list.binding != null && list.binding.recyclerView.getAdapter().getItemCount() > 0);
        CharmingRankAdapter rows = (CharmingRankAdapter) list.binding.recyclerView.getAdapter();
        assertEquals(7, rows.getItemCount());
        return rows.data.get(0).anchor.jid;
    }

    @Test
    public void rankItemShowsCharmLists_richListReloadsOnItsBroadcast() throws Exception {
        HomeActivity home = BrowseFixture.home();
        // The fifth bottom-bar button opens the rank page, whose page name is "charm_rank".
        home.binding.bottomBar.getChildAt(4).performClick();
        RankTabFragment rank = (RankTabFragment) home.getViewPager().getCurrentFragment();
        assertEquals("charm_rank", home.getPageName());
        RankSwitchFragment charm = BrowseFixture.page(rank.binding.viewPager, 0);
        assertEquals("anchor_nora@localhost", topCharm(BrowseFixture.page(charm.binding.viewPager, 0)));
        assertEquals(home.getString(com.jily.find.with.R.string.weekly), charm.binding.tvWeekly.getText().toString());
        assertTrue(charm.binding.tvDaily.getHeight() > 0 && charm.binding.tvWeekly.getHeight() > 0);
        // Tapping the weekly label switches the charm pager to item 1, whose leader differs from
        // the daily one.
        charm.binding.tvWeekly.performClick();
        assertEquals(1, charm.binding.viewPager.getCurrentItem());
        assertEquals("anchor_amira@localhost", topCharm(BrowseFixture.page(charm.binding.viewPager, 1)));

        rank.binding.viewPager.setCurrentItem(1);
        RankSwitchFragment rich = BrowseFixture.page(rank.binding.viewPager, 1);
        RichRankFragment richToday = BrowseFixture.page(rich.binding.viewPager, 0);
        // The rich daily list loads empty: the empty view shows data_empty_tips with its second
        // child hidden.
        BrowseFixture.await(() -> richToday.binding != null && richToday.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, richToday.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(home.getString(com.jily.find.with.R.string.data_empty_tips), ((TextView) richToday.binding.emptyView.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, richToday.binding.emptyView.getChildAt(1).getVisibility());

        boolean[] gave = new boolean[1];
        // Sending a gift gives the rich ranking its first entry; the array lets the completion
        // lambda record success.
        ChatCore.anchors().sendAnchorGift("rose", "anchor_lina@localhost", "2", "test", null).subscribe(() -> gave[0] = true);
        BrowseFixture.await(() -> gave[0]);
        // The list reloads only on this local broadcast, which is why the test sends it after the
        // gift.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.jily.find.with.ACTION_RICH_RANK_CHANGED"));
        BrowseFixture.await(() -> richToday.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, richToday.binding.recyclerView.getAdapter().getItemCount());
        // The row's rank, picture, name and value sit side by side.
        BrowseFixture.await(() -> richToday.binding.recyclerView.getChildCount() > 0 && richToday.binding.recyclerView.getChildAt(0).getHeight() > 0);
        // DataBindingUtil.getBinding returns the binding attached to the first row's view, giving
        // access to its named views.
        com.lorvavan.chat.databinding.ItemRichRankBinding row = android.databinding.DataBindingUtil.getBinding(richToday.binding.recyclerView.getChildAt(0));
        assertTrue(row.tvName.getText().length() > 0);
        // Left and right edges must not overlap, in the order rank, avatar, name, value.
        assertTrue(row.tvRank.getRight() <= row.ivAvatar.getLeft() && row.ivAvatar.getRight() <= row.tvName.getLeft()
                && row.tvName.getRight() <= row.tvValue.getLeft());
    }

    @Test
    public void topGiverNotificationOpensHomeOnTheRichTab() throws Exception {
        // The intent carries the notify_click action with notify_action "xmpp_notify_top_giver"
        // and third_tab_index "0", as a tapped notification would.
        Intent click = new Intent(App.getInstance(), NotifyActionReceiver.class).setAction("com.jily.find.with.action.notify_click")
                .putExtra("notify_action", "xmpp_notify_top_giver").putExtra("third_tab_index", "0");
        new NotifyActionReceiver().onReceive(App.getInstance(), click);
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        // The receiver only starts an activity; the test builds that activity from the captured
        // intent and makes it visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().visible().get();
        BrowseFixture.await(() -> home.getViewPager().getCurrentFragment() instanceof RankTabFragment
                && ((RankTabFragment) home.getViewPager().getCurrentFragment()).binding != null);
        RankTabFragment rank = (RankTabFragment) home.getViewPager().getCurrentFragment();
        // The rank page opens on outer item 1, and home records 1 as its selected rank tab, with
        // the fifth bottom-bar button selected.
        assertEquals(1, rank.binding.viewPager.getCurrentItem());
        assertTrue(home.binding.bottomBar.getChildAt(4).isSelected());
        assertEquals(1, home.getViewPager().getRankCurrentSelectTabIndex());
    }
}
