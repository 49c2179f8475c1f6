/*
 * Drives the chat screen under Robolectric against a chat server on localhost. The class setup
 * registers two accounts. Each test signs the first one in through ChatCore, with RxJava IO work
 * run inline. Teardown logs out, disconnects the peer's own Smack connection and drains the main
 * looper. The test cuts the app's connection, sends a text and checks that the row shows it as
 * failed. It then reconnects, signs the peer in with a collector for messages that have bodies,
 * taps the state view and waits for the text to reach the peer.
 */
package com.lorvavan.chat.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.weldania.core.ChatCore;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.databinding.ChatItemSendTextBinding;
import com.lorvavan.chat.module.chat.content.MessageStateView;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending from the chat screen against the real chat server (prosody on localhost). */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    /**
     * ME is the account the app signs in as and BEA is the peer that receives. The peer's username
     * is later taken as the part of BEA before '@', so BEA must contain one.
     */
    static final String ME = co.weldania.xmpp.XMPPManagerTest.testJid("chat_send_me");
    static final String BEA = co.weldania.xmpp.XMPPManagerTest.testJid("chat_send_bea");

    /**
     * Set only inside the test, after the resend setup, so it stays null when a test stops
     * earlier; tearDown checks for that.
     */
    XMPPTCPConnection bea;

    @BeforeClass
    public static void startChatServer() throws Exception {
        // Runs once before any test, so both accounts exist before setUp tries to log in.
        co.weldania.xmpp.XMPPManagerTest.registerAccounts(ME, BEA, "secret-bea", "Bea");
    }

    @Before
    public void setUp() {
        // With the trampoline, IO work runs on the calling thread, so login, send and their
        // results finish before the next statement; tearDown undoes this with reset.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ChatCore.init(RuntimeEnvironment.getApplication());
        // Blocks until login completes, so every test starts with an authenticated connection.
        ChatCore.auth().login(ME, "secret-me").blockingAwait();
    }

    @After
    public void tearDown() {
        // Logs out before disconnecting the peer, then idles the main looper so callbacks posted
        // by either step run before the Rx hooks are reset.
        ChatCore.auth().logout().blockingAwait();
        if (bea != null) {
            bea.disconnect();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
    }

    /** A text sent while the connection is down shows as failed; once it is back, a tap on the state resends it. */
    @Test
    public void failedSendShowsFailedStateAndTapResends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start only records the intent on the shadow application; buildActivity replays it and
        // setup runs the lifecycle up to resumed.
        MessageChatActivity.start(app, BEA);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MessageChatActivity activity = Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((XMPPTCPConnection) XMPPManager.shared().getConnection()).instantShutdown();
        // Sent after the connection was shut down on purpose; both handlers are empty because the
        // failure is checked through the row and the stored status, not the callback.
        ChatCore.threads().sendMessageWithText(false, false, "are you there?", activity.thread, null).subscribe(sent -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The new message is the last adapter position.
        int last = activity.adapter.getItemCount() - 1;
        ChatItemSendTextBinding row = ((BindingViewHolder<ChatItemSendTextBinding>)
                activity.recycleView.findViewHolderForAdapterPosition(last)).binding;
        assertEquals("are you there?", row.messageText.getText().toString());
        assertEquals(View.VISIBLE, row.messageStateView.getVisibility());
        assertEquals(MessageStateView.STATE_FAILED, (int) activity.thread.lastMessage().getStatus());

        ChatCore.connection().reconnect();
        // Polls at most 100 times at 50 ms, about 5 s, for the reconnect to authenticate; the loop
        // ends without failing if it never does, and the later receive check catches that.
        for (int i = 0; i < 100 && !XMPPManager.shared().getConnection().isAuthenticated(); i++) {
            Thread.sleep(50);
        }
        // The peer's raw connection has TLS disabled and targets localhost:5222. For "x@localhost"
        // the username becomes "x".
        bea = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(BEA.substring(0, BEA.indexOf('@')), "secret-bea").setResource("app").build());
        // The collector is created before connect and login so that no body message arriving
        // straight after login is lost.
        StanzaCollector inbox = bea.createStanzaCollector(MessageWithBodiesFilter.INSTANCE);
        bea.connect().login();

        // The tap on the failed state view is what triggers the resend.
        row.messageStateView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean received = false;
        // Each wait lasts up to 5 s. nextResult returns null on timeout, which ends the loop, and
        // messages with other bodies are skipped until the sent text is found.
        for (Message message; !received && (message = inbox.nextResult(5000)) != null; ) {
            received = "are you there?".equals(message.getBody());
        }
        assertTrue(received);
        // The same row binding captured before the resend now hides the state view.
        assertEquals(View.GONE, row.messageStateView.getVisibility());
    }
}
