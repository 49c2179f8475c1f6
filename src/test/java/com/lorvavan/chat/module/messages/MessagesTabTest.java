/*
 * Tests two things on the Messages tab with Robolectric. The first is that reading a conversation
 * in its chat hides the row's unread badge. The second is that an anchor's list begins with a
 * recent-pay entry leading to a list of paying users. The first test works only on the local chat
 * store. The second starts ApiServer, has one user send a gift to LINA, then signs in as "lina"
 * and follows the entry to RecentPayUserActivity.
 */
package com.lorvavan.chat.module.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import co.weldania.core.types.PaidUser;

import com.lorvavan.chat.databinding.ItemConversationBinding;
import com.lorvavan.chat.databinding.ItemRecentPayBinding;
import com.lorvavan.chat.module.api.ApiAnchorHandler;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.module.recentpay.RecentPayUserActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Messages tab's rows: the unread badge, and the anchors' recent pay entry. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Running IO-scheduled work on the calling thread keeps loads in step with the test;
        // tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ChatFixture.signIn(app);
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        RxJavaPlugins.reset();
    }

    ConversationListFragment showMessagesTab() {
        FragmentActivity activity = MineFixture.open(FragmentActivity.class, null);
        MessagesFragment messages = new MessagesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ConversationListFragment) messages.getChildFragmentManager().getFragments().get(0);
    }

    /** A conversation read in its chat shows no unread count. */
    @Test
    public void readConversationHidesUnreadCount() throws Exception {
        ChatFixture.receive("anchor_7@localhost", "Nina", 0, "hi from Nina", 3000L);
        // The chat is started from the intent MessageChatActivity.start records, the same way a
        // tap would start it.
        MessageChatActivity.start(app, "anchor_7@localhost");
        MineFixture.open(MessageChatActivity.class, shadowOf(app).getNextStartedActivity());
        // Idling lets the chat screen finish its main-thread work before the list is read, so the
        // read state is in place first.
        shadowOf(Looper.getMainLooper()).idle();

        ConversationListFragment list = showMessagesTab();
        // The last row is taken as Nina's, which relies on her 3000 ms message sorting after every
        // other stored conversation.
        Conversation nina = (Conversation) list.items.get(list.items.size() - 1);
        assertEquals(0, nina.unreadCount);
        ItemConversationBinding row = ((BindingViewHolder<ItemConversationBinding>)
                list.binding.recyclerView.findViewHolderForAdapterPosition(list.items.size() - 1)).binding;
        // This passes for both GONE and INVISIBLE.
        assertTrue(row.unreadCount.getVisibility() != View.VISIBLE);
    }

    /** An anchor's list starts with the recent pay entry, which lists the users who paid the anchor. */
    @Test
    public void recentPayEntryListsPayingUsers() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The finally block stops the server even when an assertion fails, so no server is left
        // running.
        try {
            VCProto.UserInfo payer = MineFixture.signInUser("recent-payer");
            // A one-element array lets the completion lambda set a flag that the await condition
            // can read.
            boolean[] paid = {false};
            new ApiAnchorHandler().sendAnchorGift("rose", MineFixture.LINA, "1", null, null).subscribe(() -> paid[0] = true);
            // The gift call completes asynchronously, so signing in as "lina" waits until it has
            // finished.
            MineFixture.await(() -> paid[0]);
            MineFixture.signInAccount("lina", "lina123");

            ConversationListFragment list = showMessagesTab();
            ItemRecentPayBinding entry = ((BindingViewHolder<ItemRecentPayBinding>)
                    list.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding;
            assertEquals(app.getString(com.jily.find.with.R.string.recent_pay_users), entry.label.getText().toString());
            entry.getRoot().performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(RecentPayUserActivity.class.getName(), started.getComponent().getClassName());

            RecentPayUserActivity payers = MineFixture.open(RecentPayUserActivity.class, started);
            MultiTypeAdapter rows = (MultiTypeAdapter) payers.binding.recyclerView.getAdapter();
            MineFixture.await(() -> rows.getItemCount() > 0);
            // Exactly one row is expected: the single payer from this test.
            assertEquals(1, rows.getItemCount());
            assertEquals(payer.jid, ((PaidUser) rows.items.get(0)).jid);
        } finally {
            server.stop();
        }
    }
}
