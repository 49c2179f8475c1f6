/*
 * Tests the Messages tab's conversation list with Robolectric and the local chat store, with no
 * server. Each test signs in through ChatFixture, stores messages with ChatFixture.receive, then
 * shows MessagesFragment and reads its first child ConversationListFragment. The tests check the
 * row order, what a row shows, clicks and long presses, and that a new chat event updates the
 * list. They also check that a recycled row drops text left over from an earlier bind.
 */
package com.lorvavan.chat.module.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import com.lorvavan.chat.databinding.ItemConversationBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        // Work sent to Schedulers.io() runs at once on the calling thread, so loads are done
        // before the test asserts; tearDown resets the hook so later tests get real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // A user, not an anchor: an earlier test in this JVM may have left an anchor signed in.
        AccountManager.getInstance().clearUserData();
        ChatFixture.signIn(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the first child fragment of MessagesFragment and casts it, so MessagesFragment must
     * add ConversationListFragment before any other child.
     */
    ConversationListFragment showMessagesTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessagesFragment messages = new MessagesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        // Running a second of main-looper time runs the posted and short-delay tasks, so the list
        // loads and the RecyclerView lays out its rows before any view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ConversationListFragment) messages.getChildFragmentManager().getFragments().get(0);
    }

    /** Stored conversations are listed official first, then newest; a tap opens that chat. */
    @Test
    public void listsStoredConversationsAndOpensChat() {
        // The times are 3000, 2000 and 1000 ms. The official contact has the oldest message but is
        // asserted first, so the order is not by time alone.
        ChatFixture.receive("anchor_7@localhost", "Nina", 0, "hi from Nina", 3000L);
        ChatFixture.receive("anchor_8@localhost", "Olga", 0, "older", 2000L);
        ChatFixture.receive("official@localhost", "Official", 0, "welcome", 1000L);

        ConversationListFragment list = showMessagesTab();

        assertEquals("official@localhost", ((Conversation) list.items.get(0)).entityId);
        assertEquals("anchor_7@localhost", ((Conversation) list.items.get(1)).entityId);
        RecyclerView recyclerView = list.binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // needs the layout done in showMessagesTab.
        BindingViewHolder<ItemConversationBinding> row =
                (BindingViewHolder<ItemConversationBinding>) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Nina", row.binding.name.getText().toString());
        assertEquals("hi from Nina", row.binding.lastMessage.getText().toString());
        // A single message stored unread by ChatFixture.receive gives an unread count of "1".
        assertEquals("1", row.binding.unreadCount.getText().toString());

        row.binding.container.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), started.getComponent().getClassName());
        // The chat is chosen by the "user_id" extra, which carries the contact's JID.
        assertEquals("anchor_7@localhost", started.getStringExtra("user_id"));
    }

    /** A new message updates the list through the chat events; a long press offers deleting. */
    @Test
    public void newMessageUpdatesListAndLongPressOffersDelete() {
        ConversationListFragment list = showMessagesTab();
        // The count is taken as a difference because conversations stored by earlier tests in this
        // JVM may already be listed.
        int before = list.items.size();

        // Using the current time makes this the newest message, so it is newer than anything
        // already stored.
        ChatFixture.receive("anchor_9@localhost", "Pia", 0, "just now", System.currentTimeMillis());
        // The messageAdded and threadDetailsUpdated events are handled through main-looper tasks,
        // so the list changes only after idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(before + 1, list.items.size());
        Conversation top = null;
        // The row is found by entity ID and not by position, because the number of other rows is
        // unknown.
        for (Object item : list.items) {
            if (item instanceof Conversation && "anchor_9@localhost".equals(((Conversation) item).entityId)) {
                top = (Conversation) item;
            }
        }
        assertNotNull(top);
        assertEquals(1, top.unreadCount);
        int position = list.items.indexOf(top);
        BindingViewHolder<ItemConversationBinding> row = (BindingViewHolder<ItemConversationBinding>)
                list.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // Only the presence of a popup menu is checked, not what it contains.
        row.binding.container.performLongClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() != null);
    }

    /** A row rebound to a conversation whose last message has no preview (a match notice) shows none. */
    @Test
    public void reboundRowDropsPreviousPreview() {
        ChatFixture.receive("anchor_7@localhost", "Nina", 0, "hi from Nina", 3000L);
        // Type 19 carries a JSON payload instead of plain text. The test expects this type to show
        // an empty preview.
        ChatFixture.receive("anchor_8@localhost", "Olga", 19, "{\"name\":\"Olga\",\"message\":\"We matched\"}", 2000L);
        ConversationListFragment list = showMessagesTab();
        // Each index stays -1 if its conversation is not found, and a later match overwrites an
        // earlier one.
        int nina = -1, olga = -1;
        for (int i = 0; i < list.items.size(); i++) {
            String id = list.items.get(i) instanceof Conversation ? ((Conversation) list.items.get(i)).entityId : null;
            nina = "anchor_7@localhost".equals(id) ? i : nina;
            olga = "anchor_8@localhost".equals(id) ? i : olga;
        }
        BindingViewHolder<ItemConversationBinding> row = (BindingViewHolder<ItemConversationBinding>)
                list.binding.recyclerView.findViewHolderForAdapterPosition(nina);
        // Binding Olga's position into the holder that showed Nina acts like RecyclerView reusing
        // a row. The empty preview is only seen if binding clears the old text instead of skipping
        // it.
        list.binding.recyclerView.getAdapter().onBindViewHolder(row, olga);
        assertEquals("Olga", row.binding.name.getText().toString());
        assertEquals("", row.binding.lastMessage.getText().toString());
    }
}
