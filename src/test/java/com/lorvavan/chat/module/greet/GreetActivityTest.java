/*
 * Tests the greet screen end to end against the local API server and a chat server that a shell
 * script starts once per class. A visitor login must open the greet list. "Say hi" must then store
 * one conversation per listed anchor in the local chat database, and one greeting must reach a
 * real chat account. A second test calls the greet list request directly with a language code.
 * Every wait polls a condition with short sleeps while draining the main looper.
 */
package com.lorvavan.chat.module.greet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The greet screen the login opens, against the server replacement and the chat server. */
@RunWith(RobolectricTestRunner.class)
public class GreetActivityTest {
    private ApiServer server;

    @BeforeClass
    public static void startChatServer() throws Exception {
        // waitFor blocks until the script returns, and it must exit with 0 before any test runs.
        // inheritIO sends the script's output to the test log.
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 1000 rounds of 10 ms. It returns quietly on timeout, so the assertion that
     * follows is the one that reports failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            java.lang.Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the thread whose entity id equals the given jid, or null when none exists yet.
     * Callers await a non-null result.
     */
    private static Thread thread(String jid) {
        return DaoCore.daoSession.getThreadDao().queryBuilder().where(ThreadDao.Properties.EntityID.eq(jid)).unique();
    }

    /** A user's first login opens the greet list (the server turns it on); "say hi" stores one greeting per anchor as a conversation and goes home. */
    @Test
    public void firstLoginOpensGreetScreen_sayHiGreetsEachAnchor() throws Exception {
        LoginActivity.start(App.getInstance(), "test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
        login.binding.btnVisitor.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        // Only the class name of the started component is compared.
        assertEquals(GreetActivity.class.getName(), next[0].getComponent().getClassName());

        // visible() attaches the window, so the views get laid out and their heights become
        // nonzero.
        GreetActivity greet = Robolectric.buildActivity(GreetActivity.class, next[0]).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(greet.binding.sayHiView.getText().length() > 0 && greet.binding.languageView.getText().length() > 0);
        assertTrue(greet.binding.sayHiView.getHeight() > 0 && greet.binding.recyclerView.getHeight() > greet.binding.sayHiView.getHeight());
        List<?> items = greet.adapter.items;
        assertTrue(items.size() > 0);

        // The receiving account connects before the tap, so its listener is already collecting
        // when the greeting is sent.
        List<String> received = receivedBy("lina", "lina123");
        greet.binding.sayHiView.performClick();
        // Home is read right after the click. The per-anchor conversations are awaited below
        // because they appear later.
        Intent home = shadowOf(greet).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        for (Object o : items) {
            AnchorGreetItem item = (AnchorGreetItem) o;
            // thread() runs twice because the conversation must both exist and already hold a last
            // message.
            await(() -> thread(item.anchorItem.jid) != null && thread(item.anchorItem.jid).lastMessage() != null);
            Thread conversation = thread(item.anchorItem.jid);
            assertNotNull(item.anchorItem.jid, conversation);
            Message greeting = conversation.lastMessage();
            assertEquals(item.greetingText, greeting.getTextString());
            // The stored greeting must be sent by the signed-in user, not by the anchor.
            assertEquals(ChatCore.currentUser().getEntityID(), greeting.getSender().getEntityID());
        }
        // Lina is among them; her chat account receives the greeting over the chat server.
        await(() -> received.contains("Hi there, I just saw your profile. Say hello?"));
        // The list of received bodies is the failure message, so a miss shows everything that did
        // arrive.
        assertTrue(received.toString(), received.contains("Hi there, I just saw your profile. Say hello?"));
    }

    /** Signs the anchor in to the chat server (password from the server's login) and collects what arrives. */
    private static List<String> receivedBy(String account, String password) throws Exception {
        // Only onSuccess fills the holder, and the wait below ends once it is set.
        VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestUserPwdLogin(null, account, password, new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse result) {
                login[0] = result;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        await(() -> login[0] != null);
        String jid = login[0].userInfo.jid;
        // The local part of the jid becomes the username: "user@localhost" gives "user". The
        // vcToken from the login is the password, sent over plain TCP on port 5222 with security
        // disabled.
        XMPPTCPConnection anchor = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("127.0.0.1").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), login[0].userInfo.vcToken).build());
        // A CopyOnWriteArrayList lets the listener add bodies on the connection's thread while the
        // test thread reads the same list.
        List<String> bodies = new CopyOnWriteArrayList<>();
        // The MESSAGE filter passes only message stanzas, which makes the cast safe.
        anchor.addAsyncStanzaListener(stanza -> bodies.add(((org.jivesoftware.smack.packet.Message) stanza).getBody()),
                StanzaTypeFilter.MESSAGE);
        anchor.connect().login();
        return bodies;
    }

    /** The greet list follows the chosen language: Spanish anchors with the Spanish greeting. */
    @Test
    public void requestAutoGreetListAnswersTheLanguageAsked() throws Exception {
        // The request is made with this preference flag set to true.
        AppPrefs.getInstance().putBoolean("need_show_greet_anchor_function", true);
        VCProto.UserAutoGreetResponse[] answer = new VCProto.UserAutoGreetResponse[1];
        // "es" is the language code asked for. Only onSuccess records anything; the other two
        // callbacks leave the holder null.
        GreetApi.requestAutoGreetList(null, "es", new GreetApi.ResultCallback<VCProto.UserAutoGreetResponse>() {
            @Override
            public void onSuccess(VCProto.UserAutoGreetResponse result) {
                answer[0] = result;
            }

            @Override
            public void onFail(String errMsg) {
            }

            @Override
            public void onUnavailable() {
            }
        });
        await(() -> answer[0] != null);
        // Status 1 is expected, and the first greeting must be in Spanish, starting with "Hola".
        assertEquals(1, answer[0].status);
        assertTrue(answer[0].msgToAnchor.length > 0);
        assertTrue(answer[0].msgToAnchor[0].msgContent.startsWith("Hola"));
    }
}
