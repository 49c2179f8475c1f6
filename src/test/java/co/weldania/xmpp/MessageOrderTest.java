/*
 * Sends twenty numbered chat messages in a quick burst from a second account over a raw Smack
 * connection. The app, signed in as ME, catches them through its MessageAdded events. The test
 * then reads the thread they were stored in, oldest first, and checks that it lists them in the
 * order they were sent.
 */
package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Message;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.dao.sorter.MessageSorter;

import io.reactivex.disposables.Disposable;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Incoming chat messages against the real chat server (prosody on localhost). */
@RunWith(RobolectricTestRunner.class)
public class MessageOrderTest {
    static final String ME = XMPPManagerTest.testJid("order_test_me");
    static final String ANA = XMPPManagerTest.testJid("order_test_ana");

    /** A burst into a new chat (whose contact's profile is fetched first) keeps the order it was sent in. */
    @Test
    public void burstIntoNewChatKeepsArrivalOrder() throws Exception {
        XMPPManagerTest.registerAccounts(ME, ANA, "secret-ana", "Ana");
        ChatCore.init(RuntimeEnvironment.getApplication());
        // Events arrive on other threads while the test thread polls the list, hence a
        // copy-on-write list.
        List<Event> added = new CopyOnWriteArrayList<>();
        // Subscribed before login so that no message event can slip past.
        Disposable subscription = ChatCore.events().source().filter(Event.matchType(EventType.MessageAdded)).subscribe(added::add);
        ChatCore.auth().login(ME, "secret-me").blockingAwait();
        // Ana signs in as a plain Smack client: the jid's local part is the user name, and TLS is
        // turned off for the localhost connection.
        XMPPTCPConnection ana = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(ANA.substring(0, ANA.indexOf('@')), "secret-ana").setResource("app").build());
        try {
            ana.connect().login();
            List<String> sent = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                org.jivesoftware.smack.packet.Message message = new org.jivesoftware.smack.packet.Message(
                        JidCreate.entityBareFrom(ME), org.jivesoftware.smack.packet.Message.Type.chat);
                message.setBody("n" + i);
                sent.add("n" + i);
                ana.sendStanza(message);
            }
            // Polls at most 200 times at 50 ms, about 10 s, until all twenty arrive. A shortfall
            // then shows in the list comparison, or as an index error if none arrived.
            for (int i = 0; i < 200 && added.size() < 20; i++) {
                Thread.sleep(50);
            }
            List<String> shown = new ArrayList<>();
            // The first event's thread is read oldest first, so the stored order is compared, not
            // the order in which the events arrived.
            for (Message message : added.get(0).thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC)) {
                shown.add(message.getTextString());
            }
            assertEquals(sent, shown);
        } finally {
            // Cleanup runs even when an assertion fails, so later tests find no leftover
            // subscription or open Ana session.
            subscription.dispose();
            ana.disconnect();
            ChatCore.auth().logout().blockingAwait();
            // Runs the connection events' main-thread deliveries, so no long-lived subscriber is left waiting.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
