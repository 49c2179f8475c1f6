/*
 * Runs a full round trip against a live XMPP server. The script starts the server, and then two
 * accounts are registered. The app's user logs in through XMPPManager, while a plain Smack
 * connection logs in as the other account and sends a chat message. The test then polls until the
 * message is in the store, the conversation list, a posted notification and the last row of the
 * chat screen.
 */
package com.lorvavan.chat.module.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.content.ChatListAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.messages.converstions.data.ConversationLoader;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.notify.ChatNotifier;

import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Needs the chat server (prosody on localhost:5222, see prosody/start.sh): a message another
 * account sends reaches the conversation list, a notification and the chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFromServerTest {

    /**
     * The local part must match the username used for the Smack login below, or the message would
     * come from a different thread.
     */
    static final String ANCHOR = "anchor_msgtest@localhost";

    @BeforeClass
    public static void startChatServer() throws Exception {
        // The script must exit with 0; any other exit code fails the whole class before a test
        // runs.
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    @After
    public void tearDown() {
        // Logging out blocks until done, and idling then runs the main-thread tasks it posts, so
        // no session carries over to a later test.
        XMPPManager.shared().logout().blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageFromAnotherAccountIsListedAndNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatFixture.signIn(app);
        User anchorProfile = new User();
        anchorProfile.setName("Quinn");
        XMPPManager.registerAccount(ChatFixture.ME, "secret1", null);
        XMPPManager.registerAccount(ANCHOR, "secret2", anchorProfile);
        XMPPManager.shared().login(ChatFixture.ME, "secret1").blockingAwait();
        // The notifier is recreated after login, so that its main-thread subscription belongs to
        // this test's looper.
        ChatFixture.freshNotifier();

        XMPPTCPConnection anchor = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("127.0.0.1").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword("anchor_msgtest", "secret2").build());
        anchor.connect().login();
        // A timestamp makes the text unique, so a message left from an earlier run cannot satisfy
        // the checks.
        String text = "hello from the server " + System.currentTimeMillis();
        Message stanza = new Message(JidCreate.entityBareFrom(ChatFixture.ME), Message.Type.chat);
        stanza.setBody(text);
        anchor.sendStanza(stanza);
        anchor.disconnect();

        Thread thread = ChatCore.threads().getPrivateThread(ANCHOR);
        // Waits up to 100 × 50 ms = 5 s for the stored thread to hold the message. A timeout does
        // not fail here; the assertions below do.
        for (int i = 0; i < 100 && (thread.lastMessage() == null || !text.equals(thread.lastMessage().getTextString())); i++) {
            java.lang.Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // blockingFirst takes only the first list the loader emits.
        List<Conversation> conversations = new ConversationLoader().loadConversations().blockingFirst();
        boolean listed = false;
        for (Conversation conversation : conversations) {
            listed |= ANCHOR.equals(conversation.entityId) && conversation.unreadCount > 0;
        }
        assertTrue(listed);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean notified = false;
        // Waits up to 60 × 50 ms = 3 s, idling each time so main-thread notification work can
        // post. A notification with no text becomes "null" and never matches.
        for (int i = 0; i < 60 && !notified; i++) {
            java.lang.Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                notified |= text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }
        assertTrue(notified);

        MessageChatActivity.start(app, ANCHOR);
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ChatListAdapter rows = (ChatListAdapter) chat.recycleView.getAdapter();
        // The newest page loads off the main thread, with the load row while it waits.
        com.lorvavan.chat.module.match.BrowseFixture.await(() -> !rows.items.isEmpty() && !rows.items.contains(ChatListAdapter.LOADING));
        // The message is expected to be the newest and so the last row.
        ChatMessageItem last = (ChatMessageItem) rows.items.get(rows.items.size() - 1);
        assertEquals(text, ChatMessageConverter.getDisplayText(last));
    }
}
