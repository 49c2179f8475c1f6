package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import co.weldania.core.b_2;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.b;

import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.messages.ChatFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ChatNotifierTest {

    Application app;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ChatFixture.signIn(app);
        ChatFixture.freshNotifier();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        ChatManager.getInstance().notificationEnabled = true;
    }

    /** Lets the avatar load (Glide answers on its own threads) post the notification. */
    void awaitNotification() throws InterruptedException {
        for (int i = 0; i < 60 && notifications.size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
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

        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new NotifyActionReceiver().onReceive(app, click);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("anchor_27@localhost", started.getStringExtra("user_id"));
    }

    /** While the messages tab shows, messages do not notify. */
    @Test
    public void mutedWhileMessagesTabShows() {
        ChatManager.getInstance().notificationEnabled = false;
        ChatFixture.receive("anchor_28@localhost", "Olga", 0, "hi", System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
    }

    /** An anchor coming online notifies with the anchor's name. */
    @Test
    public void anchorOnlineNotifies() throws Exception {
        ChatFixture.contact("anchor_29@localhost", "Pia");
        Event event = new Event(EventType.AnchorStatusNotify);
        event.anchorInfo = new b();
        event.anchorInfo.a = "anchor_29@localhost";
        event.anchorInfo.b = AnchorStatus.online;
        b_2.f().source().onNext(event);
        awaitNotification();

        assertEquals(1, notifications.size());
        assertEquals(app.getString(com.jily.find.with.R.string.anchor_online_desc, "Pia"),
                text(notifications.getAllNotifications().get(0), Notification.EXTRA_TEXT));
    }
}
