/*
 * Exercises the notifications the app posts for chat messages and anchor status events, read back
 * through Robolectric's NotificationManager shadow. Messages and events are injected through
 * ChatFixture or pushed into ChatCore's event source. In the last test they arrive over a real
 * XMPP chat server from separate Smack connections. Avatar loading happens off the main thread, so
 * tests poll while idling the main looper until notifications appear. ChatManager's
 * notificationEnabled flag is a singleton shared by all tests and is reset after each one.
 */
package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusInfo;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.match.BrowseFixture;
import com.lorvavan.chat.module.messages.ChatFixture;
import com.lorvavan.chat.server.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ChatNotifierTest {

    Application app;
    /**
     * Shadow of the system NotificationManager; size and getAllNotifications show what the app has
     * posted so far.
     */
    ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ChatFixture.signIn(app);
        // Resets the notifier before each test, so counts start at zero for every test.
        ChatFixture.freshNotifier();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        // mutedWhileMessagesTabShows turns notifications off on the singleton; restoring it keeps
        // later tests from seeing no notifications at all.
        ChatManager.getInstance().notificationEnabled = true;
    }

    /** Lets the avatar load (Glide answers on its own threads) post the notification. */
    void awaitNotification() throws InterruptedException {
        // Polls at most 60 times at 50 ms, about 3 seconds, idling the main looper so posted work
        // can run, and stops as soon as one notification exists. It never fails by itself; a
        // timeout shows up in the caller's assertions.
        for (int i = 0; i < 60 && notifications.size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        // Extras may lack the key, so null is returned rather than calling toString on null.
        return value == null ? null : value.toString();
    }

    /** A new message notifies with the contact's name and text; tapping it opens that chat. */
    @Test
    public void newMessageNotifiesAndOpensChat() throws Exception {
        ChatFixture.receive("anchor_27@localhost", "Nina", 0, "are you there?", System.currentTimeMillis());
        awaitNotification();

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Nina", text(notification, Notification.EXTRA_TITLE));
        assertEquals("are you there?", text(notification, Notification.EXTRA_TEXT));
        assertEquals("match_u_chat", notification.getChannelId());

        // The notification's PendingIntent is unwrapped to its saved Intent, which is handed
        // straight to NotifyActionReceiver because the shadow does not deliver it.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new NotifyActionReceiver().onReceive(app, click);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), started.getComponent().getClassName());
        // The chat is opened for the sender's jid, passed as the "user_id" extra.
        assertEquals("anchor_27@localhost", started.getStringExtra("user_id"));
    }

    /** While the messages tab shows, messages do not notify. */
    @Test
    public void mutedWhileMessagesTabShows() {
        ChatManager.getInstance().notificationEnabled = false;
        ChatFixture.receive("anchor_28@localhost", "Olga", 0, "hi", System.currentTimeMillis());
        // One idle pass runs anything already posted; with notifications disabled the count must
        // still be zero.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
    }

    /** An anchor coming online notifies with the anchor's name. */
    @Test
    public void anchorOnlineNotifies() throws Exception {
        // Registers the contact's name for the jid, so the status text can be built from the name.
        ChatFixture.contact("anchor_29@localhost", "Pia");
        Event event = new Event(EventType.AnchorStatusNotify);
        event.anchorInfo = new AnchorStatusInfo();
        event.anchorInfo.jid = "anchor_29@localhost";
        event.anchorInfo.status = AnchorStatus.online;
        // The event is pushed into the core's shared event source, the same path real status
        // updates take to the notifier.
        ChatCore.events().source().onNext(event);
        awaitNotification();

        assertEquals(1, notifications.size());
        // The expected text is the app's formatted anchor_online_desc string with the contact's
        // name substituted.
        assertEquals(app.getString(com.jily.find.with.R.string.anchor_online_desc, "Pia"),
                text(notifications.getAllNotifications().get(0), Notification.EXTRA_TEXT));
    }

    /**
     * The jid of the signed-in user that both contacts write to, built by XMPPManagerTest's
     * helper.
     */
    static final String ME = co.weldania.xmpp.XMPPManagerTest.testJid("notify_me");

    /**
     * With home in front, Sofia writes, then Lina writes twice in quick succession, over the chat
     * server: each contact's notification ends up with that contact's own latest line.
     */
    @Test
    public void eachContactsNotificationShowsTheirLatestLine() throws Exception {
        BrowseFixture.startChatServer();
        ApiServer server = ApiServer.start(0);
        XMPPManager.registerAccount(ME, "secret-me", null);
        // The avatars of the seed's Sofia and Lina, as home shows them.
        for (String name : new String[]{"Sofia", "Lina"}) {
            User profile = new User();
            profile.setName(name);
            // Avatar URLs point at the local ApiServer's /files path, so the notifier's avatar
            // loads hit a live server.
            profile.setAvatarURL(server.baseUrl() + "/files/" + name.toLowerCase() + ".jpg");
            XMPPManager.registerAccount(co.weldania.xmpp.XMPPManagerTest.testJid("notify_" + name.toLowerCase()), "secret", profile);
        }
        XMPPManager.shared().login(ME, "secret-me").blockingAwait();
        BrowseFixture.home();
        // Each contact writes over its own raw Smack connection, separate from the app's
        // XMPPManager session.
        XMPPTCPConnection sofia = co.weldania.xmpp.XMPPManagerTest.connect(co.weldania.xmpp.XMPPManagerTest.testJid("notify_sofia"), "secret");
        XMPPTCPConnection lina = co.weldania.xmpp.XMPPManagerTest.connect(co.weldania.xmpp.XMPPManagerTest.testJid("notify_lina"), "secret");
        try {
            // The timestamp suffix keeps this run's lines distinct from lines any earlier run left
            // on the chat server.
            String run = " " + System.currentTimeMillis();
            write(sofia, "hola" + run);
            write(lina, "hi" + run);
            write(lina, "are you there?" + run);

            Map<String, String> latest = new HashMap<>();
            latest.put("Sofia", "hola" + run);
            latest.put("Lina", "are you there?" + run);
            // Polls up to 600 × 50 ms, about 30 seconds, until the titles map to exactly the
            // expected texts. Both lines from the second contact must reduce to the later one.
            for (int i = 0; i < 600 && !shown().equals(latest); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(latest, shown());
        } finally {
            sofia.disconnect();
            lina.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
            server.stop();
        }
    }

    /** Each notification's text by its title. */
    Map<String, String> shown() {
        // A title that appears on two notifications keeps only the text of whichever comes later
        // in the list, so the map has one entry per distinct title.
        Map<String, String> shown = new HashMap<>();
        for (Notification notification : notifications.getAllNotifications()) {
            shown.put(text(notification, Notification.EXTRA_TITLE), text(notification, Notification.EXTRA_TEXT));
        }
        return shown;
    }

    static void write(XMPPTCPConnection contact, String text) throws Exception {
        // A chat-type message addressed to the bare jid of the signed-in user, sent over the
        // contact's own connection.
        Message message = new Message(JidCreate.entityBareFrom(ME), Message.Type.chat);
        message.setBody(text);
        contact.sendStanza(message);
    }
}
