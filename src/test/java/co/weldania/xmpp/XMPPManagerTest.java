/*
 * Drives the app's chat core end to end against a local chat server. It signs in as ME, opens raw
 * Smack sessions for the contact Bea or for ME, and checks messages both ways, a second login's
 * conflict, reconnection, server notices and call offers. signIn collects every event the core
 * emits into one shared list, and await finds them by polling. After each test, tearDown logs out,
 * ends the subscription and closes the raw session.
 */
package co.weldania.xmpp;

import android.os.Looper;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.sorter.MessageSorter;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.XMPPCall;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's chat core against the real chat server (prosody on localhost, started by prosody/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class XMPPManagerTest {
    static final String ME = testJid("core_test_me");
    static final String BEA = testJid("core_test_bea");

    /**
     * Filled from the core's event threads while await iterates it, hence copy-on-write.
     */
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private Disposable subscription;
    /**
     * Raw test session; stays null in tests that never open one, which tearDown checks.
     */
    private XMPPTCPConnection bea;

    @BeforeClass
    public static void startChatServer() throws Exception {
        registerAccounts(ME, BEA, "secret-bea", "Bea");
    }

    /** A test account's jid of this run alone (its process id in the name): runs at once share the chat server. */
    public static String testJid(String name) {
        // For example, core_test_me in a process with id 4242 gives core_test_me_4242@localhost.
        return name + "_" + ProcessHandle.current().pid() + "@localhost";
    }

    /** Starts the chat server and registers me (password secret-me) and a contact with a name on it. */
    public static void registerAccounts(String me, String contact, String contactPassword, String contactName) throws Exception {
        // The script's output goes to the test console, and any non-zero exit fails the setup.
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
        User profile = new User();
        profile.setName(contactName);
        // ME gets no profile; the contact's profile carries the name that messagesTravelBothWays
        // later expects as the sender's.
        XMPPManager.registerAccount(me, "secret-me", null);
        XMPPManager.registerAccount(contact, contactPassword, profile);
    }

    @After
    public void tearDown() {
        ChatCore.auth().logout().blockingAwait();
        subscription.dispose();
        if (bea != null) {
            bea.disconnect();
        }
    }

    @Test
    public void messagesTravelBothWaysAndAreStored() throws Exception {
        signIn();
        assertTrue(await(EventType.Authenticated) != null);
        bea = connect(BEA, "secret-bea");
        // Made before Bea sends anything and limited to stanzas with a body, so the reply cannot
        // be missed.
        StanzaCollector beaInbox = bea.createStanzaCollector(MessageWithBodiesFilter.INSTANCE);

        Message hello = new Message(JidCreate.entityBareFrom(ME), Message.Type.chat);
        hello.setBody("hi from Bea");
        bea.sendStanza(hello);

        Event added = await(EventType.MessageAdded);
        assertEquals("hi from Bea", added.message.getTextString());
        // The thread is keyed by Bea's bare jid, and the sender name comes from the profile given
        // at registration.
        assertEquals(BEA, added.thread.getEntityID());
        assertEquals("Bea", added.message.getSender().getName());
        assertEquals(1, added.thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_DESC).size());

        // blockingFirst waits for the send's first emission before Bea's inbox is checked.
        ChatCore.threads().sendMessageWithText(false, false, "hello Bea", added.thread, null).blockingFirst();
        // Waits at most 5 s and returns null on timeout, which the next check reports.
        Message reply = beaInbox.nextResult(5000);
        assertNotNull(reply);
        assertEquals("hello Bea", reply.getBody());
        assertEquals(2, added.thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_DESC).size());
    }

    @Test
    public void anotherLoginOfTheSameAccountIsAConflict() throws Exception {
        signIn();
        await(EventType.Authenticated);
        // A second session of ME itself, kept in bea so that tearDown closes it.
        bea = connect(ME, "secret-me");
        assertNotNull(await(EventType.ConnectConflict));
    }

    @Test
    public void reconnectSignsInAgainAfterTheConnectionDropped() throws Exception {
        signIn();
        await(EventType.Authenticated);
        ((XMPPTCPConnection) XMPPManager.shared().getConnection()).instantShutdown();
        // Cleared so that the next await looks only at events after the drop.
        events.clear();
        ChatCore.connection().reconnect();
        assertNotNull(await(EventType.Authenticated));
        // The first sign-in's own event can still arrive after the clear, so wait on the connection. Smack's
        // own automatic reconnection may be the one that signs in; its first try waits 2 to 14 s.
        for (int i = 0; i < 400 && !XMPPManager.shared().getConnection().isAuthenticated(); i++) {
            // Up to 400 polls at 50 ms, about 20 s, which covers the 14 s worst case.
            Thread.sleep(50);
        }
        assertTrue(XMPPManager.shared().getConnection().isAuthenticated());
    }

    @Test
    public void serverNoticeBecomesAnEvent() throws Exception {
        signIn();
        await(EventType.Authenticated);
        // Bea sends ME an anchor_status notice, and the jid and status values given here are the
        // ones checked below.
        XMPPManager.sendNotice(BEA, "secret-bea", ME, "anchor_status", "jid", BEA, "status", "online");
        Event notice = await(EventType.AnchorStatusNotify);
        assertEquals(BEA, notice.anchorInfo.jid);
        assertEquals(AnchorStatus.online, notice.anchorInfo.status);
    }

    @Test
    public void callOfferReachesTheAnchorAndTheAnswerComesBack() throws Exception {
        signIn();
        await(EventType.Authenticated);
        bea = connect(BEA, "secret-bea");
        // Only stanzas carrying the call element in the call namespace are collected, so chat
        // traffic is ignored.
        StanzaCollector beaCalls = bea.createStanzaCollector(new StanzaExtensionFilter(XMPPCallManager.ELEMENT, XMPPCallManager.NAMESPACE));
        List<String> answers = new CopyOnWriteArrayList<>();
        XMPPCallManager.CallListener listener = new XMPPCallManager.CallListener() {
            // ME only places the call here, so incoming offers are ignored.
            @Override
            public void onCallOffer(XMPPCall call) {
            }

            @Override
            public void onCallAnswer(XMPPCall call, String action) {
                // Records each answer as the call id, a space and the action, for the single
                // comparison at the end.
                answers.add(call.getId() + " " + action);
            }
        };
        XMPPCallManager.shared().addCallListener(listener);

        XMPPCall call = new XMPPCall(ME, BEA);
        XMPPCallManager.shared().sendP2pCall(call);
        Stanza offer = beaCalls.nextResult(5000);
        assertEquals("offer", XMPPCallManager.action(offer));
        // read parses the stanza back into a call, and the id must survive the round trip.
        assertEquals(call.getId(), XMPPCallManager.read(offer).getId());

        // Bea answers the offered call with accept, addressed to ME.
        bea.sendStanza(XMPPCallManager.stanza(XMPPCallManager.read(offer), ME, "accept"));
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            // Robolectric's main looper runs posted work only when the test idles it, so a
            // listener call posted there can run here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed before asserting, so a failure does not leave the listener on the shared
        // manager.
        XMPPCallManager.shared().removeCallListener(listener);
        assertEquals(Collections.singletonList(call.getId() + " accept"), answers);
    }

    private void signIn() {
        ChatCore.init(RuntimeEnvironment.getApplication());
        // Subscribed to every event before login, so Authenticated is caught.
        subscription = ChatCore.events().source().subscribe(events::add);
        ChatCore.auth().login(ME, "secret-me").blockingAwait();
    }

    /**
     * Polls the collected events up to 100 times at 50 ms, about 5 s, and returns the first event
     * of that type in arrival order, or null on timeout. Events are not removed, so a second await
     * of the same type returns the same event.
     */
    private Event await(EventType type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Event event : events) {
                if (event.type == type) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A test connection of the account, signed in. */
    public static XMPPTCPConnection connect(String jid, String password) throws Exception {
        // The jid's local part is the user name, with resource app and TLS off for localhost port
        // 5222.
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), password).setResource("app").build());
        connection.connect().login();
        return connection;
    }
}
