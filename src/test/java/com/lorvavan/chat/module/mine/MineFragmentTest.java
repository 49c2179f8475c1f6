/*
 * Exercises the mine tab and the screens its rows start, with a new ApiServer for each test. Each
 * test signs in through MineFixture, and then openTab() hosts a MineFragment in a plain
 * FragmentActivity. row() finds a row by its title text, and the intent a click starts is read
 * from the host's shadow and opened with MineFixture.open. Lists, pagers and profiles fill in
 * asynchronously, so checks on loaded data go through MineFixture.await before they assert.
 */
package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's mine tab and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        // Activities are closed while the server is still running, and only then is the server
        // stopped.
        MineFixture.closeAll();
        server.stop();
    }

    private MineFragment openTab() {
        host = MineFixture.open(FragmentActivity.class, null);
        MineFragment fragment = new MineFragment();
        // commitNow adds the fragment synchronously, so its binding can be used as soon as openTab
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Scans itemsLayout's direct children and returns the first one whose R.id.title text equals
     * the string resource. A missing row fails the test and names the text.
     */
    private static View row(MineFragment fragment, int title) {
        String text = fragment.getString(title);
        for (int i = 0; i < fragment.binding.itemsLayout.getChildCount(); i++) {
            View row = fragment.binding.itemsLayout.getChildAt(i);
            if (row.findViewById(R.id.title) instanceof TextView
                    && text.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Lina, signed in, opens her top fans from her tab. */
    private TopFansActivity linasTopFans() throws Exception {
        // Lina signs in with the seed's anchor account, whose tab has the top fans and work report
        // rows.
        MineFixture.signInAccount("lina", "lina123");
        row(openTab(), R.string.mine_top_fans).performClick();
        return MineFixture.open(TopFansActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** A user's tab shows the coins and id; the top fans row opens the list, which loads. */
    @Test
    public void userTabShowsCoinsAndOpensTopFans() throws Exception {
        VCProto.UserInfo user = MineFixture.signInUser("mine-user");
        MineFragment fragment = openTab();
        // "100" is the seed's start balance, which signInUser's new role-1 account gets.
        assertEquals("100", fragment.binding.coinsText.getText().toString());
        assertTrue(fragment.binding.idText.getText().toString().contains(user.id));

        row(fragment, R.string.mine_top_fans).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TopFansActivity.class.getName(), intent.getComponent().getClassName());
        TopFansActivity topFans = MineFixture.open(TopFansActivity.class, intent);
        // The list's load is started by calling onRefresh directly, and the test then waits for
        // the adapter's data.
        topFans.binding.listView.onRefresh();
        MineFixture.await(() -> topFans.binding.listView.getAdapter().data != null);
        assertTrue(topFans.binding.listView.getAdapter().data != null);
    }

    /** The account info row shows the uid, and its copy button puts it on the clipboard. */
    @Test
    public void accountInfoCopiesTheId() throws Exception {
        MineFixture.signInUser("mine-copy");
        MineFragment fragment = openTab();
        row(fragment, R.string.mine_account_info).performClick();
        MineFixture.await(() -> fragment.getChildFragmentManager().findFragmentByTag("AccountInfoDialogFragment") != null);
        AccountInfoDialogFragment dialog = (AccountInfoDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("AccountInfoDialogFragment");
        // The expected id comes from the main info fetched during sign-in.
        String id = com.lorvavan.chat.module.account.AccountManager.getInstance().getMainInfo().accountInfo.id;

        dialog.getView().findViewById(R.id.view_copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** An anchor's tab has the work report, whose pager opens on the last daily report. */
    @Test
    public void anchorTabOpensWorkReport() throws Exception {
        MineFixture.signInAccount("lina", "lina123");
        MineFragment fragment = openTab();
        row(fragment, R.string.mine_work_report).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        WorkReportActivity report = MineFixture.open(WorkReportActivity.class, intent);
        MineFixture.await(() -> report.binding.viewPager.getAdapter() != null);
        // The pager must hold more than one report and open on its last page.
        int count = report.binding.viewPager.getAdapter().getCount();
        assertTrue(count > 1);
        assertEquals(count - 1, report.binding.viewPager.getCurrentItem());
        android.support.v7.widget.RecyclerView strip = report.binding.indexList;
        // The strip binds its view holders only after layout, so the test waits for the last one
        // before reading its date.
        MineFixture.await(() -> strip.findViewHolderForAdapterPosition(count - 1) != null);
        TextView date = strip.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.index_text);
        // The last entry is yesterday in LocalDate's year-month-day form. After a gift is sent
        // today, giftReachesProfileTopFansAndWorkReport finds today's report at the end instead.
        assertEquals(java.time.LocalDate.now().minusDays(1).toString(), date.getText().toString());
        assertTrue(date.getWidth() > 0);
    }

    /** A user's heart for Lina shows in her profile's gifts, puts the user among her top fans and counts in today's work report. */
    @Test
    public void giftReachesProfileTopFansAndWorkReport() throws Exception {
        VCProto.UserInfo user = MineFixture.signInUser("mine-giver");
        java.util.concurrent.atomic.AtomicBoolean sent = new java.util.concurrent.atomic.AtomicBoolean();
        // The gift goes from the newly signed-in user to Lina, and its completion sets the flag.
        co.weldania.core.ChatCore.anchors().sendAnchorGift("heart", MineFixture.LINA, "1", "video_chat", null).subscribe(() -> sent.set(true));
        MineFixture.await(sent::get);
        UserDetailActivity profile = MineFixture.open(UserDetailActivity.class,
                new Intent(App.getInstance(), UserDetailActivity.class).putExtra("jid", MineFixture.LINA));
        // Waits until the profile's fragment exists and its gifts view has more than one child,
        // because the check reads child 1.
        MineFixture.await(() -> profile.findViewById(R.id.container) != null && profile.getSupportFragmentManager()
                .findFragmentById(R.id.container) != null && ((UserDetailFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.container)).binding.giftsView.getChildCount() > 1);
        android.view.ViewGroup gifts = ((UserDetailFragment) profile.getSupportFragmentManager().findFragmentById(R.id.container)).binding.giftsView;
        // One heart shows as "Heart · 50". The same 50 returns below as the giver's weekly total
        // and as the report's gift amount.
        assertEquals("Heart · 50", ((TextView) gifts.getChildAt(1)).getText().toString());

        // Signing in as Lina replaces the stored user, so the tab opened next is hers.
        MineFixture.signInAccount("lina", "lina123");
        MineFragment fragment = openTab();
        row(fragment, R.string.mine_top_fans).performClick();
        TopFansActivity topFans = MineFixture.open(TopFansActivity.class, shadowOf(host).getNextStartedActivity());
        // Four fans, one more than the three in topFansCountPaidCalls, because the giver has
        // joined the list at index 2 with 50.
        MineFixture.await(() -> topFans.binding.listView.getAdapter().data.size() == 4);
        VCProto.UserVCard fan = (VCProto.UserVCard) topFans.binding.listView.getAdapter().data.get(2);
        assertEquals(user.jid, fan.jid);
        assertEquals(50, fan.weeklyTycoons);

        row(fragment, R.string.mine_work_report).performClick();
        WorkReportActivity report = MineFixture.open(WorkReportActivity.class, shadowOf(host).getNextStartedActivity());
        MineFixture.await(() -> report.pagerAdapter != null);
        co.weldania.core.types.WorkReport today = (co.weldania.core.types.WorkReport)
                report.pagerAdapter.reports.get(report.pagerAdapter.reports.size() - 1);
        // The items are read by position: 0 is the date, 3 is the gift count titled "Gifts" and 4
        // is the amount. One heart gives "1" and "50".
        assertEquals(java.time.LocalDate.now().toString(), today.items.get(0).value);
        assertEquals("Gifts", today.items.get(3).title);
        assertEquals("1", today.items.get(3).value);
        assertEquals("50", today.items.get(4).value);
        // The strip is measured and laid out by hand, so the holder at the last position exists
        // before it is looked up.
        report.binding.indexList.measure(1080, 1920);
        report.binding.indexList.layout(0, 0, 1080, 200);
        TextView day = report.binding.indexList.findViewHolderForAdapterPosition(report.pagerAdapter.reports.size() - 1)
                .itemView.findViewById(R.id.index_text);
        assertEquals(today.items.get(0).value, day.getText().toString());
    }

    /** Lina's top fans count the calls her fans paid as well as their gifts: Tom's 12 minutes at 60 and 3 hearts. */
    @Test
    public void topFansCountPaidCalls() throws Exception {
        TopFansActivity topFans = linasTopFans();
        MineFixture.await(() -> topFans.binding.listView.getAdapter().data.size() == 3);
        VCProto.UserVCard tom = (VCProto.UserVCard) topFans.binding.listView.getAdapter().data.get(0);
        assertEquals("Tom", tom.nickName);
        // For Tom, the first row: 12 × 60 + 3 × 50 = 720 + 150 = 870.
        assertEquals(12 * 60 + 3 * 50, tom.weeklyTycoons);
    }

    /** Lina opens her fan Tom's profile from her top fans: the bar's middle button opens the chat with him, and her like reaches the server. */
    @Test
    public void anchorOnAFansProfileOpensTheChatAndLikesHim() throws Exception {
        TopFansActivity topFans = linasTopFans();
        android.support.v7.widget.RecyclerView list = com.lorvavan.chat.module.match.BrowseFixture.find(
                topFans.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        // Waits for the first row's view holder, which is Tom's, as topFansCountPaidCalls shows.
        MineFixture.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        String tom = ((VCProto.UserVCard) topFans.binding.listView.getAdapter().data.get(0)).jid;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserDetailActivity profile = MineFixture.open(UserDetailActivity.class, shadowOf(topFans).getNextStartedActivity());
        MineFixture.await(() -> profile.findViewById(R.id.iv_bar_card_video_chat) != null);

        // On a fan's profile the bar's middle button opens MessageChatActivity, whereas a user on
        // an anchor's profile gets LiveActivity from it.
        profile.findViewById(R.id.iv_bar_card_video_chat).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(com.lorvavan.chat.module.chat.MessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(tom, chat.getStringExtra("user_id"));
        profile.findViewById(R.id.iv_bar_card_like).performClick();
        // likeStatus is keyed by jid, and Boolean.TRUE.equals also covers a missing entry while
        // the like is in flight.
        MineFixture.await(() -> Boolean.TRUE.equals(com.lorvavan.chat.module.like.LikeManager.getInstance().likeStatus.get(tom)));
        assertEquals(Boolean.TRUE, com.lorvavan.chat.module.like.LikeManager.getInstance().likeStatus.get(tom));
    }
}
